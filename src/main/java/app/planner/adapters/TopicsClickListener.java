package app.planner.adapters;

import android.content.Intent;
import android.view.View;

import app.model.Subject;
import com.example.studytimetablebeta.activities.TopicsActivity;

/**
 * Opens the topics screen with every field of one Subject passed as intent extras.
 */
public final class TopicsClickListener implements View.OnClickListener {

    public final TopicsSubjectAdapter.TopicsSubjectViewHolder holder;
    public final Subject s;

    public TopicsClickListener(TopicsSubjectAdapter.TopicsSubjectViewHolder holder, Subject s) {
        this.holder = holder;
        this.s = s;
    }

    @Override
    public final void onClick(View v) {

        // Every value is sent as a String, including ids and colour resources, so the topics
        // screen must parse them. The keys must match the ones it reads.
        Intent intent = new Intent(holder.subjectNameButton.getContext(), TopicsActivity.class);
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
