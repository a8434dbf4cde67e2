/*
 * Caches a row's subject-name button and tick image for a RecyclerView adapter.
 */
package app.planner.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.gehazijenda.studytimeplanner.R;

public final class SubjectTickHolder extends RecyclerView.ViewHolder {

    public final Button subjectName;
    public final ImageView tick;

    /**
     * Both views are found by id and cast, so the layout must supply these types.
     */
    public SubjectTickHolder(View v) {
        super(v);
        View view = v.findViewById(R.id.subjectName);
        this.subjectName = (Button) view;
        View tickView = v.findViewById(R.id.ivTick);
        this.tick = (ImageView) tickView;
    }
}
