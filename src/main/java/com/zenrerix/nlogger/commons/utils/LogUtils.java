package com.zenrerix.nlogger.commons.utils;

import android.util.Log;

import com.zenrerix.nlogger.commons.LogLevel;

/**
 * Stand-in for the missing LogUtils: the SDK's own logcat output, below the set level dropped.
 */
public class LogUtils {
    private static final String TAG = "NLogger";
    // Errors only until setLogLevel is called.
    private static LogLevel logLevel = LogLevel.ERROR;

    public static void setLogLevel(LogLevel level) {
        logLevel = level;
    }

    public static void debug(String message) {
        if (isOn(LogLevel.DEBUG)) Log.d(TAG, String.valueOf(message));
    }

    public static void info(String message) {
        if (isOn(LogLevel.INFO)) Log.i(TAG, String.valueOf(message));
    }

    public static void error(String message) {
        if (isOn(LogLevel.ERROR)) Log.e(TAG, String.valueOf(message));
    }

    private static boolean isOn(LogLevel level) {
        return level.compareTo(logLevel) >= 0;
    }
}
