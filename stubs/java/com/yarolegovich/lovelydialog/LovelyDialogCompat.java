// A small stand-in for the unserved library com.yarolegovich:lovely-dialog, written from this app's callers.
package com.yarolegovich.lovelydialog;

import android.content.DialogInterface;
import android.view.View;

public class LovelyDialogCompat {

    public static View.OnClickListener wrap(DialogInterface.OnClickListener listener) {
        return new Wrapped(listener);
    }

    /** LovelyStandardDialog unwraps this and calls the listener with its dialog and button. */
    static class Wrapped implements View.OnClickListener {
        final DialogInterface.OnClickListener listener;

        Wrapped(DialogInterface.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            listener.onClick(null, DialogInterface.BUTTON_NEUTRAL);
        }
    }
}
