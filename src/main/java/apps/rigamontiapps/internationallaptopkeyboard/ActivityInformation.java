/*
 * Shows the information screen with a banner ad, a bottom bar whose home item returns to
 * ActivityMain, and a toolbar used as the action bar. Its two public click handlers, which take a
 * View, either show a build-info dialog or run an update check. For the update check, a tap starts
 * a background thread that pings a host, then hands the result back to the UI thread. Only if the
 * ping succeeds does checkupdate ask Play Core for update info and show one of two dialogs.
 */
package apps.rigamontiapps.internationallaptopkeyboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;

import java.io.IOException;

public class ActivityInformation extends AppCompatActivity
{

    /**
     * Banner view looked up in onCreate; only onCreate loads an ad into it.
     */
    AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById call below, or those lookups find
        // nothing.
        setContentView(R.layout.activity_information);

        //ADMOB
        MobileAds.initialize(this, new OnInitializationCompleteListener()
        {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus)
            {

            }
        });
        // The ad request is sent right away and does not wait for the empty initialization
        // callback above.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("9A15D4B5629B0160").build(); //For test ads
        //Without test ads just use the empty "AdRequest.Builder().build()".
        mAdView.loadAd(adRequest);

        //NAVIGATIONBAR
        final BottomNavigationView BottomNavigationView_information = findViewById(R.id.BottomNavigationView_information);
        BottomNavigationView_information.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener()
        {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item)
            {
                // Only the home item starts ActivityMain. Any other item does nothing, but
                // returning true still marks the tapped item as selected.
                if(item.getItemId() == R.id.home_action)
                {
                    Intent intent = new Intent(ActivityInformation.this, ActivityMain.class);
                    startActivity(intent);
                }
                return true;
            }
        });

        //TOOLBAR
        Toolbar Toolbar = findViewById(R.id.Toolbar);
        // The layout's toolbar becomes the action bar. AppCompat allows this only when the theme
        // provides no window action bar.
        setSupportActionBar(Toolbar);
    }

    //CHECK INTERNET CONNECTION
    public void RelativeLayout_information_1(View view)
    {
        // The ping runs on its own thread so the screen stays responsive. The update check runs
        // only after the ping succeeds. Otherwise a short toast is the only result.
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                // isOnline blocks until the ping process exits, which is why it is called here and
                // not on the UI thread.
                final boolean online = isOnline();
                // Both checkupdate and the toast touch the UI, so the ping result is posted back
                // to the main thread before either one runs.
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        if(online)
                        {
                            checkupdate();
                        }
                        else
                        {
                            Toast.makeText(ActivityInformation.this, R.string.Toast_ActivityInformation_1, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }).start();
    }

    //DIALOGBOX "BUILD INFO"
    public void RelativeLayout_information_2(View view)
    {
        DialogBuildinfo dialogBuildinfo = new DialogBuildinfo(this);
        dialogBuildinfo.show();
        // The dialog is made non-cancelable right after it is shown, so the back key and outside
        // taps do not dismiss it.
        dialogBuildinfo.setCancelable(false);
    }

    //APP UPDATE AVAILABLE?
    public void checkupdate()
    {
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(this);
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        // The request is asynchronous and only a success listener is attached. If the lookup
        // fails, neither dialog appears and the user gets no feedback.
        appUpdateInfoTask.addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>()
        {
            @Override
            public void onSuccess(AppUpdateInfo result)
            {
                // DialogUpdate1 needs both an available update and permission for an immediate
                // update. Any other case gets DialogUpdate2, including an update that allows only
                // the flexible type.
                if(result.updateAvailability()== UpdateAvailability.UPDATE_AVAILABLE
                        && result.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE))
                {
                    //UPDATE AVAILABLE
                    DialogUpdate1 dialogUpdate1 = new DialogUpdate1(ActivityInformation.this);
                    dialogUpdate1.show();
                    dialogUpdate1.setCancelable(false);
                }
                else
                {
                    //NO UPDATE AVAILABLE
                    DialogUpdate2 dialogUpdate2 = new DialogUpdate2(ActivityInformation.this);
                    dialogUpdate2.show();
                    dialogUpdate2.setCancelable(false);
                }
            }
        });
    }

    //INTERNET CONNECTIVITY
    public boolean isOnline()
    {
        Runtime runtime = Runtime.getRuntime();
        try
        {
            // Sends a single echo request and blocks this thread in waitFor until ping exits. A click
            // calls this from a background thread, not the UI thread.
            Process ipProcess = runtime.exec("/system/bin/ping -c 1 " + System.getProperty("ping_host", "8.8.8.8"));
            int     exitValue = ipProcess.waitFor();
            ipProcess.destroy();
            // Exit code 0 means a reply arrived. Any other exit code, such as no reply or an
            // unknown host, reports offline.
            return (exitValue == 0);
        }
        catch (IOException e){ e.printStackTrace(); }
        catch (InterruptedException e) { e.printStackTrace(); }

        // Reached when exec fails, for example when the ping binary is missing, or when the wait
        // is interrupted; both cases count as offline.
        return false;
    }

}
