/*
 * A singleton that keeps the last dialog it showed, so a second show call while that dialog is on
 * screen does nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

public class DialogManager {
    private static final DialogManager INSTANCE = new DialogManager();
    private AlertDialog dialog;

    public static DialogManager getInstance() {
        return INSTANCE;
    }

    /**
     * True before any dialog has been shown and again once the last one is dismissed.
     */
    public boolean isAvailable() {
        return dialog == null || !dialog.isShowing();
    }

    /** Shows the app's dialog, titled with the app's label, unless one is showing. */
    public void show(Activity activity) {
        // A null activity is ignored in the same way as a dialog that is already showing.
        if (activity == null || !isAvailable()) {
            return;
        }
        dialog = new AlertDialog.Builder(activity)
                .setTitle(activity.getApplicationInfo().loadLabel(activity.getPackageManager()))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
