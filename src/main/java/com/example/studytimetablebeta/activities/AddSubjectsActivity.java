/*
 * Shows a form for creating a subject: a name field, sixteen colour buttons and a save button.
 * onCreate keeps the chosen theme in six Ref.IntRef holders, which start at the greenish
 * resources. It passes those same holders and the form's views to one ColorPickerListener per
 * colour button, and each listener rewrites the holders and restyles the form. The save listener
 * reads whatever the holders contain at click time, builds a Subject and inserts it through a new
 * TimetableDatabase, which it then closes. It then opens MainActivity on success or shows a toast
 * otherwise. setContentView must run before any view lookup, because the lookups search the
 * inflated layout.
 */
package com.example.studytimetablebeta.activities;

import app.resources.ResourceIds;
import app.resources.TimetableDatabase;
import app.model.Subject;

import android.content.Intent;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.example.studytimetablebeta.MainActivity;
import com.gehazijenda.studytimeplanner.R;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.HashMap;

public final class AddSubjectsActivity extends AppCompatActivity {
    /**
     * Stays null until the first save click; each save click replaces it with a new
     * TimetableDatabase.
     */
    public TimetableDatabase database;

    /**
     * Raw map from a boxed view id to the View found for it. findCachedView creates it on first
     * use, and ColorPickerListener also fills it when it fetches the toolbar.
     */
    public HashMap viewCache;

    /**
     * Returns the cached View for id, or looks it up with findViewById and stores it. For example,
     * the first call with the toolbar id misses, searches and stores the view; later calls return
     * that same object without searching. The method does not check whether the layout was set, so
     * calling it before setContentView can store a null.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view;
        HashMap hashMap = this.viewCache;
        // A null here means either that the id was never looked up or that the stored lookup
        // returned null. In the second case the search runs again on every call instead of being
        // served from the cache.
        if (hashMap.get(id) == null) {
            view = findViewById(id);
            hashMap.put(id, view);
        } else {
            view = (View) hashMap.get(id);
        }
        return view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflates the form; every findViewById below depends on this having run first.
        setContentView(R.layout.add_subject_layout);
        setSupportActionBar((Toolbar) findViewById(R.id.newSubjectToolbar));
        // IntRef boxes let the listener objects change a value that this method and the save
        // listener also read. These starting greenish values match what ColorPickerListener case 8
        // writes, so saving without picking a colour stores the greenish theme.
        Ref.IntRef roundGradient = new Ref.IntRef();
        roundGradient.element = R.drawable.round_greenish_gradient;
        Ref.IntRef boxGradient = new Ref.IntRef();
        boxGradient.element = R.drawable.box_greenish_gradient;
        Ref.IntRef color = new Ref.IntRef();
        color.element = R.color.greenish;
        Ref.IntRef colorDark = new Ref.IntRef();
        colorDark.element = R.color.greenishDark;
        Ref.IntRef colorLight = new Ref.IntRef();
        colorLight.element = R.color.greenishLight;
        Ref.IntRef progressBar = new Ref.IntRef();
        progressBar.element = R.drawable.progress_bar_greenish;
        ((ImageView) findViewById(R.id.imageViewCancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Routes the cancel tap through the back-press dispatcher, then finishes the
                // activity explicitly as well.
                AddSubjectsActivity.this.getOnBackPressedDispatcher().onBackPressed();
                AddSubjectsActivity.this.finish();
            }
        });
        // These views are looked up once and handed to every colour listener, so a restyle changes
        // the views the user sees.
        Button saveButton = (Button) findViewById(R.id.btnAddSubjectSave);
        TextView subjectColorText = (TextView) findViewById(R.id.btnSubjectColor);
        RelativeLayout subjectNameLayout = (RelativeLayout) findViewById(R.id.rlSubjectName);
        ImageView subjectIcon = (ImageView) findViewById(R.id.ivSubject);
        EditText subjectNameInput = (EditText) findViewById(R.id.etAddSubjectName);
        RelativeLayout colorLayout = (RelativeLayout) findViewById(R.id.layout);
        // Each colour button below gets its own ColorPickerListener, built with the same holders
        // and views and a fixed index from 0 to 15. The greenish button uses index 8, blue 9,
        // green 10, the dark green 11, the orange ones 12 and 13, the purple ones 14 and 15, red
        // 0, yellow 1, and the remaining named buttons 2 to 7 in the order shown. The activity is
        // passed twice, once as the activity and once as the context.
        ImageView colorIcon = (ImageView) findViewById(R.id.ivColor);

        ((Button) findViewById(R.id.btnSubjectColorPickerGreenish)).setOnClickListener(new ColorPickerListener(8, this, roundGradient, boxGradient, color, colorDark, colorLight, progressBar, saveButton, subjectNameLayout, colorLayout, colorIcon, this, subjectIcon, subjectColorText, subjectNameInput));
        ((Button) findViewById(R.id.btnSubjectColorPickerBlue)).setOnClickListener(new ColorPickerListener(9, this, roundGradient, boxGradient, color, colorDark, colorLight, progressBar, saveButton, subjectNameLayout, colorLayout, colorIcon, this, subjectIcon, subjectColorText, subjectNameInput));
        ((Button) findViewById(R.id.btnSubjectColorPickerGreen)).setOnClickListener(new ColorPickerListener(10, this, roundGradient, boxGradient, color, colorDark, colorLight, progressBar, saveButton, subjectNameLayout, colorLayout, colorIcon, this, subjectIcon, subjectColorText, subjectNameInput));
        ((Button) findViewById(R.id.btnSubjectColorPickerGreenDark)).setOnClickListener(new ColorPickerListener(11, this, roundGradient, boxGradient, color, colorDark, colorLight, progressBar, saveButton, subjectNameLayout, colorLayout, colorIcon, this, subjectIcon, subjectColorText, subjectNameInput));
        ((Button) findViewById(R.id.btnSubjectColorPickerOrangeDark)).setOnClickListener(new ColorPickerListener(12, this, roundGradient, boxGradient, color, colorDark, colorLight, progressBar, saveButton, subjectNameLayout, colorLayout, colorIcon, this, subjectIcon, subjectColorText, subjectNameInput));
        ((Button) findViewById(R.id.btnSubjectColorPickerOrangeLight)).setOnClickListener(new ColorPickerListener(13, this, roundGradient, boxGradient, color, colorDark, colorLight, progressBar, saveButton, subjectNameLayout, colorLayout, colorIcon, this, subjectIcon, subjectColorText, subjectNameInput));
        ((Button) findViewById(R.id.btnSubjectColorPickerPurple)).setOnClickListener(new ColorPickerListener(14, this, roundGradient, boxGradient, color, colorDark, colorLight, progressBar, saveButton, subjectNameLayout, colorLayout, colorIcon, this, subjectIcon, subjectColorText, subjectNameInput));
        ((Button) findViewById(R.id.btnSubjectColorPickerPurpleDark)).setOnClickListener(new ColorPickerListener(15, this, roundGradient, boxGradient, color, colorDark, colorLight, progressBar, saveButton, subjectNameLayout, colorLayout, colorIcon, this, subjectIcon, subjectColorText, subjectNameInput));
        ((Button) findViewById(R.id.btnSubjectColorPickerRed)).setOnClickListener(new ColorPickerListener(0, this, roundGradient, boxGradient, color, colorDark, colorLight, progressBar, saveButton, subjectNameLayout, colorLayout, colorIcon, this, subjectIcon, subjectColorText, subjectNameInput));
        ((Button) findViewById(R.id.btnSubjectColorPickerYellow)).setOnClickListener(new ColorPickerListener(1, this, roundGradient, boxGradient, color, colorDark, colorLight, progressBar, saveButton, subjectNameLayout, colorLayout, colorIcon, this, subjectIcon, subjectColorText, subjectNameInput));
        ((Button) findViewById(R.id.btnSubjectColorPickerPotrait)).setOnClickListener(new ColorPickerListener(2, this, roundGradient, boxGradient, color, colorDark, colorLight, progressBar, saveButton, subjectNameLayout, colorLayout, colorIcon, this, subjectIcon, subjectColorText, subjectNameInput));
        ((Button) findViewById(R.id.btnSubjectColorPickerAqualicious)).setOnClickListener(new ColorPickerListener(3, this, roundGradient, boxGradient, color, colorDark, colorLight, progressBar, saveButton, subjectNameLayout, colorLayout, colorIcon, this, subjectIcon, subjectColorText, subjectNameInput));
        ((Button) findViewById(R.id.btnSubjectColorPickerShalala)).setOnClickListener(new ColorPickerListener(4, this, roundGradient, boxGradient, color, colorDark, colorLight, progressBar, saveButton, subjectNameLayout, colorLayout, colorIcon, this, subjectIcon, subjectColorText, subjectNameInput));
        ((Button) findViewById(R.id.btnSubjectColorPickerJoomla)).setOnClickListener(new ColorPickerListener(5, this, roundGradient, boxGradient, color, colorDark, colorLight, progressBar, saveButton, subjectNameLayout, colorLayout, colorIcon, this, subjectIcon, subjectColorText, subjectNameInput));
        ((Button) findViewById(R.id.btnSubjectColorPickerPiglet)).setOnClickListener(new ColorPickerListener(6, this, roundGradient, boxGradient, color, colorDark, colorLight, progressBar, saveButton, subjectNameLayout, colorLayout, colorIcon, this, subjectIcon, subjectColorText, subjectNameInput));
        ((Button) findViewById(R.id.btnSubjectColorPickerPaleWood)).setOnClickListener(new ColorPickerListener(7, this, roundGradient, boxGradient, color, colorDark, colorLight, progressBar, saveButton, subjectNameLayout, colorLayout, colorIcon, this, subjectIcon, subjectColorText, subjectNameInput));


        ((Button) findCachedView(ResourceIds.btnAddSubjectSave)).setOnClickListener(new View.OnClickListener() {
            // Validates the name, then builds, stores and reports a Subject; the listener reads
            // the holders only now, so the most recent colour click decides the stored theme.
            @Override
            public final void onClick(View view) {
                // a blank subject name is not saved
                if (!kotlin.text.StringsKt.isBlank(subjectNameInput.getText().toString())) {
                    // The name is read again from the field, and the six resource ids come from
                    // the shared holders as they stand at this moment.
                    Subject subject = new Subject(subjectNameInput.getText().toString(), roundGradient.element, boxGradient.element, color.element, colorDark.element, colorLight.element, progressBar.element);
                    AddSubjectsActivity addSubjectsActivity = AddSubjectsActivity.this;
                    // Opens a new database helper on each click and keeps it in the field; the
                    // helper is closed below on both the success and failure paths.
                    addSubjectsActivity.database = new TimetableDatabase(AddSubjectsActivity.this);
                    TimetableDatabase db = AddSubjectsActivity.this.database;
                    if (db != null) {
                        // A return of -1 is treated below as the subject already existing; any
                        // other value counts as a successful insert.
                        long rowId = db.insertSubject(subject);
                        // This is the same object as db, reached through its SQLiteOpenHelper type
                        // so it can be closed before the result decides which message to show.
                        SQLiteOpenHelper openHelper = AddSubjectsActivity.this.database;
                        if (openHelper != null) {
                            openHelper.close();
                            if (rowId != -1) {
                                Toast.makeText(AddSubjectsActivity.this, AddSubjectsActivity.this.getString(R.string.subject_saved), Toast.LENGTH_SHORT).show();
                                // Passes the extra "buttonState" with the value "clicked" to
                                // MainActivity, then finishes this form so back navigation does
                                // not return to it.
                                AddSubjectsActivity.this.startActivity(new Intent(AddSubjectsActivity.this, MainActivity.class).putExtra("buttonState", "clicked"));
                                AddSubjectsActivity.this.finish();
                            } else {
                                // Uses the long toast duration, and keeps the form open with its
                                // contents so the user can change the name and save again.
                                Toast.makeText(AddSubjectsActivity.this, AddSubjectsActivity.this.getString(R.string.subject_exists), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            // Throws Kotlin's UninitializedPropertyAccessException naming the
                            // property "db"; the throw null that follows ends the branch for
                            // Java's flow checks.
                            Intrinsics.throwUninitializedPropertyAccessException("db");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("db");
                        throw null;
                    }
                } else {
                    // Reached when the name is empty or contains only whitespace, since isBlank is
                    // true for both; nothing is written to the database.
                    Toast.makeText(AddSubjectsActivity.this, AddSubjectsActivity.this.getString(R.string.enter_subject_name), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
