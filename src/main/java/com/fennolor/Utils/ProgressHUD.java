/*
 * Builds, shows and returns a progress_hud dialog in one static call; the caller keeps the
 * returned instance to dismiss it later.
 */
package com.fennolor.Utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.fennolor.omati.R;

/**
 * A small dialog with a spinner and a message, shown while a request runs.
 */
public class ProgressHUD extends Dialog {

    public ProgressHUD(Context context) {
        super(context);
    }

    public static ProgressHUD show(Context context, CharSequence message, boolean indeterminate, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        ProgressHUD dialog = new ProgressHUD(context);
        dialog.setTitle("");
        dialog.setContentView(R.layout.progress_hud);
        TextView text = (TextView) dialog.findViewById(R.id.message);
        // A null or empty message hides the text view, so only the spinner shows.
        if (message == null || message.length() == 0) {
            text.setVisibility(View.GONE);
        } else {
            text.setText(message);
        }
        // indeterminate only decides whether the spinner is visible.
        dialog.findViewById(R.id.spinner).setVisibility(indeterminate ? View.VISIBLE : View.GONE);
        dialog.setCancelable(cancelable);
        // The listener runs only when the dialog is cancelled, which cancelable=false blocks for
        // back and outside taps.
        dialog.setOnCancelListener(cancelListener);
        dialog.show();
        return dialog;
    }
}
