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

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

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

                ((Ref.IntRef) this.roundGradient).element = R.drawable.round_red_gradient;
                ((Ref.IntRef) this.boxGradient).element = R.drawable.box_red_gradient;
                ((Ref.IntRef) this.color).element = R.color.red;
                ((Ref.IntRef) this.colorDark).element = R.color.redDark;
                ((Ref.IntRef) this.colorLight).element = R.color.redLight;
                ((Ref.IntRef) this.progressBar).element = R.drawable.progress_bar_red;

                Button saveButton = (Button) this.saveButton;
                Intrinsics.checkNotNullExpressionValue(saveButton, "btnSave");
                saveButton.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.boxGradient).element));

                RelativeLayout nameLayout = (RelativeLayout) this.nameLayout;
                Intrinsics.checkNotNullExpressionValue(nameLayout, "rlSubjectName");

                nameLayout.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.colorLight).element));
                RelativeLayout rootLayout = (RelativeLayout) this.rootLayout;
                Intrinsics.checkNotNullExpressionValue(rootLayout, "rlSubjectColor");
                rootLayout.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.colorLight).element));

                ((ImageView) this.colorIcon).setImageDrawable(((Context) this.context).getResources().getDrawable(((Ref.IntRef) this.boxGradient).element));
                ((ImageView) this.subjectIcon).setColorFilter(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.color).element));

                ((TextView) this.subjectColorText).setTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));

                ((EditText) this.subjectNameInput).setTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));
                ((EditText) this.subjectNameInput).setHintTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));

                if (Build.VERSION.SDK_INT >= 21) {
                    Window window = ((AddSubjectsActivity) this.activity).getWindow();
                    window.addFlags(Integer.MIN_VALUE);
                    Intrinsics.checkNotNullExpressionValue(window, "window");
                    window.setStatusBarColor(((AddSubjectsActivity) this.activity).getResources().getColor(((Ref.IntRef) this.colorDark).element));
                }

                Toolbar newSubjectToolbar = (Toolbar) ((AddSubjectsActivity) this.activity).findCachedView(ResourceIds.newSubjectToolbar);
                Intrinsics.checkNotNullExpressionValue(newSubjectToolbar, "newSubjectToolbar");
                newSubjectToolbar.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.boxGradient).element));
                break;
            case 1:
                ((Ref.IntRef) this.roundGradient).element = R.drawable.round_yellow_gradient;
                ((Ref.IntRef) this.boxGradient).element = R.drawable.box_yellow_gradient;
                ((Ref.IntRef) this.color).element = R.color.yellow;
                ((Ref.IntRef) this.colorDark).element = R.color.yellowDark;
                ((Ref.IntRef) this.colorLight).element = R.color.yellowLight;
                ((Ref.IntRef) this.progressBar).element = R.drawable.progress_bar_yellow;

                saveButton = (Button) this.saveButton;
                Intrinsics.checkNotNullExpressionValue(saveButton, "btnSave");
                saveButton.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.boxGradient).element));

                nameLayout = (RelativeLayout) this.nameLayout;
                Intrinsics.checkNotNullExpressionValue(nameLayout, "rlSubjectName");
                nameLayout.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.colorLight).element));

                rootLayout = (RelativeLayout) this.rootLayout;
                Intrinsics.checkNotNullExpressionValue(rootLayout, "rlSubjectColor");
                rootLayout.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.colorLight).element));

                ((ImageView) this.colorIcon).setImageDrawable(((Context) this.context).getResources().getDrawable(((Ref.IntRef) this.boxGradient).element));
                ((ImageView) this.subjectIcon).setColorFilter(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.color).element));

                ((TextView) this.subjectColorText).setTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));

                ((EditText) this.subjectNameInput).setTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));
                ((EditText) this.subjectNameInput).setHintTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));

                if (Build.VERSION.SDK_INT >= 21) {
                    Window window2 = ((AddSubjectsActivity) this.activity).getWindow();
                    window2.addFlags(Integer.MIN_VALUE);
                    Intrinsics.checkNotNullExpressionValue(window2, "window");
                    window2.setStatusBarColor(((AddSubjectsActivity) this.activity).getResources().getColor(((Ref.IntRef) this.colorDark).element));
                }

                newSubjectToolbar = (Toolbar) ((AddSubjectsActivity) this.activity).findCachedView(ResourceIds.newSubjectToolbar);
                Intrinsics.checkNotNullExpressionValue(newSubjectToolbar, "newSubjectToolbar");
                newSubjectToolbar.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.boxGradient).element));
                break;
            case 2:
                ((Ref.IntRef) this.roundGradient).element = R.drawable.round_potrait;
                ((Ref.IntRef) this.boxGradient).element = R.drawable.box_potrait;
                ((Ref.IntRef) this.color).element = R.color.potrait;
                ((Ref.IntRef) this.colorDark).element = R.color.potraitDark;
                ((Ref.IntRef) this.colorLight).element = R.color.potraitLight;
                ((Ref.IntRef) this.progressBar).element = R.drawable.progress_bar_potrait;

                saveButton = (Button) this.saveButton;
                Intrinsics.checkNotNullExpressionValue(saveButton, "btnSave");
                saveButton.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.boxGradient).element));

                nameLayout = (RelativeLayout) this.nameLayout;
                Intrinsics.checkNotNullExpressionValue(nameLayout, "rlSubjectName");
                nameLayout.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.colorLight).element));

                rootLayout = (RelativeLayout) this.rootLayout;
                Intrinsics.checkNotNullExpressionValue(rootLayout, "rlSubjectColor");
                rootLayout.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.colorLight).element));

                ((ImageView) this.colorIcon).setImageDrawable(((Context) this.context).getResources().getDrawable(((Ref.IntRef) this.boxGradient).element));
                ((ImageView) this.subjectIcon).setColorFilter(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.color).element));

                ((TextView) this.subjectColorText).setTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));

                ((EditText) this.subjectNameInput).setTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));
                ((EditText) this.subjectNameInput).setHintTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));

                if (Build.VERSION.SDK_INT >= 21) {
                    Window window3 = ((AddSubjectsActivity) this.activity).getWindow();
                    window3.addFlags(Integer.MIN_VALUE);
                    Intrinsics.checkNotNullExpressionValue(window3, "window");
                    window3.setStatusBarColor(((AddSubjectsActivity) this.activity).getResources().getColor(((Ref.IntRef) this.colorDark).element));
                }

                newSubjectToolbar = (Toolbar) ((AddSubjectsActivity) this.activity).findCachedView(ResourceIds.newSubjectToolbar);
                Intrinsics.checkNotNullExpressionValue(newSubjectToolbar, "newSubjectToolbar");
                newSubjectToolbar.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.boxGradient).element));
                break;
            case 3:
                ((Ref.IntRef) this.roundGradient).element = R.drawable.round_aqualicious;
                ((Ref.IntRef) this.boxGradient).element = R.drawable.box_aqualicious;
                ((Ref.IntRef) this.color).element = R.color.aqualicious;
                ((Ref.IntRef) this.colorDark).element = R.color.aqualiciousDark;
                ((Ref.IntRef) this.colorLight).element = R.color.aqualiciousLight;
                ((Ref.IntRef) this.progressBar).element = R.drawable.progress_bar_aqualicious;

                saveButton = (Button) this.saveButton;
                Intrinsics.checkNotNullExpressionValue(saveButton, "btnSave");
                saveButton.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.boxGradient).element));

                nameLayout = (RelativeLayout) this.nameLayout;
                Intrinsics.checkNotNullExpressionValue(nameLayout, "rlSubjectName");
                nameLayout.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.colorLight).element));

                rootLayout = (RelativeLayout) this.rootLayout;
                Intrinsics.checkNotNullExpressionValue(rootLayout, "rlSubjectColor");
                rootLayout.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.colorLight).element));

                ((ImageView) this.colorIcon).setImageDrawable(((Context) this.context).getResources().getDrawable(((Ref.IntRef) this.boxGradient).element));
                ((ImageView) this.subjectIcon).setColorFilter(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.color).element));

                ((TextView) this.subjectColorText).setTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));

                ((EditText) this.subjectNameInput).setTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));
                ((EditText) this.subjectNameInput).setHintTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));

                if (Build.VERSION.SDK_INT >= 21) {
                    Window window4 = ((AddSubjectsActivity) this.activity).getWindow();
                    window4.addFlags(Integer.MIN_VALUE);
                    Intrinsics.checkNotNullExpressionValue(window4, "window");
                    window4.setStatusBarColor(((AddSubjectsActivity) this.activity).getResources().getColor(((Ref.IntRef) this.colorDark).element));
                }

                newSubjectToolbar = (Toolbar) ((AddSubjectsActivity) this.activity).findCachedView(ResourceIds.newSubjectToolbar);
                Intrinsics.checkNotNullExpressionValue(newSubjectToolbar, "newSubjectToolbar");
                newSubjectToolbar.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.boxGradient).element));
                break;
            case 4:
                ((Ref.IntRef) this.roundGradient).element = R.drawable.round_shalala;
                ((Ref.IntRef) this.boxGradient).element = R.drawable.box_shalala;
                ((Ref.IntRef) this.color).element = R.color.shalala;
                ((Ref.IntRef) this.colorDark).element = R.color.shalalaDark;
                ((Ref.IntRef) this.colorLight).element = R.color.shalalaLight;
                ((Ref.IntRef) this.progressBar).element = R.drawable.progress_bar_shalala;

                saveButton = (Button) this.saveButton;
                Intrinsics.checkNotNullExpressionValue(saveButton, "btnSave");
                saveButton.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.boxGradient).element));

                nameLayout = (RelativeLayout) this.nameLayout;
                Intrinsics.checkNotNullExpressionValue(nameLayout, "rlSubjectName");
                nameLayout.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.colorLight).element));

                rootLayout = (RelativeLayout) this.rootLayout;
                Intrinsics.checkNotNullExpressionValue(rootLayout, "rlSubjectColor");
                rootLayout.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.colorLight).element));

                ((ImageView) this.colorIcon).setImageDrawable(((Context) this.context).getResources().getDrawable(((Ref.IntRef) this.boxGradient).element));
                ((ImageView) this.subjectIcon).setColorFilter(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.color).element));

                ((TextView) this.subjectColorText).setTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));

                ((EditText) this.subjectNameInput).setTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));
                ((EditText) this.subjectNameInput).setHintTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));

                if (Build.VERSION.SDK_INT >= 21) {
                    Window window5 = ((AddSubjectsActivity) this.activity).getWindow();
                    window5.addFlags(Integer.MIN_VALUE);
                    Intrinsics.checkNotNullExpressionValue(window5, "window");
                    window5.setStatusBarColor(((AddSubjectsActivity) this.activity).getResources().getColor(((Ref.IntRef) this.colorDark).element));
                }

                newSubjectToolbar = (Toolbar) ((AddSubjectsActivity) this.activity).findCachedView(ResourceIds.newSubjectToolbar);
                Intrinsics.checkNotNullExpressionValue(newSubjectToolbar, "newSubjectToolbar");
                newSubjectToolbar.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.boxGradient).element));
                break;
            case 5:
                ((Ref.IntRef) this.roundGradient).element = R.drawable.round_joomla;
                ((Ref.IntRef) this.boxGradient).element = R.drawable.box_joomla;
                ((Ref.IntRef) this.color).element = R.color.joomla;
                ((Ref.IntRef) this.colorDark).element = R.color.joomlaDark;
                ((Ref.IntRef) this.colorLight).element = R.color.joomlaLight;
                ((Ref.IntRef) this.progressBar).element = R.drawable.progress_bar_joomla;

                saveButton = (Button) this.saveButton;
                Intrinsics.checkNotNullExpressionValue(saveButton, "btnSave");
                saveButton.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.boxGradient).element));

                nameLayout = (RelativeLayout) this.nameLayout;
                Intrinsics.checkNotNullExpressionValue(nameLayout, "rlSubjectName");
                nameLayout.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.colorLight).element));

                rootLayout = (RelativeLayout) this.rootLayout;
                Intrinsics.checkNotNullExpressionValue(rootLayout, "rlSubjectColor");
                rootLayout.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.colorLight).element));

                ((ImageView) this.colorIcon).setImageDrawable(((Context) this.context).getResources().getDrawable(((Ref.IntRef) this.boxGradient).element));
                ((ImageView) this.subjectIcon).setColorFilter(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.color).element));

                ((TextView) this.subjectColorText).setTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));

                ((EditText) this.subjectNameInput).setTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));
                ((EditText) this.subjectNameInput).setHintTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));

                if (Build.VERSION.SDK_INT >= 21) {
                    Window window6 = ((AddSubjectsActivity) this.activity).getWindow();
                    window6.addFlags(Integer.MIN_VALUE);
                    Intrinsics.checkNotNullExpressionValue(window6, "window");
                    window6.setStatusBarColor(((AddSubjectsActivity) this.activity).getResources().getColor(((Ref.IntRef) this.colorDark).element));
                }

                newSubjectToolbar = (Toolbar) ((AddSubjectsActivity) this.activity).findCachedView(ResourceIds.newSubjectToolbar);
                Intrinsics.checkNotNullExpressionValue(newSubjectToolbar, "newSubjectToolbar");
                newSubjectToolbar.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.boxGradient).element));
                break;
            case 6:
                ((Ref.IntRef) this.roundGradient).element = R.drawable.round_piglet;
                ((Ref.IntRef) this.boxGradient).element = R.drawable.box_piglet;
                ((Ref.IntRef) this.color).element = R.color.piglet;
                ((Ref.IntRef) this.colorDark).element = R.color.pigletDark;
                ((Ref.IntRef) this.colorLight).element = R.color.pigletLight;
                ((Ref.IntRef) this.progressBar).element = R.drawable.progress_bar_piglet;

                saveButton = (Button) this.saveButton;
                Intrinsics.checkNotNullExpressionValue(saveButton, "btnSave");
                saveButton.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.boxGradient).element));

                nameLayout = (RelativeLayout) this.nameLayout;
                Intrinsics.checkNotNullExpressionValue(nameLayout, "rlSubjectName");
                nameLayout.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.colorLight).element));

                rootLayout = (RelativeLayout) this.rootLayout;
                Intrinsics.checkNotNullExpressionValue(rootLayout, "rlSubjectColor");
                rootLayout.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.colorLight).element));

                ((ImageView) this.colorIcon).setImageDrawable(((Context) this.context).getResources().getDrawable(((Ref.IntRef) this.boxGradient).element));
                ((ImageView) this.subjectIcon).setColorFilter(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.color).element));

                ((TextView) this.subjectColorText).setTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));

                ((EditText) this.subjectNameInput).setTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));
                ((EditText) this.subjectNameInput).setHintTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));

                if (Build.VERSION.SDK_INT >= 21) {
                    Window window7 = ((AddSubjectsActivity) this.activity).getWindow();
                    window7.addFlags(Integer.MIN_VALUE);
                    Intrinsics.checkNotNullExpressionValue(window7, "window");
                    window7.setStatusBarColor(((AddSubjectsActivity) this.activity).getResources().getColor(((Ref.IntRef) this.colorDark).element));
                }

                newSubjectToolbar = (Toolbar) ((AddSubjectsActivity) this.activity).findCachedView(ResourceIds.newSubjectToolbar);
                Intrinsics.checkNotNullExpressionValue(newSubjectToolbar, "newSubjectToolbar");
                newSubjectToolbar.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.boxGradient).element));
                break;
            case 7:

                ((Ref.IntRef) this.roundGradient).element = R.drawable.round_pale_wood;
                ((Ref.IntRef) this.boxGradient).element = R.drawable.box_pale_wood;
                ((Ref.IntRef) this.color).element = R.color.paleWood;
                ((Ref.IntRef) this.colorDark).element = R.color.paleWoodDark;
                ((Ref.IntRef) this.colorLight).element = R.color.paleWoodLight;
                ((Ref.IntRef) this.progressBar).element = R.drawable.progress_bar_pale_wood;

                saveButton = (Button) this.saveButton;
                Intrinsics.checkNotNullExpressionValue(saveButton, "btnSave");
                saveButton.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.boxGradient).element));

                nameLayout = (RelativeLayout) this.nameLayout;
                Intrinsics.checkNotNullExpressionValue(nameLayout, "rlSubjectName");
                nameLayout.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.colorLight).element));
                rootLayout = (RelativeLayout) this.rootLayout;
                Intrinsics.checkNotNullExpressionValue(rootLayout, "rlSubjectColor");
                rootLayout.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.colorLight).element));

                ((ImageView) this.colorIcon).setImageDrawable(((Context) this.context).getResources().getDrawable(((Ref.IntRef) this.boxGradient).element));
                ((ImageView) this.subjectIcon).setColorFilter(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.color).element));

                ((TextView) this.subjectColorText).setTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));

                ((EditText) this.subjectNameInput).setTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));
                ((EditText) this.subjectNameInput).setHintTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));

                if (Build.VERSION.SDK_INT >= 21) {
                    Window window8 = ((AddSubjectsActivity) this.activity).getWindow();
                    window8.addFlags(Integer.MIN_VALUE);
                    Intrinsics.checkNotNullExpressionValue(window8, "window");
                    window8.setStatusBarColor(((AddSubjectsActivity) this.activity).getResources().getColor(((Ref.IntRef) this.colorDark).element));
                }

                newSubjectToolbar = (Toolbar) ((AddSubjectsActivity) this.activity).findCachedView(ResourceIds.newSubjectToolbar);
                Intrinsics.checkNotNullExpressionValue(newSubjectToolbar, "newSubjectToolbar");
                newSubjectToolbar.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.boxGradient).element));
                break;
            case 8:

                ((Ref.IntRef) this.roundGradient).element = R.drawable.round_greenish_gradient;
                ((Ref.IntRef) this.boxGradient).element = R.drawable.box_greenish_gradient;
                ((Ref.IntRef) this.color).element = R.color.greenish;
                ((Ref.IntRef) this.colorDark).element = R.color.greenishDark;
                ((Ref.IntRef) this.colorLight).element = R.color.greenishLight;
                ((Ref.IntRef) this.progressBar).element = R.drawable.progress_bar_greenish;

                saveButton = (Button) this.saveButton;
                Intrinsics.checkNotNullExpressionValue(saveButton, "btnSave");
                saveButton.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.boxGradient).element));

                nameLayout = (RelativeLayout) this.nameLayout;
                Intrinsics.checkNotNullExpressionValue(nameLayout, "rlSubjectName");
                nameLayout.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.colorLight).element));

                rootLayout = (RelativeLayout) this.rootLayout;
                Intrinsics.checkNotNullExpressionValue(rootLayout, "rlSubjectColor");
                rootLayout.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.colorLight).element));

                ImageView colorIcon = (ImageView) this.colorIcon;
                Intrinsics.checkNotNullExpressionValue(colorIcon, "ivColor");
                colorIcon.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.color).element));

                ((ImageView) this.colorIcon).setImageDrawable(((Context) this.context).getResources().getDrawable(((Ref.IntRef) this.boxGradient).element));
                ((ImageView) this.subjectIcon).setColorFilter(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.color).element));

                ((TextView) this.subjectColorText).setTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));

                ((EditText) this.subjectNameInput).setTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));
                ((EditText) this.subjectNameInput).setHintTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));

                if (Build.VERSION.SDK_INT >= 21) {
                    Window window9 = ((AddSubjectsActivity) this.activity).getWindow();
                    window9.addFlags(Integer.MIN_VALUE);
                    Intrinsics.checkNotNullExpressionValue(window9, "window");
                    window9.setStatusBarColor(((AddSubjectsActivity) this.activity).getResources().getColor(((Ref.IntRef) this.colorDark).element));
                }

                newSubjectToolbar = (Toolbar) ((AddSubjectsActivity) this.activity).findCachedView(ResourceIds.newSubjectToolbar);
                Intrinsics.checkNotNullExpressionValue(newSubjectToolbar, "newSubjectToolbar");

                newSubjectToolbar.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.boxGradient).element));

                break;
            case 9:
                ((Ref.IntRef) this.roundGradient).element = R.drawable.round_blue_gradient;
                ((Ref.IntRef) this.boxGradient).element = R.drawable.box_blue_gradient;
                ((Ref.IntRef) this.color).element = R.color.blue;
                ((Ref.IntRef) this.colorDark).element = R.color.blueDark;
                ((Ref.IntRef) this.colorLight).element = R.color.blueLight;
                ((Ref.IntRef) this.progressBar).element = R.drawable.progress_bar_blue;

                saveButton = (Button) this.saveButton;
                Intrinsics.checkNotNullExpressionValue(saveButton, "btnSave");
                saveButton.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.boxGradient).element));

                nameLayout = (RelativeLayout) this.nameLayout;
                Intrinsics.checkNotNullExpressionValue(nameLayout, "rlSubjectName");
                nameLayout.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.colorLight).element));

                rootLayout = (RelativeLayout) this.rootLayout;
                Intrinsics.checkNotNullExpressionValue(rootLayout, "rlSubjectColor");
                rootLayout.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.colorLight).element));

                ((ImageView) this.colorIcon).setImageDrawable(((Context) this.context).getResources().getDrawable(((Ref.IntRef) this.boxGradient).element));
                ((ImageView) this.subjectIcon).setColorFilter(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.color).element));

                ((TextView) this.subjectColorText).setTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));

                ((EditText) this.subjectNameInput).setTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));
                ((EditText) this.subjectNameInput).setHintTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));

                if (Build.VERSION.SDK_INT >= 21) {
                    Window window10 = ((AddSubjectsActivity) this.activity).getWindow();
                    window10.addFlags(Integer.MIN_VALUE);
                    Intrinsics.checkNotNullExpressionValue(window10, "window");
                    window10.setStatusBarColor(((AddSubjectsActivity) this.activity).getResources().getColor(((Ref.IntRef) this.colorDark).element));
                }

                newSubjectToolbar = (Toolbar) ((AddSubjectsActivity) this.activity).findCachedView(ResourceIds.newSubjectToolbar);
                Intrinsics.checkNotNullExpressionValue(newSubjectToolbar, "newSubjectToolbar");
                newSubjectToolbar.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.boxGradient).element));
                break;
            case 10:

                ((Ref.IntRef) this.roundGradient).element = R.drawable.round_green_gradient;
                ((Ref.IntRef) this.boxGradient).element = R.drawable.box_green_gradient;
                ((Ref.IntRef) this.color).element = R.color.green;
                ((Ref.IntRef) this.colorDark).element = R.color.greenD;
                ((Ref.IntRef) this.colorLight).element = R.color.greenL;
                ((Ref.IntRef) this.progressBar).element = R.drawable.progress_bar_green;

                saveButton = (Button) this.saveButton;
                Intrinsics.checkNotNullExpressionValue(saveButton, "btnSave");
                saveButton.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.boxGradient).element));

                nameLayout = (RelativeLayout) this.nameLayout;
                Intrinsics.checkNotNullExpressionValue(nameLayout, "rlSubjectName");
                nameLayout.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.colorLight).element));
                rootLayout = (RelativeLayout) this.rootLayout;
                Intrinsics.checkNotNullExpressionValue(rootLayout, "rlSubjectColor");
                rootLayout.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.colorLight).element));

                ((ImageView) this.colorIcon).setImageDrawable(((Context) this.context).getResources().getDrawable(((Ref.IntRef) this.boxGradient).element));
                ((ImageView) this.subjectIcon).setColorFilter(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.color).element));

                ((TextView) this.subjectColorText).setTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));

                ((EditText) this.subjectNameInput).setTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));
                ((EditText) this.subjectNameInput).setHintTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));

                if (Build.VERSION.SDK_INT >= 21) {
                    Window window11 = ((AddSubjectsActivity) this.activity).getWindow();
                    window11.addFlags(Integer.MIN_VALUE);
                    Intrinsics.checkNotNullExpressionValue(window11, "window");
                    window11.setStatusBarColor(((AddSubjectsActivity) this.activity).getResources().getColor(((Ref.IntRef) this.colorDark).element));
                }

                newSubjectToolbar = (Toolbar) ((AddSubjectsActivity) this.activity).findCachedView(ResourceIds.newSubjectToolbar);
                Intrinsics.checkNotNullExpressionValue(newSubjectToolbar, "newSubjectToolbar");
                newSubjectToolbar.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.boxGradient).element));

                break;
            case 11:

                ((Ref.IntRef) this.roundGradient).element = R.drawable.round_green_dark_gradient;
                ((Ref.IntRef) this.boxGradient).element = R.drawable.box_green_dark_gradient;
                ((Ref.IntRef) this.color).element = R.color.greenDark;
                ((Ref.IntRef) this.colorDark).element = R.color.greenDarkDark;
                ((Ref.IntRef) this.colorLight).element = R.color.greenDarkLight;
                ((Ref.IntRef) this.progressBar).element = R.drawable.progress_bar_green_dark;

                saveButton = (Button) this.saveButton;
                Intrinsics.checkNotNullExpressionValue(saveButton, "btnSave");
                saveButton.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.boxGradient).element));

                nameLayout = (RelativeLayout) this.nameLayout;
                Intrinsics.checkNotNullExpressionValue(nameLayout, "rlSubjectName");
                nameLayout.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.colorLight).element));
                rootLayout = (RelativeLayout) this.rootLayout;
                Intrinsics.checkNotNullExpressionValue(rootLayout, "rlSubjectColor");
                rootLayout.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.colorLight).element));

                ((ImageView) this.colorIcon).setImageDrawable(((Context) this.context).getResources().getDrawable(((Ref.IntRef) this.boxGradient).element));
                ((ImageView) this.subjectIcon).setColorFilter(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.color).element));

                ((TextView) this.subjectColorText).setTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));

                ((EditText) this.subjectNameInput).setTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));
                ((EditText) this.subjectNameInput).setHintTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));

                if (Build.VERSION.SDK_INT >= 21) {
                    Window window12 = ((AddSubjectsActivity) this.activity).getWindow();
                    window12.addFlags(Integer.MIN_VALUE);
                    Intrinsics.checkNotNullExpressionValue(window12, "window");
                    window12.setStatusBarColor(((AddSubjectsActivity) this.activity).getResources().getColor(((Ref.IntRef) this.colorDark).element));
                }

                newSubjectToolbar = (Toolbar) ((AddSubjectsActivity) this.activity).findCachedView(ResourceIds.newSubjectToolbar);
                Intrinsics.checkNotNullExpressionValue(newSubjectToolbar, "newSubjectToolbar");
                newSubjectToolbar.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.boxGradient).element));
                break;
            case 12:
                ((Ref.IntRef) this.roundGradient).element = R.drawable.round_orange_dark_gradient;
                ((Ref.IntRef) this.boxGradient).element = R.drawable.box_orange_dark_gradient;
                ((Ref.IntRef) this.color).element = R.color.orangeDark;
                ((Ref.IntRef) this.colorDark).element = R.color.orangeDarkDark;
                ((Ref.IntRef) this.colorLight).element = R.color.orangeDarkLight;
                ((Ref.IntRef) this.progressBar).element = R.drawable.progress_bar_orange_dark;

                saveButton = (Button) this.saveButton;
                Intrinsics.checkNotNullExpressionValue(saveButton, "btnSave");
                saveButton.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.boxGradient).element));

                nameLayout = (RelativeLayout) this.nameLayout;
                Intrinsics.checkNotNullExpressionValue(nameLayout, "rlSubjectName");
                nameLayout.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.colorLight).element));

                rootLayout = (RelativeLayout) this.rootLayout;
                Intrinsics.checkNotNullExpressionValue(rootLayout, "rlSubjectColor");
                rootLayout.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.colorLight).element));

                ((ImageView) this.colorIcon).setImageDrawable(((Context) this.context).getResources().getDrawable(((Ref.IntRef) this.boxGradient).element));
                ((ImageView) this.subjectIcon).setColorFilter(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.color).element));

                ((TextView) this.subjectColorText).setTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));

                ((EditText) this.subjectNameInput).setTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));
                ((EditText) this.subjectNameInput).setHintTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));

                if (Build.VERSION.SDK_INT >= 21) {
                    Window window13 = ((AddSubjectsActivity) this.activity).getWindow();
                    window13.addFlags(Integer.MIN_VALUE);
                    Intrinsics.checkNotNullExpressionValue(window13, "window");
                    window13.setStatusBarColor(((AddSubjectsActivity) this.activity).getResources().getColor(((Ref.IntRef) this.colorDark).element));
                }

                newSubjectToolbar = (Toolbar) ((AddSubjectsActivity) this.activity).findCachedView(ResourceIds.newSubjectToolbar);
                Intrinsics.checkNotNullExpressionValue(newSubjectToolbar, "newSubjectToolbar");
                newSubjectToolbar.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.boxGradient).element));
                break;
            case 13:
                ((Ref.IntRef) this.roundGradient).element = R.drawable.round_orange_light_gradient;
                ((Ref.IntRef) this.boxGradient).element = R.drawable.box_orange_light_gradient;
                ((Ref.IntRef) this.color).element = R.color.orangeLight;
                ((Ref.IntRef) this.colorDark).element = R.color.orangeLightDark;
                ((Ref.IntRef) this.colorLight).element = R.color.orangeLightLight;
                ((Ref.IntRef) this.progressBar).element = R.drawable.progress_bar_orange_light;

                saveButton = (Button) this.saveButton;
                Intrinsics.checkNotNullExpressionValue(saveButton, "btnSave");
                saveButton.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.boxGradient).element));

                nameLayout = (RelativeLayout) this.nameLayout;
                Intrinsics.checkNotNullExpressionValue(nameLayout, "rlSubjectName");
                nameLayout.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.colorLight).element));

                rootLayout = (RelativeLayout) this.rootLayout;
                Intrinsics.checkNotNullExpressionValue(rootLayout, "rlSubjectColor");
                rootLayout.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.colorLight).element));

                ((ImageView) this.colorIcon).setImageDrawable(((Context) this.context).getResources().getDrawable(((Ref.IntRef) this.boxGradient).element));
                ((ImageView) this.subjectIcon).setColorFilter(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.color).element));

                ((TextView) this.subjectColorText).setTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));

                ((EditText) this.subjectNameInput).setTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));
                ((EditText) this.subjectNameInput).setHintTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));

                if (Build.VERSION.SDK_INT >= 21) {
                    Window window14 = ((AddSubjectsActivity) this.activity).getWindow();
                    window14.addFlags(Integer.MIN_VALUE);
                    Intrinsics.checkNotNullExpressionValue(window14, "window");
                    window14.setStatusBarColor(((AddSubjectsActivity) this.activity).getResources().getColor(((Ref.IntRef) this.colorDark).element));
                }

                newSubjectToolbar = (Toolbar) ((AddSubjectsActivity) this.activity).findCachedView(ResourceIds.newSubjectToolbar);
                Intrinsics.checkNotNullExpressionValue(newSubjectToolbar, "newSubjectToolbar");
                newSubjectToolbar.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.boxGradient).element));
                break;
            case 14:
                ((Ref.IntRef) this.roundGradient).element = R.drawable.round_purple_gradient;
                ((Ref.IntRef) this.boxGradient).element = R.drawable.box_purple_gradient;
                ((Ref.IntRef) this.color).element = R.color.purple;
                ((Ref.IntRef) this.colorDark).element = R.color.purpleD;
                ((Ref.IntRef) this.colorLight).element = R.color.purpleL;
                ((Ref.IntRef) this.progressBar).element = R.drawable.progress_bar_purple;

                saveButton = (Button) this.saveButton;
                Intrinsics.checkNotNullExpressionValue(saveButton, "btnSave");
                saveButton.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.boxGradient).element));

                nameLayout = (RelativeLayout) this.nameLayout;
                Intrinsics.checkNotNullExpressionValue(nameLayout, "rlSubjectName");
                nameLayout.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.colorLight).element));

                rootLayout = (RelativeLayout) this.rootLayout;
                Intrinsics.checkNotNullExpressionValue(rootLayout, "rlSubjectColor");
                rootLayout.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.colorLight).element));

                ((ImageView) this.colorIcon).setImageDrawable(((Context) this.context).getResources().getDrawable(((Ref.IntRef) this.boxGradient).element));
                ((ImageView) this.subjectIcon).setColorFilter(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.color).element));

                ((TextView) this.subjectColorText).setTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));

                ((EditText) this.subjectNameInput).setTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));
                ((EditText) this.subjectNameInput).setHintTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));

                if (Build.VERSION.SDK_INT >= 21) {
                    Window window15 = ((AddSubjectsActivity) this.activity).getWindow();
                    window15.addFlags(Integer.MIN_VALUE);
                    Intrinsics.checkNotNullExpressionValue(window15, "window");
                    window15.setStatusBarColor(((AddSubjectsActivity) this.activity).getResources().getColor(((Ref.IntRef) this.colorDark).element));
                }

                newSubjectToolbar = (Toolbar) ((AddSubjectsActivity) this.activity).findCachedView(ResourceIds.newSubjectToolbar);
                Intrinsics.checkNotNullExpressionValue(newSubjectToolbar, "newSubjectToolbar");
                newSubjectToolbar.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.boxGradient).element));
                break;
            case 15:

                ((Ref.IntRef) this.roundGradient).element = R.drawable.round_purple_dark_gradient;
                ((Ref.IntRef) this.boxGradient).element = R.drawable.box_purple_dark_gradient;
                ((Ref.IntRef) this.color).element = R.color.purpleDark;
                ((Ref.IntRef) this.colorDark).element = R.color.purpleDarkDark;
                ((Ref.IntRef) this.colorLight).element = R.color.purpleDarkLight;
                ((Ref.IntRef) this.progressBar).element = R.drawable.progress_bar_purple_dark;

                saveButton = (Button) this.saveButton;
                Intrinsics.checkNotNullExpressionValue(saveButton, "btnSave");
                saveButton.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.boxGradient).element));

                nameLayout = (RelativeLayout) this.nameLayout;
                Intrinsics.checkNotNullExpressionValue(nameLayout, "rlSubjectName");
                nameLayout.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.colorLight).element));

                rootLayout = (RelativeLayout) this.rootLayout;
                Intrinsics.checkNotNullExpressionValue(rootLayout, "rlSubjectColor");
                rootLayout.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.colorLight).element));

                ((ImageView) this.colorIcon).setImageDrawable(((Context) this.context).getResources().getDrawable(((Ref.IntRef) this.boxGradient).element));
                ((ImageView) this.subjectIcon).setColorFilter(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.color).element));

                ((TextView) this.subjectColorText).setTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));

                ((EditText) this.subjectNameInput).setTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));
                ((EditText) this.subjectNameInput).setHintTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));

                if (Build.VERSION.SDK_INT >= 21) {
                    Window window16 = ((AddSubjectsActivity) this.activity).getWindow();
                    window16.addFlags(Integer.MIN_VALUE);
                    Intrinsics.checkNotNullExpressionValue(window16, "window");
                    window16.setStatusBarColor(((AddSubjectsActivity) this.activity).getResources().getColor(((Ref.IntRef) this.colorDark).element));
                }

                newSubjectToolbar = (Toolbar) ((AddSubjectsActivity) this.activity).findCachedView(ResourceIds.newSubjectToolbar);
                Intrinsics.checkNotNullExpressionValue(newSubjectToolbar, "newSubjectToolbar");
                newSubjectToolbar.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.boxGradient).element));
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
