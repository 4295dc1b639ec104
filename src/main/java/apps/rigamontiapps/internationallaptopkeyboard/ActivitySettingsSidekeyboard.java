/*
 * Shows the side-keyboard settings screen, restoring three switches from saved preferences and
 * saving each toggle as soon as it changes. onCreate wires everything in one pass: ads, the bottom
 * navigation and toolbar, then the three switches, and last whether those switches can be toggled
 * at all. Each switch owns two preference files, each named after its own key: a boolean that
 * mirrors the switch for display, and an int flag set to 1 when on and 2 when off. Whether the
 * switches respond to taps depends on the int read from "settings_sidekeyboard", where only 1
 * enables them, and DialogClearAll writes these same files back to their off values.
 */
package apps.rigamontiapps.internationallaptopkeyboard;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;

//settings for the sidekeyboard
public class ActivitySettingsSidekeyboard extends AppCompatActivity {

    //advertisements
    AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those lookups find no
        // views.
        setContentView(R.layout.activity_settings_sidekeyboard);

        //initializing google mobile ads sdk
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // The callback is left empty, and the ad request below is made right after initialize
            // is called rather than from this callback.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // It is okay to ignore this for now.
            }
        });

        //loading advertisements
        mAdView = findViewById(R.id.adView);
        // The request registers one test device so that device is served test ads, and the built
        // request goes straight to the banner.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("9A15D4B5629B0160").build();
        mAdView.loadAd(adRequest);

        //setup for the bottom navigation view
        BottomNavigationView bottomNavigationView = findViewById(R.id.BottomNavigationView_settings_sidekeyboard);

        //listener for the bottom navigation view
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Only the home and settings items start an activity, each on top of this screen
                // without finishing it, and any other id does nothing.
                switch (item.getItemId()) {
                    case R.id.home_action: //back to home screen
                        // The intent is declared in this case and reused by the next one, because
                        // all cases of a Java switch share one block scope.
                        Intent intent = new Intent(ActivitySettingsSidekeyboard.this, ActivityMain.class);
                        startActivity(intent);
                        break;
                    case R.id.settings_action: //go to settings
                        intent = new Intent(ActivitySettingsSidekeyboard.this, ActivitySettings.class);
                        startActivity(intent);
                        break;
                }

                // Returning true marks the tapped item as selected, whatever its id.
                return true;
            }

        });

        //setup for the toolbar
        Toolbar Toolbar = findViewById(R.id.Toolbar);
        // The toolbar becomes the action bar, so the title and menu render in it.
        setSupportActionBar(Toolbar);

        //history of selections
        SharedPreferences settings = getSharedPreferences("settings_sidekeyboard", 0);
        // Read before the settings variable is reassigned below, and the default 2 means off when
        // nothing has been saved yet, as on a fresh install or after DialogClearAll.
        int sidekeyboard = settings.getInt("settings_sidekeyboard", 2);
        // One variable serves all three switches in turn, which works because the listeners write
        // to fixed file names and never read this variable.
        Switch settings_switch;

        settings_switch = findViewById(R.id.switch_settings_shift_2);
        settings = getSharedPreferences("switch_settings_shift_2", Context.MODE_PRIVATE);
        // The saved state is restored before the listener is attached, so restoring it does not
        // fire a save; attaching the listener first would make onCreate rewrite both files.
        settings_switch.setChecked(settings.getBoolean("switch_settings_shift_2", false));
        //if changed
        settings_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked writes true and flag 1, unchecked writes false and flag 2, so a toggle
                // here keeps the boolean and the int flag in step.
                if (isChecked) {
                    //save preferences
                    SharedPreferences settings = getSharedPreferences("switch_settings_shift_2", Context.MODE_PRIVATE);
                    SharedPreferences.Editor settingsEditor = settings.edit();
                    settingsEditor.putBoolean("switch_settings_shift_2", true);
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background, so the listener does not block the UI thread.
                    settingsEditor.apply();
                    //save preferences
                    SharedPreferences settings2 = getSharedPreferences("settings_shift_2", 0);
                    SharedPreferences.Editor settingsEditor2 = settings2.edit();
                    settingsEditor2.putInt("settings_shift_2", 1);
                    settingsEditor2.apply();
                } else {
                    //save preferences
                    SharedPreferences settings = getSharedPreferences("switch_settings_shift_2", Context.MODE_PRIVATE);
                    SharedPreferences.Editor settingsEditor = settings.edit();
                    settingsEditor.putBoolean("switch_settings_shift_2", false);
                    settingsEditor.apply();
                    //save preferences
                    SharedPreferences settings2 = getSharedPreferences("settings_shift_2", 0);
                    SharedPreferences.Editor settingsEditor2 = settings2.edit();
                    settingsEditor2.putInt("settings_shift_2", 2);
                    settingsEditor2.apply();
                }
            }
        });
        // Same pattern for the alt switch: restore first, then attach the listener that saves both
        // files.
        settings_switch = findViewById(R.id.switch_settings_alt_2);
        settings = getSharedPreferences("switch_settings_alt_2", Context.MODE_PRIVATE);
        settings_switch.setChecked(settings.getBoolean("switch_settings_alt_2", false));
        //if changed
        settings_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // On gives true and 1, off gives false and 2, written to the alt files.
                if (isChecked) {
                    //save preferences
                    SharedPreferences settings = getSharedPreferences("switch_settings_alt_2", Context.MODE_PRIVATE);
                    SharedPreferences.Editor settingsEditor = settings.edit();
                    settingsEditor.putBoolean("switch_settings_alt_2", true);
                    settingsEditor.apply();
                    //save preferences
                    SharedPreferences settings2 = getSharedPreferences("settings_alt_2", 0);
                    SharedPreferences.Editor settingsEditor2 = settings2.edit();
                    settingsEditor2.putInt("settings_alt_2", 1);
                    settingsEditor2.apply();
                } else {
                    //save preferences
                    SharedPreferences settings = getSharedPreferences("switch_settings_alt_2", Context.MODE_PRIVATE);
                    SharedPreferences.Editor settingsEditor = settings.edit();
                    settingsEditor.putBoolean("switch_settings_alt_2", false);
                    settingsEditor.apply();
                    //save preferences
                    SharedPreferences settings2 = getSharedPreferences("settings_alt_2", 0);
                    SharedPreferences.Editor settingsEditor2 = settings2.edit();
                    settingsEditor2.putInt("settings_alt_2", 2);
                    settingsEditor2.apply();
                }
            }
        });
        // Same pattern for the shift plus alt switch, with its own pair of files.
        settings_switch = findViewById(R.id.switch_settings_shiftalt_2);
        settings = getSharedPreferences("switch_settings_shiftalt_2", Context.MODE_PRIVATE);
        settings_switch.setChecked(settings.getBoolean("switch_settings_shiftalt_2", false));
        //if changed
        settings_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // On gives true and 1, off gives false and 2, written to the shift plus alt files.
                if (isChecked) {
                    //save preferences
                    SharedPreferences settings = getSharedPreferences("switch_settings_shiftalt_2", Context.MODE_PRIVATE);
                    SharedPreferences.Editor settingsEditor = settings.edit();
                    settingsEditor.putBoolean("switch_settings_shiftalt_2", true);
                    settingsEditor.apply();
                    //save preferences
                    SharedPreferences settings2 = getSharedPreferences("settings_shiftalt_2", 0);
                    SharedPreferences.Editor settingsEditor2 = settings2.edit();
                    settingsEditor2.putInt("settings_shiftalt_2", 1);
                    settingsEditor2.apply();
                } else {
                    //save preferences
                    SharedPreferences settings = getSharedPreferences("switch_settings_shiftalt_2", Context.MODE_PRIVATE);
                    SharedPreferences.Editor settingsEditor = settings.edit();
                    settingsEditor.putBoolean("switch_settings_shiftalt_2", false);
                    settingsEditor.apply();
                    //save preferences
                    SharedPreferences settings2 = getSharedPreferences("settings_shiftalt_2", 0);
                    SharedPreferences.Editor settingsEditor2 = settings2.edit();
                    settingsEditor2.putInt("settings_shiftalt_2", 2);
                    settingsEditor2.apply();
                }
            }
        });

        //if the sidekeyboard is enabled
        if (sidekeyboard == 1) {
            //then switches are clickable
            Switch switch1 = findViewById(R.id.switch_settings_shift_2);
            Switch switch2 = findViewById(R.id.switch_settings_alt_2);
            Switch switch3 = findViewById(R.id.switch_settings_shiftalt_2);
            // Clickable switches toggle on tap and fire the listeners above, which save at once.
            switch1.setClickable(true);
            switch2.setClickable(true);
            switch3.setClickable(true);
        } else { //switches are not clickable
            // Any value other than 1, including the default 2, leaves all three switches showing
            // their saved state but unable to toggle.
            Switch switch1 = findViewById(R.id.switch_settings_shift_2);
            Switch switch2 = findViewById(R.id.switch_settings_alt_2);
            Switch switch3 = findViewById(R.id.switch_settings_shiftalt_2);
            // The listeners stay attached, but a switch that is not clickable does not toggle on
            // tap, so nothing new gets saved.
            switch1.setClickable(false);
            switch2.setClickable(false);
            switch3.setClickable(false);
        }
    }

}
