// Stand-in for the app store's update service (not served by any registry here): it answers that no
// update is available; only a test's own call to AppUpdateManager.reportUpdateForTest makes it report one.
package com.google.android.play.core.install.model;

public class UpdateAvailability {
    public static final int UPDATE_NOT_AVAILABLE = 1;
    public static final int UPDATE_AVAILABLE = 2;
}
