/*
 * Tests the main screen under Robolectric and supplies the helpers the other screen tests import:
 * PACKAGE, prefs, assertStarted and awaitToast. Each test builds fresh ActivityMain instances, and
 * state that has to outlive one instance, such as the theme flags and the creation count behind
 * the rating dialog, is set up or observed across several builds. It covers the sections,
 * navigation rows, mail chooser, the help text naming the stored theme, both setup dialogs and the
 * rating dialog.
 */
package apps.rigamontiapps.internationallaptopkeyboard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Looper;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActivityMainTest {

    /**
     * mainWithTheme builds the preference names as switch_theme_ plus each entry, and
     * helpBody4NamesTheStoredThemeAndFallsBackToDark pairs entry i with help text i.
     */
    static final String[] THEMES = {"dark", "dark_simple", "dark_traslucent", "light", "light_simple",
            "light_traslucent", "burgundy", "burgundy_simple", "burgundy_traslucent", "cobaltblue",
            "cobaltblue_simple", "cobaltblue_traslucent", "iceblue", "iceblue_simple", "iceblue_traslucent"};

    static final String PACKAGE = "apps.rigamontiapps.internationallaptopkeyboard";

    /**
     * Opens the app's private preferences file of that name; the tests keep each setting in a file
     * named after its own key.
     */
    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * getNextStartedActivity takes the intent off Robolectric's queue, so repeated calls check
     * successive starts. When nothing was started, null is compared rather than dereferenced,
     * which gives a readable failure.
     */
    static void assertStarted(Activity activity, Class<?> screen) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next == null ? null : next.getComponent().getClassName());
    }

    /** Runs the main looper until a toast that a background thread posts has shown, for up to 10 s. */
    static String awaitToast() throws InterruptedException {
        // Each pass sleeps 10 ms so the background thread can post, then runs what it posted on
        // the main looper; 1000 passes make the 10 s limit.
        for (int i = 0; i < 1000 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    private static ActivityMain main() {
        return Robolectric.buildActivity(ActivityMain.class).setup().get();
    }

    /**
     * The list of enabled input methods is set after the activity is built, so it is what the
     * setup row's click sees rather than what creation saw.
     */
    private static ActivityMain mainWithKeyboards(String... packages) {
        ActivityMain activity = main();
        InputMethodInfo[] enabled = new InputMethodInfo[packages.length];
        for (int i = 0; i < packages.length; i++) {
            // Only the package name varies between the fake input methods; the class name is that
            // package plus .Ime.
            enabled[i] = new InputMethodInfo(packages[i], packages[i] + ".Ime", "ime", null);
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        shadowOf(imm).setEnabledInputMethodInfoList(Arrays.asList(enabled));
        return activity;
    }

    @Test
    public void startsWithItsFourSections() {
        ActivityMain activity = Robolectric.buildActivity(ActivityMain.class).setup().get();

        int[] titles = {R.id.TextView_main_setup_title, R.id.TextView_main_help_title,
                R.id.TextView_main_trialzone_title, R.id.TextView_main_other_title};
        int[] sections = {R.id.ExpandableRelativeLayout_main_setup, R.id.ExpandableRelativeLayout_main_help,
                R.id.ExpandableRelativeLayout_main_trialzone, R.id.ExpandableRelativeLayout_main_other};
        for (int i = 0; i < titles.length; i++) {
            TextView title = activity.findViewById(titles[i]);
            assertEquals(View.VISIBLE, title.getVisibility());
            assertTrue(title.getText().length() > 0);
            // Every section starts collapsed even though its title shows non-empty text.
            assertEquals(View.GONE, activity.findViewById(sections[i]).getVisibility());
        }
    }

    @Test
    public void startsInTheRegularThemeNotTheLauncherOne() {
        ActivityMain activity = main();
        TypedValue shown = new TypedValue();
        TypedValue regular = new TypedValue();
        // Resolves windowBackground both in the theme the activity ends up with and in a fresh
        // theme with AppTheme applied; equal data shows the activity carries AppTheme's
        // background.
        activity.getTheme().resolveAttribute(android.R.attr.windowBackground, shown, true);
        Resources.Theme app = activity.getResources().newTheme();
        app.applyStyle(R.style.AppTheme, true);
        app.resolveAttribute(android.R.attr.windowBackground, regular, true);
        assertEquals(regular.data, shown.data);
    }

    @Test
    public void sectionTitleExpandsAndCollapsesItsSection() {
        ActivityMain activity = main();
        int[][] titleAndSection = {
                {R.id.TextView_main_setup_title, R.id.ExpandableRelativeLayout_main_setup},
                {R.id.TextView_main_help_title, R.id.ExpandableRelativeLayout_main_help},
                {R.id.TextView_main_trialzone_title, R.id.ExpandableRelativeLayout_main_trialzone},
                {R.id.TextView_main_other_title, R.id.ExpandableRelativeLayout_main_other}};
        for (int[] pair : titleAndSection) {
            View title = activity.findViewById(pair[0]);
            View section = activity.findViewById(pair[1]);
            title.performClick();
            assertEquals(View.VISIBLE, section.getVisibility());
            title.performClick();
            assertEquals(View.GONE, section.getVisibility());
        }
    }

    @Test
    public void helpRowsBottomBarAndOther2OpenTheirScreens() {
        ActivityMain activity = main();
        // views[i] must open screens[i]: the three help rows and the three bottom bar actions open
        // instructions, settings and theme in that order, and other_2 opens information.
        int[] views = {R.id.RelativeLayout_main_help_1, R.id.RelativeLayout_main_help_2, R.id.RelativeLayout_main_help_3,
                R.id.instructions_action, R.id.settings_action, R.id.theme_action, R.id.RelativeLayout_main_other_2};
        Class<?>[] screens = {ActivityInstructions.class, ActivitySettings.class, ActivityTheme.class,
                ActivityInstructions.class, ActivitySettings.class, ActivityTheme.class, ActivityInformation.class};
        for (int i = 0; i < views.length; i++) {
            activity.findViewById(views[i]).performClick();
            assertStarted(activity, screens[i]);
        }
    }

    @Test
    public void other1OpensMailChooserWithSubjectAndTextAndThanks() {
        ActivityMain activity = main();
        activity.findViewById(R.id.RelativeLayout_main_other_1).performClick();

        // The other_1 row wraps an ACTION_SEND mail intent in a chooser and shows a thank-you
        // toast at once.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals(activity.getString(R.string.ActivityMain_mail_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(activity.getString(R.string.ActivityMain_mail_text), mail.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(activity.getString(R.string.Toast_ActivityMain_ThankYou), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void helpBody4NamesTheStoredThemeAndFallsBackToDark() {
        int[] texts = {R.string.ActivityMain_darkstandard, R.string.ActivityMain_darksimple,
                R.string.ActivityMain_darktraslucent, R.string.ActivityMain_lightstandard,
                R.string.ActivityMain_lightsimple, R.string.ActivityMain_lighttraslucent,
                R.string.ActivityMain_burgundystandard, R.string.ActivityMain_burgundysimple,
                R.string.ActivityMain_burgundytraslucent, R.string.ActivityMain_cobaltbluestandard,
                R.string.ActivityMain_cobaltbluesimple, R.string.ActivityMain_cobaltbluetraslucent,
                R.string.ActivityMain_icebluestandard, R.string.ActivityMain_icebluesimple,
                R.string.ActivityMain_icebluetraslucent};
        // With no theme flag true, the screen shows a toast and falls back to the dark standard
        // text.
        ActivityMain activity = mainWithTheme(-1);
        assertEquals(activity.getString(R.string.Toast_ActivityTheme_1), ShadowToast.getTextOfLatestToast());
        assertEquals(activity.getString(R.string.ActivityMain_darkstandard), helpBody4(activity));
        // The toast is reset so that assertNull below catches any toast from the later builds,
        // each of which has exactly one flag set.
        ShadowToast.reset();
        for (int i = 0; i < THEMES.length; i++) {
            activity = mainWithTheme(i);
            assertEquals(THEMES[i], activity.getString(texts[i]), helpBody4(activity));
            assertNull(THEMES[i], ShadowToast.getLatestToast());
        }
    }

    /** Stores the theme booleans as ActivityTheme leaves them: only THEMES[chosen] true (none for -1). */
    private static ActivityMain mainWithTheme(int chosen) {
        // Every flag is written, not only the chosen one, so a flag set true by an earlier call
        // can't stay true.
        for (int i = 0; i < THEMES.length; i++) {
            String name = "switch_theme_" + THEMES[i];
            prefs(name).edit().putBoolean(name, i == chosen).commit();
        }
        return main();
    }

    private static String helpBody4(Activity activity) {
        return ((TextView) activity.findViewById(R.id.TextView_main_help_body_4)).getText().toString();
    }

    @Test
    public void setupWithoutThisKeyboardStepsThroughDialogSetup1ToInputSettings() {
        // Only another package is enabled, so this keyboard counts as not set up and the
        // three-step DialogSetup1 opens.
        ActivityMain activity = mainWithKeyboards("com.other.keyboard");
        activity.findViewById(R.id.RelativeLayout_main_setup_1).performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DialogSetup1);
        assertFalse(shadowOf(dialog).isCancelable());
        TextView text = dialog.findViewById(R.id.TextView_dialog_setup_1);
        View next = dialog.findViewById(R.id.Button_dialog_setup_next);
        // Next replaces the text in the same TextView for step 2 and then step 3; only the third
        // press opens the input method settings and closes the dialog.
        next.performClick();
        assertEquals(activity.getString(R.string.TextView_dialog_setup2_body), text.getText().toString());
        next.performClick();
        assertEquals(activity.getString(R.string.TextView_dialog_setup3_body), text.getText().toString());
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        next.performClick();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void setupWithThisKeyboardEnabledAsksInDialogSetup2() {
        // With PACKAGE among the enabled methods the row opens DialogSetup2 instead: yes opens the
        // input method settings, no only closes, and both dismiss it.
        ActivityMain activity = mainWithKeyboards("com.other.keyboard", PACKAGE);
        View row = activity.findViewById(R.id.RelativeLayout_main_setup_1);

        row.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DialogSetup2);
        dialog.findViewById(R.id.Button_dialog_setup_yes).performClick();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertFalse(dialog.isShowing());

        row.performClick();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DialogSetup2);
        dialog.findViewById(R.id.Button_dialog_setup_no).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void ratingDialogShowsOnTheFourthCreationAndCountsAgain() {
        // Creations 1 to 3 show no dialog and the 4th shows DialogRating; after the 5th build the
        // same dialog is still the latest, so the count started over once it showed.
        for (int i = 1; i <= 3; i++) {
            main();
            assertNull("creation " + i, ShadowDialog.getLatestDialog());
        }
        main();
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating instanceof DialogRating);
        assertTrue(rating.isShowing());
        main();
        assertSame(rating, ShadowDialog.getLatestDialog());
    }

    @Test
    public void ratingDialogStaysAwayOnceTurnedOffInSettings() {
        Robolectric.buildActivity(ActivitySettings.class).setup().get()
                .findViewById(R.id.switch_settings_dialog_2).performClick();
        // A dialog switch stores 3 when turned on, and with that value four creations show
        // nothing.
        assertEquals(3, prefs("settings_dialog_2").getInt("settings_dialog_2", 0));
        for (int i = 1; i <= 4; i++) {
            main();
        }
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void ratingNowOfflineWarnsAndDisableOpensSettings() throws InterruptedException {
        ActivityMain activity = null;
        for (int i = 1; i <= 4; i++) {
            activity = main();
        }
        Dialog rating = ShadowDialog.getLatestDialog();
        // Toasts from building the activities are cleared so the null check below shows the now
        // button posts nothing before its ping returns.
        ShadowToast.reset();
        rating.findViewById(R.id.Button_dialog_rating_now).performClick();
        assertNull("the click waited for the ping", ShadowToast.getLatestToast());
        assertEquals(activity.getString(R.string.Toast_dialog_rating_unabletoconnect), awaitToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // When the ping fails, nothing is started and the dialog is still dismissed.
        assertFalse(rating.isShowing());

        // Four more creations reach the next showing, since the count started over after the first
        // one.
        for (int i = 1; i <= 4; i++) {
            activity = main();
        }
        rating = ShadowDialog.getLatestDialog();
        // Disable opens the settings screen, where switch_settings_dialog_2 turns the rating
        // dialog off, and shows a toast.
        rating.findViewById(R.id.Button_dialog_rating_disable).performClick();
        assertStarted(activity, ActivitySettings.class);
        assertEquals(activity.getString(R.string.Toast_dialog_rating_disable), ShadowToast.getTextOfLatestToast());
        assertFalse(rating.isShowing());
    }
}
