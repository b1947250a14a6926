/*
 * Shows a short toast of the given message on the given context.
 */
package com.zallerel.pbinsurance.Utils;

import android.content.Context;
import android.widget.Toast;

public class AppUtils {

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
