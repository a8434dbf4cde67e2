package app.planner.adapters;

import android.content.Intent;
import android.view.View;

import app.model.Subject;
import com.example.studytimetablebeta.activities.EditSubjectActivity;

/**
 * Opens the subject editor with every field of one Subject passed as intent extras.
 */
public final class EditSubjectClickListener implements View.OnClickListener {

    public final EditSubjectAdapter.EditSubjectViewHolder holder;
    public final Subject s;

    public EditSubjectClickListener(EditSubjectAdapter.EditSubjectViewHolder holder, Subject s) {
        this.holder = holder;
        this.s = s;
    }

    @Override
    public final void onClick(View v) {

        // Every value goes in as a String, numeric ids and colour resources included. The editor
        // must read them with getStringExtra and parse them. The keys must match the ones the
        // editor reads.
        Intent intent = new Intent(holder.subjectNameButton.getContext(), EditSubjectActivity.class);
        intent.putExtra("name", s.subjectName);
        intent.putExtra("color", String.valueOf(s.color));
        intent.putExtra("colorBox", String.valueOf(s.colorBox));
        intent.putExtra("id", String.valueOf(s.subjectId));
        intent.putExtra("realColor", String.valueOf(s.realColor));
        intent.putExtra("realColorDark", String.valueOf(s.realColorDark));
        intent.putExtra("realColorLight", String.valueOf(s.realColorLight));
        intent.putExtra("progressBar", String.valueOf(s.progressBar));
        holder.subjectNameButton.getContext().startActivity(intent);

    }

}
