package com.example.studytimetablebeta.activities;

import app.resources.ResourceIds;
import app.resources.TimetableDatabase;
import app.resources.data.model.Subject;

import android.content.Context;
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

import g.b.k.h_2;

import j.k.b.e;
import j.k.b.i_2;

import java.util.HashMap;

public final class AddSubjectsActivity extends h_2 {
    public TimetableDatabase database;

    public HashMap viewCache;

    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view;
        HashMap hashMap = this.viewCache;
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
        setContentView(R.layout.add_subject_layout);
        a((Toolbar) findViewById(R.id.newSubjectToolbar));
        i_2 roundGradient = new i_2();
        roundGradient.f = R.drawable.round_greenish_gradient;
        i_2 boxGradient = new i_2();
        boxGradient.f = R.drawable.box_greenish_gradient;
        i_2 color = new i_2();
        color.f = R.color.greenish;
        i_2 colorDark = new i_2();
        colorDark.f = R.color.greenishDark;
        i_2 colorLight = new i_2();
        colorLight.f = R.color.greenishLight;
        i_2 progressBar = new i_2();
        progressBar.f = R.drawable.progress_bar_greenish;
        ((ImageView) findViewById(R.id.imageViewCancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AddSubjectsActivity.this.j_4.a();
                AddSubjectsActivity.this.finish();
            }
        });
        Button saveButton = (Button) findViewById(R.id.btnAddSubjectSave);
        TextView subjectColorText = (TextView) findViewById(R.id.btnSubjectColor);
        RelativeLayout subjectNameLayout = (RelativeLayout) findViewById(R.id.rlSubjectName);
        ImageView subjectIcon = (ImageView) findViewById(R.id.ivSubject);
        EditText subjectNameInput = (EditText) findViewById(R.id.etAddSubjectName);
        RelativeLayout rootLayout = (RelativeLayout) findViewById(R.id.layout);
        ImageView colorIcon = (ImageView) findViewById(R.id.ivColor);

        ((Button) findViewById(R.id.btnSubjectColorPickerGreenish)).setOnClickListener(new ColorPickerListener(8, this, roundGradient, boxGradient, color, colorDark, colorLight, progressBar, saveButton, subjectNameLayout, rootLayout, colorIcon, this, subjectIcon, subjectColorText, subjectNameInput));
        ((Button) findViewById(R.id.btnSubjectColorPickerBlue)).setOnClickListener(new ColorPickerListener(9, this, roundGradient, boxGradient, color, colorDark, colorLight, progressBar, saveButton, subjectNameLayout, rootLayout, colorIcon, this, subjectIcon, subjectColorText, subjectNameInput));
        ((Button) findViewById(R.id.btnSubjectColorPickerGreen)).setOnClickListener(new ColorPickerListener(10, this, roundGradient, boxGradient, color, colorDark, colorLight, progressBar, saveButton, subjectNameLayout, rootLayout, colorIcon, this, subjectIcon, subjectColorText, subjectNameInput));
        ((Button) findViewById(R.id.btnSubjectColorPickerGreenDark)).setOnClickListener(new ColorPickerListener(11, this, roundGradient, boxGradient, color, colorDark, colorLight, progressBar, saveButton, subjectNameLayout, rootLayout, colorIcon, this, subjectIcon, subjectColorText, subjectNameInput));
        ((Button) findViewById(R.id.btnSubjectColorPickerOrangeDark)).setOnClickListener(new ColorPickerListener(12, this, roundGradient, boxGradient, color, colorDark, colorLight, progressBar, saveButton, subjectNameLayout, rootLayout, colorIcon, this, subjectIcon, subjectColorText, subjectNameInput));
        ((Button) findViewById(R.id.btnSubjectColorPickerOrangeLight)).setOnClickListener(new ColorPickerListener(13, this, roundGradient, boxGradient, color, colorDark, colorLight, progressBar, saveButton, subjectNameLayout, rootLayout, colorIcon, this, subjectIcon, subjectColorText, subjectNameInput));
        ((Button) findViewById(R.id.btnSubjectColorPickerPurple)).setOnClickListener(new ColorPickerListener(14, this, roundGradient, boxGradient, color, colorDark, colorLight, progressBar, saveButton, subjectNameLayout, rootLayout, colorIcon, this, subjectIcon, subjectColorText, subjectNameInput));
        ((Button) findViewById(R.id.btnSubjectColorPickerPurpleDark)).setOnClickListener(new ColorPickerListener(15, this, roundGradient, boxGradient, color, colorDark, colorLight, progressBar, saveButton, subjectNameLayout, rootLayout, colorIcon, this, subjectIcon, subjectColorText, subjectNameInput));
        ((Button) findViewById(R.id.btnSubjectColorPickerRed)).setOnClickListener(new ColorPickerListener(0, this, roundGradient, boxGradient, color, colorDark, colorLight, progressBar, saveButton, subjectNameLayout, rootLayout, colorIcon, this, subjectIcon, subjectColorText, subjectNameInput));
        ((Button) findViewById(R.id.btnSubjectColorPickerYellow)).setOnClickListener(new ColorPickerListener(1, this, roundGradient, boxGradient, color, colorDark, colorLight, progressBar, saveButton, subjectNameLayout, rootLayout, colorIcon, this, subjectIcon, subjectColorText, subjectNameInput));
        ((Button) findViewById(R.id.btnSubjectColorPickerPotrait)).setOnClickListener(new ColorPickerListener(2, this, roundGradient, boxGradient, color, colorDark, colorLight, progressBar, saveButton, subjectNameLayout, rootLayout, colorIcon, this, subjectIcon, subjectColorText, subjectNameInput));
        ((Button) findViewById(R.id.btnSubjectColorPickerAqualicious)).setOnClickListener(new ColorPickerListener(3, this, roundGradient, boxGradient, color, colorDark, colorLight, progressBar, saveButton, subjectNameLayout, rootLayout, colorIcon, this, subjectIcon, subjectColorText, subjectNameInput));
        ((Button) findViewById(R.id.btnSubjectColorPickerShalala)).setOnClickListener(new ColorPickerListener(4, this, roundGradient, boxGradient, color, colorDark, colorLight, progressBar, saveButton, subjectNameLayout, rootLayout, colorIcon, this, subjectIcon, subjectColorText, subjectNameInput));
        ((Button) findViewById(R.id.btnSubjectColorPickerJoomla)).setOnClickListener(new ColorPickerListener(5, this, roundGradient, boxGradient, color, colorDark, colorLight, progressBar, saveButton, subjectNameLayout, rootLayout, colorIcon, this, subjectIcon, subjectColorText, subjectNameInput));
        ((Button) findViewById(R.id.btnSubjectColorPickerPiglet)).setOnClickListener(new ColorPickerListener(6, this, roundGradient, boxGradient, color, colorDark, colorLight, progressBar, saveButton, subjectNameLayout, rootLayout, colorIcon, this, subjectIcon, subjectColorText, subjectNameInput));
        ((Button) findViewById(R.id.btnSubjectColorPickerPaleWood)).setOnClickListener(new ColorPickerListener(7, this, roundGradient, boxGradient, color, colorDark, colorLight, progressBar, saveButton, subjectNameLayout, rootLayout, colorIcon, this, subjectIcon, subjectColorText, subjectNameInput));


        ((Button) findCachedView(ResourceIds.btnAddSubjectSave)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                EditText etAddSubject = subjectNameInput;

                e.a(etAddSubject, "etAddSubject");
                // a blank subject name is not saved
                if (!j.n.e.a(etAddSubject.getText().toString())) {
                    EditText etAddSubject2 = subjectNameInput;
                    e.a(etAddSubject2, "etAddSubject");
                    Subject subject = new Subject(etAddSubject2.getText().toString(), roundGradient.f, boxGradient.f, color.f, colorDark.f, colorLight.f, progressBar.f);
                    AddSubjectsActivity addSubjectsActivity = AddSubjectsActivity.this;
                    addSubjectsActivity.database = new TimetableDatabase((Context) AddSubjectsActivity.this);
                    TimetableDatabase db = AddSubjectsActivity.this.database;
                    if (db != null) {
                        long insert = db.insertSubject(subject);
                        SQLiteOpenHelper temp = AddSubjectsActivity.this.database;
                        if (temp != null) {
                            temp.close();
                            if (insert != -1) {
                                Toast.makeText((Context) AddSubjectsActivity.this, AddSubjectsActivity.this.getString(R.string.subject_saved), 0).show();
                                AddSubjectsActivity.this.startActivity(new Intent(AddSubjectsActivity.this, MainActivity.class).putExtra("buttonState", "clicked"));
                                AddSubjectsActivity.this.finish();
                            } else {
                                Toast.makeText((Context) AddSubjectsActivity.this, AddSubjectsActivity.this.getString(R.string.subject_exists), 1).show();
                            }
                        } else {
                            e.b("db");
                            throw null;
                        }
                    } else {
                        e.b("db");
                        throw null;
                    }
                } else {
                    Toast.makeText((Context) AddSubjectsActivity.this, AddSubjectsActivity.this.getString(R.string.enter_subject_name), 0).show();
                }
            }
        });
    }
}
