// Stand-in for the Unity engine player: a plain dark view in place of the game scene; there is no game to resume or pause.
package com.unity3d.player;

import android.content.Context;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    public UnityPlayer(Context context) {
        super(context);
        setBackgroundColor(0xFF37474F);
    }

    public void resume() {
    }

    public void pause() {
    }
}
