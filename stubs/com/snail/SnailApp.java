// Stand-in for the Snail SDK's SnailApp: logs that the SDK was started.
package com.snail;

import android.content.Context;
import android.util.Log;

public class SnailApp {
    public static void initialize(Context context) {
        Log.i("SnailApp", "initialize " + context.getPackageName());
    }
}
