/*
 * Wraps console and Android log output behind on/off flags so debug messages can be silenced.
 */
package com.jallatro.log;

import android.util.Log;

import com.jallatro.moto3d2.ninegame.test.MainActivity;

/**
 * 日志打印相关
 */
public final class DebugLog {
    public static boolean enabled = true;

    public static void print (String message){
        //enabled 可以精细控制什么时候打开
        if(enabled){
            System.out.println(message);
        }
    }

    /**
     * Gated by MainActivity.debugEnabled, not by the enabled flag above; logVerbose works the same
     * way.
     */
    public static void logWarning(String tag, String message) {
        if(MainActivity.debugEnabled){
            Log.w(tag, message);
        }
    }

    public static void logVerbose(String tag, String message) {
        if(MainActivity.debugEnabled){
            Log.v(tag, message);
        }
    }
}
