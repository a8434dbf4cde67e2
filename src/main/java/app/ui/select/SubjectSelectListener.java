package app.ui.select;

import app.model.Subject;
import app.planner.adapters.SubjectTickHolder;

import android.view.View;

import com.example.studytimetablebeta.activities.AddTaskActivity.SubjectTaskAdapter;

import java.util.Objects;
import kotlin.jvm.internal.Ref;

/**
 * Click handler for one subject row. The adapter's selectedNames list holds at most one name, and
 * this listener swaps that name in or clears it.
 */
public final class SubjectSelectListener implements View.OnClickListener {
    public final Subject subject;
    public final SubjectTickHolder holder;
    public final SubjectTaskAdapter adapter;

    // Toggles the tick of this subject; only one subject name is kept as selected.
    @Override
    public final void onClick(View view) {
        Subject subject;
        Ref.ObjectRef<String> subjectSelection;
        // An empty list means nothing is selected yet, so the code falls through to add this name
        // and show its tick.
        if (this.adapter.selectedNames.size() > 0) {
            // Clicking the subject that is already selected deselects it and leaves the list
            // empty.
            if (Objects.equals(this.adapter.selectedNames.get(0), this.subject.subjectName)) {
                this.adapter.selectedNames.clear();
                View view2 = this.holder.tick;
                // 8 is View.GONE, so the tick is hidden and takes no layout space.
                view2.setVisibility(8);
                subjectSelection = this.adapter.selection;
                subject = this.subject;
                subjectSelection.element = "";
                this.adapter.recyclerAdapter.notifyDataSetChanged();
                return;
            }
            // A different subject was selected, so it is replaced and the list never holds two
            // names. Only this row's tick is changed here.
            this.adapter.selectedNames.clear();
            this.adapter.selectedNames.add(this.subject.subjectName);
            View view3 = this.holder.tick;
            view3.setVisibility(0);
            subjectSelection = this.adapter.selection;
            subject = this.subject;
            subjectSelection.element = subject.subjectName;
            this.adapter.recyclerAdapter.notifyDataSetChanged();
            return;
        }
        this.adapter.selectedNames.add(this.subject.subjectName);
        View view4 = this.holder.tick;
        view4.setVisibility(0);
        subjectSelection = this.adapter.selection;
        subject = this.subject;
        subjectSelection.element = subject.subjectName;
        this.adapter.recyclerAdapter.notifyDataSetChanged();
    }

    public SubjectSelectListener(SubjectTaskAdapter outer, Subject subject, SubjectTickHolder holder) {
        this.adapter = outer;
        this.subject = subject;
        this.holder = holder;
    }
}
