/*
 * Shows a form for adding one topic to a subject, tinted with colours passed in by the screen that
 * launched it. onCreate reads the subject name and three colour resource IDs from Intent extras
 * and applies them to the status bar, toolbar, input and button. It then installs two click
 * listeners. The add listener builds a Topic from the typed text and inserts it through
 * TimetableDatabase. It then starts TopicsActivity with the same name and colour extras and closes
 * this screen; the back button and hardware back only close it.
 */
package com.example.studytimetablebeta.activities;

import app.resources.TimetableDatabase;
import app.model.Topic;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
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

// Class responsible for managing contents of "Add Topic" Activity
public final class AddTopicActivity extends AppCompatActivity {
    @Override
    public void onBackPressed() {
        // If the hardware back button is pressed, simply kill this Activity
        getOnBackPressedDispatcher().onBackPressed();
        // The dispatcher runs whatever back handling is registered; finish() then closes this
        // screen whatever that handling did.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Inflate Layout
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_topic);

        // Initialise Views
        final Toolbar toolbar = (Toolbar) findViewById(R.id.topicsToolbar);
        final TextView subjectName = (TextView) findViewById(R.id.tvSubjectName);
        final EditText topicInput = (EditText) findViewById(R.id.etTopic);
        final ImageButton backButton = (ImageButton) findViewById(R.id.imageViewBack);
        final ImageView topicIcon = (ImageView) findViewById(R.id.ivTopic);
        final Button addButton = (Button) findViewById(R.id.btnAddTopic);
        final RelativeLayout topicLayout = (RelativeLayout) findViewById(R.id.rlTopic);

        // The name and colours sit in Ref holders so the anonymous click listeners below can read
        // them after onCreate returns; they keep the defaults "" and 0 when no extras arrive.
        final Ref.ObjectRef<String> name = new Ref.ObjectRef<>();
        name.element = "";
        final Ref.IntRef realColor = new Ref.IntRef();
        realColor.element = 0;
        final Ref.IntRef realColorDark = new Ref.IntRef();
        realColorDark.element = 0;
        final Ref.IntRef realColorLight = new Ref.IntRef();
        realColorLight.element = 0;

        // Get info passed in the Intent
        final Intent intent = getIntent();
        Bundle bundle = intent.getExtras();

        // With extras, each colour must be present as a decimal string of a resource ID: a missing
        // one throws NullPointerException and a non-numeric one throws NumberFormatException from
        // parseInt, so onCreate stops. The name may be absent and then becomes null.
        if (bundle != null) {
            name.element = bundle.getString("name");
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

        // Back button closes this Activity
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AddTopicActivity.this.onBackPressed();
            }
        });

        // realColor and realColorLight are loaded as drawables for backgrounds, while
        // realColorDark is loaded as a colour for the icon tint, hint and text.
        toolbar.setBackground(ContextCompat.getDrawable(this, realColor.element));
        subjectName.setText(name.element);
        topicLayout.setBackground(ContextCompat.getDrawable(this, realColorLight.element));
        addButton.setBackground(ContextCompat.getDrawable(this, realColor.element));
        topicIcon.setColorFilter(ContextCompat.getColor(this, realColorDark.element));
        topicInput.setHintTextColor(ContextCompat.getColor(this, realColorDark.element));
        topicInput.setTextColor(ContextCompat.getColor(this, realColorDark.element));

        final TimetableDatabase database = new TimetableDatabase(this);
        // Add Topic to Database & Return user to Topics Activity
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                EditText input = topicInput;
                Editable editable = input.getText();
                // Any non-empty text passes, including only spaces: "  " has length 2 and is
                // saved, while an empty field falls to the else branch and stays on this screen.
                boolean result = editable.length() > 0;

                if (result) {
                    String subject = name.element;
                    Topic topic = null;
                    // A null subject name (no "name" extra) leaves topic null, so nothing is
                    // inserted but the user is still sent on to the topics list.
                    if (subject != null) {
                        EditText input2 = topicInput;
                        String description = input2.getText().toString();
                        // A new topic is stored with the completion flag "no", the value
                        // CompleteToggleListener treats as not complete.
                        topic = new Topic(subject, "", description, "no");
                    }

                    if (topic != null) {
                        database.insertTopic(topic);
                    }

                    // Return user to Topics Activity
                    Context thisContext = AddTopicActivity.this;
                    Intent newIntent = new Intent(thisContext, TopicsActivity.class);
                    newIntent.putExtra("name", name.element);
                    // Colours go out as decimal strings, the same format parsed on entry, so an
                    // extra of "42" parsed to 42 is passed on again as "42".
                    newIntent.putExtra("realColor", String.valueOf(realColor.element));
                    newIntent.putExtra("realColorDark", String.valueOf(realColorDark.element));
                    newIntent.putExtra("realColorLight", String.valueOf(realColorLight.element));
                    AddTopicActivity.this.startActivity(newIntent);
                    // finish() removes this form from the back stack, so back from the topics list
                    // does not return to it.
                    AddTopicActivity.this.finish();
                } else {
                    // Tell user they need to enter a topic
                    Context thisContext = AddTopicActivity.this;
                    Toast.makeText(thisContext, thisContext.getString(R.string.enter_topic), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
