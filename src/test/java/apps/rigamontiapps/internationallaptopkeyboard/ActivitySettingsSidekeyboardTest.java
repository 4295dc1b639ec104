/*
 * Tests the side keyboard settings screen, whose three switches hold the shift_2, alt_2 and
 * shiftalt_2 settings. Each setting is saved twice, as a boolean under switch_settings_ and as an
 * int code under settings_, each in a file named after its key. The switches only work once the
 * sidekeyboard switch on ActivitySettings is on; until then they show their stored state but are
 * locked.
 */
package apps.rigamontiapps.internationallaptopkeyboard;

import android.widget.Switch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static apps.rigamontiapps.internationallaptopkeyboard.ActivityMainTest.assertStarted;
import static apps.rigamontiapps.internationallaptopkeyboard.ActivityMainTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ActivitySettingsSidekeyboardTest {

    /**
     * KEYS[i] and IDS[i] describe the same switch.
     */
    private static final String[] KEYS = {"shift_2", "alt_2", "shiftalt_2"};
    private static final int[] IDS = {R.id.switch_settings_shift_2, R.id.switch_settings_alt_2,
            R.id.switch_settings_shiftalt_2};

    private static ActivitySettingsSidekeyboard sidekeyboard() {
        return Robolectric.buildActivity(ActivitySettingsSidekeyboard.class).setup().get();
    }

    /** Whichever way the screen locks a switch, a locked one is either disabled or not clickable. */
    private static boolean tappable(Switch view) {
        return view.isEnabled() && view.isClickable();
    }

    @Test
    public void switchesSaveStateAndCodeOnceSideKeyboardIsOnInSettings() {
        // The sidekeyboard switch is clicked on the real settings screen rather than written
        // directly, so this screen reads exactly what that click stores.
        Robolectric.buildActivity(ActivitySettings.class).setup().get()
                .findViewById(R.id.switch_settings_sidekeyboard).performClick();
        ActivitySettingsSidekeyboard activity = sidekeyboard();
        for (int i = 0; i < IDS.length; i++) {
            String flag = "switch_settings_" + KEYS[i], code = "settings_" + KEYS[i];
            Switch view = activity.findViewById(IDS[i]);
            assertTrue(KEYS[i], tappable(view));
            view.performClick();
            assertTrue(KEYS[i], prefs(flag).getBoolean(flag, false));
            // On stores code 1 and off stores 2, never the 0 that reading falls back to.
            assertEquals(KEYS[i], 1, prefs(code).getInt(code, 0));
            view.performClick();
            assertFalse(KEYS[i], prefs(flag).getBoolean(flag, true));
            assertEquals(KEYS[i], 2, prefs(code).getInt(code, 0));
        }
    }

    @Test
    public void switchesShowTheirStateButAreLockedWhileSideKeyboardIsOff() {
        for (String key : KEYS) {
            // The flags are stored true while the side keyboard stays off, so the switches show
            // checked but locked.
            prefs("switch_settings_" + key).edit().putBoolean("switch_settings_" + key, true).commit();
        }
        ActivitySettingsSidekeyboard activity = sidekeyboard();
        for (int i = 0; i < IDS.length; i++) {
            Switch view = activity.findViewById(IDS[i]);
            assertTrue(KEYS[i], view.isChecked());
            assertFalse(KEYS[i], tappable(view));
        }
    }

    @Test
    public void homeAndSettingsNavigate() {
        ActivitySettingsSidekeyboard activity = sidekeyboard();
        activity.findViewById(R.id.home_action).performClick();
        assertStarted(activity, ActivityMain.class);
        activity.findViewById(R.id.settings_action).performClick();
        assertStarted(activity, ActivitySettings.class);
    }
}
