// A small stand-in for the unserved library com.yarolegovich:lovely-dialog, written from this app's callers.
package com.yarolegovich.lovelydialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/** A thin builder over AlertDialog; colours and gravities are ignored. A button runs its listener, then the dialog closes. */
public class LovelyStandardDialog {
    /**
     * Only HORIZONTAL exists in this stub; the library's ButtonLayout also offers VERTICAL.
     */
    public enum ButtonLayout { HORIZONTAL }

    private final AlertDialog.Builder builder;

    /**
     * This stub ignores buttonLayout and always builds a plain AlertDialog, whereas the library
     * uses the layout to choose how its buttons are arranged.
     */
    public LovelyStandardDialog(Context context, ButtonLayout buttonLayout) {
        builder = new AlertDialog.Builder(context);
    }

    public LovelyStandardDialog setTopColorRes(int colorRes) {
        return this;
    }

    public LovelyStandardDialog setButtonsColorRes(int colorRes) {
        return this;
    }

    public LovelyStandardDialog setTitleGravity(int gravity) {
        return this;
    }

    public LovelyStandardDialog setMessageGravity(int gravity) {
        return this;
    }

    public LovelyStandardDialog setCancelable(boolean cancelable) {
        builder.setCancelable(cancelable);
        return this;
    }

    public LovelyStandardDialog setTitle(CharSequence title) {
        builder.setTitle(title);
        return this;
    }

    public LovelyStandardDialog setMessage(int messageRes) {
        builder.setMessage(messageRes);
        return this;
    }

    public LovelyStandardDialog setMessage(CharSequence message) {
        builder.setMessage(message);
        return this;
    }

    public LovelyStandardDialog setPositiveButton(int textRes, View.OnClickListener listener) {
        builder.setPositiveButton(textRes, unwrap(listener));
        return this;
    }

    public LovelyStandardDialog setNegativeButton(int textRes, View.OnClickListener listener) {
        builder.setNegativeButton(textRes, unwrap(listener));
        return this;
    }

    public LovelyStandardDialog setNeutralButton(int textRes, View.OnClickListener listener) {
        builder.setNeutralButton(textRes, unwrap(listener));
        return this;
    }

    public Dialog show() {
        return builder.show();
    }

    private static DialogInterface.OnClickListener unwrap(View.OnClickListener listener) {
        if (listener instanceof LovelyDialogCompat.Wrapped) {
            return ((LovelyDialogCompat.Wrapped) listener).listener;
        }
        return (dialog, which) -> listener.onClick(((AlertDialog) dialog).getButton(which));
    }
}
