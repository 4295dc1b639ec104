package apps.rigamontiapps.internationallaptopkeyboard;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

///////////////////////////////////////////////////////////////////////////////
/////////////////////////Update to the new dialog//////////////////////////////
///////////////////////////////////////////////////////////////////////////////

public class DialogUpdate1 extends Dialog implements android.view.View.OnClickListener {

    private Activity CustomDialogActivity;

    //package name for the market app
    private static String PACKAGE_NAME;

    /**
     * PACKAGE_NAME is static and shared with other instances. Each constructor writes the same
     * application package to it.
     */
    DialogUpdate1(Activity a) {
        super(a);
        CustomDialogActivity = a;
        setContentView(R.layout.dialog_update_1);

        //set package name for the market app
        PACKAGE_NAME = CustomDialogActivity.getApplicationContext().getPackageName();

        //Answer for now to update
        Button update_now = findViewById(R.id.Button_dialog_update_now);
        update_now.setOnClickListener(this);
        //Answer for later
        Button update_later = findViewById(R.id.Button_dialog_update_later);
        update_later.setOnClickListener(this);
    }

    //when clicked button
    public void onClick(View v) {
        switch (v.getId()) {
            // Unlike DialogRating, this opens the store without first checking the network.
            case R.id.Button_dialog_update_now:
                //open market app to let the user update the app
                launchMarket();
                break;
            case R.id.Button_dialog_update_later:
                //do nothing
                break;
        }
        // Both answers close the dialog, including after the store has been opened.
        dismiss();
    }

    //open market app to let the user update the app
    private void launchMarket() {
        //Play Store
        Uri uri = Uri.parse("market://details?id=" + PACKAGE_NAME);
        //Open Play Store app
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // A missing store app shows the same toast string as DialogRating instead of throwing.
        try {
            CustomDialogActivity.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            //if the Market Store app is not present, a Toast notification appears
            Toast.makeText(CustomDialogActivity, R.string.Toast_DialogRating_1, Toast.LENGTH_SHORT).show();
        }

    }
}
