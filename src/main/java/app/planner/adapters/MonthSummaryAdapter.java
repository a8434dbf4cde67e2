/*
 * Shows one card per monthly Review: the month name, year, completed and incomplete durations, a
 * completed percentage and a progress bar. Each bind wires three taps. The summary button goes to
 * MonthClickListener, the delete button to DeleteRecordsClickListener, and the whole card opens
 * ReviewMonthWeekActivity for that month. Durations are passed to DurationFormatter as int
 * minutes.
 */
package app.planner.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Review;
import app.notification.DurationFormatter;
import app.util.CalendarTextHelper;
import com.example.studytimetablebeta.activities.review.ReviewMonthWeekActivity;
import com.gehazijenda.studytimeplanner.R;

import java.util.List;

public final class MonthSummaryAdapter extends RecyclerView.Adapter<MonthSummaryAdapter.MonthViewHolder> {

    public List<Review> items;
    public Context context;

    public MonthSummaryAdapter(@NonNull List<Review> items, @NonNull Context ctx) {
        this.items = items;
        context = ctx;
    }

    public static final class MonthViewHolder extends RecyclerView.ViewHolder {

        public final TextView monthText, yearText, completedText,
                incompleteText, percentText;
        public final ProgressBar progressBar;
        public final ImageButton summaryButton, deleteButton;

        public MonthViewHolder(View v) {
            super(v);

            CardView card = v.findViewById(R.id.cardViewReview);
            summaryButton = v.findViewById(R.id.ivMonthSummary);
            percentText = v.findViewById(R.id.tvMonthCompletePercent);
            deleteButton = v.findViewById(R.id.ivDeleteReview);
            monthText = v.findViewById(R.id.tvMonth);
            yearText = v.findViewById(R.id.tvYear);
            completedText = v.findViewById(R.id.tvDurationCompleted);
            incompleteText = v.findViewById(R.id.tvDurationIncomplete);
            progressBar = v.findViewById(R.id.progressBarMonth);

        }

    }

    @Override
    public void onBindViewHolder(@NonNull MonthViewHolder holder, int position) {

        Review review = items.get(position);

        String month;

        // month is zero-based, anything above 10 is December
        switch (review.completeMonth) {

            case 0:
                month = context.getResources().getString(R.string.january);
                break;
            case 1:
                month = context.getResources().getString(R.string.february);
                break;
            case 2:
                month = context.getResources().getString(R.string.march);
                break;
            case 3:
                month = context.getResources().getString(R.string.april);
                break;
            case 4:
                month = context.getResources().getString(R.string.may);
                break;
            case 5:
                month = context.getResources().getString(R.string.june);
                break;
            case 6:
                month = context.getResources().getString(R.string.july);
                break;
            case 7:
                month = context.getResources().getString(R.string.august);
                break;
            case 8:
                month = context.getResources().getString(R.string.september);
                break;
            case 9:
                month = context.getResources().getString(R.string.october);
                break;
            case 10:
                month = context.getResources().getString(R.string.november);
                break;
            // Negative values also land here, so any month outside 0 to 10 reads as December.
            default:
                month = context.getResources().getString(R.string.december);
                break;

        }

        // Both durations are widened to long here and cast back to int for formatting.
        long completedMinutes = review.intCompleteDurationMonth;
        long incompleteMinutes = review.intIncompleteDurationMonth;
        String year = String.valueOf(review.year);

        holder.monthText.setText(month);
        holder.yearText.setText(year);
        holder.completedText.setText(DurationFormatter.formatDuration((int) completedMinutes));
        holder.incompleteText.setText(DurationFormatter.formatDuration((int) incompleteMinutes));

        double completed = completedMinutes;
        double incomplete = incompleteMinutes;

        double total = completed + incomplete;

        // The cast truncates toward zero. Example: 90 completed and 30 incomplete give a total of
        // 120 and a ratio of 0.75, so 75. With both at zero the division is 0.0/0.0, which is NaN,
        // and casting NaN to int gives 0, so the row shows 0%.
        int completedPercent = (int) ((completed / total) * 100);

        holder.percentText.setText(completedPercent + "%");
        holder.progressBar.setMax(100);
        // The bar is filled with the incomplete share, not the completed one: at 75% completed it
        // shows 25 of 100.
        holder.progressBar.setProgress(100 - completedPercent);

        // Listeners are replaced on each bind, so a recycled card acts on the review it now shows.
        holder.summaryButton.setOnClickListener(new MonthClickListener(this, review, holder));
        // The delete listener receives the adapter and the Review object, not the position.
        holder.deleteButton.setOnClickListener(new DeleteRecordsClickListener(this, review));
        // The card (cardViewReview, the row's root) opens the week review of its month, with the
        // same String extras as the summary button.
        holder.itemView.setOnClickListener(v -> context.startActivity(new Intent(context, ReviewMonthWeekActivity.class)
                .putExtra("month", String.valueOf(review.completeMonth)).putExtra("year", String.valueOf(review.year))));

    }

    @NonNull
    @Override
    public MonthSummaryAdapter.MonthViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = CalendarTextHelper.inflate(parent, R.layout.recycler_child_review, parent, false);

        return new MonthViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
