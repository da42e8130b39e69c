/*
 * Takes the context's DisplayMetrics when get is called and reports its width and height in
 * pixels, as the metrics hold them for the resources' configuration.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

public class DisplayInfo {
    private final DisplayMetrics metrics;

    private DisplayInfo(DisplayMetrics metrics) {
        this.metrics = metrics;
    }

    public static DisplayInfo get(Context context) {
        return new DisplayInfo(context.getResources().getDisplayMetrics());
    }

    public int getWidth() {
        return metrics.widthPixels;
    }

    public int getHeight() {
        return metrics.heightPixels;
    }
}
