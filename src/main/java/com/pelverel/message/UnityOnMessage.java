/*
 * Forwards a result to Unity as one string of the args' string forms joined by commas, e.g. {"ok",
 * 3} becomes "ok,3", so an arg that holds a comma cannot be told apart on the Unity side.
 */
package com.pelverel.message;

import android.text.TextUtils;

import com.unity3d.player.UnityPlayer;

/**
 * Sends the platform's results to the Unity game object that handles them, each as one message
 * whose args are joined with ",".
 */
public class UnityOnMessage {
    private static final String GAME_OBJECT = "PlatformCallback";
    private static final UnityOnMessage instance = new UnityOnMessage();

    public static UnityOnMessage getInstance() {
        return instance;
    }

    public void onSendUnityMessage(String method, Object[] args) {
        UnityPlayer.UnitySendMessage(GAME_OBJECT, method, TextUtils.join(",", args));
    }
}
