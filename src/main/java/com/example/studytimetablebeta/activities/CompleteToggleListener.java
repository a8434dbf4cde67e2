/*
 * Keeps a CheckBox and a shared "yes"/"no" string in step on each click: "no" becomes "yes" and
 * checks the box, and any other value, including null or "", becomes "no" and unchecks it. The
 * string holder is shared with the creating screen.
 */
package com.example.studytimetablebeta.activities;

import android.view.View;
import android.widget.CheckBox;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class CompleteToggleListener implements View.OnClickListener {
    public final Ref.ObjectRef complete;
    public final CheckBox checkBox;

    public CompleteToggleListener(Ref.ObjectRef complete, CheckBox box) {
        this.complete = complete;
        this.checkBox = box;
    }

    @Override
    public final void onClick(View view) {
        if (Intrinsics.areEqual(this.complete.element, "no")) {
            CheckBox box = this.checkBox;
            box.setChecked(true);
            this.complete.element = "yes";
        } else {
            CheckBox box = this.checkBox;
            box.setChecked(false);
            this.complete.element = "no";
        }
    }
}
