/*
 * Binds Review rows into the dashboard's today list: a subject name over a coloured bar. Each bind
 * first resets the bar and text heights, then looks up the first Subject with the row's name. If
 * the row has outstanding minutes, the row is coloured from that subject. If it has none, the row
 * is collapsed to zero height. Rows whose subject is not found stay at full height with their
 * current colours.
 */
package app.planner.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Review;
import app.model.Subject;
import app.resources.TimetableDatabase;

import com.gehazijenda.studytimeplanner.R;

import java.util.ArrayList;
import java.util.List;

public final class TodayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<Review> items;

    public TodayAdapter(List<Review> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_child_dashboard_today, parent, false);
        return new TodayHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TodayHolder todayHolder = (TodayHolder) viewHolder;
        // The name is set before any lookup, so it shows even when no subject matches.
        todayHolder.subjectNameText.setText(this.items.get(position).subjectName);
        // A recycled row gets back the layout's heights (16dp bar, wrap_content text) before the
        // collapse below.
        ViewGroup.LayoutParams shownBar = todayHolder.colorBar.getLayoutParams();
        // 16dp is converted to pixels with the display density; at density 2.75 that is 44px.
        shownBar.height = Math.round(16 * this.context.getResources().getDisplayMetrics().density);
        todayHolder.colorBar.setLayoutParams(shownBar);
        ViewGroup.LayoutParams shownText = todayHolder.subjectNameText.getLayoutParams();
        shownText.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        todayHolder.subjectNameText.setLayoutParams(shownText);
        // A database object is opened per bind just for this name lookup.
        List<Subject> subjectsByName = new TimetableDatabase(this.context).getSubjectsByName(this.items.get(position).subjectName);
        ArrayList subjects = (ArrayList) subjectsByName;
        // With no matching subject, the row keeps the heights reset above and whatever colours it
        // already had.
        if (subjects.size() > 0) {
            Subject subject = (Subject) subjects.get(0);
            // A positive outstanding duration colours the bar and the name. Returning here skips
            // the collapse.
            if (this.items.get(position).intIncompleteDurationWeek > 0) {
                todayHolder.colorBar.setBackground(androidx.core.content.ContextCompat.getDrawable(this.context, subject.color));
                todayHolder.subjectNameText.setTextColor(androidx.core.content.ContextCompat.getColor(this.context, subject.realColorDark));
                return;
            }
            // Collapse the row when nothing is planned
            ViewGroup.LayoutParams barParams = todayHolder.colorBar.getLayoutParams();
            barParams.height = 0;
            todayHolder.colorBar.setLayoutParams(barParams);
            ViewGroup.LayoutParams textParams = todayHolder.subjectNameText.getLayoutParams();
            textParams.height = 0;
            todayHolder.subjectNameText.setLayoutParams(textParams);
        }
    }

    /**
     * Holds the name text and the coloured bar view, looked up once by id.
     */
    public static final class TodayHolder extends RecyclerView.ViewHolder {
        public final View colorBar;
        public final TextView subjectNameText;

        public TodayHolder(View view) {
            super(view);
            View subjectNameView = view.findViewById(R.id.tvSubjectName);
            this.subjectNameText = (TextView) subjectNameView;
            View barView = view.findViewById(R.id.view);
            this.colorBar = barView;
        }
    }
}
