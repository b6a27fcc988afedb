// Stand-in for the vivo ad SDK's ad art: each stand-in ad is one solid colour with worded buttons.
package com.vivo.mobilead.unified.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class StandInViews {
    private StandInViews() {
    }

    /** Paints the ad in its colour, at least widthDp by heightDp. */
    public static void paint(View ad, int colour, int widthDp, int heightDp) {
        float density = ad.getResources().getDisplayMetrics().density;
        ad.setBackgroundColor(colour);
        ad.setMinimumWidth((int) (widthDp * density));
        ad.setMinimumHeight((int) (heightDp * density));
    }

    /** Adds a worded button with that tag in the ad's top corner on the side of gravity; pressed, it turns red. */
    public static void addButton(FrameLayout ad, String tag, String word, int gravity, View.OnClickListener listener) {
        TextView button = new TextView(ad.getContext());
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[] {android.R.attr.state_pressed}, new ColorDrawable(0xFFC62828));
        background.addState(new int[0], new ColorDrawable(0xFF424242));
        int padding = (int) (6 * ad.getResources().getDisplayMetrics().density);
        button.setTag(tag);
        button.setText(word);
        button.setTextColor(Color.WHITE);
        button.setBackground(background);
        button.setPadding(padding, padding / 2, padding, padding / 2);
        button.setOnClickListener(listener);
        ad.addView(button, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | gravity));
    }
}
