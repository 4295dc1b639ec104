// Stand-in for the app store's update service (not served by any registry here): it answers that no
// update is available; only a test's own call to AppUpdateManager.reportUpdateForTest makes it report one.
package com.google.android.play.core.appupdate;

import android.content.Context;

public class AppUpdateManagerFactory {

    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager();
    }
}
