package com.cocos.lib;

import android.util.Log;

/**
 * Stand-in for the Cocos engine's Java-to-JavaScript bridge. There is no game script here: each
 * script is written to the Android log under the tag "CocosJS", where a run or a test reads what
 * the game was told.
 */
public class CocosJavascriptJavaBridge {

    public static final String TAG = "CocosJS";

    public static void evalString(String script) {
        Log.d(TAG, script);
    }
}
