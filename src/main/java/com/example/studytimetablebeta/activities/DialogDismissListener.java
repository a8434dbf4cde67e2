package com.example.studytimetablebeta.activities;

import android.content.DialogInterface;

/**
 * Positive button of the day dialog ("save"): the day is already on the day button, so the click
 * only closes the dialog.
 */
public final class DialogDismissListener implements DialogInterface.OnClickListener {

    public static final DialogDismissListener instance = new DialogDismissListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
