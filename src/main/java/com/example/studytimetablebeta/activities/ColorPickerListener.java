package com.example.studytimetablebeta.activities;

import app.resources.ResourceIds;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.gehazijenda.studytimeplanner.R;

import g.i.f.a_2;

import j.k.b.e;
import j.k.b.i_2;

public final class ColorPickerListener implements View.OnClickListener {
    public final int colorIndex;
    public final Object activity;
    public final Object roundGradient;
    public final Object boxGradient;
    public final Object color;
    public final Object colorDark;
    public final Object colorLight;
    public final Object progressBar;
    public final Object saveButton;
    public final Object nameLayout;
    public final Object rootLayout;
    public final Object colorIcon;
    public final Object context;
    public final Object subjectIcon;
    public final Object subjectColorText;
    public final Object subjectNameInput;

    @Override
    public final void onClick(View view) {
        // each index applies one colour theme to the form
        switch (colorIndex) {
            case 0:

                ((i_2) this.roundGradient).f = R.drawable.round_red_gradient;
                ((i_2) this.boxGradient).f = R.drawable.box_red_gradient;
                ((i_2) this.color).f = R.color.red;
                ((i_2) this.colorDark).f = R.color.redDark;
                ((i_2) this.colorLight).f = R.color.redLight;
                ((i_2) this.progressBar).f = R.drawable.progress_bar_red;

                Button saveButton = (Button) this.saveButton;
                e.a(saveButton, "btnSave");
                saveButton.setBackground(a_2.c((AddSubjectsActivity) this.activity, ((i_2) this.boxGradient).f));

                RelativeLayout nameLayout = (RelativeLayout) this.nameLayout;
                e.a(nameLayout, "rlSubjectName");

                nameLayout.setBackground(a_2.c((AddSubjectsActivity) this.activity, ((i_2) this.colorLight).f));
                RelativeLayout rootLayout = (RelativeLayout) this.rootLayout;
                e.a(rootLayout, "rlSubjectColor");
                rootLayout.setBackground(a_2.c((AddSubjectsActivity) this.activity, ((i_2) this.colorLight).f));

                ((ImageView) this.colorIcon).setImageDrawable(((Context) this.context).getResources().getDrawable(((i_2) this.boxGradient).f));
                ((ImageView) this.subjectIcon).setColorFilter(a_2.a((Context) this.context, ((i_2) this.color).f));

                ((TextView) this.subjectColorText).setTextColor(a_2.a((Context) this.context, ((i_2) this.colorDark).f));

                ((EditText) this.subjectNameInput).setTextColor(a_2.a((Context) this.context, ((i_2) this.colorDark).f));
                ((EditText) this.subjectNameInput).setHintTextColor(a_2.a((Context) this.context, ((i_2) this.colorDark).f));

                if (Build.VERSION.SDK_INT >= 21) {
                    Window window = ((AddSubjectsActivity) this.activity).getWindow();
                    window.addFlags(Integer.MIN_VALUE);
                    e.a(window, "window");
                    window.setStatusBarColor(((AddSubjectsActivity) this.activity).getResources().getColor(((i_2) this.colorDark).f));
                }

                Toolbar newSubjectToolbar = (Toolbar) ((AddSubjectsActivity) this.activity).findCachedView(ResourceIds.newSubjectToolbar);
                e.a(newSubjectToolbar, "newSubjectToolbar");
                newSubjectToolbar.setBackground(a_2.c((AddSubjectsActivity) this.activity, ((i_2) this.boxGradient).f));
                break;
            case 1:
                ((i_2) this.roundGradient).f = R.drawable.round_yellow_gradient;
                ((i_2) this.boxGradient).f = R.drawable.box_yellow_gradient;
                ((i_2) this.color).f = R.color.yellow;
                ((i_2) this.colorDark).f = R.color.yellowDark;
                ((i_2) this.colorLight).f = R.color.yellowLight;
                ((i_2) this.progressBar).f = R.drawable.progress_bar_yellow;

                saveButton = (Button) this.saveButton;
                e.a(saveButton, "btnSave");
                saveButton.setBackground(a_2.c((AddSubjectsActivity) this.activity, ((i_2) this.boxGradient).f));

                nameLayout = (RelativeLayout) this.nameLayout;
                e.a(nameLayout, "rlSubjectName");
                nameLayout.setBackground(a_2.c((AddSubjectsActivity) this.activity, ((i_2) this.colorLight).f));

                rootLayout = (RelativeLayout) this.rootLayout;
                e.a(rootLayout, "rlSubjectColor");
                rootLayout.setBackground(a_2.c((AddSubjectsActivity) this.activity, ((i_2) this.colorLight).f));

                ((ImageView) this.colorIcon).setImageDrawable(((Context) this.context).getResources().getDrawable(((i_2) this.boxGradient).f));
                ((ImageView) this.subjectIcon).setColorFilter(a_2.a((Context) this.context, ((i_2) this.color).f));

                ((TextView) this.subjectColorText).setTextColor(a_2.a((Context) this.context, ((i_2) this.colorDark).f));

                ((EditText) this.subjectNameInput).setTextColor(a_2.a((Context) this.context, ((i_2) this.colorDark).f));
                ((EditText) this.subjectNameInput).setHintTextColor(a_2.a((Context) this.context, ((i_2) this.colorDark).f));

                if (Build.VERSION.SDK_INT >= 21) {
                    Window window2 = ((AddSubjectsActivity) this.activity).getWindow();
                    window2.addFlags(Integer.MIN_VALUE);
                    e.a(window2, "window");
                    window2.setStatusBarColor(((AddSubjectsActivity) this.activity).getResources().getColor(((i_2) this.colorDark).f));
                }

                newSubjectToolbar = (Toolbar) ((AddSubjectsActivity) this.activity).findCachedView(ResourceIds.newSubjectToolbar);
                e.a(newSubjectToolbar, "newSubjectToolbar");
                newSubjectToolbar.setBackground(a_2.c((AddSubjectsActivity) this.activity, ((i_2) this.boxGradient).f));
                break;
            case 2:
                ((i_2) this.roundGradient).f = R.drawable.round_potrait;
                ((i_2) this.boxGradient).f = R.drawable.box_potrait;
                ((i_2) this.color).f = R.color.potrait;
                ((i_2) this.colorDark).f = R.color.potraitDark;
                ((i_2) this.colorLight).f = R.color.potraitLight;
                ((i_2) this.progressBar).f = R.drawable.progress_bar_potrait;

                saveButton = (Button) this.saveButton;
                e.a(saveButton, "btnSave");
                saveButton.setBackground(a_2.c((AddSubjectsActivity) this.activity, ((i_2) this.boxGradient).f));

                nameLayout = (RelativeLayout) this.nameLayout;
                e.a(nameLayout, "rlSubjectName");
                nameLayout.setBackground(a_2.c((AddSubjectsActivity) this.activity, ((i_2) this.colorLight).f));

                rootLayout = (RelativeLayout) this.rootLayout;
                e.a(rootLayout, "rlSubjectColor");
                rootLayout.setBackground(a_2.c((AddSubjectsActivity) this.activity, ((i_2) this.colorLight).f));

                ((ImageView) this.colorIcon).setImageDrawable(((Context) this.context).getResources().getDrawable(((i_2) this.boxGradient).f));
                ((ImageView) this.subjectIcon).setColorFilter(a_2.a((Context) this.context, ((i_2) this.color).f));

                ((TextView) this.subjectColorText).setTextColor(a_2.a((Context) this.context, ((i_2) this.colorDark).f));

                ((EditText) this.subjectNameInput).setTextColor(a_2.a((Context) this.context, ((i_2) this.colorDark).f));
                ((EditText) this.subjectNameInput).setHintTextColor(a_2.a((Context) this.context, ((i_2) this.colorDark).f));

                if (Build.VERSION.SDK_INT >= 21) {
                    Window window3 = ((AddSubjectsActivity) this.activity).getWindow();
                    window3.addFlags(Integer.MIN_VALUE);
                    e.a(window3, "window");
                    window3.setStatusBarColor(((AddSubjectsActivity) this.activity).getResources().getColor(((i_2) this.colorDark).f));
                }

                newSubjectToolbar = (Toolbar) ((AddSubjectsActivity) this.activity).findCachedView(ResourceIds.newSubjectToolbar);
                e.a(newSubjectToolbar, "newSubjectToolbar");
                newSubjectToolbar.setBackground(a_2.c((AddSubjectsActivity) this.activity, ((i_2) this.boxGradient).f));
                break;
            case 3:
                ((i_2) this.roundGradient).f = R.drawable.round_aqualicious;
                ((i_2) this.boxGradient).f = R.drawable.box_aqualicious;
                ((i_2) this.color).f = R.color.aqualicious;
                ((i_2) this.colorDark).f = R.color.aqualiciousDark;
                ((i_2) this.colorLight).f = R.color.aqualiciousLight;
                ((i_2) this.progressBar).f = R.drawable.progress_bar_aqualicious;

                saveButton = (Button) this.saveButton;
                e.a(saveButton, "btnSave");
                saveButton.setBackground(a_2.c((AddSubjectsActivity) this.activity, ((i_2) this.boxGradient).f));

                nameLayout = (RelativeLayout) this.nameLayout;
                e.a(nameLayout, "rlSubjectName");
                nameLayout.setBackground(a_2.c((AddSubjectsActivity) this.activity, ((i_2) this.colorLight).f));

                rootLayout = (RelativeLayout) this.rootLayout;
                e.a(rootLayout, "rlSubjectColor");
                rootLayout.setBackground(a_2.c((AddSubjectsActivity) this.activity, ((i_2) this.colorLight).f));

                ((ImageView) this.colorIcon).setImageDrawable(((Context) this.context).getResources().getDrawable(((i_2) this.boxGradient).f));
                ((ImageView) this.subjectIcon).setColorFilter(a_2.a((Context) this.context, ((i_2) this.color).f));

                ((TextView) this.subjectColorText).setTextColor(a_2.a((Context) this.context, ((i_2) this.colorDark).f));

                ((EditText) this.subjectNameInput).setTextColor(a_2.a((Context) this.context, ((i_2) this.colorDark).f));
                ((EditText) this.subjectNameInput).setHintTextColor(a_2.a((Context) this.context, ((i_2) this.colorDark).f));

                if (Build.VERSION.SDK_INT >= 21) {
                    Window window4 = ((AddSubjectsActivity) this.activity).getWindow();
                    window4.addFlags(Integer.MIN_VALUE);
                    e.a(window4, "window");
                    window4.setStatusBarColor(((AddSubjectsActivity) this.activity).getResources().getColor(((i_2) this.colorDark).f));
                }

                newSubjectToolbar = (Toolbar) ((AddSubjectsActivity) this.activity).findCachedView(ResourceIds.newSubjectToolbar);
                e.a(newSubjectToolbar, "newSubjectToolbar");
                newSubjectToolbar.setBackground(a_2.c((AddSubjectsActivity) this.activity, ((i_2) this.boxGradient).f));
                break;
            case 4:
                ((i_2) this.roundGradient).f = R.drawable.round_shalala;
                ((i_2) this.boxGradient).f = R.drawable.box_shalala;
                ((i_2) this.color).f = R.color.shalala;
                ((i_2) this.colorDark).f = R.color.shalalaDark;
                ((i_2) this.colorLight).f = R.color.shalalaLight;
                ((i_2) this.progressBar).f = R.drawable.progress_bar_shalala;

                saveButton = (Button) this.saveButton;
                e.a(saveButton, "btnSave");
                saveButton.setBackground(a_2.c((AddSubjectsActivity) this.activity, ((i_2) this.boxGradient).f));

                nameLayout = (RelativeLayout) this.nameLayout;
                e.a(nameLayout, "rlSubjectName");
                nameLayout.setBackground(a_2.c((AddSubjectsActivity) this.activity, ((i_2) this.colorLight).f));

                rootLayout = (RelativeLayout) this.rootLayout;
                e.a(rootLayout, "rlSubjectColor");
                rootLayout.setBackground(a_2.c((AddSubjectsActivity) this.activity, ((i_2) this.colorLight).f));

                ((ImageView) this.colorIcon).setImageDrawable(((Context) this.context).getResources().getDrawable(((i_2) this.boxGradient).f));
                ((ImageView) this.subjectIcon).setColorFilter(a_2.a((Context) this.context, ((i_2) this.color).f));

                ((TextView) this.subjectColorText).setTextColor(a_2.a((Context) this.context, ((i_2) this.colorDark).f));

                ((EditText) this.subjectNameInput).setTextColor(a_2.a((Context) this.context, ((i_2) this.colorDark).f));
                ((EditText) this.subjectNameInput).setHintTextColor(a_2.a((Context) this.context, ((i_2) this.colorDark).f));

                if (Build.VERSION.SDK_INT >= 21) {
                    Window window5 = ((AddSubjectsActivity) this.activity).getWindow();
                    window5.addFlags(Integer.MIN_VALUE);
                    e.a(window5, "window");
                    window5.setStatusBarColor(((AddSubjectsActivity) this.activity).getResources().getColor(((i_2) this.colorDark).f));
                }

                newSubjectToolbar = (Toolbar) ((AddSubjectsActivity) this.activity).findCachedView(ResourceIds.newSubjectToolbar);
                e.a(newSubjectToolbar, "newSubjectToolbar");
                newSubjectToolbar.setBackground(a_2.c((AddSubjectsActivity) this.activity, ((i_2) this.boxGradient).f));
                break;
            case 5:
                ((i_2) this.roundGradient).f = R.drawable.round_joomla;
                ((i_2) this.boxGradient).f = R.drawable.box_joomla;
                ((i_2) this.color).f = R.color.joomla;
                ((i_2) this.colorDark).f = R.color.joomlaDark;
                ((i_2) this.colorLight).f = R.color.joomlaLight;
                ((i_2) this.progressBar).f = R.drawable.progress_bar_joomla;

                saveButton = (Button) this.saveButton;
                e.a(saveButton, "btnSave");
                saveButton.setBackground(a_2.c((AddSubjectsActivity) this.activity, ((i_2) this.boxGradient).f));

                nameLayout = (RelativeLayout) this.nameLayout;
                e.a(nameLayout, "rlSubjectName");
                nameLayout.setBackground(a_2.c((AddSubjectsActivity) this.activity, ((i_2) this.colorLight).f));

                rootLayout = (RelativeLayout) this.rootLayout;
                e.a(rootLayout, "rlSubjectColor");
                rootLayout.setBackground(a_2.c((AddSubjectsActivity) this.activity, ((i_2) this.colorLight).f));

                ((ImageView) this.colorIcon).setImageDrawable(((Context) this.context).getResources().getDrawable(((i_2) this.boxGradient).f));
                ((ImageView) this.subjectIcon).setColorFilter(a_2.a((Context) this.context, ((i_2) this.color).f));

                ((TextView) this.subjectColorText).setTextColor(a_2.a((Context) this.context, ((i_2) this.colorDark).f));

                ((EditText) this.subjectNameInput).setTextColor(a_2.a((Context) this.context, ((i_2) this.colorDark).f));
                ((EditText) this.subjectNameInput).setHintTextColor(a_2.a((Context) this.context, ((i_2) this.colorDark).f));

                if (Build.VERSION.SDK_INT >= 21) {
                    Window window6 = ((AddSubjectsActivity) this.activity).getWindow();
                    window6.addFlags(Integer.MIN_VALUE);
                    e.a(window6, "window");
                    window6.setStatusBarColor(((AddSubjectsActivity) this.activity).getResources().getColor(((i_2) this.colorDark).f));
                }

                newSubjectToolbar = (Toolbar) ((AddSubjectsActivity) this.activity).findCachedView(ResourceIds.newSubjectToolbar);
                e.a(newSubjectToolbar, "newSubjectToolbar");
                newSubjectToolbar.setBackground(a_2.c((AddSubjectsActivity) this.activity, ((i_2) this.boxGradient).f));
                break;
            case 6:
                ((i_2) this.roundGradient).f = R.drawable.round_piglet;
                ((i_2) this.boxGradient).f = R.drawable.box_piglet;
                ((i_2) this.color).f = R.color.piglet;
                ((i_2) this.colorDark).f = R.color.pigletDark;
                ((i_2) this.colorLight).f = R.color.pigletLight;
                ((i_2) this.progressBar).f = R.drawable.progress_bar_piglet;

                saveButton = (Button) this.saveButton;
                e.a(saveButton, "btnSave");
                saveButton.setBackground(a_2.c((AddSubjectsActivity) this.activity, ((i_2) this.boxGradient).f));

                nameLayout = (RelativeLayout) this.nameLayout;
                e.a(nameLayout, "rlSubjectName");
                nameLayout.setBackground(a_2.c((AddSubjectsActivity) this.activity, ((i_2) this.colorLight).f));

                rootLayout = (RelativeLayout) this.rootLayout;
                e.a(rootLayout, "rlSubjectColor");
                rootLayout.setBackground(a_2.c((AddSubjectsActivity) this.activity, ((i_2) this.colorLight).f));

                ((ImageView) this.colorIcon).setImageDrawable(((Context) this.context).getResources().getDrawable(((i_2) this.boxGradient).f));
                ((ImageView) this.subjectIcon).setColorFilter(a_2.a((Context) this.context, ((i_2) this.color).f));

                ((TextView) this.subjectColorText).setTextColor(a_2.a((Context) this.context, ((i_2) this.colorDark).f));

                ((EditText) this.subjectNameInput).setTextColor(a_2.a((Context) this.context, ((i_2) this.colorDark).f));
                ((EditText) this.subjectNameInput).setHintTextColor(a_2.a((Context) this.context, ((i_2) this.colorDark).f));

                if (Build.VERSION.SDK_INT >= 21) {
                    Window window7 = ((AddSubjectsActivity) this.activity).getWindow();
                    window7.addFlags(Integer.MIN_VALUE);
                    e.a(window7, "window");
                    window7.setStatusBarColor(((AddSubjectsActivity) this.activity).getResources().getColor(((i_2) this.colorDark).f));
                }

                newSubjectToolbar = (Toolbar) ((AddSubjectsActivity) this.activity).findCachedView(ResourceIds.newSubjectToolbar);
                e.a(newSubjectToolbar, "newSubjectToolbar");
                newSubjectToolbar.setBackground(a_2.c((AddSubjectsActivity) this.activity, ((i_2) this.boxGradient).f));
                break;
            case 7:

                ((i_2) this.roundGradient).f = R.drawable.round_pale_wood;
                ((i_2) this.boxGradient).f = R.drawable.box_pale_wood;
                ((i_2) this.color).f = R.color.paleWood;
                ((i_2) this.colorDark).f = R.color.paleWoodDark;
                ((i_2) this.colorLight).f = R.color.paleWoodLight;
                ((i_2) this.progressBar).f = R.drawable.progress_bar_pale_wood;

                saveButton = (Button) this.saveButton;
                e.a(saveButton, "btnSave");
                saveButton.setBackground(a_2.c((AddSubjectsActivity) this.activity, ((i_2) this.boxGradient).f));

                nameLayout = (RelativeLayout) this.nameLayout;
                e.a(nameLayout, "rlSubjectName");
                nameLayout.setBackground(a_2.c((AddSubjectsActivity) this.activity, ((i_2) this.colorLight).f));
                rootLayout = (RelativeLayout) this.rootLayout;
                e.a(rootLayout, "rlSubjectColor");
                rootLayout.setBackground(a_2.c((AddSubjectsActivity) this.activity, ((i_2) this.colorLight).f));

                ((ImageView) this.colorIcon).setImageDrawable(((Context) this.context).getResources().getDrawable(((i_2) this.boxGradient).f));
                ((ImageView) this.subjectIcon).setColorFilter(a_2.a((Context) this.context, ((i_2) this.color).f));

                ((TextView) this.subjectColorText).setTextColor(a_2.a((Context) this.context, ((i_2) this.colorDark).f));

                ((EditText) this.subjectNameInput).setTextColor(a_2.a((Context) this.context, ((i_2) this.colorDark).f));
                ((EditText) this.subjectNameInput).setHintTextColor(a_2.a((Context) this.context, ((i_2) this.colorDark).f));

                if (Build.VERSION.SDK_INT >= 21) {
                    Window window8 = ((AddSubjectsActivity) this.activity).getWindow();
                    window8.addFlags(Integer.MIN_VALUE);
                    e.a(window8, "window");
                    window8.setStatusBarColor(((AddSubjectsActivity) this.activity).getResources().getColor(((i_2) this.colorDark).f));
                }

                newSubjectToolbar = (Toolbar) ((AddSubjectsActivity) this.activity).findCachedView(ResourceIds.newSubjectToolbar);
                e.a(newSubjectToolbar, "newSubjectToolbar");
                newSubjectToolbar.setBackground(a_2.c((AddSubjectsActivity) this.activity, ((i_2) this.boxGradient).f));
                break;
            case 8:

                ((i_2) this.roundGradient).f = R.drawable.round_greenish_gradient;
                ((i_2) this.boxGradient).f = R.drawable.box_greenish_gradient;
                ((i_2) this.color).f = R.color.greenish;
                ((i_2) this.colorDark).f = R.color.greenishDark;
                ((i_2) this.colorLight).f = R.color.greenishLight;
                ((i_2) this.progressBar).f = R.drawable.progress_bar_greenish;

                saveButton = (Button) this.saveButton;
                e.a(saveButton, "btnSave");
                saveButton.setBackground(a_2.c((AddSubjectsActivity) this.activity, ((i_2) this.boxGradient).f));

                nameLayout = (RelativeLayout) this.nameLayout;
                e.a(nameLayout, "rlSubjectName");
                nameLayout.setBackground(a_2.c((AddSubjectsActivity) this.activity, ((i_2) this.colorLight).f));

                rootLayout = (RelativeLayout) this.rootLayout;
                e.a(rootLayout, "rlSubjectColor");
                rootLayout.setBackground(a_2.c((AddSubjectsActivity) this.activity, ((i_2) this.colorLight).f));

                ImageView colorIcon = (ImageView) this.colorIcon;
                e.a(colorIcon, "ivColor");
                colorIcon.setBackground(a_2.c((AddSubjectsActivity) this.activity, ((i_2) this.color).f));

                ((ImageView) this.colorIcon).setImageDrawable(((Context) this.context).getResources().getDrawable(((i_2) this.boxGradient).f));
                ((ImageView) this.subjectIcon).setColorFilter(a_2.a((Context) this.context, ((i_2) this.color).f));

                ((TextView) this.subjectColorText).setTextColor(a_2.a((Context) this.context, ((i_2) this.colorDark).f));

                ((EditText) this.subjectNameInput).setTextColor(a_2.a((Context) this.context, ((i_2) this.colorDark).f));
                ((EditText) this.subjectNameInput).setHintTextColor(a_2.a((Context) this.context, ((i_2) this.colorDark).f));

                if (Build.VERSION.SDK_INT >= 21) {
                    Window window9 = ((AddSubjectsActivity) this.activity).getWindow();
                    window9.addFlags(Integer.MIN_VALUE);
                    e.a(window9, "window");
                    window9.setStatusBarColor(((AddSubjectsActivity) this.activity).getResources().getColor(((i_2) this.colorDark).f));
                }

                newSubjectToolbar = (Toolbar) ((AddSubjectsActivity) this.activity).findCachedView(ResourceIds.newSubjectToolbar);
                e.a(newSubjectToolbar, "newSubjectToolbar");

                newSubjectToolbar.setBackground(a_2.c((AddSubjectsActivity) this.activity, ((i_2) this.color).f));

                break;
            case 9:
                ((i_2) this.roundGradient).f = R.drawable.round_blue_gradient;
                ((i_2) this.boxGradient).f = R.drawable.box_blue_gradient;
                ((i_2) this.color).f = R.color.blue;
                ((i_2) this.colorDark).f = R.color.blueDark;
                ((i_2) this.colorLight).f = R.color.blueLight;
                ((i_2) this.progressBar).f = R.drawable.progress_bar_blue;

                saveButton = (Button) this.saveButton;
                e.a(saveButton, "btnSave");
                saveButton.setBackground(a_2.c((AddSubjectsActivity) this.activity, ((i_2) this.boxGradient).f));

                nameLayout = (RelativeLayout) this.nameLayout;
                e.a(nameLayout, "rlSubjectName");
                nameLayout.setBackground(a_2.c((AddSubjectsActivity) this.activity, ((i_2) this.colorLight).f));

                rootLayout = (RelativeLayout) this.rootLayout;
                e.a(rootLayout, "rlSubjectColor");
                rootLayout.setBackground(a_2.c((AddSubjectsActivity) this.activity, ((i_2) this.colorLight).f));

                ((ImageView) this.colorIcon).setImageDrawable(((Context) this.context).getResources().getDrawable(((i_2) this.boxGradient).f));
                ((ImageView) this.subjectIcon).setColorFilter(a_2.a((Context) this.context, ((i_2) this.color).f));

                ((TextView) this.subjectColorText).setTextColor(a_2.a((Context) this.context, ((i_2) this.colorDark).f));

                ((EditText) this.subjectNameInput).setTextColor(a_2.a((Context) this.context, ((i_2) this.colorDark).f));
                ((EditText) this.subjectNameInput).setHintTextColor(a_2.a((Context) this.context, ((i_2) this.colorDark).f));

                if (Build.VERSION.SDK_INT >= 21) {
                    Window window10 = ((AddSubjectsActivity) this.activity).getWindow();
                    window10.addFlags(Integer.MIN_VALUE);
                    e.a(window10, "window");
                    window10.setStatusBarColor(((AddSubjectsActivity) this.activity).getResources().getColor(((i_2) this.colorDark).f));
                }

                newSubjectToolbar = (Toolbar) ((AddSubjectsActivity) this.activity).findCachedView(ResourceIds.newSubjectToolbar);
                e.a(newSubjectToolbar, "newSubjectToolbar");
                newSubjectToolbar.setBackground(a_2.c((AddSubjectsActivity) this.activity, ((i_2) this.boxGradient).f));
                break;
            case 10:

                ((i_2) this.roundGradient).f = R.drawable.round_green_gradient;
                ((i_2) this.boxGradient).f = R.drawable.box_green_gradient;
                ((i_2) this.color).f = R.color.green;
                ((i_2) this.colorDark).f = R.color.greenD;
                ((i_2) this.colorLight).f = R.color.greenL;
                ((i_2) this.progressBar).f = R.drawable.progress_bar_green;

                saveButton = (Button) this.saveButton;
                e.a(saveButton, "btnSave");
                saveButton.setBackground(a_2.c((AddSubjectsActivity) this.activity, ((i_2) this.boxGradient).f));

                nameLayout = (RelativeLayout) this.nameLayout;
                e.a(nameLayout, "rlSubjectName");
                nameLayout.setBackground(a_2.c((AddSubjectsActivity) this.activity, ((i_2) this.colorLight).f));
                rootLayout = (RelativeLayout) this.rootLayout;
                e.a(rootLayout, "rlSubjectColor");
                rootLayout.setBackground(a_2.c((AddSubjectsActivity) this.activity, ((i_2) this.colorLight).f));

                ((ImageView) this.colorIcon).setImageDrawable(((Context) this.context).getResources().getDrawable(((i_2) this.boxGradient).f));
                ((ImageView) this.subjectIcon).setColorFilter(a_2.a((Context) this.context, ((i_2) this.color).f));

                ((TextView) this.subjectColorText).setTextColor(a_2.a((Context) this.context, ((i_2) this.colorDark).f));

                ((EditText) this.subjectNameInput).setTextColor(a_2.a((Context) this.context, ((i_2) this.colorDark).f));
                ((EditText) this.subjectNameInput).setHintTextColor(a_2.a((Context) this.context, ((i_2) this.colorDark).f));

                if (Build.VERSION.SDK_INT >= 21) {
                    Window window11 = ((AddSubjectsActivity) this.activity).getWindow();
                    window11.addFlags(Integer.MIN_VALUE);
                    e.a(window11, "window");
                    window11.setStatusBarColor(((AddSubjectsActivity) this.activity).getResources().getColor(((i_2) this.colorDark).f));
                }

                newSubjectToolbar = (Toolbar) ((AddSubjectsActivity) this.activity).findCachedView(ResourceIds.newSubjectToolbar);
                e.a(newSubjectToolbar, "newSubjectToolbar");
                newSubjectToolbar.setBackground(a_2.c((AddSubjectsActivity) this.activity, ((i_2) this.boxGradient).f));

                break;
            case 11:

                ((i_2) this.roundGradient).f = R.drawable.round_green_dark_gradient;
                ((i_2) this.boxGradient).f = R.drawable.box_green_dark_gradient;
                ((i_2) this.color).f = R.color.greenDark;
                ((i_2) this.colorDark).f = R.color.greenDarkDark;
                ((i_2) this.colorLight).f = R.color.greenDarkLight;
                ((i_2) this.progressBar).f = R.drawable.progress_bar_green_dark;

                saveButton = (Button) this.saveButton;
                e.a(saveButton, "btnSave");
                saveButton.setBackground(a_2.c((AddSubjectsActivity) this.activity, ((i_2) this.boxGradient).f));

                nameLayout = (RelativeLayout) this.nameLayout;
                e.a(nameLayout, "rlSubjectName");
                nameLayout.setBackground(a_2.c((AddSubjectsActivity) this.activity, ((i_2) this.colorLight).f));
                rootLayout = (RelativeLayout) this.rootLayout;
                e.a(rootLayout, "rlSubjectColor");
                rootLayout.setBackground(a_2.c((AddSubjectsActivity) this.activity, ((i_2) this.colorLight).f));

                ((ImageView) this.colorIcon).setImageDrawable(((Context) this.context).getResources().getDrawable(((i_2) this.boxGradient).f));
                ((ImageView) this.subjectIcon).setColorFilter(a_2.a((Context) this.context, ((i_2) this.color).f));

                ((TextView) this.subjectColorText).setTextColor(a_2.a((Context) this.context, ((i_2) this.colorDark).f));

                ((EditText) this.subjectNameInput).setTextColor(a_2.a((Context) this.context, ((i_2) this.colorDark).f));
                ((EditText) this.subjectNameInput).setHintTextColor(a_2.a((Context) this.context, ((i_2) this.colorDark).f));

                if (Build.VERSION.SDK_INT >= 21) {
                    Window window12 = ((AddSubjectsActivity) this.activity).getWindow();
                    window12.addFlags(Integer.MIN_VALUE);
                    e.a(window12, "window");
                    window12.setStatusBarColor(((AddSubjectsActivity) this.activity).getResources().getColor(((i_2) this.colorDark).f));
                }

                newSubjectToolbar = (Toolbar) ((AddSubjectsActivity) this.activity).findCachedView(ResourceIds.newSubjectToolbar);
                e.a(newSubjectToolbar, "newSubjectToolbar");
                newSubjectToolbar.setBackground(a_2.c((AddSubjectsActivity) this.activity, ((i_2) this.boxGradient).f));
                break;
            case 12:
                ((i_2) this.roundGradient).f = R.drawable.round_orange_dark_gradient;
                ((i_2) this.boxGradient).f = R.drawable.box_orange_dark_gradient;
                ((i_2) this.color).f = R.color.orangeDark;
                ((i_2) this.colorDark).f = R.color.orangeDarkDark;
                ((i_2) this.colorLight).f = R.color.orangeDarkLight;
                ((i_2) this.progressBar).f = R.drawable.progress_bar_orange_dark;

                saveButton = (Button) this.saveButton;
                e.a(saveButton, "btnSave");
                saveButton.setBackground(a_2.c((AddSubjectsActivity) this.activity, ((i_2) this.boxGradient).f));

                nameLayout = (RelativeLayout) this.nameLayout;
                e.a(nameLayout, "rlSubjectName");
                nameLayout.setBackground(a_2.c((AddSubjectsActivity) this.activity, ((i_2) this.colorLight).f));

                rootLayout = (RelativeLayout) this.rootLayout;
                e.a(rootLayout, "rlSubjectColor");
                rootLayout.setBackground(a_2.c((AddSubjectsActivity) this.activity, ((i_2) this.colorLight).f));

                ((ImageView) this.colorIcon).setImageDrawable(((Context) this.context).getResources().getDrawable(((i_2) this.boxGradient).f));
                ((ImageView) this.subjectIcon).setColorFilter(a_2.a((Context) this.context, ((i_2) this.color).f));

                ((TextView) this.subjectColorText).setTextColor(a_2.a((Context) this.context, ((i_2) this.colorDark).f));

                ((EditText) this.subjectNameInput).setTextColor(a_2.a((Context) this.context, ((i_2) this.colorDark).f));
                ((EditText) this.subjectNameInput).setHintTextColor(a_2.a((Context) this.context, ((i_2) this.colorDark).f));

                if (Build.VERSION.SDK_INT >= 21) {
                    Window window13 = ((AddSubjectsActivity) this.activity).getWindow();
                    window13.addFlags(Integer.MIN_VALUE);
                    e.a(window13, "window");
                    window13.setStatusBarColor(((AddSubjectsActivity) this.activity).getResources().getColor(((i_2) this.colorDark).f));
                }

                newSubjectToolbar = (Toolbar) ((AddSubjectsActivity) this.activity).findCachedView(ResourceIds.newSubjectToolbar);
                e.a(newSubjectToolbar, "newSubjectToolbar");
                newSubjectToolbar.setBackground(a_2.c((AddSubjectsActivity) this.activity, ((i_2) this.boxGradient).f));
                break;
            case 13:
                ((i_2) this.roundGradient).f = R.drawable.round_orange_light_gradient;
                ((i_2) this.boxGradient).f = R.drawable.box_orange_light_gradient;
                ((i_2) this.color).f = R.color.orangeLight;
                ((i_2) this.colorDark).f = R.color.orangeLightDark;
                ((i_2) this.colorLight).f = R.color.orangeLightLight;
                ((i_2) this.progressBar).f = R.drawable.progress_bar_orange_light;

                saveButton = (Button) this.saveButton;
                e.a(saveButton, "btnSave");
                saveButton.setBackground(a_2.c((AddSubjectsActivity) this.activity, ((i_2) this.boxGradient).f));

                nameLayout = (RelativeLayout) this.nameLayout;
                e.a(nameLayout, "rlSubjectName");
                nameLayout.setBackground(a_2.c((AddSubjectsActivity) this.activity, ((i_2) this.colorLight).f));

                rootLayout = (RelativeLayout) this.rootLayout;
                e.a(rootLayout, "rlSubjectColor");
                rootLayout.setBackground(a_2.c((AddSubjectsActivity) this.activity, ((i_2) this.colorLight).f));

                ((ImageView) this.colorIcon).setImageDrawable(((Context) this.context).getResources().getDrawable(((i_2) this.boxGradient).f));
                ((ImageView) this.subjectIcon).setColorFilter(a_2.a((Context) this.context, ((i_2) this.color).f));

                ((TextView) this.subjectColorText).setTextColor(a_2.a((Context) this.context, ((i_2) this.colorDark).f));

                ((EditText) this.subjectNameInput).setTextColor(a_2.a((Context) this.context, ((i_2) this.colorDark).f));
                ((EditText) this.subjectNameInput).setHintTextColor(a_2.a((Context) this.context, ((i_2) this.colorDark).f));

                if (Build.VERSION.SDK_INT >= 21) {
                    Window window14 = ((AddSubjectsActivity) this.activity).getWindow();
                    window14.addFlags(Integer.MIN_VALUE);
                    e.a(window14, "window");
                    window14.setStatusBarColor(((AddSubjectsActivity) this.activity).getResources().getColor(((i_2) this.colorDark).f));
                }

                newSubjectToolbar = (Toolbar) ((AddSubjectsActivity) this.activity).findCachedView(ResourceIds.newSubjectToolbar);
                e.a(newSubjectToolbar, "newSubjectToolbar");
                newSubjectToolbar.setBackground(a_2.c((AddSubjectsActivity) this.activity, ((i_2) this.boxGradient).f));
                break;
            case 14:
                ((i_2) this.roundGradient).f = R.drawable.round_purple_gradient;
                ((i_2) this.boxGradient).f = R.drawable.box_purple_gradient;
                ((i_2) this.color).f = R.color.purple;
                ((i_2) this.colorDark).f = R.color.purpleD;
                ((i_2) this.colorLight).f = R.color.purpleL;
                ((i_2) this.progressBar).f = R.drawable.progress_bar_purple;

                saveButton = (Button) this.saveButton;
                e.a(saveButton, "btnSave");
                saveButton.setBackground(a_2.c((AddSubjectsActivity) this.activity, ((i_2) this.boxGradient).f));

                nameLayout = (RelativeLayout) this.nameLayout;
                e.a(nameLayout, "rlSubjectName");
                nameLayout.setBackground(a_2.c((AddSubjectsActivity) this.activity, ((i_2) this.colorLight).f));

                rootLayout = (RelativeLayout) this.rootLayout;
                e.a(rootLayout, "rlSubjectColor");
                rootLayout.setBackground(a_2.c((AddSubjectsActivity) this.activity, ((i_2) this.colorLight).f));

                ((ImageView) this.colorIcon).setImageDrawable(((Context) this.context).getResources().getDrawable(((i_2) this.boxGradient).f));
                ((ImageView) this.subjectIcon).setColorFilter(a_2.a((Context) this.context, ((i_2) this.color).f));

                ((TextView) this.subjectColorText).setTextColor(a_2.a((Context) this.context, ((i_2) this.colorDark).f));

                ((EditText) this.subjectNameInput).setTextColor(a_2.a((Context) this.context, ((i_2) this.colorDark).f));
                ((EditText) this.subjectNameInput).setHintTextColor(a_2.a((Context) this.context, ((i_2) this.colorDark).f));

                if (Build.VERSION.SDK_INT >= 21) {
                    Window window15 = ((AddSubjectsActivity) this.activity).getWindow();
                    window15.addFlags(Integer.MIN_VALUE);
                    e.a(window15, "window");
                    window15.setStatusBarColor(((AddSubjectsActivity) this.activity).getResources().getColor(((i_2) this.colorDark).f));
                }

                newSubjectToolbar = (Toolbar) ((AddSubjectsActivity) this.activity).findCachedView(ResourceIds.newSubjectToolbar);
                e.a(newSubjectToolbar, "newSubjectToolbar");
                newSubjectToolbar.setBackground(a_2.c((AddSubjectsActivity) this.activity, ((i_2) this.boxGradient).f));
                break;
            case 15:

                ((i_2) this.roundGradient).f = R.drawable.round_purple_dark_gradient;
                ((i_2) this.boxGradient).f = R.drawable.box_purple_dark_gradient;
                ((i_2) this.color).f = R.color.purpleDark;
                ((i_2) this.colorDark).f = R.color.purpleDarkDark;
                ((i_2) this.colorLight).f = R.color.purpleDarkLight;
                ((i_2) this.progressBar).f = R.drawable.progress_bar_purple_dark;

                saveButton = (Button) this.saveButton;
                e.a(saveButton, "btnSave");
                saveButton.setBackground(a_2.c((AddSubjectsActivity) this.activity, ((i_2) this.boxGradient).f));

                nameLayout = (RelativeLayout) this.nameLayout;
                e.a(nameLayout, "rlSubjectName");
                nameLayout.setBackground(a_2.c((AddSubjectsActivity) this.activity, ((i_2) this.colorLight).f));

                rootLayout = (RelativeLayout) this.rootLayout;
                e.a(rootLayout, "rlSubjectColor");
                rootLayout.setBackground(a_2.c((AddSubjectsActivity) this.activity, ((i_2) this.colorLight).f));

                ((ImageView) this.colorIcon).setImageDrawable(((Context) this.context).getResources().getDrawable(((i_2) this.boxGradient).f));
                ((ImageView) this.subjectIcon).setColorFilter(a_2.a((Context) this.context, ((i_2) this.color).f));

                ((TextView) this.subjectColorText).setTextColor(a_2.a((Context) this.context, ((i_2) this.colorDark).f));

                ((EditText) this.subjectNameInput).setTextColor(a_2.a((Context) this.context, ((i_2) this.colorDark).f));
                ((EditText) this.subjectNameInput).setHintTextColor(a_2.a((Context) this.context, ((i_2) this.colorDark).f));

                if (Build.VERSION.SDK_INT >= 21) {
                    Window window16 = ((AddSubjectsActivity) this.activity).getWindow();
                    window16.addFlags(Integer.MIN_VALUE);
                    e.a(window16, "window");
                    window16.setStatusBarColor(((AddSubjectsActivity) this.activity).getResources().getColor(((i_2) this.colorDark).f));
                }

                newSubjectToolbar = (Toolbar) ((AddSubjectsActivity) this.activity).findCachedView(ResourceIds.newSubjectToolbar);
                e.a(newSubjectToolbar, "newSubjectToolbar");
                newSubjectToolbar.setBackground(a_2.c((AddSubjectsActivity) this.activity, ((i_2) this.boxGradient).f));
                break;
            default:
                throw null;
        }
    }


    public ColorPickerListener(int colorIndex, Object activity, Object roundGradient, Object boxGradient, Object color, Object colorDark, Object colorLight, Object progressBar, Object saveButton, Object nameLayout, Object rootLayout, Object colorIcon, Object context, Object subjectIcon, Object subjectColorText, Object subjectNameInput) {
        this.colorIndex = colorIndex;
        this.activity = activity;
        this.roundGradient = roundGradient;
        this.boxGradient = boxGradient;
        this.color = color;
        this.colorDark = colorDark;
        this.colorLight = colorLight;
        this.progressBar = progressBar;
        this.saveButton = saveButton;
        this.nameLayout = nameLayout;
        this.rootLayout = rootLayout;
        this.colorIcon = colorIcon;
        this.context = context;
        this.subjectIcon = subjectIcon;
        this.subjectColorText = subjectColorText;
        this.subjectNameInput = subjectNameInput;
    }
}
