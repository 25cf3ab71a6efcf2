// Stand-in for the Unity engine's UnityPlayer, which Unity supplies in a game: it writes what the
// game's object would receive to the Android log under the tag "Unity".
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        Log.i("Unity", gameObject + "." + methodName + ": " + message);
    }
}
