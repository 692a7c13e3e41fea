/*
 * Stand-in for the pre-AndroidX support library's ActivityCompat (com.android.support:support-v4,
 * which Maven Central does not serve), through which ARouter starts the pages it routes to: the
 * two calls that ARouter makes, done by AndroidX's ActivityCompat.
 */
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ActivityCompat {
    public static void startActivity(Context context, Intent intent, Bundle options) {
        androidx.core.content.ContextCompat.startActivity(context, intent, options);
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
        androidx.core.app.ActivityCompat.startActivityForResult(activity, intent, requestCode, options);
    }
}
