// Stand-in for the app store's update service (not served by any registry here): it answers that no
// update is available; only a test's own call to AppUpdateManager.reportUpdateForTest makes it report one.
package com.google.android.play.core.install.model;

public class AppUpdateType {
    public static final int IMMEDIATE = 1;
}
