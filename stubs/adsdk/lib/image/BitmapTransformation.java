// Own thin wrapper that hands on to Picasso: a Transformation keyed by getKey().
package adsdk.lib.image;

import com.squareup.picasso.Transformation;

public abstract class BitmapTransformation implements Transformation {
    public abstract String getKey();

    @Override
    public String key() {
        return getKey();
    }
}
