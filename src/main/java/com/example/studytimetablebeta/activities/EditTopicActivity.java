/*
 * Shows one existing topic for editing, tinted with colours passed in by the topics list. onCreate
 * reads the subject name, topic text, completion flag, topic id and three colour resource IDs from
 * Intent extras. It fills the form and wires four click handlers that share these values through
 * Ref holders. The checkbox handler flips the completion string; save writes the text and that
 * string to the Topics row with this id, and delete removes that row. Save, delete and the
 * on-screen back button each reopen TopicsActivity with the name and colour extras before closing,
 * while hardware back only closes the screen.
 */
package com.example.studytimetablebeta.activities;

import app.resources.TimetableDatabase;
import app.model.Topic;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.gehazijenda.studytimeplanner.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

// Class responsible for managing contents of "Edit Topic" Activity
public final class EditTopicActivity extends AppCompatActivity {
    @Override
    public void onBackPressed() {
        // If the hardware back button is pressed, simply kill this Activity
        getOnBackPressedDispatcher().onBackPressed();
        // finish() closes this screen after the dispatcher's back handling, without reopening
        // TopicsActivity as the on-screen back button does.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Inflate Layout
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_topic);

        // Initialise Views
        final Toolbar toolbar = (Toolbar) findViewById(R.id.topicsToolbar);
        final TextView subjectName = (TextView) findViewById(R.id.tvSubjectName);
        final EditText topicInput = (EditText) findViewById(R.id.etTopic);
        final ImageButton backButton = (ImageButton) findViewById(R.id.imageViewBack);
        final ImageView topicIcon = (ImageView) findViewById(R.id.ivTopic);
        final Button saveButton = (Button) findViewById(R.id.btnSaveChanges);
        final ImageButton deleteButton = (ImageButton) findViewById(R.id.ibDelete);
        final CheckBox completeBox = (CheckBox) findViewById(R.id.cbComplete);
        final RelativeLayout completedLayout = (RelativeLayout) findViewById(R.id.rlCompleted);
        final RelativeLayout topicLayout = (RelativeLayout) findViewById(R.id.rlTopic);

        // Ref holders let the anonymous listeners read these after onCreate returns; complete is
        // also rewritten by CompleteToggleListener, so the save handler sees the latest checkbox
        // state. topicName is only used during onCreate and needs no holder.
        final Ref.ObjectRef<String> name = new Ref.ObjectRef<>();
        name.element = "";
        final Ref.IntRef topicId = new Ref.IntRef();
        topicId.element = 0;
        final Ref.ObjectRef<String> complete = new Ref.ObjectRef<>();
        complete.element = "";
        final Ref.IntRef realColor = new Ref.IntRef();
        realColor.element = 0;
        final Ref.IntRef realColorDark = new Ref.IntRef();
        realColorDark.element = 0;
        final Ref.IntRef realColorLight = new Ref.IntRef();
        realColorLight.element = 0;
        String topicName = "";

        // Get info passed in the Intent
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();

        // With extras, topicId and the three colours must be present as decimal strings: a missing
        // one throws NullPointerException, a non-numeric one NumberFormatException. name,
        // topicName and complete may be absent and become null; without extras the id and colours
        // stay 0.
        if (bundle != null) {
            name.element = bundle.getString("name");
            topicName = bundle.getString("topicName");
            complete.element = bundle.getString("complete");

            String topicIdValue = bundle.getString("topicId");
            if (topicIdValue == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            topicId.element = Integer.parseInt(topicIdValue);

            String realColorValue = bundle.getString("realColor");
            if (realColorValue == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            realColor.element = Integer.parseInt(realColorValue);

            String realColorDarkValue = bundle.getString("realColorDark");
            if (realColorDarkValue == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            realColorDark.element = Integer.parseInt(realColorDarkValue);

            String realColorLightValue = bundle.getString("realColorLight");
            if (realColorLightValue == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            realColorLight.element = Integer.parseInt(realColorLightValue);
        }

        // Set coloured status bar - API level 21 or higher ***
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(Integer.MIN_VALUE);
            // realColorDark is a colour resource ID, resolved here to the colour value itself.
            window.setStatusBarColor(this.getResources().getColor(realColorDark.element));
        }

        final TimetableDatabase database = new TimetableDatabase(this);
        // Back button returns user back to Topics Activity - with Intent data
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Unlike hardware back, this button starts a fresh TopicsActivity with the name
                // and colours re-encoded as decimal strings, then finishes so the edit form leaves
                // the back stack.
                Context thisContext = EditTopicActivity.this;
                Intent newIntent = new Intent(thisContext, TopicsActivity.class);
                newIntent.putExtra("name", name.element);
                newIntent.putExtra("realColor", String.valueOf(realColor.element));
                newIntent.putExtra("realColorDark", String.valueOf(realColorDark.element));
                newIntent.putExtra("realColorLight", String.valueOf(realColorLight.element));
                EditTopicActivity.this.startActivity(newIntent);
                EditTopicActivity.this.finish();
            }
        });

        // Set topic name
        topicInput.append(topicName);

        // Check if topic is complete or not
        // Only the exact string "yes" checks the box; "no", null or any other value leaves it
        // unchecked.
        completeBox.setChecked(Intrinsics.areEqual(complete.element, "yes"));

        // Delete topic from database
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                int id = topicId.element;
                SQLiteDatabase db = database.getWritableDatabase();
                // delete returns the number of rows removed, so a count above 0 means a row with
                // this id existed. For an id of 0 (no extras) or a row already deleted, the count
                // is 0 and the failure toast shows while the form stays open.
                boolean result = db.delete("Topics", "id=?", new String[]{String.valueOf(id)}) > 0;
                // The connection is closed before either branch, so the toast and navigation never
                // use it.
                db.close();
                Context thisContext = EditTopicActivity.this;
                if (result) {
                    Toast.makeText(thisContext, thisContext.getString(R.string.topic_deleted), Toast.LENGTH_SHORT).show();
                    Intent newIntent = new Intent(EditTopicActivity.this, TopicsActivity.class);
                    newIntent.putExtra("name", name.element);
                    newIntent.putExtra("realColor", String.valueOf(realColor.element));
                    newIntent.putExtra("realColorDark", String.valueOf(realColorDark.element));
                    newIntent.putExtra("realColorLight", String.valueOf(realColorLight.element));
                    EditTopicActivity.this.startActivity(newIntent);
                    EditTopicActivity.this.finish();
                } else {
                    Toast.makeText(thisContext, thisContext.getString(R.string.failed_to_delete_topic), Toast.LENGTH_SHORT).show();
                }
            }
        });

        toolbar.setBackground(ContextCompat.getDrawable(this, realColor.element));
        subjectName.setText(name.element);
        topicLayout.setBackground(ContextCompat.getDrawable(this, realColorLight.element));
        // realColor and realColorLight are loaded as drawables for backgrounds, while
        // realColorDark is loaded as a colour for the icon tint, input text, hint and checkbox
        // label.
        completedLayout.setBackground(ContextCompat.getDrawable(this, realColorLight.element));
        saveButton.setBackground(ContextCompat.getDrawable(this, realColor.element));
        topicIcon.setColorFilter(ContextCompat.getColor(this, realColorDark.element));
        topicInput.setHintTextColor(ContextCompat.getColor(this, realColorDark.element));
        topicInput.setTextColor(ContextCompat.getColor(this, realColorDark.element));
        completeBox.setTextColor(ContextCompat.getColor(this, realColorDark.element));
        // Clicking the box flips complete between "yes" and "no" and sets the box to match; the
        // value reaches the database only when save is pressed.
        completeBox.setOnClickListener(new CompleteToggleListener(complete, completeBox));

        // Update Topic in Database & Return user to Topics Activity
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                EditText input = topicInput;
                Editable editable = input.getText();
                // Text of length 0 falls to the final else and its toast; text of only spaces has
                // a nonzero length and is saved.
                boolean result = editable.length() > 0;

                Context thisContext = EditTopicActivity.this;
                if (result) {
                    String subject = name.element;
                    Topic topic = null;
                    // If the subject name or completion flag is null, topic stays null and the
                    // handler returns below with no toast and no database change.
                    if (subject != null) {
                        String completed = complete.element;
                        if (completed != null) {
                            EditText input2 = topicInput;
                            String description = input2.getText().toString();
                            topic = new Topic(subject, "", description, completed);
                        }
                    }

                    if (topic == null)
                        return;

                    int id = topicId.element;
                    SQLiteDatabase db = database.getWritableDatabase();
                    boolean updateStatus;
                    try {
                        ContentValues values = new ContentValues();
                        // Only the description and completion columns are updated; the row's
                        // subject is left as stored.
                        values.put("topicDescription", topic.topicDescription);
                        values.put("topicCompleted", topic.topicCompleted);
                        int updated = db.update("Topics", values, "id=?", new String[]{String.valueOf(id)});
                        db.close();
                        // update returns the number of rows affected, so 0 means no row has this
                        // id and counts as failure, like an exception thrown by the update.
                        updateStatus = updated != 0;
                    } catch (Exception e) {
                        // The connection is closed on the failure path too, so an exception from
                        // update does not leave it open.
                        db.close();
                        updateStatus = false;
                    }

                    // Return user to Topics Activity
                    if (updateStatus) {
                        Toast.makeText(EditTopicActivity.this, EditTopicActivity.this.getString(R.string.topic_updated), Toast.LENGTH_SHORT).show();

                        Intent intent = new Intent(EditTopicActivity.this, TopicsActivity.class);
                        intent.putExtra("name", name.element);
                        intent.putExtra("realColor", String.valueOf(realColor.element));
                        intent.putExtra("realColorDark", String.valueOf(realColorDark.element));
                        intent.putExtra("realColorLight", String.valueOf(realColorLight.element));
                        EditTopicActivity.this.startActivity(intent);
                        EditTopicActivity.this.finish();
                    } else {
                        Toast.makeText(thisContext, thisContext.getString(R.string.failed_to_edit_topic), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Tell user they need to enter a topic
                    Toast.makeText(thisContext, thisContext.getString(R.string.enter_topic), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
