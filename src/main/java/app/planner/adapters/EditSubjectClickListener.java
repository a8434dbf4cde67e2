/*
 * Opens EditSubjectActivity for one subject and passes its fields as extras. The name goes in as
 * it is. Every other field is sent as its String form, so those extras are read back with
 * getStringExtra rather than the typed getters.
 */
package app.planner.adapters;

import android.content.Intent;
import android.view.View;

import app.model.Subject;
import com.example.studytimetablebeta.activities.EditSubjectActivity;

public final class EditSubjectClickListener implements View.OnClickListener {

    public final EditSubjectAdapter.EditSubjectViewHolder holder;
    public final Subject subject;

    public EditSubjectClickListener(EditSubjectAdapter.EditSubjectViewHolder holder, Subject subject) {
        this.holder = holder;
        this.subject = subject;
    }

    @Override
    public final void onClick(View v) {

        // The activity is started from the button's own context, so the listener needs no separate
        // Context reference.
        Intent intent = new Intent(holder.subjectNameButton.getContext(), EditSubjectActivity.class);
        intent.putExtra("name", subject.subjectName);
        intent.putExtra("color", String.valueOf(subject.color));
        intent.putExtra("colorBox", String.valueOf(subject.colorBox));
        intent.putExtra("id", String.valueOf(subject.subjectId));
        intent.putExtra("realColor", String.valueOf(subject.realColor));
        intent.putExtra("realColorDark", String.valueOf(subject.realColorDark));
        intent.putExtra("realColorLight", String.valueOf(subject.realColorLight));
        intent.putExtra("progressBar", String.valueOf(subject.progressBar));
        holder.subjectNameButton.getContext().startActivity(intent);

    }

}
