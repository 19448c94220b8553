package com.ixvovel.ixvovel;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Builds simple message dialogs with an OK button; the caller shows them.
 */
public class MessageDialog {
    private final Context context;

    public MessageDialog(Context context) {
        this.context = context;
    }

    public AlertDialog DialogShow(String title, String message) {
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).create();
    }
}
