/*
 * Stand-in for android-gif-drawable's GifImageView: the real library's native GIF decoder
 * (libpl_droidsonroids_gif.so) is built for Android devices only and cannot load under
 * Robolectric. This one is a plain ImageView, so a GIF resource shows its first frame.
 */
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {
    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
