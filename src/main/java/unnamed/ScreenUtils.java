/*
 * Looks up the platform's status_bar_height dimension by name; an id of 0 means it was not found,
 * which gives a height of 0 pixels.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;

public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int getStatusBarHeight(Activity activity) {
        Resources resources = activity.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
