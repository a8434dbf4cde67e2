/*
 * Lets the user type a task and tick at most one subject, then stores one task row and returns to
 * the main screen. onCreate opens a TimetableDatabase, fills a SubjectTaskAdapter from
 * getSubjectsOrdered and wires two buttons. The add handler reads the adapter's selectedNames
 * list, which SubjectSelectListener changes when a subject name in the list is clicked. So the
 * only state shared between the list and the save path is that adapter field.
 */
package com.example.studytimetablebeta.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.studytimetablebeta.MainActivity;
import com.gehazijenda.studytimeplanner.R;

import java.util.ArrayList;
import java.util.List;

import app.model.Subject;
import app.model.Task;
import app.planner.adapters.SubjectTickHolder;
import app.resources.TimetableDatabase;
import app.ui.select.SubjectSelectListener;
import kotlin.jvm.internal.Ref;

/**
 * "Add task" screen: the task text plus at most one subject picked from the list.
 *
 * A task row keeps its subject in the taskName column and its text in taskDescription, the way
 * getOpenTasksBySubject and EditSubjectActivity's rename read them. A task with no subject picked
 * is stored with an empty taskName. Saving returns to the Tasks page.
 */
public final class AddTaskActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_task);

        final EditText taskInput = findViewById(R.id.etTaskDescription);
        final RecyclerView subjectList = findViewById(R.id.recyclerTasksSubjects);
        Button addButton = findViewById(R.id.btnAddTask);
        ImageButton backButton = findViewById(R.id.imageViewBack);

        // One database object serves the whole screen. It is closed only after a successful
        // insert, so a blank attempt that returns early leaves it open for the next try.
        final TimetableDatabase database = new TimetableDatabase(this);
        final SubjectTaskAdapter adapter = new SubjectTaskAdapter(database.getSubjectsOrdered(), this);
        subjectList.setLayoutManager(new LinearLayoutManager(this));
        subjectList.setAdapter(adapter);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddTaskActivity.this.onBackPressed();
            }
        });

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The raw text is stored; trim() is used only for the blank check, so leading and
                // trailing spaces are kept in the saved description.
                String description = taskInput.getText().toString();
                // a blank task is not saved
                if (description.trim().isEmpty()) {
                    Toast.makeText(AddTaskActivity.this, getString(R.string.enter_task), Toast.LENGTH_SHORT).show();
                    return;
                }
                // get(0) is reached only when the list is non-empty, so saving with no tick never
                // throws and stores the empty subject.
                String subjectName = adapter.selectedNames.size() > 0 ? adapter.selectedNames.get(0) : "";
                // "no" is the same completed value the checklist listeners write for an unchecked
                // item, so the new task starts as open.
                database.insertTask(new Task(subjectName, description, "no"));
                database.close();
                Toast.makeText(AddTaskActivity.this, getString(R.string.task_added), Toast.LENGTH_SHORT).show();
                // The "tasksAdd" extra is what selects the Tasks page. finish() drops this form
                // from the back stack, so Back from the main screen does not return to it.
                startActivity(new Intent(AddTaskActivity.this, MainActivity.class).putExtra("tasksAdd", "clicked"));
                finish();
            }
        });
    }

    /**
     * Subject rows with a tick; SubjectSelectListener keeps at most one name in selectedNames
     * and mirrors it in selection.
     */
    public static final class SubjectTaskAdapter extends RecyclerView.Adapter<SubjectTickHolder> {

        public final List<Subject> items;
        public final Context context;
        /**
         * Holds subject names, not positions, so the tick follows the subject by name even if the
         * list is rebound.
         */
        public final List<String> selectedNames = new ArrayList<>();
        /**
         * Starts as "" so readers of the current pick see an empty name, not null, before any
         * click.
         */
        public final Ref.ObjectRef<String> selection = new Ref.ObjectRef<>();
        /**
         * Points to this same adapter so listeners that receive the holder can notify it after
         * changing the selection.
         */
        public final RecyclerView.Adapter<SubjectTickHolder> recyclerAdapter;

        public SubjectTaskAdapter(List<Subject> items, Context context) {
            this.items = items;
            this.context = context;
            this.selection.element = "";
            this.recyclerAdapter = this;
        }

        @Override
        public SubjectTickHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_child_task_subjects, parent, false);
            return new SubjectTickHolder(view);
        }

        @Override
        public void onBindViewHolder(SubjectTickHolder holder, int position) {
            Subject subject = items.get(position);
            holder.subjectName.setText(subject.subjectName);
            // The tick is recomputed on every bind from selectedNames, so a recycled holder never
            // keeps the previous row's tick.
            holder.tick.setVisibility(selectedNames.contains(subject.subjectName) ? View.VISIBLE : View.GONE);
            // A new listener is attached on each bind, so a click always acts on the subject and
            // holder of the current binding.
            holder.subjectName.setOnClickListener(new SubjectSelectListener(this, subject, holder));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
