/*
 * Handles a tap on one subject row in a pick list and keeps at most one subject chosen. Each tap
 * updates three things together: the adapter's selectedNames list, this row's tick view and the
 * shared selection holder. It then asks the adapter to redraw, and tapping the chosen row again
 * clears the choice.
 */
package app.ui.select;

import app.model.Subject;
import app.planner.adapters.SubjectTickHolder;

import android.view.View;

import com.example.studytimetablebeta.activities.AddTaskActivity.SubjectTaskAdapter;

import java.util.Objects;
import kotlin.jvm.internal.Ref;

public final class SubjectSelectListener implements View.OnClickListener {
    public final Subject subject;
    public final SubjectTickHolder holder;
    /**
     * Holds the selection state, so listeners built with the same adapter read and change one
     * shared choice.
     */
    public final SubjectTaskAdapter adapter;

    // Toggles the tick of this subject; only one subject name is kept as selected.
    @Override
    public final void onClick(View view) {
        Ref.ObjectRef<String> subjectSelection;
        // Only the first entry is compared, which is enough because every branch leaves at most
        // one name in the list.
        if (this.adapter.selectedNames.size() > 0) {
            if (Objects.equals(this.adapter.selectedNames.get(0), this.subject.subjectName)) {
                this.adapter.selectedNames.clear();
                View tick = this.holder.tick;
                // GONE hides the tick so it takes no layout space.
                tick.setVisibility(View.GONE);
                subjectSelection = this.adapter.selection;
                subjectSelection.element = "";
                // All rows are rebound because this listener only changes its own row's tick
                // directly.
                this.adapter.recyclerAdapter.notifyDataSetChanged();
                return;
            }
            // A different subject is chosen, so the old name is replaced, for example [Maths]
            // becomes [Physics], and the list keeps one entry.
            this.adapter.selectedNames.clear();
            this.adapter.selectedNames.add(this.subject.subjectName);
            View tick = this.holder.tick;
            tick.setVisibility(View.VISIBLE);
            subjectSelection = this.adapter.selection;
            subjectSelection.element = this.subject.subjectName;
            this.adapter.recyclerAdapter.notifyDataSetChanged();
            return;
        }
        // Nothing was chosen yet, so this subject becomes the selection.
        this.adapter.selectedNames.add(this.subject.subjectName);
        View tick = this.holder.tick;
        tick.setVisibility(View.VISIBLE);
        subjectSelection = this.adapter.selection;
        subjectSelection.element = this.subject.subjectName;
        this.adapter.recyclerAdapter.notifyDataSetChanged();
    }

    public SubjectSelectListener(SubjectTaskAdapter adapter, Subject subject, SubjectTickHolder holder) {
        this.adapter = adapter;
        this.subject = subject;
        this.holder = holder;
    }
}
