package apps.rigamontiapps.internationallaptopkeyboard;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import java.io.IOException;

///////////////////////////////////////////////////////////////////////////////
//////////////////////////////Rating dialog////////////////////////////////////
///////////////////////////////////////////////////////////////////////////////

public class DialogRating extends Dialog implements android.view.View.OnClickListener {

    /**
     * The owning activity. It is used as the context for toasts and for starting intents.
     */
    private Activity CustomDialogActivity;

    //package name for the market app
    private static String PACKAGE_NAME;

    DialogRating(Activity a) {
        super(a);
        CustomDialogActivity = a;
        // PACKAGE_NAME is static and is overwritten by every new dialog. Every dialog reads its
        // own application's package, so the value does not change between instances.
        setContentView(R.layout.dialog_rating);

        //set package name for the market app
        PACKAGE_NAME = CustomDialogActivity.getApplicationContext().getPackageName();

        //Answer for now yes
        Button rate = findViewById(R.id.Button_dialog_rating_now);
        rate.setOnClickListener(this);
        //Answer for later
        Button later = findViewById(R.id.Button_dialog_rating_later);
        later.setOnClickListener(this);
        //Answer for not showing the dialog again
        Button disable = findViewById(R.id.Button_dialog_rating_disable);
        disable.setOnClickListener(this);
    }

    //when clicked button
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Button_dialog_rating_now:
                //open market app to let the user rate the app, only if there is internet
                //the ping runs on its own thread so the UI stays responsive
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        final boolean online = isOnline();
                        CustomDialogActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if(online){
                                    // launchMarket shows the success toast, or its own toast when no store app is found.
                                    launchMarket();
                                }else{
                                    Toast.makeText(CustomDialogActivity, R.string.Toast_dialog_rating_unabletoconnect, Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                }).start();
                break;
            case R.id.Button_dialog_rating_later:
                break;
            case R.id.Button_dialog_rating_disable:
                //do not show the rating dialog again
                final Intent intent = new Intent(CustomDialogActivity, ActivitySettings.class);
                CustomDialogActivity.startActivity(intent);
                Toast.makeText(CustomDialogActivity, R.string.Toast_dialog_rating_disable, Toast.LENGTH_SHORT).show();
                break;
        }
        // Every button closes the dialog after its action.
        dismiss();
    }

    //open market app to let the user rate the app
    private void launchMarket() {
        //Play Store
        Uri uri = Uri.parse("market://details?id=" + PACKAGE_NAME);
        //Open Play Store app
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // If no installed app handles the market scheme, startActivity throws
        // ActivityNotFoundException.
        try {
            CustomDialogActivity.startActivity(goToMarket);
            Toast.makeText(CustomDialogActivity, R.string.Toast_dialog_rating_now, Toast.LENGTH_SHORT).show();
        } catch (ActivityNotFoundException e) {
            //if the Market Store app is not present, a Toast notification appears
            Toast.makeText(CustomDialogActivity, R.string.Toast_DialogRating_1, Toast.LENGTH_SHORT).show();
        }
    }

    //is online?
    public boolean isOnline() {
        // Runs a single ping and blocks the calling thread until the process exits. onClick calls
        // this from a background thread, not the UI thread.
        Runtime runtime = Runtime.getRuntime();
        try {
            Process ipProcess = runtime.exec("/system/bin/ping -c 1 " + System.getProperty("ping_host", "8.8.8.8")); // ping
            int exitValue = ipProcess.waitFor();
            ipProcess.destroy();
            // Exit status 0 means a reply came back. Any other status counts as offline.
            return (exitValue == 0); //true if the ping succeeded
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Reached when the process cannot be started or the wait is interrupted. Both cases report
        // offline.
        return false;
    }
}
