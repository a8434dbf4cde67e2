/*
 * Opens TopicsActivity for one subject with the same extras, under the same keys, as
 * EditSubjectClickListener. The name is passed as it is and every other field as its String form.
 */
package app.planner.adapters;

import android.content.Intent;
import android.view.View;

import app.model.Subject;
import com.example.studytimetablebeta.activities.TopicsActivity;

public final class TopicsClickListener implements View.OnClickListener {

    public final TopicsSubjectAdapter.TopicsSubjectViewHolder holder;
    public final Subject subject;

    public TopicsClickListener(TopicsSubjectAdapter.TopicsSubjectViewHolder holder, Subject subject) {
        this.holder = holder;
        this.subject = subject;
    }

    @Override
    public final void onClick(View v) {

        // The intent is built from the bound holder's button context, so the listener needs no
        // Context of its own.
        Intent intent = new Intent(holder.subjectNameButton.getContext(), TopicsActivity.class);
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
