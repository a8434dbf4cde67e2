/*
 * Binds Review rows into weekly summary cards for each subject. Each card shows completed and
 * outstanding time through DurationFormatter, a percent complete, and a progress bar filled with
 * the outstanding share. The month total row is hidden by setting its views GONE, and every other
 * row first makes them visible again. Colours come from the first Subject with the row's name,
 * looked up through a database that is opened and closed within the bind.
 */
package app.planner.adapters;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Review;
import app.model.Subject;
import app.notification.DurationFormatter;
import app.resources.TimetableDatabase;

import com.gehazijenda.studytimeplanner.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The items list is kept by reference and read by position on each bind.
 */
public final class WeekSummaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<Review> items;

    public WeekSummaryAdapter(List<Review> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_child_week_summary, parent, false);
        return new WeekSummaryHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        WeekSummaryHolder weekSummaryHolder = (WeekSummaryHolder) viewHolder;
        Review review = this.items.get(position);
        // The month total row is not shown as a subject entry
        if (app.notification.ReminderScheduler.MONTH_TOTAL_SUBJECT.equals(review.subjectName)) {
            // Only visibility changes here: the layout size is left as it is and the holder stays
            // recyclable. Returning early skips the database lookup.
            weekSummaryHolder.colorIndicator.setVisibility(View.GONE);
            weekSummaryHolder.subjectText.setVisibility(View.GONE);
            weekSummaryHolder.completeText.setVisibility(View.GONE);
            weekSummaryHolder.incompleteText.setVisibility(View.GONE);
            weekSummaryHolder.summaryLayout.setVisibility(View.GONE);
            weekSummaryHolder.summaryCard.setVisibility(View.GONE);
            return;
        }
        // A holder recycled from the month total row is shown again.
        weekSummaryHolder.colorIndicator.setVisibility(View.VISIBLE);
        weekSummaryHolder.subjectText.setVisibility(View.VISIBLE);
        weekSummaryHolder.completeText.setVisibility(View.VISIBLE);
        weekSummaryHolder.incompleteText.setVisibility(View.VISIBLE);
        weekSummaryHolder.summaryLayout.setVisibility(View.VISIBLE);
        weekSummaryHolder.summaryCard.setVisibility(View.VISIBLE);
        // The database is opened for one subject lookup and closed at once, before any view is
        // updated.
        TimetableDatabase timetableDatabase = new TimetableDatabase(this.context);
        List<Subject> subjectsByName = timetableDatabase.getSubjectsByName(review.subjectName);
        timetableDatabase.close();
        ArrayList subjects = (ArrayList) subjectsByName;
        // With no matching subject, the indicator and progress drawable keep their current
        // resources.
        if (subjects.size() > 0) {
            Subject subject = (Subject) subjects.get(0);
            weekSummaryHolder.colorIndicator.setBackground(androidx.core.content.ContextCompat.getDrawable(this.context, subject.colorBox));
            weekSummaryHolder.progressBar.setProgressDrawable(androidx.core.content.ContextCompat.getDrawable(this.context, subject.progressBar));
        }
        weekSummaryHolder.subjectText.setText(review.subjectName);
        // intCompleteDurationWeek is passed as the completed duration and intIncompleteDurationWeek as the outstanding
        // one. The same pair feeds the percent below.
        weekSummaryHolder.completeText.setText(DurationFormatter.formatDuration(review.intCompleteDurationWeek));
        weekSummaryHolder.incompleteText.setText(DurationFormatter.formatDuration(review.intIncompleteDurationWeek));
        double completed = (double) review.intCompleteDurationWeek;
        // Casting the first operand to long makes the sum a long, so two large int durations
        // cannot overflow. Example: 50 completed and 150 outstanding minutes give 50 / 200 * 100 =
        // 25. If both are zero, NaN is cast to 0.
        double total = (double) ((long) review.intCompleteDurationWeek + review.intIncompleteDurationWeek);
        double hundred = (double) 100;
        int percent = (int) ((completed / total) * hundred);
        // The percent is shown as a bare number.
        weekSummaryHolder.percentText.setText(String.valueOf(percent));
        // ProgressBar.setMin exists only from API 26 (Android O).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            weekSummaryHolder.progressBar.setMin(0);
        }
        weekSummaryHolder.progressBar.setMax(100);
        // The bar is filled with the outstanding share: 25 percent complete sets 75, and 0
        // percent, including the all-zero case, sets 100. At 100 percent it is set to 1.
        if (percent < 100) {
            weekSummaryHolder.progressBar.setProgress(100 - percent);
        } else {
            weekSummaryHolder.progressBar.setProgress(1);
        }
    }

    /**
     * Holds the card's views, looked up once by id. Most ids are shared with the month summary
     * layout, but the progress bar has its own id, progressBarWeekSummary.
     */
    public static final class WeekSummaryHolder extends RecyclerView.ViewHolder {
        public final ImageView colorIndicator;
        public final TextView completeText;
        public final TextView incompleteText;
        public final TextView percentText;
        public final ProgressBar progressBar;
        public final CardView summaryCard;
        public final RelativeLayout summaryLayout;
        public final TextView subjectText;

        public WeekSummaryHolder(View view) {
            super(view);
            View colorView = view.findViewById(R.id.ivColor);
            this.colorIndicator = (ImageView) colorView;
            View subjectView = view.findViewById(R.id.tvMonthSubject);
            this.subjectText = (TextView) subjectView;
            View completeView = view.findViewById(R.id.tvMonthComplete);
            this.completeText = (TextView) completeView;
            View incompleteView = view.findViewById(R.id.tvMonthIncomplete);
            this.incompleteText = (TextView) incompleteView;
            View percentView = view.findViewById(R.id.tvCompletePercent);
            this.percentText = (TextView) percentView;
            View cardView = view.findViewById(R.id.cardViewMonthSummary);
            this.summaryCard = (CardView) cardView;
            View layoutView = view.findViewById(R.id.relativeLayoutMonthSummary);
            this.summaryLayout = (RelativeLayout) layoutView;
            View progressView = view.findViewById(R.id.progressBarWeekSummary);
            this.progressBar = (ProgressBar) progressView;
        }
    }
}
