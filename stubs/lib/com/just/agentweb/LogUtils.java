// Stand-in for AgentWeb's LogUtils: logs through android.util.Log.
package com.just.agentweb;

import android.util.Log;

public class LogUtils {

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
