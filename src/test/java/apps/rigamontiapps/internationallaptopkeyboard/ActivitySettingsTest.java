/*
 * Tests the switches on the settings screen and its two rows. Each switch saves a boolean under
 * switch_settings_<name> and an int under settings_<name>, each in its own file: 1 for on and 2
 * for off, except the two dialog switches, which store 3 for on. Select-all checks and disables
 * the seven keyboard switches, turning the side keyboard off resets its three keys, and clear all
 * resets every stored setting after a yes.
 */
package apps.rigamontiapps.internationallaptopkeyboard;

import android.app.Dialog;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static apps.rigamontiapps.internationallaptopkeyboard.ActivityMainTest.assertStarted;
import static apps.rigamontiapps.internationallaptopkeyboard.ActivityMainTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActivitySettingsTest {

    /** The seven switches select-all drives, then the two dialog switches. */
    private static final String[] SWITCHES = {"uppercaselowercase", "shift_1", "ctrl", "alt_1", "shiftalt_1",
            "sidekeyboard", "miscellaneous_1", "dialog_1", "dialog_2"};
    /**
     * IDS[i] is the switch for SWITCHES[i]; the first seven indexes are the ones select-all
     * drives, which is why the tests loop to 7.
     */
    private static final int[] IDS = {R.id.switch_settings_uppercaselowercase, R.id.switch_settings_shift_1,
            R.id.switch_settings_ctrl, R.id.switch_settings_alt_1, R.id.switch_settings_shiftalt_1,
            R.id.switch_settings_sidekeyboard, R.id.switch_settings_miscellaneous_1,
            R.id.switch_settings_dialog_1, R.id.switch_settings_dialog_2};
    private static final String[] SIDE_KEYS = {"shift_2", "alt_2", "shiftalt_2"};

    private static ActivitySettings settings() {
        return Robolectric.buildActivity(ActivitySettings.class).setup().get();
    }

    private static boolean flag(String name) {
        return prefs("switch_settings_" + name).getBoolean("switch_settings_" + name, false);
    }

    private static int code(String name) {
        return prefs("settings_" + name).getInt("settings_" + name, 0);
    }

    /**
     * Writes both halves of a setting so a test can start from a state the screen itself would
     * have saved.
     */
    private static void store(String name, boolean on, int code) {
        prefs("switch_settings_" + name).edit().putBoolean("switch_settings_" + name, on).commit();
        prefs("settings_" + name).edit().putInt("settings_" + name, code).commit();
    }

    @Test
    public void eachSwitchSavesItsStateAndCodeAndIsShownCheckedWhenReopened() {
        ActivitySettings activity = settings();
        for (int i = 0; i < IDS.length; i++) {
            activity.findViewById(IDS[i]).performClick();
            assertTrue(SWITCHES[i], flag(SWITCHES[i]));
            // The first seven store 1 when turned on and the two dialog switches store 3; for
            // example index 7, dialog_1, gives 3.
            assertEquals(SWITCHES[i], i < 7 ? 1 : 3, code(SWITCHES[i]));
        }
        // A second instance reads the saved flags back, so every switch shows checked, and turning
        // each one off then stores 2 for all nine.
        activity = settings();
        for (int i = 0; i < IDS.length; i++) {
            Switch view = activity.findViewById(IDS[i]);
            assertTrue(SWITCHES[i], view.isChecked());
            view.performClick();
            assertFalse(SWITCHES[i], flag(SWITCHES[i]));
            assertEquals(SWITCHES[i], 2, code(SWITCHES[i]));
        }
    }

    @Test
    public void selectAllChecksAndLocksTheSevenUntilTurnedOff() {
        ActivitySettings activity = settings();
        // Select-all stores code 1 for each of the seven, shows the on label and disables them
        // while leaving them checked; the dialog switches stay usable.
        activity.findViewById(R.id.switch_settings_selectall).performClick();
        assertTrue(flag("selectall"));
        assertLocked(activity, true);
        for (int i = 0; i < 7; i++) {
            assertEquals(SWITCHES[i], 1, code(SWITCHES[i]));
        }
        assertTrue(activity.findViewById(R.id.switch_settings_dialog_1).isEnabled());

        // A fresh instance restores the lock from the stored selectall flag; turning select-all
        // off enables the seven again, and they stay checked.
        activity = settings();
        assertLocked(activity, true);
        activity.findViewById(R.id.switch_settings_selectall).performClick();
        assertFalse(flag("selectall"));
        assertLocked(activity, false);
    }

    private static void assertLocked(ActivitySettings activity, boolean locked) {
        TextView label = activity.findViewById(R.id.TextView_settings_selectall);
        assertEquals(activity.getString(locked ? R.string.TextView_settings_selectall_on
                : R.string.TextView_settings_selectall_off), label.getText().toString());
        for (int i = 0; i < 7; i++) {
            Switch view = activity.findViewById(IDS[i]);
            assertTrue(SWITCHES[i], view.isChecked());
            // Locked means checked and disabled; unlocked means checked and enabled.
            assertEquals(SWITCHES[i], !locked, view.isEnabled());
        }
    }

    @Test
    public void turningSideKeyboardOffClearsItsKeysButTurningItOnKeepsThem() {
        for (String key : SIDE_KEYS) {
            store(key, true, 1);
        }
        // The side keys start on. Turning the side keyboard on stores 1 and leaves them alone;
        // turning it off stores 2 and also sets each side key to off and 2.
        Switch side = settings().findViewById(R.id.switch_settings_sidekeyboard);
        side.performClick();
        assertEquals(1, code("sidekeyboard"));
        for (String key : SIDE_KEYS) {
            assertEquals(key, 1, code(key));
            assertTrue(key, flag(key));
        }
        side.performClick();
        assertEquals(2, code("sidekeyboard"));
        for (String key : SIDE_KEYS) {
            assertEquals(key, 2, code(key));
            assertFalse(key, flag(key));
        }
    }

    @Test
    public void clearAllYesResetsEverythingAndNoOnlyCloses() {
        String[] all = {"uppercaselowercase", "shift_1", "shift_2", "ctrl", "alt_1", "alt_2", "shiftalt_1",
                "shiftalt_2", "sidekeyboard", "miscellaneous_1", "dialog_1", "dialog_2"};
        for (String name : all) {
            // Every setting is stored on, with 3 for the dialog switches, and selectall is set
            // too, so clearing has something to undo in each.
            store(name, true, name.startsWith("dialog") ? 3 : 1);
        }
        prefs("switch_settings_selectall").edit().putBoolean("switch_settings_selectall", true).commit();
        ActivitySettings activity = settings();

        activity.findViewById(R.id.RelativeLayout_settings_clearall).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DialogClearAll);
        // No dismisses without changing any stored value or starting anything.
        dialog.findViewById(R.id.Button_dialog_clearall_no).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(1, code("shift_1"));
        assertTrue(flag("dialog_2"));

        activity.findViewById(R.id.RelativeLayout_settings_clearall).performClick();
        dialog = ShadowDialog.getLatestDialog();
        // Yes sets all twelve to off and 2, clears selectall, starts ActivitySettings again and
        // dismisses.
        dialog.findViewById(R.id.Button_dialog_clearall_yes).performClick();
        for (String name : all) {
            assertEquals(name, 2, code(name));
            assertFalse(name, flag(name));
        }
        assertFalse(flag("selectall"));
        assertStarted(activity, ActivitySettings.class);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void sideKeyboardRowAndHomeNavigate() {
        ActivitySettings activity = settings();
        // The side keyboard row opens ActivitySettingsSidekeyboard and home opens ActivityMain.
        activity.findViewById(R.id.RelativeLayout_settings_sidekeyboard).performClick();
        assertStarted(activity, ActivitySettingsSidekeyboard.class);
        activity.findViewById(R.id.home_action).performClick();
        assertStarted(activity, ActivityMain.class);
    }
}
