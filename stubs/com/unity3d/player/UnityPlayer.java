// Stand-in for the Unity player, which is not served: a plain view that hosts no scene.
package com.unity3d.player;

import android.content.Context;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    public UnityPlayer(Context context) {
        super(context);
    }

    /** No scene runs, so a message to a game object reaches nothing. */
    public static void UnitySendMessage(String gameObject, String methodName, String message) {
    }
}
