/*
 * Shows one row per SubjectSummary: the subject name, a horizontal bar whose width follows the
 * summary's value, and that value as a percentage. Colours for the swatch, the bar and the name
 * come from the first subject record with the same name in a TimetableDatabase opened for each
 * bind. onCreateViewHolder inflates the row and DashboardTomorrowViewHolder keeps its four views.
 */
package app.planner.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gehazijenda.studytimeplanner.R;

import app.resources.TimetableDatabase;
import app.model.Subject;
import app.model.SubjectSummary;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public final class DashboardTomorrowAdapter extends RecyclerView.Adapter {

    public List<SubjectSummary> items;

    public Context context;

    public DashboardTomorrowAdapter(List<SubjectSummary> items, Context context) {
        super();
        this.items = items;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DashboardTomorrowViewHolder vh = (DashboardTomorrowViewHolder)holder;
        TimetableDatabase db = new TimetableDatabase(this.context);
        vh.subjectName.setText(this.items.get(position).subjectName);
        // The width is in raw pixels and is not scaled by screen density. A value of 50 gives 300
        // px and 100 gives 600 px, so the bars compare in length only against each other.
        android.view.ViewGroup.LayoutParams layoutParams = vh.barView.getLayoutParams();
        // the bar is six times as wide as the percentage
        layoutParams.width = this.items.get(position).value * 6;
        // Setting the params again asks the bar to lay itself out at the new width.
        vh.barView.setLayoutParams(layoutParams);
        // The label uses the same value, e.g. "50%".
        vh.valueText.setText(String.valueOf(this.items.get(position).value) + "%");
        ArrayList subjects = (ArrayList)db.getSubjectsByName(this.items.get(position).subjectName);
        if(subjects.size() > 0) {
            // color supplies the swatch drawable and colorBox the bar drawable; both are used as
            // drawable resource ids. Without a matching subject, none of the three colours is set
            // here.
            vh.colorView.setBackground(ContextCompat.getDrawable(this.context, ((Subject)subjects.get(0)).color));
            vh.barView.setBackground(ContextCompat.getDrawable(this.context, ((Subject)subjects.get(0)).colorBox));
            vh.subjectName.setTextColor(ContextCompat.getColor(this.context, ((Subject)subjects.get(0)).realColorDark));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_child_dashboard_tomorrow, parent, false);
        return new DashboardTomorrowAdapter.DashboardTomorrowViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public static final class DashboardTomorrowViewHolder extends RecyclerView.ViewHolder {

        public final TextView subjectName;

        public final View colorView;

        /**
         * The bar whose width is set on each bind.
         */
        public final RelativeLayout barView;

        public final TextView valueText;

        public DashboardTomorrowViewHolder(View v) {
            super(v);
            View view = v.findViewById(R.id.tvSubjectName);
            this.subjectName = (TextView)view;
            view = v.findViewById(R.id.view);
            this.colorView = view;
            view = v.findViewById(R.id.rlBar);
            this.barView = (RelativeLayout)view;
            view = v.findViewById(R.id.tvValue);
            this.valueText = (TextView)view;
        }

    }
}
