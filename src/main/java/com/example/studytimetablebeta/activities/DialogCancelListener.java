package com.example.studytimetablebeta.activities;

import android.content.DialogInterface;

/**
 * Positive button ("OK") of the duration dialog until the screen replaces that button's click
 * handler with the one that checks and writes the duration.
 */
public final class DialogCancelListener implements DialogInterface.OnClickListener {

    public static final DialogCancelListener instance = new DialogCancelListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
