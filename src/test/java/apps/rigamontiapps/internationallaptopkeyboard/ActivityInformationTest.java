/*
 * Exercises the information screen under Robolectric: the update row when offline, the two dialogs
 * a direct update check can show, and the build info dialog. The update result comes from a static
 * test switch on AppUpdateManager, so every test has to leave it reporting no update, and the
 * @After method does that whatever the test set.
 */
package apps.rigamontiapps.internationallaptopkeyboard;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.android.play.core.appupdate.AppUpdateManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static apps.rigamontiapps.internationallaptopkeyboard.ActivityMainTest.PACKAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActivityInformationTest {

    private final ActivityInformation activity = Robolectric.buildActivity(ActivityInformation.class).setup().get();

    @After
    public void storeReportsNoUpdate() {
        // Runs after every test, failed ones included, so the true set in
        // updateCheckSaysUpToDateOrOffersTheStore can't carry into the next test.
        AppUpdateManager.reportUpdateForTest(false);
    }

    @Test
    public void checkingForUpdatesOfflineShowsNoConnectionToast() throws InterruptedException {
        activity.findViewById(R.id.RelativeLayout_information_1).performClick();
        // Right after the click no toast exists yet, so the outcome is produced off the main
        // thread, and awaitToast pumps the looper until the no-connection toast shows.
        assertNull("the click waited for the ping", ShadowToast.getLatestToast());
        assertEquals(activity.getString(R.string.Toast_ActivityInformation_1), ActivityMainTest.awaitToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void updateCheckSaysUpToDateOrOffersTheStore() {
        // Calling checkupdate directly skips the connection check that the row click goes through,
        // so with the switch at its default false the up-to-date dialog shows.
        activity.checkupdate();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DialogUpdate2);
        dialog.findViewById(R.id.Button_dialog_update2_ok).performClick();
        assertFalse(dialog.isShowing());

        AppUpdateManager.reportUpdateForTest(true);
        activity.checkupdate();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DialogUpdate1);
        dialog.findViewById(R.id.Button_dialog_update_now).performClick();
        // getNextStartedActivity hands back the intent the update-now button started; its view
        // action and market URI point at the store listing for this package.
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=" + PACKAGE, market.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void buildInfoShowsTheVersionUntilOk() {
        activity.findViewById(R.id.RelativeLayout_information_2).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DialogBuildinfo);
        TextView version = dialog.findViewById(R.id.TextView_dialog_buildinfo_version);
        // The test build's versionName is 1.0, so the text is the version format string with 1.0
        // put in.
        assertEquals(activity.getString(R.string.TextView_dialog_buildinfo_version, "1.0"), version.getText().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.findViewById(R.id.Button_dialog_buildinfo_ok).performClick();
        assertFalse(dialog.isShowing());
    }
}
