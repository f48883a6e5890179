package com.zeus.app.view.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * The one loading dialog of the app: a spinning progress dialog with a message, shown until
 * dismiss() or until the user cancels it.
 */
public class LoadingDialog {

    /**
     * A single static reference shared by every screen, holding its context until dismissed.
     */
    private static ProgressDialog dialog;

    /** Replaces any dialog still showing; cancelListener (may be null) hears a back-key cancel. */
    public static void show(Context context, String message,
                            DialogInterface.OnCancelListener cancelListener) {
        // The previous dialog is closed first, so at most one is tracked.
        dismiss();
        // Indeterminate and cancelable. A back-key cancel leaves this field set until the next
        // show or dismiss.
        dialog = ProgressDialog.show(context, null, message, true, true, cancelListener);
    }

    public static void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
