// Own thin wrapper that hands on to Picasso 2.5.2.
package adsdk.lib.image;

import android.content.Context;

import com.squareup.picasso.Picasso;

public class ImageLoader {
    public static Picasso with(Context context) {
        return Picasso.with(context);
    }
}
