/*
 * Binds Review rows into monthly summary cards, one card per subject. For every row it queries all
 * reviews with the same subject, month and year. Only the row whose id matches the first query
 * result shows a card: completed and outstanding totals, a percent complete, and a progress bar
 * for the outstanding share. Other rows, and the month total row, are collapsed to nothing and
 * taken out of recycling. Colours come from the first Subject with the matching name.
 */
package app.planner.adapters;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Review;
import app.model.Subject;
import app.resources.TimetableDatabase;

import com.gehazijenda.studytimeplanner.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The items list is kept by reference and read by position on each bind.
 */
public final class ReviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<Review> items;

    public ReviewAdapter(List<Review> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        long incompleteMinutes;
        // The cast holds because onCreateViewHolder only ever creates MonthSummaryHolder.
        MonthSummaryHolder monthSummaryHolder = (MonthSummaryHolder) viewHolder;
        Review review = this.items.get(position);
        TimetableDatabase timetableDatabase = new TimetableDatabase(this.context);
        // This query runs before the total-row check, so it runs for every bound row. The review's
        // completeMonth and year are the period arguments.
        List<Review> reviewsBySubjectMonthYear = timetableDatabase.getReviewsBySubjectMonthYear(review.subjectName, review.completeMonth, review.year);
        // The month total row is not shown as a subject entry
        if (app.notification.ReminderScheduler.MONTH_TOTAL_SUBJECT.equals(review.subjectName)) {
            // The card is shrunk to 0x0 and every child is set GONE, so the total row takes no
            // space.
            ViewGroup.LayoutParams layoutParams = monthSummaryHolder.summaryCard.getLayoutParams();
            layoutParams.height = 0;
            layoutParams.width = 0;
            monthSummaryHolder.summaryCard.setLayoutParams(layoutParams);
            monthSummaryHolder.colorIndicator.setVisibility(View.GONE);
            monthSummaryHolder.subjectText.setVisibility(View.GONE);
            monthSummaryHolder.completeText.setVisibility(View.GONE);
            monthSummaryHolder.incompleteText.setVisibility(View.GONE);
            monthSummaryHolder.summaryLayout.setVisibility(View.GONE);
            monthSummaryHolder.summaryCard.setVisibility(View.GONE);
            // A hidden holder is not handed back for reuse: the shown branch never unhides it.
            monthSummaryHolder.setIsRecyclable(false);
        } else {
            // The cast needs the query to return an ArrayList.
            ArrayList<Review> reviews = (ArrayList<Review>) reviewsBySubjectMonthYear;
            int size = reviews.size();
            // Minutes are summed as long, so many entries can be added without int overflow.
            long completeMinutes = 0;
            if (size > 0) {
                // Both branches start the outstanding total at zero. With no entries, both totals
                // stay zero.
                incompleteMinutes = 0;
                // Totals over every matching entry: intCompleteDurationWeek is summed as completed minutes and
                // intIncompleteDurationWeek as outstanding minutes.
                for (Review entry : reviews) {
                    completeMinutes += (long) entry.intCompleteDurationWeek;
                    incompleteMinutes += (long) entry.intIncompleteDurationWeek;
                }
            } else {
                incompleteMinutes = 0;
            }
            // Only the first entry of a subject shows the month summary
            if (review.id == reviews.get(0).id) {
                // Example: 90 completed and 30 outstanding minutes give 90 / 120 * 100 = 75. The
                // cast truncates, so 2 of 3 gives 66, not 67. If both totals are zero, 0.0 / 0.0
                // is NaN and the int cast gives 0.
                double completed = (double) completeMinutes;
                double total = (double) (completeMinutes + incompleteMinutes);
                double hundred = (double) 100;
                int percent = (int) ((completed / total) * hundred);
                List<Subject> subjectsByName = timetableDatabase.getSubjectsByName(review.subjectName);
                // The database is closed once the last query of this branch has run.
                timetableDatabase.close();
                ArrayList subjects = (ArrayList) subjectsByName;
                // With no matching subject, the indicator, progress drawable and text colours are
                // left as they were.
                if (subjects.size() > 0) {
                    Subject subject = (Subject) subjects.get(0);
                    monthSummaryHolder.colorIndicator.setBackground(androidx.core.content.ContextCompat.getDrawable(this.context, subject.colorBox));
                    monthSummaryHolder.progressBar.setProgressDrawable(androidx.core.content.ContextCompat.getDrawable(this.context, subject.progressBar));
                    monthSummaryHolder.completeText.setTextColor(androidx.core.content.ContextCompat.getColor(this.context, subject.realColor));
                    monthSummaryHolder.percentText.setTextColor(androidx.core.content.ContextCompat.getColor(this.context, subject.realColor));
                }
                monthSummaryHolder.subjectText.setText(review.subjectName);
                TextView completeView = monthSummaryHolder.completeText;
                StringBuilder completeBuilder = new StringBuilder();
                // The total is reduced to its leftover minutes in place, so after this step
                // completeMinutes no longer holds the full total. Example: 135 gives "2hr15m" and
                // 45 gives "0hr45m".
                if (completeMinutes > 59) {
                    long hours = completeMinutes / 60;
                    completeMinutes -= 60 * hours;
                    completeBuilder.append(String.valueOf(hours));
                    completeBuilder.append("hr");
                } else {
                    completeBuilder.append("0hr");
                }
                completeBuilder.append(String.valueOf(completeMinutes));
                completeBuilder.append("m");
                completeView.setText(completeBuilder.toString());
                TextView incompleteView = monthSummaryHolder.incompleteText;
                StringBuilder incompleteBuilder = new StringBuilder();
                // Formatted the same way as the completed total: 200 outstanding minutes give
                // "3hr20m".
                if (incompleteMinutes > 59) {
                    long hours = incompleteMinutes / 60;
                    incompleteMinutes -= 60 * hours;
                    incompleteBuilder.append(String.valueOf(hours));
                    incompleteBuilder.append("hr");
                } else {
                    incompleteBuilder.append("0hr");
                }
                incompleteBuilder.append(String.valueOf(incompleteMinutes));
                incompleteBuilder.append("m");
                incompleteView.setText(incompleteBuilder.toString());
                // The percent is followed by the localized percent symbol from resources.
                monthSummaryHolder.percentText.setText(String.valueOf(percent) + this.context.getResources().getString(R.string.percentSymbol));
                // ProgressBar.setMin exists only from API 26 (Android O), so older devices keep
                // the default minimum of 0.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    monthSummaryHolder.progressBar.setMin(0);
                }
                monthSummaryHolder.progressBar.setMax(100);
                // The progress is cleared before the new value is set.
                monthSummaryHolder.progressBar.setProgress(0);
                // The bar is filled with the outstanding share, not the completed one. At 75
                // percent complete it is set to 25. At 100 percent it is set to 1 instead of 0.
                if (percent < 100) {
                    monthSummaryHolder.progressBar.setProgress(100 - percent);
                } else {
                    monthSummaryHolder.progressBar.setProgress(1);
                }
            } else {
                // Every later entry of the same subject and month collapses its card to 0x0, hides
                // it and is kept out of recycling. This way each subject shows one summary.
                ViewGroup.LayoutParams cardParams = monthSummaryHolder.summaryCard.getLayoutParams();
                cardParams.height = 0;
                cardParams.width = 0;
                monthSummaryHolder.summaryCard.setLayoutParams(cardParams);
                monthSummaryHolder.summaryCard.setVisibility(View.GONE);
                monthSummaryHolder.setIsRecyclable(false);
            }
        }
        // Runs at the end of every bind, on both branches.
        timetableDatabase.close();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_child_month_summary, parent, false);
        return new MonthSummaryHolder(view);
    }

    /**
     * Holds the summary card's views, looked up once by id from recycler_child_month_summary.
     */
    public static final class MonthSummaryHolder extends RecyclerView.ViewHolder {
        public final View colorIndicator;
        public final TextView completeText;
        public final TextView incompleteText;
        public final TextView percentText;
        public final ProgressBar progressBar;
        public final CardView summaryCard;
        public final RelativeLayout summaryLayout;
        public final TextView subjectText;

        public MonthSummaryHolder(View view) {
            super(view);
            View colorView = view.findViewById(R.id.ivColor);
            this.colorIndicator = colorView;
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
            View progressView = view.findViewById(R.id.progressBarMonthSummary);
            this.progressBar = (ProgressBar) progressView;
        }
    }
}
