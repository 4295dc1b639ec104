// Stand-in for the app store's update service (not served by any registry here): it answers that no
// update is available; only a test's own call to AppUpdateManager.reportUpdateForTest makes it report one.
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.Task;

public class AppUpdateManager {

    private static boolean updateAvailable = false;

    AppUpdateManager() {
    }

    /** For tests only: whether the store reports an update from now on. */
    public static void reportUpdateForTest(boolean available) {
        updateAvailable = available;
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return new Task<>(new AppUpdateInfo(updateAvailable
                ? UpdateAvailability.UPDATE_AVAILABLE : UpdateAvailability.UPDATE_NOT_AVAILABLE));
    }
}
