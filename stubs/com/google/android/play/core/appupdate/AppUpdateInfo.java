// Stand-in for the app store's update service (not served by any registry here): it answers that no
// update is available; only a test's own call to AppUpdateManager.reportUpdateForTest makes it report one.
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.model.UpdateAvailability;

public class AppUpdateInfo {

    private final int availability;

    AppUpdateInfo(int availability) {
        this.availability = availability;
    }

    public int updateAvailability() {
        return availability;
    }

    /** Every type of update is allowed for an update that is available, none otherwise. */
    public boolean isUpdateTypeAllowed(int appUpdateType) {
        return availability == UpdateAvailability.UPDATE_AVAILABLE;
    }
}
