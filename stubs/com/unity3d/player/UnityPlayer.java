// Stand-in for the Unity engine's UnityPlayer: logs under the tag "Unity" what Unity would receive.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    /**
     * Here this only writes a log line, whereas Unity's UnitySendMessage delivers the message to
     * the named method of the named scene object.
     */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("Unity", gameObject + "." + method + "(" + message + ")");
    }
}
