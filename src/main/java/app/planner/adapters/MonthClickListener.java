/*
 * Handles a tap on a month row's summary button. It counts the ordered subjects in a new database
 * object. With more than one subject it stores the row's month and year through PrefsHelper and in
 * the intent, then starts MonthSummaryActivity; otherwise it shows a short toast. The adapter's
 * context serves the database, the preferences and the toast.
 */
package app.planner.adapters;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.resources.TimetableDatabase;
import app.model.Review;
import app.settings.PrefsHelper;
import com.example.studytimetablebeta.activities.MonthSummaryActivity;
import com.gehazijenda.studytimeplanner.R;

import java.util.ArrayList;

public final class MonthClickListener implements View.OnClickListener {

    public final MonthSummaryAdapter adapter;
    public final Review review;
    public final MonthSummaryAdapter.MonthViewHolder holder;

    public MonthClickListener(MonthSummaryAdapter adapter, Review review,
                              MonthSummaryAdapter.MonthViewHolder holder) {
        this.adapter = adapter;
        this.review = review;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {

        TimetableDatabase database = new TimetableDatabase(adapter.context);
        // The summary opens only when more than one subject exists. With zero or one subject a
        // toast is shown instead. The cast requires getSubjectsOrdered to return an ArrayList.
        if (((ArrayList<?>) database.getSubjectsOrdered()).size() > 1) {

            Intent intent = new Intent(adapter.context, MonthSummaryActivity.class);
            // Both values go to preferences and also, as strings, into the intent. completeMonth
            // is zero-based, so 0 is January by the adapter's mapping.
            PrefsHelper.setMonth(adapter.context, review.completeMonth);
            PrefsHelper.setYear(adapter.context, review.year);
            intent.putExtra("month", String.valueOf(review.completeMonth));
            intent.putExtra("year", String.valueOf(review.year));
            // Started from the summary button's context, while the database, preferences and toast
            // use the adapter's context.
            holder.summaryButton.getContext().startActivity(intent);

        } else {

            Toast.makeText(adapter.context, adapter.context.getResources().getString(R.string.subjects_have_deleted),
                    Toast.LENGTH_SHORT).show();

        }

    }

}
