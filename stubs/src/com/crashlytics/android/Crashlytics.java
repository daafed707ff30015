// Stand-in for Crashlytics (not served by any registry here): a crash reporter is an outside
// service, so this keeps the called member and only writes the report to the log.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {

    public static void logException(Throwable throwable) {
        Log.e("Crashlytics", "logException", throwable);
    }
}
