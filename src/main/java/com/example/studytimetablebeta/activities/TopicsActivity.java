/*
 * Shows the topics of one subject. onCreate reads the subject name and three colour resource ids
 * from string extras, colours the status bar and toolbar with them, loads that subject's rows from
 * the Topics table into Topic objects, and either hands the list to TopicsAdapter or shows the
 * empty-state text. The add button forwards the same four extras, turned back into strings, to
 * AddTopicActivity and finishes this screen, so any return to the list goes through onCreate and
 * reloads it from the database.
 */
package com.example.studytimetablebeta.activities;

import app.resources.TimetableDatabase;
import app.planner.adapters.TopicsAdapter;
import app.model.Topic;
import app.util.CalendarTextHelper;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gehazijenda.studytimeplanner.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;

public final class TopicsActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        // Back first goes through the dispatcher so any registered back callbacks run, then
        // finish() closes this screen either way.
        getOnBackPressedDispatcher().onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topics);
        Toolbar topicsToolbar = (Toolbar)this.findViewById(R.id.topicsToolbar);
        ImageButton backButton = (ImageButton)this.findViewById(R.id.imageViewBack);
        TextView tvSubjectName = (TextView)this.findViewById(R.id.tvSubjectName);
        RecyclerView recyclerSubjectTopics = (RecyclerView)this.findViewById(R.id.recyclerSubjectTopics);
        FloatingActionButton fabAddTopic = (FloatingActionButton)this.findViewById(R.id.fabAddTopic);
        TextView tvNoTopics = (TextView)this.findViewById(R.id.tvNoTopics);
        recyclerSubjectTopics.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // These values sit in the element field of final holders because the anonymous click
        // listener below can only capture final references, yet the values are assigned after it
        // is built.
        final Ref.ObjectRef<String> name = new Ref.ObjectRef<>();
        name.element = "";
        final Ref.IntRef realColor = new Ref.IntRef();
        realColor.element = 0;
        final Ref.IntRef realColorDark = new Ref.IntRef();
        realColorDark.element = 0;
        final Ref.IntRef realColorLight = new Ref.IntRef();
        realColorLight.element = 0;
        Intent intent = this.getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // getString returns null when the name extra is absent; that null later leaves topics
            // null and ends onCreate with a null-pointer exception.
            name.element = bundle.getString("name");
            // Each colour extra must be present and hold a decimal integer: a missing one throws a
            // null-pointer exception here, and non-numeric text makes Integer.parseInt throw
            // NumberFormatException. The parsed values are resource ids, not colours:
            // realColorDark is resolved with getColor and realColor with getDrawable below.
            String value = bundle.getString("realColor");
            if (value == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            realColor.element = Integer.parseInt(value);
            value = bundle.getString("realColorDark");
            if (value == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            realColorDark.element = Integer.parseInt(value);
            value = bundle.getString("realColorLight");
            if (value == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            realColorLight.element = Integer.parseInt(value);
        }

        // setStatusBarColor exists only from API 21, hence the guard; the window flag is set first
        // because the status bar colour takes effect only when the window draws the system bar
        // backgrounds.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(realColorDark.element));
        }

        topicsToolbar.setBackground(androidx.core.content.ContextCompat.getDrawable(this, realColor.element));
        tvSubjectName.setText(name.element);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                TopicsActivity.this.onBackPressed();
            }
        });
        // String.valueOf writes each id in the same decimal text that onCreate parses, so a screen
        // reading them with getString and Integer.parseInt gets the same ids back; finish() then
        // removes this list from the back stack.
        fabAddTopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Intent addTopicIntent = new Intent(TopicsActivity.this, AddTopicActivity.class);
                addTopicIntent.putExtra("name", name.element);
                addTopicIntent.putExtra("realColor", String.valueOf(realColor.element));
                addTopicIntent.putExtra("realColorDark", String.valueOf(realColorDark.element));
                addTopicIntent.putExtra("realColorLight", String.valueOf(realColorLight.element));
                TopicsActivity.this.startActivity(addTopicIntent);
                TopicsActivity.this.finish();
            }
        });

        SQLiteOpenHelper helper = new TimetableDatabase(this);
        String subjectName = name.element;
        ArrayList<Topic> topics;
        // Only a non-null name is queried; the ? placeholder binds it as an argument, so quotes in
        // a subject name need no escaping. Rows come back sorted ascending by topicCompleted.
        if (subjectName != null) {
            topics = new ArrayList<>();
            SQLiteDatabase readableDatabase = helper.getReadableDatabase();
            Cursor cursor = readableDatabase.rawQuery("Select * from Topics WHERE subject=? ORDER BY topicCompleted",
                    new String[]{subjectName});
            // moveToFirst returns false on an empty result, leaving the list empty; otherwise each
            // row becomes one Topic with its five columns copied by name.
            if (cursor.moveToFirst()) {
                do {
                    Topic topic = new Topic();
                    topic.topicId = CalendarTextHelper.readInt(cursor, "id");
                    topic.subjectName = CalendarTextHelper.readString(cursor, "subject");
                    topic.topicName = CalendarTextHelper.readString(cursor, "topicName");
                    topic.topicDescription = CalendarTextHelper.readString(cursor, "topicDescription");
                    topic.topicCompleted = CalendarTextHelper.readString(cursor, "topicCompleted");
                    topics.add(topic);
                } while (cursor.moveToNext());
            }
            // The cursor and database are closed once all rows are copied, because the Topic
            // objects hold the values and nothing reads the cursor later.
            cursor.close();
            readableDatabase.close();
        } else {
            topics = null;
        }

        Integer topicCount;
        if (topics != null) {
            topicCount = topics.size();
        } else {
            topicCount = null;
        }
        // topicCount is null only when name was null; in that case onCreate stops with a
        // null-pointer exception before any adapter or empty text is set.
        if (topicCount == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        int visibility;
        // The adapter is set only when there is at least one topic, and otherwise the "no topics"
        // text is shown.
        if (topicCount.intValue() > 0) {
            // For example, three matching rows give topicCount 3, so the adapter shows them and
            // the empty text is hidden; zero rows leave the recycler without an adapter and make
            // the text visible.
            recyclerSubjectTopics.setAdapter(new TopicsAdapter(topics, this));
            visibility = View.GONE;
        } else {
            visibility = View.VISIBLE;
        }
        tvNoTopics.setVisibility(visibility);
    }
}
