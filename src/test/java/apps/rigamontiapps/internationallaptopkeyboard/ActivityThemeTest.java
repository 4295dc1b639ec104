/*
 * Tests the theme screen under Robolectric. Each theme switch stores its numeric code and leaves
 * only itself checked, and stored switches that are all off fall back to the first theme. A
 * separate test covers the dialog's disable button leading to settings. Each call to theme()
 * builds a fresh, set-up ActivityTheme, but preferences read through ActivityMainTest.prefs
 * persist across those instances within a test, so a reopened screen shows what earlier clicks
 * stored.
 */
package apps.rigamontiapps.internationallaptopkeyboard;

import android.app.Dialog;
import android.widget.Switch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static apps.rigamontiapps.internationallaptopkeyboard.ActivityMainTest.THEMES;
import static apps.rigamontiapps.internationallaptopkeyboard.ActivityMainTest.assertStarted;
import static apps.rigamontiapps.internationallaptopkeyboard.ActivityMainTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ActivityThemeTest {

    /** In the order of ActivityMainTest.THEMES. */
    private static final int[] IDS = {R.id.Switch_theme_dark, R.id.Switch_theme_dark_simple,
            R.id.Switch_theme_dark_traslucent, R.id.Switch_theme_light, R.id.Switch_theme_light_simple,
            R.id.Switch_theme_light_traslucent, R.id.Switch_theme_burgundy, R.id.Switch_theme_burgundy_simple,
            R.id.Switch_theme_burgundy_traslucent, R.id.Switch_theme_cobaltblue, R.id.Switch_theme_cobaltblue_simple,
            R.id.Switch_theme_cobaltblue_traslucent, R.id.Switch_theme_iceblue, R.id.Switch_theme_iceblue_iceblue,
            R.id.Switch_theme_iceblue_traslucent};
    /**
     * Parallel to IDS: within each group of three switches the code's units digit runs 0, 1, 2,
     * and each next group adds 10, so index 13 maps to 41.
     */
    private static final int[] CODES = {0, 1, 2, 10, 11, 12, 20, 21, 22, 30, 31, 32, 40, 41, 42};

    private static ActivityTheme theme() {
        return Robolectric.buildActivity(ActivityTheme.class).setup().get();
    }

    private static int storedTheme() {
        // Returns -1 when nothing is stored, which differs from every entry in CODES.
        return prefs("theme").getInt("theme", -1);
    }

    private static void assertOnlyChosen(ActivityTheme activity, int chosen) {
        for (int j = 0; j < IDS.length; j++) {
            String name = "switch_theme_" + THEMES[j];
            assertEquals(name, j == chosen, ((Switch) activity.findViewById(IDS[j])).isChecked());
            // The stored flag is checked as well as the view. Its default, j == 0, treats an
            // unstored flag as on only for the first theme.
            assertEquals(name, j == chosen, prefs(name).getBoolean(name, j == 0));
        }
    }

    @Test
    public void eachSwitchStoresItsThemeCodeAndUnchecksTheOthers() {
        ActivityTheme activity = theme();
        // Every switch is chosen right after every other one, so each listener must uncheck all fourteen.
        for (int from = 0; from < IDS.length; from++) {
            for (int to = 0; to < IDS.length; to++) {
                if (from == to) continue;
                // Visits from, then to. Only an unchecked switch is clicked, because clicking a
                // checked one would toggle it off rather than choose it.
                for (int i : new int[] {from, to}) {
                    Switch view = activity.findViewById(IDS[i]);
                    if (!view.isChecked()) {
                        view.performClick();
                        assertEquals(THEMES[i], CODES[i], storedTheme());
                    }
                    assertOnlyChosen(activity, i);
                }
            }
        }
        // The last one chosen, ice blue simple (41), is still the one checked when the screen reopens.
        activity = theme();
        assertOnlyChosen(activity, 13);
        assertEquals(41, storedTheme());
    }

    @Test
    public void allThemesStoredOffFallBackToDark() {
        for (String theme : THEMES) {
            // commit() writes synchronously, so the activity built next reads all fifteen flags as
            // false.
            prefs("switch_theme_" + theme).edit().putBoolean("switch_theme_" + theme, false).commit();
        }
        assertOnlyChosen(theme(), 0);
        assertEquals(0, storedTheme());
    }

    @Test
    public void themeDialogShowsUntilTurnedOffInSettingsWhereItsDisableLeads() {
        ActivityTheme activity = theme();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DialogTheme);
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.Button_dialog_theme_disable).performClick();
        assertStarted(activity, ActivitySettings.class);
        assertEquals(activity.getString(R.string.Toast_dialog_instructions_disable), ShadowToast.getTextOfLatestToast());
        // After sending the user to settings with a toast, the disable button also dismisses the
        // dialog.
        assertFalse(dialog.isShowing());

        Robolectric.buildActivity(ActivitySettings.class).setup().get()
                .findViewById(R.id.switch_settings_dialog_1).performClick();
        assertEquals(3, prefs("settings_dialog_1").getInt("settings_dialog_1", 0));
        // Reopening after the settings switch stored 3 shows no new dialog, so the latest dialog
        // remains the first one.
        theme();
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }
}
