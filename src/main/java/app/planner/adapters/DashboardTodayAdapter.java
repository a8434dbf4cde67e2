/*
 * Lists subject names, one row each, with a colour swatch and a name colour taken from the first
 * subject record with that name. onCreateViewHolder inflates the row and DashboardTodayViewHolder
 * keeps its two views. onBindViewHolder sets the text and then looks the subject up in a
 * TimetableDatabase opened for that bind.
 */
package app.planner.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gehazijenda.studytimeplanner.R;

import app.resources.TimetableDatabase;
import app.model.Subject;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public final class DashboardTodayAdapter extends RecyclerView.Adapter {

    /**
     * Subject names. Each name is shown as the row text and also used as the key for the subject
     * lookup.
     */
    public List<String> items;

    public Context context;

    public DashboardTodayAdapter(List<String> items, Context context) {
        super();
        this.items = items;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DashboardTodayViewHolder vh = (DashboardTodayViewHolder)holder;
        vh.subjectName.setText(this.items.get(position));
        final TimetableDatabase db = new TimetableDatabase(this.context);
        ArrayList subjectData = (ArrayList)db.getSubjectsByName(this.items.get(position));
        // With no matching subject, the swatch and text colours are not set here.
        if(subjectData.size() > 0) {
            // color is used as a drawable resource id for the swatch, and realColorDark as a
            // colour resource id for the text.
            vh.colorView.setBackground(ContextCompat.getDrawable(this.context, ((Subject)subjectData.get(0)).color));
            vh.subjectName.setTextColor(ContextCompat.getColor(this.context, ((Subject)subjectData.get(0)).realColorDark));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_child_dashboard_today, parent, false);
        return new DashboardTodayAdapter.DashboardTodayViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public static final class DashboardTodayViewHolder extends RecyclerView.ViewHolder {

        public final TextView subjectName;

        public final View colorView;

        public DashboardTodayViewHolder(View v) {
            super(v);
            View view = v.findViewById(R.id.tvSubjectName);
            this.subjectName = (TextView)view;
            // The swatch view behind the subject name.
            view = v.findViewById(R.id.view);
            this.colorView = view;
        }

    }
}
