/*
 * Keeps one Context so a screen can show a short toast with a single call; the same context serves
 * every message.
 */
package com.brareto.cookme.Widget;

import android.content.Context;
import android.widget.Toast;

public class Toaster {
    private final Context context;

    public Toaster(Context context) {
        this.context = context;
    }

    public void makeToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
