/*
 * Shows each SubjectSummary as its subject name and a duration in minutes written as hours and
 * minutes. The colors of the duration text and of the swatch come from a database lookup of
 * subjects with the same name, using the first match. A database object is opened and closed
 * within each bind.
 */
package app.planner.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.TimetableDatabase;
import app.model.Subject;
import app.model.SubjectSummary;
import app.util.CalendarTextHelper;
import com.gehazijenda.studytimeplanner.R;

import java.util.ArrayList;
import java.util.List;

public final class SubjectSummaryAdapter extends RecyclerView.Adapter<SubjectSummaryAdapter.SubjectSummaryViewHolder> {

    public List<SubjectSummary> items;
    public Context context;

    public SubjectSummaryAdapter(@NonNull List<SubjectSummary> items, @NonNull Context ctx) {
        this.items = items;
        context = ctx;
    }

    public static final class SubjectSummaryViewHolder extends RecyclerView.ViewHolder {

        public final TextView subjectText, durationText;
        public final View colorView;

        public SubjectSummaryViewHolder(View v) {
            super(v);

            subjectText = v.findViewById(R.id.tvSummarySubject);
            colorView = v.findViewById(R.id.ivColor);
            durationText = v.findViewById(R.id.tvDurationSummary);
            CardView card = v.findViewById(R.id.cardViewSummary);

        }

    }

    @Override
    public void onBindViewHolder(@NonNull SubjectSummaryViewHolder holder,
                                 int position) {

        TimetableDatabase database = new TimetableDatabase(context);

        // Worked examples for the duration below. A value of 135 gives 135/60 = 2 and 135 - 2*60 =
        // 15, so 2hr15m. A value of 60 gives 1hr0m. A value of 45 is not over 59 and gives 0hr45m.
        // Integer division drops the remainder before it is multiplied back and subtracted.
        holder.subjectText.setText(items.get(position).subjectName);

        // durations over 59 minutes are shown as hours and minutes
        holder.durationText.setText(items.get(position).value > 59 ?

                String.valueOf(items.get(position).value / 60) + "hr" +
                        (items.get(position).value -
                                (items.get(position).value / 60) * 60) + "m" :
                CalendarTextHelper.newBuilder("0hr")
                        .append(String.valueOf(items.get(position).value)).append("m").toString());

        // The cast to ArrayList throws at run time unless getSubjectsByName returns one. When
        // names repeat, only the first match's colors are used; with no match, the text color and
        // swatch are left as they were.
        ArrayList<Subject> subjectsWithName = (ArrayList<Subject>) database
                .getSubjectsByName(items.get(position).subjectName);
        if (subjectsWithName.size() > 0) {
            // realColor is taken as a color resource id and colorBox as a drawable resource id.
            holder.durationText.setTextColor(ContextCompat.getColor(context, subjectsWithName.get(0).realColor));
            holder.colorView.setBackground(ContextCompat.getDrawable(context, subjectsWithName.get(0).colorBox));

        }

        // The database object is only used within this bind, so it is closed before returning.
        database.close();

    }

    @NonNull
    @Override
    public SubjectSummaryAdapter.SubjectSummaryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = CalendarTextHelper.inflate(parent, R.layout.recycler_child_summary, parent, false);

        return new SubjectSummaryViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
