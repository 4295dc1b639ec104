/*
 * Asks the user to confirm a full reset and, on yes, writes default values into the app's
 * preference files, then opens the settings screen. The constructor inflates the layout and routes
 * both buttons to onClick, which handles either answer and then dismisses. Each setting lives in
 * its own preferences file named like its key: int flags go back to 2 and switch booleans back to
 * false, the off values that ActivitySettingsSidekeyboard also writes and reads. The host activity
 * is kept so the dialog can start an activity from it.
 */
package apps.rigamontiapps.internationallaptopkeyboard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;

//dialog to reset all preferences to default
public class DialogClearAll extends Dialog implements android.view.View.OnClickListener {

    /**
     * The host activity is needed to build and start the intent for ActivitySettings, while the
     * preference files are opened through the dialog's own context.
     */
    private Activity CustomDialogActivity;

    DialogClearAll(Activity a) {
        super(a);
        CustomDialogActivity = a;
        // The layout must be set before the button lookups below, or they would find nothing.
        setContentView(R.layout.dialog_clearall);

        //answer yes
        Button yes = findViewById(R.id.Button_dialog_clearall_yes);
        // The dialog itself is the listener for both buttons, and onClick tells them apart by view
        // id.
        yes.setOnClickListener(this);

        //answer no
        Button no = findViewById(R.id.Button_dialog_clearall_no);
        no.setOnClickListener(this);
    }

    //when clicked button
    public void onClick(View v) {
        // Both answers leave the switch and reach the dismiss call at the end.
        switch (v.getId()) {
            case R.id.Button_dialog_clearall_yes:
                //Reset all preferences

                SharedPreferences settings = getContext().getSharedPreferences("switch_settings_selectall", 0);
                // Each block opens one file, edits one key and applies, and mode 0 equals
                // MODE_PRIVATE, so these are the same files other screens open with the named
                // constant.
                SharedPreferences.Editor settingsEditor = settings.edit();
                // The select-all setting is reset only as a boolean here, with no int flag beside
                // it.
                settingsEditor.putBoolean("switch_settings_selectall", false);
                settingsEditor.apply();

                settings = getContext().getSharedPreferences("settings_uppercaselowercase", 0);
                settingsEditor = settings.edit();
                // 2 is the off value of the flag, and a reader using default 2, as the side
                // keyboard screen does, sees the same as if the key were missing.
                settingsEditor.putInt("settings_uppercaselowercase", 2);
                settingsEditor.apply();

                settings = getContext().getSharedPreferences("switch_settings_uppercaselowercase", 0);
                settingsEditor = settings.edit();
                settingsEditor.putBoolean("switch_settings_uppercaselowercase", false);
                settingsEditor.apply();

                settings = getContext().getSharedPreferences("settings_shift_1", 0);
                settingsEditor = settings.edit();
                settingsEditor.putInt("settings_shift_1", 2);
                settingsEditor.apply();

                settings = getContext().getSharedPreferences("switch_settings_shift_1", 0);
                settingsEditor = settings.edit();
                settingsEditor.putBoolean("switch_settings_shift_1", false);
                settingsEditor.apply();
                //sidekeyboard
                settings = getContext().getSharedPreferences("settings_shift_2", 0);
                // This and the next five reset blocks for the shift, alt and shift plus alt side
                // keyboard settings clear the exact files the switches in
                // ActivitySettingsSidekeyboard write, putting each back to off.
                settingsEditor = settings.edit();
                settingsEditor.putInt("settings_shift_2", 2);
                settingsEditor.apply();
                //sidekeyboard
                settings = getContext().getSharedPreferences("switch_settings_shift_2", 0);
                settingsEditor = settings.edit();
                settingsEditor.putBoolean("switch_settings_shift_2", false);
                settingsEditor.apply();

                settings = getContext().getSharedPreferences("settings_ctrl", 0);
                settingsEditor = settings.edit();
                settingsEditor.putInt("settings_ctrl", 2);
                settingsEditor.apply();

                settings = getContext().getSharedPreferences("switch_settings_ctrl", 0);
                settingsEditor = settings.edit();
                settingsEditor.putBoolean("switch_settings_ctrl", false);
                settingsEditor.apply();

                settings = getContext().getSharedPreferences("settings_alt_1", 0);
                settingsEditor = settings.edit();
                settingsEditor.putInt("settings_alt_1", 2);
                settingsEditor.apply();

                settings = getContext().getSharedPreferences("switch_settings_alt_1", 0);
                settingsEditor = settings.edit();
                settingsEditor.putBoolean("switch_settings_alt_1", false);
                settingsEditor.apply();
                //sidekeyboard
                settings = getContext().getSharedPreferences("settings_alt_2", 0);
                settingsEditor = settings.edit();
                settingsEditor.putInt("settings_alt_2", 2);
                settingsEditor.apply();
                //sidekeyboard
                settings = getContext().getSharedPreferences("switch_settings_alt_2", 0);
                settingsEditor = settings.edit();
                settingsEditor.putBoolean("switch_settings_alt_2", false);
                settingsEditor.apply();

                settings = getContext().getSharedPreferences("settings_shiftalt_1", 0);
                settingsEditor = settings.edit();
                settingsEditor.putInt("settings_shiftalt_1", 2);
                settingsEditor.apply();

                settings = getContext().getSharedPreferences("switch_settings_shiftalt_1", 0);
                settingsEditor = settings.edit();
                settingsEditor.putBoolean("switch_settings_shiftalt_1", false);
                settingsEditor.apply();
                //sidekeyboard
                settings = getContext().getSharedPreferences("settings_shiftalt_2", 0);
                settingsEditor = settings.edit();
                settingsEditor.putInt("settings_shiftalt_2", 2);
                settingsEditor.apply();
                //sidekeyboard
                settings = getContext().getSharedPreferences("switch_settings_shiftalt_2", 0);
                settingsEditor = settings.edit();
                settingsEditor.putBoolean("switch_settings_shiftalt_2", false);
                settingsEditor.apply();
                //sidekeyboard enabled
                settings = getContext().getSharedPreferences("settings_sidekeyboard", 0);
                // With this at 2, the side keyboard screen opens with its three switches
                // unclickable, since only 1 enables them.
                settingsEditor = settings.edit();
                settingsEditor.putInt("settings_sidekeyboard", 2);
                settingsEditor.apply();
                //sidekeyboard enabled
                settings = getContext().getSharedPreferences("switch_settings_sidekeyboard", 0);
                settingsEditor = settings.edit();
                // The boolean that mirrors the side keyboard switch is cleared along with its int
                // flag, so the two stay in step.
                settingsEditor.putBoolean("switch_settings_sidekeyboard", false);
                settingsEditor.apply();

                settings = getContext().getSharedPreferences("settings_miscellaneous_1", 0);
                settingsEditor = settings.edit();
                settingsEditor.putInt("settings_miscellaneous_1", 2);
                settingsEditor.apply();

                settings = getContext().getSharedPreferences("switch_settings_miscellaneous_1", 0);
                settingsEditor = settings.edit();
                settingsEditor.putBoolean("switch_settings_miscellaneous_1", false);
                settingsEditor.apply();

                settings = getContext().getSharedPreferences("settings_dialog_1", 0);
                // The two dialog settings are reset in the same int 2 and boolean false pairs as
                // the others.
                settingsEditor = settings.edit();
                settingsEditor.putInt("settings_dialog_1", 2);
                settingsEditor.apply();

                settings = getContext().getSharedPreferences("switch_settings_dialog_1", 0);
                settingsEditor = settings.edit();
                settingsEditor.putBoolean("switch_settings_dialog_1", false);
                settingsEditor.apply();

                settings = getContext().getSharedPreferences("settings_dialog_2", 0);
                settingsEditor = settings.edit();
                settingsEditor.putInt("settings_dialog_2", 2);
                settingsEditor.apply();

                settings = getContext().getSharedPreferences("switch_settings_dialog_2", 0);
                settingsEditor = settings.edit();
                settingsEditor.putBoolean("switch_settings_dialog_2", false);
                settingsEditor.apply();
                //open settings activity
                final Intent intent = new Intent(CustomDialogActivity, ActivitySettings.class);
                // The settings screen starts only after every apply above has run, and apply
                // updates the in-memory values before it returns, so the new screen reads the
                // reset values.
                CustomDialogActivity.startActivity(intent);
                break;
            case R.id.Button_dialog_clearall_no:
                // Answering no leaves every preference unchanged.
                break;
        }
        // The dialog closes after either answer, and after the settings screen has been started on
        // yes.
        dismiss();
    }
}
