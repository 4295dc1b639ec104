/*
 * Builds the settings screen: it loads a banner ad, wires a bottom navigation bar and a toolbar,
 * lets three section titles fold and unfold their sections, and binds ten switches to
 * SharedPreferences. Each switch has a boolean mirror in a file named after it ("switch_..."), and
 * every switch except select-all also writes an int code to a second file ("settings_..."): 1 for
 * on and 2 for off, or 3 for on and 2 for off for the two dialog switches. onCreate restores every
 * switch from its boolean first and attaches listeners only afterwards, so opening the screen
 * writes nothing. Select-all checks and locks seven of the other switches, and turning the side
 * keyboard off also resets three more settings kept in their own files.
 */
package apps.rigamontiapps.internationallaptopkeyboard;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The only field is the ad view; every switch, listener and preference editor is a local of
 * onCreate, so all settings logic runs there and each change is saved the moment it happens, not
 * when the screen is left.
 */
public class ActivitySettings extends AppCompatActivity {
    /**
     * Looked up in onCreate and given one ad request there; nothing else in the class reads it
     * afterwards.
     */
    AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run before setContentView, and setContentView before any
        // findViewById below, because every lookup in this method reads the inflated
        // activity_settings layout; a missing id would return null and the first call on it would
        // throw.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        // Starts the ads SDK with an empty completion callback; the banner request below is sent
        // right away rather than from inside this callback, so it does not wait for initialization
        // to report back.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView = findViewById(R.id.adView);
        // A new request is built on each onCreate, so every creation of this activity starts a
        // fresh banner load into the same layout view.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("TEST_DEVICE_ID")
                .build();

        // loadAd needs the view from the layout, so this must stay after setContentView.
        mAdView.loadAd(adRequest);

        BottomNavigationView bottomNavigationView = findViewById(R.id.BottomNavigationView_settings);
        // Handles taps on the bottom bar; only one item id has an action here.
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // Only home_action does something: it starts ActivityMain without finishing this
                // activity. Any other item id falls through to the return with no action.
                if (item.getItemId() == R.id.home_action) {
                    Intent intent = new Intent(ActivitySettings.this, ActivityMain.class);
                    startActivity(intent);
                }
                // Returning true for every item tells the bottom bar to show the tapped item as
                // selected, including items this handler otherwise ignores.
                return true;
            }
        });

        Toolbar toolbar = findViewById(R.id.Toolbar);
        // Makes the layout's Toolbar this activity's action bar, so action bar calls made for this
        // activity act on that view.
        setSupportActionBar(toolbar);

        // Titles of the three foldable sections; each gets a click handler below that toggles only
        // its own section and arrow icon.
        final TextView TextViewUppercaseLowercase = findViewById(R.id.TextView_settings_uppercaselowercase_title);
        final TextView TextViewDialog = findViewById(R.id.TextView_settings_dialog_title);
        final TextView TextViewMiscellaneous = findViewById(R.id.TextView_settings_miscellaneous_title);

        // Uppercase/lowercase section: a click on the title folds or unfolds it and turns its
        // arrow.
        TextViewUppercaseLowercase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The section is looked up again on every click instead of being captured once;
                // both give the same view, since the layout is inflated only once, in onCreate.
                final ExpandableRelativeLayout ExpandableRelativeLayout = findViewById(R.id.ExpandableRelativeLayout_settings_uppercaselowercase);
                // toggle() flips between expanded and collapsed, so one click handler serves as
                // both open and close with no flag kept here.
                ExpandableRelativeLayout.toggle();

                LinearLayout ExpandableLayoutIcon = findViewById(R.id.LinearLayout_icon_expand_more_settings_uppercaselowercase_title);
                // Each click turns the arrow a further 180 degrees over 250 ms: the first click
                // takes it from 0 to 180, the second from 180 to 360, which looks like 0. The
                // arrow therefore matches the section's state only while every toggle is paired
                // with exactly one rotation.
                ExpandableLayoutIcon.animate().rotationBy(180).setDuration(250).start();
            }
        });

        // Miscellaneous section, same pattern with its own layout and icon ids; the three handlers
        // share no state, so opening one section leaves the others as they are.
        TextViewMiscellaneous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final ExpandableRelativeLayout ExpandableRelativeLayout = findViewById(R.id.ExpandableRelativeLayout_settings_miscellaneous);
                ExpandableRelativeLayout.toggle();

                LinearLayout ExpandableLayoutIcon = findViewById(R.id.LinearLayout_icon_expand_more_settings_miscellaneous_title);
                ExpandableLayoutIcon.animate().rotationBy(180).setDuration(250).start();
            }
        });

        // Dialog section, same pattern again.
        TextViewDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final ExpandableRelativeLayout ExpandableRelativeLayout = findViewById(R.id.ExpandableRelativeLayout_settings_dialog);
                ExpandableRelativeLayout.toggle();

                LinearLayout ExpandableLayoutIcon = findViewById(R.id.LinearLayout_icon_expand_more_settings_dialog_title);
                // Uses the dialog section's own icon id; pasting another section's id here would
                // turn the wrong arrow.
                ExpandableLayoutIcon.animate().rotationBy(180).setDuration(250).start();
            }
        });
        
        // Restore phase: each switch is set from a boolean in a preference file named after it,
        // with false as the default when the file or key does not exist yet, as on a first launch.
        final Switch Switch_settings_selectall = findViewById(R.id.switch_settings_selectall);
        // File name and key are the same string, and each listener further down writes to exactly
        // this pair; changing one side only would make the switch forget its state on the next
        // launch.
        SharedPreferences prefsSelectAll = getSharedPreferences("switch_settings_selectall", MODE_PRIVATE);
        // All these setChecked calls run before any OnCheckedChangeListener is attached further
        // down, so restoring fires no listener and writes nothing back. Moving a listener above
        // its restore line would rewrite both of that switch's files each time the screen opens.
        Switch_settings_selectall.setChecked(prefsSelectAll.getBoolean("switch_settings_selectall", false));

        // Same stored value that set the select-all switch just above; it decides the look of the
        // select-all row and whether the seven grouped switches start disabled.
        final boolean bSelectAll = prefsSelectAll.getBoolean("switch_settings_selectall", false);
        final Switch Switch_settings_uppercaselowercase = findViewById(R.id.switch_settings_uppercaselowercase);
        final SharedPreferences prefsUppercaselowercase = getSharedPreferences("switch_settings_uppercaselowercase", MODE_PRIVATE);
        // Only the boolean is read back on this screen; the int code in the "settings_..." file is
        // written by the listeners but never read in this class.
        Switch_settings_uppercaselowercase.setChecked(prefsUppercaselowercase.getBoolean("switch_settings_uppercaselowercase", false));

        final Switch Switch_settings_shift_1 = findViewById(R.id.switch_settings_shift_1);
        SharedPreferences prefsShift1 = getSharedPreferences("switch_settings_shift_1", MODE_PRIVATE);
        // Shift, ctrl, alt and shift+alt are restored one after another in the same way, each from
        // its own file and key.
        Switch_settings_shift_1.setChecked(prefsShift1.getBoolean("switch_settings_shift_1", false));

        final Switch Switch_settings_ctrl = findViewById(R.id.switch_settings_ctrl);
        SharedPreferences prefsCtrl = getSharedPreferences("switch_settings_ctrl", MODE_PRIVATE);
        Switch_settings_ctrl.setChecked(prefsCtrl.getBoolean("switch_settings_ctrl", false));

        final Switch Switch_settings_alt_1 = findViewById(R.id.switch_settings_alt_1);
        SharedPreferences prefsAlt1 = getSharedPreferences("switch_settings_alt_1", MODE_PRIVATE);
        Switch_settings_alt_1.setChecked(prefsAlt1.getBoolean("switch_settings_alt_1", false));

        final Switch Switch_settings_shiftalt_1 = findViewById(R.id.switch_settings_shiftalt_1);
        SharedPreferences prefsShiftAlt1 = getSharedPreferences("switch_settings_shiftalt_1", MODE_PRIVATE);
        Switch_settings_shiftalt_1.setChecked(prefsShiftAlt1.getBoolean("switch_settings_shiftalt_1", false));

        final Switch Switch_settings_sidekeyboard = findViewById(R.id.switch_settings_sidekeyboard);
        SharedPreferences prefsSideKeyboard = getSharedPreferences("switch_settings_sidekeyboard", MODE_PRIVATE);
        // The side keyboard switch is restored like the rest; the three side-keyboard settings it
        // can reset have no switch on this screen and are not read here.
        Switch_settings_sidekeyboard.setChecked(prefsSideKeyboard.getBoolean("switch_settings_sidekeyboard", false));

        final Switch Switch_settings_miscellaneous_1 = findViewById(R.id.switch_settings_miscellaneous_1);
        SharedPreferences prefsMiscellaneous1 = getSharedPreferences("switch_settings_miscellaneous_1", MODE_PRIVATE);
        Switch_settings_miscellaneous_1.setChecked(prefsMiscellaneous1.getBoolean("switch_settings_miscellaneous_1", false));

        // The two dialog switches are restored the same way but sit outside the select-all group:
        // select-all neither checks nor disables them.
        final Switch Switch_settings_dialog_1 = findViewById(R.id.switch_settings_dialog_1);
        SharedPreferences prefsDialog1 = getSharedPreferences("switch_settings_dialog_1", MODE_PRIVATE);
        Switch_settings_dialog_1.setChecked(prefsDialog1.getBoolean("switch_settings_dialog_1", false));

        final Switch Switch_settings_dialog_2 = findViewById(R.id.switch_settings_dialog_2);
        SharedPreferences prefsDialog2 = getSharedPreferences("switch_settings_dialog_2", MODE_PRIVATE);
        Switch_settings_dialog_2.setChecked(prefsDialog2.getBoolean("switch_settings_dialog_2", false));

        // Row and caption that reflect select-all; both are styled from the stored value before
        // any toggling.
        final RelativeLayout RelativeLayout_settings_selectall = findViewById(R.id.RelativeLayout_settings_selectall);
        final TextView TextView_settings_selectall = findViewById(R.id.TextView_settings_selectall);
        // Stored true selects the "on" background colour and caption; stored false or never stored
        // selects the "off" pair. The select-all listener applies the same pairs on each change,
        // so a fresh launch and a live toggle look the same.
        if (bSelectAll == true) {

            RelativeLayout_settings_selectall.setBackgroundColor(getResources().getColor(R.color.HTC_RelativeLayout_selector_on));
            TextView_settings_selectall.setText(R.string.TextView_settings_selectall_on);
        }
        else {
            RelativeLayout_settings_selectall.setBackgroundColor(getResources().getColor(R.color.HTC_RelativeLayout_selector_off));
            TextView_settings_selectall.setText(R.string.TextView_settings_selectall_off);
        }

        // With select-all stored as on, the seven grouped switches start disabled so they can't be
        // unticked one by one. Their checked state comes from each one's own file: when select-all
        // was turned on earlier, its listener checked each of them, which stored true, so they
        // reload checked.
        if (bSelectAll == true) {

            // The two dialog switches are absent from this list, so they stay usable whatever
            // select-all holds.
            Switch_settings_uppercaselowercase.setEnabled(false);
            Switch_settings_shift_1.setEnabled(false);
            Switch_settings_ctrl.setEnabled(false);
            Switch_settings_alt_1.setEnabled(false);
            Switch_settings_shiftalt_1.setEnabled(false);
            Switch_settings_sidekeyboard.setEnabled(false);
            Switch_settings_miscellaneous_1.setEnabled(false);
        }


        // The track gets the teal tint when select-all is stored as on, the grey tint otherwise, as
        // the listener sets them.
        int SwitchColorSettings = Color.parseColor(bSelectAll ? "#319c91" : "#989da1");
        // SRC_IN draws the tint colour through the track's own shape, replacing its colours; this
        // only sets the starting tint, the listener repaints it on each change.
        Switch_settings_selectall.getTrackDrawable().setColorFilter(SwitchColorSettings, PorterDuff.Mode.SRC_IN);

        // Select-all listener: saves its own boolean, then drives the seven grouped switches and
        // repaints its row, caption and track.
        Switch_settings_selectall.setOnCheckedChangeListener(new
                                                         CompoundButton.OnCheckedChangeListener() {
                                                             @Override
                                                             public void onCheckedChanged
                                                                     (CompoundButton buttonView, boolean isChecked) {
                                                                 // On: save true, then for each grouped switch call
                                                                 // setChecked(true) before setEnabled(false).
                                                                 // setChecked fires that switch's listener whenever
                                                                 // its state really changes, so each also stores true
                                                                 // and int code 1; a switch already on fires nothing
                                                                 // and keeps what it stored. Example: shift_1 is off,
                                                                 // setChecked(true) runs its listener, which stores
                                                                 // switch_settings_shift_1 = true and
                                                                 // settings_shift_1 = 1, and only then is it greyed
                                                                 // out.
                                                                 if (isChecked == true) {

                                                                     SharedPreferences.Editor Editor_settings_selectall = getSharedPreferences("switch_settings_selectall",MODE_PRIVATE).edit();
                                                                     Editor_settings_selectall.putBoolean( "switch_settings_selectall", true);
                                                                     // apply() updates the in-memory preferences at once
                                                                     // and writes to disk in the background, so a later
                                                                     // read in the same process already sees the new
                                                                     // value.
                                                                     Editor_settings_selectall.apply();

                                                                     Switch_settings_uppercaselowercase.setChecked(true);
                                                                     // The listener fired by setChecked just above runs
                                                                     // even though the switch is disabled right after;
                                                                     // being disabled stops the user's touches, not
                                                                     // changes made in code.
                                                                     Switch_settings_uppercaselowercase.setEnabled(false);

                                                                     Switch_settings_shift_1.setChecked(true);
                                                                     Switch_settings_shift_1.setEnabled(false);

                                                                     Switch_settings_ctrl.setChecked(true);
                                                                     Switch_settings_ctrl.setEnabled(false);

                                                                     Switch_settings_alt_1.setChecked(true);
                                                                     Switch_settings_alt_1.setEnabled(false);

                                                                     Switch_settings_shiftalt_1.setChecked(true);
                                                                     Switch_settings_shiftalt_1.setEnabled(false);

                                                                     Switch_settings_sidekeyboard.setChecked(true);
                                                                     Switch_settings_sidekeyboard.setEnabled(false);

                                                                     Switch_settings_miscellaneous_1.setChecked(true);
                                                                     Switch_settings_miscellaneous_1.setEnabled(false);

                                                                     // Looks up the row and caption again rather than
                                                                     // reusing the locals from the restore phase; both
                                                                     // lookups return the same views.
                                                                     RelativeLayout RelativeLayout_settings_selectall = findViewById(R.id.RelativeLayout_settings_selectall);
                                                                     RelativeLayout_settings_selectall.setBackgroundColor(getResources().getColor(R.color.HTC_RelativeLayout_selector_on));

                                                                     final TextView TextView_settings_selectall = findViewById(R.id.TextView_settings_selectall);
                                                                     // Same caption resource the launch path shows for
                                                                     // the on state; keep the two paths in step when
                                                                     // either changes.
                                                                     TextView_settings_selectall.setText(R.string.TextView_settings_selectall_on);

                                                                     // Same colour string the launch path uses for on; a
                                                                     // change to one should be made to both.
                                                                     int SwitchColorSettings = Color.parseColor("#319c91");
                                                                     Switch_settings_selectall.getTrackDrawable().setColorFilter(SwitchColorSettings, PorterDuff.Mode.SRC_IN);
                                                                 }

                                                                 else {

                                                                     // Off: save false and re-enable the seven grouped
                                                                     // switches, but do not uncheck them. They keep the
                                                                     // state select-all left them in, and their files
                                                                     // keep true and 1 until the user flips each one.
                                                                     SharedPreferences.Editor Editor_settings_selectall = getSharedPreferences("switch_settings_selectall",MODE_PRIVATE).edit();
                                                                     Editor_settings_selectall.putBoolean( "switch_settings_selectall", false);
                                                                     Editor_settings_selectall.apply();

                                                                     Switch_settings_uppercaselowercase.setEnabled(true);
                                                                     Switch_settings_shift_1.setEnabled(true);
                                                                     Switch_settings_ctrl.setEnabled(true);
                                                                     Switch_settings_alt_1.setEnabled(true);
                                                                     Switch_settings_shiftalt_1.setEnabled(true);
                                                                     Switch_settings_sidekeyboard.setEnabled(true);
                                                                     Switch_settings_miscellaneous_1.setEnabled(true);

                                                                     // Row and caption return to the off pair, matching
                                                                     // what a launch with select-all stored false would
                                                                     // show.
                                                                     RelativeLayout RelativeLayout_settings_selectall = findViewById(R.id.RelativeLayout_settings_selectall);
                                                                     RelativeLayout_settings_selectall.setBackgroundColor(getResources().getColor(R.color.HTC_RelativeLayout_selector_off));

                                                                     final TextView TextView_settings_selectall = findViewById(R.id.TextView_settings_selectall);
                                                                     TextView_settings_selectall.setText(R.string.TextView_settings_selectall_off);

                                                                     // Same off colour the launch path uses, so the track
                                                                     // looks the same after a toggle as after a restart.
                                                                     int SwitchColorSettings = Color.parseColor("#989da1");
                                                                     Switch_settings_selectall.getTrackDrawable().setColorFilter(SwitchColorSettings, PorterDuff.Mode.SRC_IN);
                                                                 }

                                                             }
                                                         });

        // Pattern shared by the six grouped toggles below: each change writes the boolean mirror
        // the restore phase reads, then an int code in a second file named without the "switch_"
        // prefix, 1 for on and 2 for off.
        Switch_settings_uppercaselowercase.setOnCheckedChangeListener(new
                                     CompoundButton.OnCheckedChangeListener() {
                                         @Override
                                         public void onCheckedChanged
                                                 (CompoundButton buttonView, boolean isChecked) {
                                             if ( isChecked == true )   {

                                                        // The boolean goes to the file and key the restore
                                                        // phase reads, keeping the switch's state across
                                                        // launches.
                                                        SharedPreferences.Editor Editor_settings_uppercaselowercase = getSharedPreferences("switch_settings_uppercaselowercase",MODE_PRIVATE).edit();
                                                        Editor_settings_uppercaselowercase.putBoolean( "switch_settings_uppercaselowercase", true);
                                                        Editor_settings_uppercaselowercase.apply();

                                                        // The int code is a separate file with its own
                                                        // editor; if this switch is never changed, this file
                                                        // is never written, so it holds no value at all, not
                                                        // even 2.
                                                        SharedPreferences.Editor editor_uppercase_lowercase = getSharedPreferences("settings_uppercaselowercase", MODE_PRIVATE).edit();
                                                        editor_uppercase_lowercase.putInt( "settings_uppercaselowercase", 1);
                                                        editor_uppercase_lowercase.apply();

                                                 }
                                             else {

                                                 SharedPreferences.Editor Editor_settings_uppercaselowercase = getSharedPreferences("switch_settings_uppercaselowercase",MODE_PRIVATE).edit();
                                                 Editor_settings_uppercaselowercase.putBoolean( "switch_settings_uppercaselowercase", false);
                                                 Editor_settings_uppercaselowercase.apply();

                                                 SharedPreferences.Editor editor_uppercase_lowercase = getSharedPreferences("settings_uppercaselowercase", MODE_PRIVATE).edit();
                                                 // Off stores 2, so after any change this setting's
                                                 // int file holds only 1 or 2.
                                                 editor_uppercase_lowercase.putInt( "settings_uppercaselowercase", 2);
                                                 editor_uppercase_lowercase.apply();

                                             }
                                         }
                                     });

        // Shift toggle, same boolean plus 1/2 pattern; select-all turning on checks this switch
        // from code, which runs this listener as well.
        Switch_settings_shift_1.setOnCheckedChangeListener(new
                                                                   CompoundButton.OnCheckedChangeListener() {
                                                                       @Override
                                                                       public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                                                           if (isChecked == true) {

                                                                               SharedPreferences.Editor Editor_settings_shift_1 = getSharedPreferences("switch_settings_shift_1", MODE_PRIVATE).edit();
                                                                               Editor_settings_shift_1.putBoolean("switch_settings_shift_1", true);
                                                                               Editor_settings_shift_1.apply();

                                                                               // Int code for shift in "settings_shift_1"; its
                                                                               // side-keyboard counterpart "settings_shift_2" is
                                                                               // changed only when the side keyboard switch turns
                                                                               // off.
                                                                               SharedPreferences.Editor editor_shift_1 = getSharedPreferences("settings_shift_1", MODE_PRIVATE).edit();
                                                                               editor_shift_1.putInt("settings_shift_1", 1);
                                                                               editor_shift_1.apply();

                                                                           } else {

                                                                               SharedPreferences.Editor Editor_settings_shift_1 = getSharedPreferences("switch_settings_shift_1", MODE_PRIVATE).edit();
                                                                               Editor_settings_shift_1.putBoolean("switch_settings_shift_1", false);
                                                                               Editor_settings_shift_1.apply();

                                                                               SharedPreferences.Editor editor_shift_1 = getSharedPreferences("settings_shift_1", MODE_PRIVATE).edit();
                                                                               editor_shift_1.putInt("settings_shift_1", 2);
                                                                               editor_shift_1.apply();

                                                                           }
                                                                       }
                                                                   });

        // Ctrl toggle, same pattern and codes; also reached from the select-all listener.
        Switch_settings_ctrl.setOnCheckedChangeListener(new
                                                                CompoundButton.OnCheckedChangeListener() {
                                                                    @Override
                                                                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                                                        if (isChecked == true) {

                                                                            SharedPreferences.Editor Editor_settings_ctrl = getSharedPreferences("switch_settings_ctrl", MODE_PRIVATE).edit();
                                                                            Editor_settings_ctrl.putBoolean("switch_settings_ctrl", true);
                                                                            Editor_settings_ctrl.apply();

                                                                            // Ctrl has no numbered suffix, unlike shift, alt and
                                                                            // shift+alt, and the side keyboard reset touches no
                                                                            // ctrl setting.
                                                                            SharedPreferences.Editor editor_ctrl = getSharedPreferences("settings_ctrl", MODE_PRIVATE).edit();
                                                                            editor_ctrl.putInt("settings_ctrl", 1);
                                                                            editor_ctrl.apply();

                                                                        } else {

                                                                            SharedPreferences.Editor Editor_settings_ctrl = getSharedPreferences("switch_settings_ctrl", MODE_PRIVATE).edit();
                                                                            Editor_settings_ctrl.putBoolean("switch_settings_ctrl", false);
                                                                            Editor_settings_ctrl.apply();

                                                                            SharedPreferences.Editor editor_ctrl = getSharedPreferences("settings_ctrl", MODE_PRIVATE).edit();
                                                                            editor_ctrl.putInt("settings_ctrl", 2);
                                                                            editor_ctrl.apply();

                                                                        }
                                                                    }
                                                                });

        // Alt toggle, same pattern; its int lives in "settings_alt_1".
        Switch_settings_alt_1.setOnCheckedChangeListener(new
                                                                     CompoundButton.OnCheckedChangeListener() {
                                                                         @Override
                                                                         public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                                                             if (isChecked == true) {

                                                                                 SharedPreferences.Editor Editor_settings_alt_1 = getSharedPreferences("switch_settings_alt_1", MODE_PRIVATE).edit();
                                                                                 Editor_settings_alt_1.putBoolean("switch_settings_alt_1", true);
                                                                                 Editor_settings_alt_1.apply();

                                                                                 SharedPreferences.Editor editor_alt_1 = getSharedPreferences("settings_alt_1", MODE_PRIVATE).edit();
                                                                                 editor_alt_1.putInt("settings_alt_1", 1);
                                                                                 editor_alt_1.apply();

                                                                             } else {

                                                                                 SharedPreferences.Editor Editor_settings_alt_1 = getSharedPreferences("switch_settings_alt_1", MODE_PRIVATE).edit();
                                                                                 Editor_settings_alt_1.putBoolean("switch_settings_alt_1", false);
                                                                                 Editor_settings_alt_1.apply();

                                                                                 SharedPreferences.Editor editor_alt_1 = getSharedPreferences("settings_alt_1", MODE_PRIVATE).edit();
                                                                                 editor_alt_1.putInt("settings_alt_1", 2);
                                                                                 editor_alt_1.apply();

                                                                             }
                                                                         }
                                                                     });

        // Shift+alt toggle, same pattern; its int lives in "settings_shiftalt_1".
        Switch_settings_shiftalt_1.setOnCheckedChangeListener(new
                                                                     CompoundButton.OnCheckedChangeListener() {
                                                                         @Override
                                                                         public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                                                             if (isChecked == true) {

                                                                                 SharedPreferences.Editor Editor_settings_shiftalt_1 = getSharedPreferences("switch_settings_shiftalt_1", MODE_PRIVATE).edit();
                                                                                 Editor_settings_shiftalt_1.putBoolean("switch_settings_shiftalt_1", true);
                                                                                 Editor_settings_shiftalt_1.apply();

                                                                                 SharedPreferences.Editor editor_settings_shiftalt_1 = getSharedPreferences("settings_shiftalt_1", MODE_PRIVATE).edit();
                                                                                 editor_settings_shiftalt_1.putInt("settings_shiftalt_1", 1);
                                                                                 editor_settings_shiftalt_1.apply();

                                                                             } else {

                                                                                 SharedPreferences.Editor Editor_settings_shiftalt_1 = getSharedPreferences("switch_settings_shiftalt_1", MODE_PRIVATE).edit();
                                                                                 Editor_settings_shiftalt_1.putBoolean("switch_settings_shiftalt_1", false);
                                                                                 Editor_settings_shiftalt_1.apply();

                                                                                 SharedPreferences.Editor editor_settings_shiftalt_1 = getSharedPreferences("settings_shiftalt_1", MODE_PRIVATE).edit();
                                                                                 editor_settings_shiftalt_1.putInt("settings_shiftalt_1", 2);
                                                                                 editor_settings_shiftalt_1.apply();

                                                                             }
                                                                         }
                                                                     });

        // Side keyboard toggle: on stores true and 1 like the others, but off also resets three
        // more settings.
        Switch_settings_sidekeyboard.setOnCheckedChangeListener(new
                                                                     CompoundButton.OnCheckedChangeListener() {
                                                                         @Override
                                                                         public void onCheckedChanged
                                                                                 (CompoundButton buttonView, boolean isChecked) {
                                                                             // Turning the side keyboard back on only stores its
                                                                             // own true and 1; the three settings reset by the
                                                                             // off branch stay off.
                                                                             if (isChecked == true) {

                                                                                 SharedPreferences.Editor Editor_settings_sidekeyboard = getSharedPreferences("switch_settings_sidekeyboard",MODE_PRIVATE).edit();
                                                                                 Editor_settings_sidekeyboard.putBoolean( "switch_settings_sidekeyboard", true);
                                                                                 Editor_settings_sidekeyboard.apply();

                                                                                 // Int code for the side keyboard itself, written
                                                                                 // before the reset of the three dependent settings
                                                                                 // in the off branch.
                                                                                 SharedPreferences.Editor editor_settings_sidekeyboard = getSharedPreferences("settings_sidekeyboard",MODE_PRIVATE).edit();
                                                                                 editor_settings_sidekeyboard.putInt("settings_sidekeyboard", 1);
                                                                                 editor_settings_sidekeyboard.apply();

                                                                             } else {

                                                                                 // Off first saves the side keyboard's own false and
                                                                                 // 2, then the three resets follow.
                                                                                 SharedPreferences.Editor Editor_settings_sidekeyboard = getSharedPreferences("switch_settings_sidekeyboard",MODE_PRIVATE).edit();
                                                                                 Editor_settings_sidekeyboard.putBoolean( "switch_settings_sidekeyboard", false);
                                                                                 Editor_settings_sidekeyboard.apply();

                                                                                 SharedPreferences.Editor editor_settings_sidekeyboard = getSharedPreferences("settings_sidekeyboard",MODE_PRIVATE).edit();
                                                                                 editor_settings_sidekeyboard.putInt("settings_sidekeyboard",2);
                                                                                 editor_settings_sidekeyboard.apply();

                                                                                 //Turn off the side keyboard's shift, alt and shift+alt settings when the side keyboard is off
                                                                                 SharedPreferences.Editor editor_shift_2 = getSharedPreferences("settings_shift_2", MODE_PRIVATE).edit();
                                                                                 // Each of the three settings gets both forms this
                                                                                 // screen uses for off, int 2 in its "settings_" file
                                                                                 // and false in its "switch_" file, so its two stores
                                                                                 // stay in agreement.
                                                                                 editor_shift_2.putInt("settings_shift_2", 2);
                                                                                 editor_shift_2.apply();
                                                                                 SharedPreferences.Editor Editor_settings_shift_2 = getSharedPreferences("switch_settings_shift_2", MODE_PRIVATE).edit();
                                                                                 Editor_settings_shift_2.putBoolean("switch_settings_shift_2", false);
                                                                                 Editor_settings_shift_2.apply();

                                                                                 // Alt for the side keyboard, reset the same way as
                                                                                 // its shift just above.
                                                                                 SharedPreferences.Editor editor_alt_2 = getSharedPreferences("settings_alt_2", MODE_PRIVATE).edit();
                                                                                 editor_alt_2.putInt("settings_alt_2", 2);
                                                                                 editor_alt_2.apply();
                                                                                 SharedPreferences.Editor Editor_settings_alt_2 = getSharedPreferences("switch_settings_alt_2", MODE_PRIVATE).edit();
                                                                                 Editor_settings_alt_2.putBoolean("switch_settings_alt_2", false);
                                                                                 Editor_settings_alt_2.apply();

                                                                                 // Shift+alt for the side keyboard, the last of the
                                                                                 // three resets.
                                                                                 SharedPreferences.Editor editor_settings_shiftalt_2 = getSharedPreferences("settings_shiftalt_2", MODE_PRIVATE).edit();
                                                                                 editor_settings_shiftalt_2.putInt("settings_shiftalt_2", 2);
                                                                                 editor_settings_shiftalt_2.apply();
                                                                                 SharedPreferences.Editor Editor_settings_shiftalt_2 = getSharedPreferences("switch_settings_shiftalt_2", MODE_PRIVATE).edit();
                                                                                 Editor_settings_shiftalt_2.putBoolean("switch_settings_shiftalt_2", false);
                                                                                 Editor_settings_shiftalt_2.apply();

                                                                            }
                                                                         }
                                                                     });

        // Miscellaneous toggle, same 1/2 pattern; it is the last of the seven switches select-all
        // controls.
        Switch_settings_miscellaneous_1.setOnCheckedChangeListener(new
                                                                CompoundButton.OnCheckedChangeListener() {
                                                                    @Override
                                                                    public void onCheckedChanged
                                                                            (CompoundButton buttonView, boolean isChecked) {
                                                                        if (isChecked == true) {

                                                                            SharedPreferences.Editor Editor_settings_miscellaneous_1 = getSharedPreferences("switch_settings_miscellaneous_1",MODE_PRIVATE).edit();
                                                                            Editor_settings_miscellaneous_1.putBoolean( "switch_settings_miscellaneous_1", true);
                                                                            Editor_settings_miscellaneous_1.apply();

                                                                            SharedPreferences.Editor editor_settings_miscellaneous_1 = getSharedPreferences("settings_miscellaneous_1",MODE_PRIVATE).edit();
                                                                            editor_settings_miscellaneous_1.putInt("settings_miscellaneous_1", 1);
                                                                            editor_settings_miscellaneous_1.apply();

                                                                        } else {

                                                                            SharedPreferences.Editor Editor_settings_miscellaneous_1 = getSharedPreferences("switch_settings_miscellaneous_1",MODE_PRIVATE).edit();
                                                                            Editor_settings_miscellaneous_1.putBoolean( "switch_settings_miscellaneous_1", false);
                                                                            Editor_settings_miscellaneous_1.apply();

                                                                            SharedPreferences.Editor editor_settings_miscellaneous_1 = getSharedPreferences("settings_miscellaneous_1",MODE_PRIVATE).edit();
                                                                            editor_settings_miscellaneous_1.putInt("settings_miscellaneous_1", 2);
                                                                            editor_settings_miscellaneous_1.apply();

                                                                        }
                                                                    }
                                                                });

        // Dialog toggle: on is stored as 3 rather than 1, off still as 2, and select-all never
        // touches it, so it keeps whatever the user sets.
        Switch_settings_dialog_1.setOnCheckedChangeListener(new
                                                                   CompoundButton.OnCheckedChangeListener() {
                                                                       @Override
                                                                       public void onCheckedChanged
                                                                               (CompoundButton buttonView, boolean isChecked) {
                                                                           if (isChecked == true) {

                                                                               SharedPreferences.Editor Editor_settings_dialog_1 = getSharedPreferences("switch_settings_dialog_1",MODE_PRIVATE).edit();
                                                                               Editor_settings_dialog_1.putBoolean( "switch_settings_dialog_1", true);
                                                                               Editor_settings_dialog_1.apply();

                                                                               SharedPreferences.Editor editor_settings_dialog_1 = getSharedPreferences("settings_dialog_1",MODE_PRIVATE).edit();
                                                                               // Code 3 for on where the grouped switches use 1;
                                                                               // with off at 2, this setting's int file only ever
                                                                               // holds 3 or 2.
                                                                               editor_settings_dialog_1.putInt("settings_dialog_1", 3);
                                                                               editor_settings_dialog_1.apply();

                                                                           } else {

                                                                               SharedPreferences.Editor Editor_settings_dialog_1 = getSharedPreferences("switch_settings_dialog_1",MODE_PRIVATE).edit();
                                                                               Editor_settings_dialog_1.putBoolean( "switch_settings_dialog_1", false);
                                                                               Editor_settings_dialog_1.apply();

                                                                               SharedPreferences.Editor editor_settings_dialog_1 = getSharedPreferences("settings_dialog_1",MODE_PRIVATE).edit();
                                                                               // Off is 2, the same off code every other switch on
                                                                               // this screen writes.
                                                                               editor_settings_dialog_1.putInt("settings_dialog_1", 2);
                                                                               editor_settings_dialog_1.apply();

                                                                           }
                                                                       }
                                                                   });

        // Second dialog toggle, same 3/2 codes as the first and likewise outside the select-all
        // group.
        Switch_settings_dialog_2.setOnCheckedChangeListener(new
                                                                   CompoundButton.OnCheckedChangeListener() {
                                                                       @Override
                                                                       public void onCheckedChanged
                                                                               (CompoundButton buttonView, boolean isChecked) {
                                                                           if (isChecked == true) {

                                                                               SharedPreferences.Editor Editor_settings_dialog_2 = getSharedPreferences("switch_settings_dialog_2",MODE_PRIVATE).edit();
                                                                               Editor_settings_dialog_2.putBoolean( "switch_settings_dialog_2", true);
                                                                               Editor_settings_dialog_2.apply();

                                                                               SharedPreferences.Editor editor_settings_dialog_2 = getSharedPreferences("settings_dialog_2",MODE_PRIVATE).edit();
                                                                               // Same on code 3 as the first dialog switch, in this
                                                                               // switch's own file.
                                                                               editor_settings_dialog_2.putInt("settings_dialog_2", 3);
                                                                               editor_settings_dialog_2.apply();

                                                                           } else {

                                                                               SharedPreferences.Editor Editor_settings_dialog_2 = getSharedPreferences("switch_settings_dialog_2",MODE_PRIVATE).edit();
                                                                               Editor_settings_dialog_2.putBoolean( "switch_settings_dialog_2", false);
                                                                               Editor_settings_dialog_2.apply();

                                                                               SharedPreferences.Editor editor_settings_dialog_2 = getSharedPreferences("settings_dialog_2",MODE_PRIVATE).edit();
                                                                               editor_settings_dialog_2.putInt("settings_dialog_2", 2);
                                                                               editor_settings_dialog_2.apply();

                                                                           }
                                                                       }
                                                                   });

    }

    /**
     * Public, void, with one View parameter, the form a layout's android:onClick attribute can
     * bind to; nothing in this class calls it.
     */
    public void OpenSettingsSideKeyboard(View view) {

        // Open the Activity
        Intent intent = new Intent(this, ActivitySettingsSidekeyboard.class);
        // Starts the side keyboard settings activity without finishing this one.
        startActivity(intent);

    }

    /**
     * Same onClick-style signature as above; also not called anywhere in this class.
     */
    public void ClearAll(View view) {

        // The dialog is built with this activity as its context and shown at once.
        DialogClearAll DialogClearAll = new DialogClearAll(ActivitySettings.this);
        DialogClearAll.show();
        DialogClearAll.setCancelable(false);

    }
}
