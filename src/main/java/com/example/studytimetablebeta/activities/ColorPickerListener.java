/*
 * Restyles the add-subject form when a colour button is clicked, and records the chosen theme in
 * the activity's shared Ref.IntRef holders. The constructor stores sixteen values: an index from 0
 * to 15, the activity, six holders, six views, a context and the name field. onClick switches on
 * the index. Each case writes six resource ids into the holders and then reads them back to
 * recolour the save button, both layouts, two icons, the colour label, the name field, the status
 * bar on API 21 and above, and the toolbar. The holders are the same objects that the save
 * listener in AddSubjectsActivity reads, so the last click decides the stored theme.
 */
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

import kotlin.jvm.internal.Ref;

/**
 * Every field is typed Object and cast at the point of use. A value of the wrong type is therefore
 * only detected as a ClassCastException when the button is clicked, not when the listener is
 * built.
 */
public final class ColorPickerListener implements View.OnClickListener {
    /**
     * Chooses the switch case in onClick; AddSubjectsActivity builds listeners only with values 0
     * to 15.
     */
    public final int colorIndex;
    /**
     * Cast to AddSubjectsActivity wherever it is used, for ContextCompat.getDrawable, getWindow,
     * getResources and findCachedView.
     */
    public final Object activity;
    /**
     * This and the next five fields are the Ref.IntRef holders created in
     * AddSubjectsActivity.onCreate. Writing their element changes what the save listener stores,
     * and no copy is kept here.
     */
    public final Object roundGradient;
    public final Object boxGradient;
    public final Object color;
    public final Object colorDark;
    public final Object colorLight;
    /**
     * This holder and roundGradient are written in every case but applied to no view here; their
     * values only take effect through the Subject built at save time.
     */
    public final Object progressBar;
    /**
     * This and the next three fields are the save button, the two RelativeLayouts and the colour
     * ImageView, passed in that order by the activity.
     */
    public final Object saveButton;
    public final Object nameLayout;
    public final Object colorLayout;
    public final Object colorIcon;
    /**
     * In the shown construction this is the activity again, used as a Context for getResources and
     * ContextCompat.getColor.
     */
    public final Object context;
    public final Object subjectIcon;
    public final Object subjectColorText;
    public final Object subjectNameInput;

    /**
     * Applies one theme per index. In each case the six holders are assigned first and the view
     * updates then read the holders back, so views and holders always show the same theme. With no
     * break, the next case would overwrite everything.
     */
    @Override
    public final void onClick(View view) {
        // each index applies one colour theme to the form
        switch (colorIndex) {
            // Red theme, set by the red button; it fills the holders with the red gradient
            // drawables, the three red colours and the red progress bar.
            case 0:

                ((Ref.IntRef) this.roundGradient).element = R.drawable.round_red_gradient;
                ((Ref.IntRef) this.boxGradient).element = R.drawable.box_red_gradient;
                ((Ref.IntRef) this.color).element = R.color.red;
                ((Ref.IntRef) this.colorDark).element = R.color.redDark;
                ((Ref.IntRef) this.colorLight).element = R.color.redLight;
                ((Ref.IntRef) this.progressBar).element = R.drawable.progress_bar_red;

                // The save button's background becomes the box gradient just written to the
                // holder; it is read back through the holder rather than from the constant.
                Button saveButton = (Button) this.saveButton;
                saveButton.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.boxGradient).element));

                // The name row is declared here, in case 0, and every later case assigns the same
                // variable, because all cases of a switch share one scope.
                RelativeLayout nameLayout = (RelativeLayout) this.nameLayout;

                // The name row takes the light colour as its background; ContextCompat.getDrawable
                // is given a colour resource id here.
                nameLayout.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.colorLight).element));
                RelativeLayout colorLayout = (RelativeLayout) this.colorLayout;
                // The colour row uses the same light background as the name row, so the two rows
                // match.
                colorLayout.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.colorLight).element));

                ((ImageView) this.colorIcon).setImageDrawable(((Context) this.context).getResources().getDrawable(((Ref.IntRef) this.boxGradient).element));
                ((ImageView) this.subjectIcon).setColorFilter(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.color).element));

                ((TextView) this.subjectColorText).setTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));

                ((EditText) this.subjectNameInput).setTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));
                ((EditText) this.subjectNameInput).setHintTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));

                // Window.setStatusBarColor exists from API 21 on, so older devices skip the status
                // bar change and keep the rest of the restyle.
                if (Build.VERSION.SDK_INT >= 21) {
                    Window window = ((AddSubjectsActivity) this.activity).getWindow();
                    // Adds the window flag passed as Integer.MIN_VALUE before the status bar
                    // colour is set.
                    window.addFlags(Integer.MIN_VALUE);
                    // The status bar takes the dark colour, the same one used for the label and
                    // the name text above.
                    window.setStatusBarColor(((AddSubjectsActivity) this.activity).getResources().getColor(((Ref.IntRef) this.colorDark).element));
                }

                // Fetches the toolbar through the activity's view cache, so only the first click
                // of any colour button searches the layout for it.
                Toolbar newSubjectToolbar = (Toolbar) ((AddSubjectsActivity) this.activity).findCachedView(ResourceIds.newSubjectToolbar);
                // The toolbar gets the same box gradient as the save button, so the bar and the
                // button match.
                newSubjectToolbar.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.boxGradient).element));
                // Without this break, a red click would fall into case 1 and end up showing and
                // storing the yellow theme.
                break;
            // Yellow theme, from the yellow button; the steps are the same as in case 0, with the
            // yellow resources.
            case 1:
                ((Ref.IntRef) this.roundGradient).element = R.drawable.round_yellow_gradient;
                ((Ref.IntRef) this.boxGradient).element = R.drawable.box_yellow_gradient;
                ((Ref.IntRef) this.color).element = R.color.yellow;
                ((Ref.IntRef) this.colorDark).element = R.color.yellowDark;
                ((Ref.IntRef) this.colorLight).element = R.color.yellowLight;
                ((Ref.IntRef) this.progressBar).element = R.drawable.progress_bar_yellow;

                // This reuses the saveButton local declared in case 0. Java allows this because
                // switch cases share one block, but it must be assigned before use in each case.
                saveButton = (Button) this.saveButton;
                saveButton.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.boxGradient).element));

                // The name row again gets the light colour, here yellowLight.
                nameLayout = (RelativeLayout) this.nameLayout;
                nameLayout.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.colorLight).element));

                colorLayout = (RelativeLayout) this.colorLayout;
                colorLayout.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.colorLight).element));

                ((ImageView) this.colorIcon).setImageDrawable(((Context) this.context).getResources().getDrawable(((Ref.IntRef) this.boxGradient).element));
                ((ImageView) this.subjectIcon).setColorFilter(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.color).element));

                ((TextView) this.subjectColorText).setTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));

                ((EditText) this.subjectNameInput).setTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));
                ((EditText) this.subjectNameInput).setHintTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));

                // The Window local is declared inside the if block, so each case can declare its
                // own without clashing with case 0.
                if (Build.VERSION.SDK_INT >= 21) {
                    Window window = ((AddSubjectsActivity) this.activity).getWindow();
                    window.addFlags(Integer.MIN_VALUE);
                    window.setStatusBarColor(((AddSubjectsActivity) this.activity).getResources().getColor(((Ref.IntRef) this.colorDark).element));
                }

                // The toolbar local from case 0 is reassigned from the cache rather than
                // redeclared.
                newSubjectToolbar = (Toolbar) ((AddSubjectsActivity) this.activity).findCachedView(ResourceIds.newSubjectToolbar);
                newSubjectToolbar.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.boxGradient).element));
                break;
            // Theme for the button with the id btnSubjectColorPickerPotrait; the resource names
            // keep that spelling, and renaming either one would break the build.
            case 2:
                ((Ref.IntRef) this.roundGradient).element = R.drawable.round_potrait;
                ((Ref.IntRef) this.boxGradient).element = R.drawable.box_potrait;
                ((Ref.IntRef) this.color).element = R.color.potrait;
                ((Ref.IntRef) this.colorDark).element = R.color.potraitDark;
                ((Ref.IntRef) this.colorLight).element = R.color.potraitLight;
                ((Ref.IntRef) this.progressBar).element = R.drawable.progress_bar_potrait;

                // Same button restyle as case 0, reading boxGradient, which now holds the
                // box_potrait drawable.
                saveButton = (Button) this.saveButton;
                saveButton.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.boxGradient).element));

                nameLayout = (RelativeLayout) this.nameLayout;
                nameLayout.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.colorLight).element));

                // Colour row background from the potraitLight colour just stored.
                colorLayout = (RelativeLayout) this.colorLayout;
                colorLayout.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.colorLight).element));

                ((ImageView) this.colorIcon).setImageDrawable(((Context) this.context).getResources().getDrawable(((Ref.IntRef) this.boxGradient).element));
                ((ImageView) this.subjectIcon).setColorFilter(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.color).element));

                ((TextView) this.subjectColorText).setTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));

                ((EditText) this.subjectNameInput).setTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));
                ((EditText) this.subjectNameInput).setHintTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));

                // Same API 21 guard as the earlier cases.
                if (Build.VERSION.SDK_INT >= 21) {
                    Window window = ((AddSubjectsActivity) this.activity).getWindow();
                    window.addFlags(Integer.MIN_VALUE);
                    window.setStatusBarColor(((AddSubjectsActivity) this.activity).getResources().getColor(((Ref.IntRef) this.colorDark).element));
                }

                // Toolbar restyle with the round-free box drawable of this theme.
                newSubjectToolbar = (Toolbar) ((AddSubjectsActivity) this.activity).findCachedView(ResourceIds.newSubjectToolbar);
                newSubjectToolbar.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.boxGradient).element));
                break;
            // Theme for the aqualicious button; it fills all six holders before any view is
            // touched.
            case 3:
                ((Ref.IntRef) this.roundGradient).element = R.drawable.round_aqualicious;
                ((Ref.IntRef) this.boxGradient).element = R.drawable.box_aqualicious;
                ((Ref.IntRef) this.color).element = R.color.aqualicious;
                ((Ref.IntRef) this.colorDark).element = R.color.aqualiciousDark;
                ((Ref.IntRef) this.colorLight).element = R.color.aqualiciousLight;
                ((Ref.IntRef) this.progressBar).element = R.drawable.progress_bar_aqualicious;

                // The save button shows box_aqualicious.
                saveButton = (Button) this.saveButton;
                saveButton.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.boxGradient).element));

                nameLayout = (RelativeLayout) this.nameLayout;
                nameLayout.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.colorLight).element));

                colorLayout = (RelativeLayout) this.colorLayout;
                // The colour row background is aqualiciousLight.
                colorLayout.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.colorLight).element));

                ((ImageView) this.colorIcon).setImageDrawable(((Context) this.context).getResources().getDrawable(((Ref.IntRef) this.boxGradient).element));
                ((ImageView) this.subjectIcon).setColorFilter(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.color).element));

                ((TextView) this.subjectColorText).setTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));

                ((EditText) this.subjectNameInput).setTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));
                ((EditText) this.subjectNameInput).setHintTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));

                // Status bar tinting, limited to API 21 and above.
                if (Build.VERSION.SDK_INT >= 21) {
                    Window window = ((AddSubjectsActivity) this.activity).getWindow();
                    window.addFlags(Integer.MIN_VALUE);
                    window.setStatusBarColor(((AddSubjectsActivity) this.activity).getResources().getColor(((Ref.IntRef) this.colorDark).element));
                }

                // Toolbar from the cache, then given box_aqualicious.
                newSubjectToolbar = (Toolbar) ((AddSubjectsActivity) this.activity).findCachedView(ResourceIds.newSubjectToolbar);
                newSubjectToolbar.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.boxGradient).element));
                break;
            // Theme for the shalala button.
            case 4:
                ((Ref.IntRef) this.roundGradient).element = R.drawable.round_shalala;
                ((Ref.IntRef) this.boxGradient).element = R.drawable.box_shalala;
                ((Ref.IntRef) this.color).element = R.color.shalala;
                ((Ref.IntRef) this.colorDark).element = R.color.shalalaDark;
                ((Ref.IntRef) this.colorLight).element = R.color.shalalaLight;
                ((Ref.IntRef) this.progressBar).element = R.drawable.progress_bar_shalala;

                // The save button background is taken from the box gradient holder.
                saveButton = (Button) this.saveButton;
                saveButton.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.boxGradient).element));

                nameLayout = (RelativeLayout) this.nameLayout;
                nameLayout.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.colorLight).element));

                colorLayout = (RelativeLayout) this.colorLayout;
                // The colour row background is shalalaLight, the same value as the name row.
                colorLayout.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.colorLight).element));

                ((ImageView) this.colorIcon).setImageDrawable(((Context) this.context).getResources().getDrawable(((Ref.IntRef) this.boxGradient).element));
                ((ImageView) this.subjectIcon).setColorFilter(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.color).element));

                ((TextView) this.subjectColorText).setTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));

                ((EditText) this.subjectNameInput).setTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));
                ((EditText) this.subjectNameInput).setHintTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));

                // Same version guard; below API 21 only the status bar is left unchanged.
                if (Build.VERSION.SDK_INT >= 21) {
                    Window window = ((AddSubjectsActivity) this.activity).getWindow();
                    window.addFlags(Integer.MIN_VALUE);
                    window.setStatusBarColor(((AddSubjectsActivity) this.activity).getResources().getColor(((Ref.IntRef) this.colorDark).element));
                }

                // The toolbar lookup uses ResourceIds.newSubjectToolbar, while onCreate found it
                // through R.id.newSubjectToolbar.
                newSubjectToolbar = (Toolbar) ((AddSubjectsActivity) this.activity).findCachedView(ResourceIds.newSubjectToolbar);
                newSubjectToolbar.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.boxGradient).element));
                break;
            // Theme for the joomla button; the steps match case 0, with the joomla resources.
            case 5:
                ((Ref.IntRef) this.roundGradient).element = R.drawable.round_joomla;
                ((Ref.IntRef) this.boxGradient).element = R.drawable.box_joomla;
                ((Ref.IntRef) this.color).element = R.color.joomla;
                ((Ref.IntRef) this.colorDark).element = R.color.joomlaDark;
                ((Ref.IntRef) this.colorLight).element = R.color.joomlaLight;
                ((Ref.IntRef) this.progressBar).element = R.drawable.progress_bar_joomla;

                // The save button gets box_joomla from the holder.
                saveButton = (Button) this.saveButton;
                saveButton.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.boxGradient).element));

                nameLayout = (RelativeLayout) this.nameLayout;
                nameLayout.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.colorLight).element));

                colorLayout = (RelativeLayout) this.colorLayout;
                // The colour row gets the joomlaLight background.
                colorLayout.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.colorLight).element));

                ((ImageView) this.colorIcon).setImageDrawable(((Context) this.context).getResources().getDrawable(((Ref.IntRef) this.boxGradient).element));
                ((ImageView) this.subjectIcon).setColorFilter(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.color).element));

                ((TextView) this.subjectColorText).setTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));

                ((EditText) this.subjectNameInput).setTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));
                ((EditText) this.subjectNameInput).setHintTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));

                // Status bar colour joomlaDark, on API 21 and above only.
                if (Build.VERSION.SDK_INT >= 21) {
                    Window window = ((AddSubjectsActivity) this.activity).getWindow();
                    window.addFlags(Integer.MIN_VALUE);
                    window.setStatusBarColor(((AddSubjectsActivity) this.activity).getResources().getColor(((Ref.IntRef) this.colorDark).element));
                }

                // Toolbar restyle, the last step of the case.
                newSubjectToolbar = (Toolbar) ((AddSubjectsActivity) this.activity).findCachedView(ResourceIds.newSubjectToolbar);
                newSubjectToolbar.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.boxGradient).element));
                break;
            // Theme for the piglet button.
            case 6:
                ((Ref.IntRef) this.roundGradient).element = R.drawable.round_piglet;
                ((Ref.IntRef) this.boxGradient).element = R.drawable.box_piglet;
                ((Ref.IntRef) this.color).element = R.color.piglet;
                ((Ref.IntRef) this.colorDark).element = R.color.pigletDark;
                ((Ref.IntRef) this.colorLight).element = R.color.pigletLight;
                ((Ref.IntRef) this.progressBar).element = R.drawable.progress_bar_piglet;

                // The save button background is box_piglet.
                saveButton = (Button) this.saveButton;
                saveButton.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.boxGradient).element));

                nameLayout = (RelativeLayout) this.nameLayout;
                nameLayout.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.colorLight).element));

                colorLayout = (RelativeLayout) this.colorLayout;
                // The colour row background is pigletLight.
                colorLayout.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.colorLight).element));

                ((ImageView) this.colorIcon).setImageDrawable(((Context) this.context).getResources().getDrawable(((Ref.IntRef) this.boxGradient).element));
                ((ImageView) this.subjectIcon).setColorFilter(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.color).element));

                ((TextView) this.subjectColorText).setTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));

                ((EditText) this.subjectNameInput).setTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));
                ((EditText) this.subjectNameInput).setHintTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));

                // Same API 21 guard for the status bar.
                if (Build.VERSION.SDK_INT >= 21) {
                    Window window = ((AddSubjectsActivity) this.activity).getWindow();
                    window.addFlags(Integer.MIN_VALUE);
                    window.setStatusBarColor(((AddSubjectsActivity) this.activity).getResources().getColor(((Ref.IntRef) this.colorDark).element));
                }

                // Toolbar fetched through the activity cache and given box_piglet.
                newSubjectToolbar = (Toolbar) ((AddSubjectsActivity) this.activity).findCachedView(ResourceIds.newSubjectToolbar);
                newSubjectToolbar.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.boxGradient).element));
                break;
            // Theme for the pale wood button. The colour resources use the camel-case name
            // paleWood, while the drawables use pale_wood.
            case 7:

                ((Ref.IntRef) this.roundGradient).element = R.drawable.round_pale_wood;
                ((Ref.IntRef) this.boxGradient).element = R.drawable.box_pale_wood;
                ((Ref.IntRef) this.color).element = R.color.paleWood;
                ((Ref.IntRef) this.colorDark).element = R.color.paleWoodDark;
                ((Ref.IntRef) this.colorLight).element = R.color.paleWoodLight;
                ((Ref.IntRef) this.progressBar).element = R.drawable.progress_bar_pale_wood;

                // The save button background is box_pale_wood.
                saveButton = (Button) this.saveButton;
                saveButton.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.boxGradient).element));

                nameLayout = (RelativeLayout) this.nameLayout;
                nameLayout.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.colorLight).element));
                // Colour row assignment; the name row above uses the same paleWoodLight value.
                colorLayout = (RelativeLayout) this.colorLayout;
                colorLayout.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.colorLight).element));

                ((ImageView) this.colorIcon).setImageDrawable(((Context) this.context).getResources().getDrawable(((Ref.IntRef) this.boxGradient).element));
                ((ImageView) this.subjectIcon).setColorFilter(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.color).element));

                ((TextView) this.subjectColorText).setTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));

                ((EditText) this.subjectNameInput).setTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));
                ((EditText) this.subjectNameInput).setHintTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));

                // Status bar guard, as in the other cases.
                if (Build.VERSION.SDK_INT >= 21) {
                    Window window = ((AddSubjectsActivity) this.activity).getWindow();
                    window.addFlags(Integer.MIN_VALUE);
                    window.setStatusBarColor(((AddSubjectsActivity) this.activity).getResources().getColor(((Ref.IntRef) this.colorDark).element));
                }

                // The toolbar gets the pale wood box gradient.
                newSubjectToolbar = (Toolbar) ((AddSubjectsActivity) this.activity).findCachedView(ResourceIds.newSubjectToolbar);
                newSubjectToolbar.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.boxGradient).element));
                break;
            // Greenish theme, the one AddSubjectsActivity starts with. Clicking this button after
            // another colour restores the starting look and the starting holder values.
            case 8:

                ((Ref.IntRef) this.roundGradient).element = R.drawable.round_greenish_gradient;
                ((Ref.IntRef) this.boxGradient).element = R.drawable.box_greenish_gradient;
                ((Ref.IntRef) this.color).element = R.color.greenish;
                ((Ref.IntRef) this.colorDark).element = R.color.greenishDark;
                ((Ref.IntRef) this.colorLight).element = R.color.greenishLight;
                ((Ref.IntRef) this.progressBar).element = R.drawable.progress_bar_greenish;

                // The save button background is box_greenish_gradient.
                saveButton = (Button) this.saveButton;
                saveButton.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.boxGradient).element));

                nameLayout = (RelativeLayout) this.nameLayout;
                nameLayout.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.colorLight).element));

                colorLayout = (RelativeLayout) this.colorLayout;
                // The colour row background is greenishLight.
                colorLayout.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.colorLight).element));

                // This step appears only in this case: the colour icon's background is set from
                // the plain greenish colour before its image is replaced below. The background
                // then stays on the icon after other colours are picked, because no other case
                // resets it.
                ImageView colorIcon = (ImageView) this.colorIcon;
                // getDrawable is given a colour resource id here, the same kind of id stored in
                // the color holder.
                colorIcon.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.color).element));

                ((ImageView) this.colorIcon).setImageDrawable(((Context) this.context).getResources().getDrawable(((Ref.IntRef) this.boxGradient).element));
                ((ImageView) this.subjectIcon).setColorFilter(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.color).element));

                ((TextView) this.subjectColorText).setTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));

                ((EditText) this.subjectNameInput).setTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));
                ((EditText) this.subjectNameInput).setHintTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));

                // Status bar guard for the greenish theme.
                if (Build.VERSION.SDK_INT >= 21) {
                    Window window = ((AddSubjectsActivity) this.activity).getWindow();
                    window.addFlags(Integer.MIN_VALUE);
                    window.setStatusBarColor(((AddSubjectsActivity) this.activity).getResources().getColor(((Ref.IntRef) this.colorDark).element));
                }

                // Toolbar from the cache for the greenish restyle.
                newSubjectToolbar = (Toolbar) ((AddSubjectsActivity) this.activity).findCachedView(ResourceIds.newSubjectToolbar);

                // The greenish box gradient goes on the toolbar.
                newSubjectToolbar.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.boxGradient).element));

                // Ends the greenish case before the blue theme.
                break;
            // Blue theme, from the blue button.
            case 9:
                ((Ref.IntRef) this.roundGradient).element = R.drawable.round_blue_gradient;
                ((Ref.IntRef) this.boxGradient).element = R.drawable.box_blue_gradient;
                ((Ref.IntRef) this.color).element = R.color.blue;
                ((Ref.IntRef) this.colorDark).element = R.color.blueDark;
                ((Ref.IntRef) this.colorLight).element = R.color.blueLight;
                ((Ref.IntRef) this.progressBar).element = R.drawable.progress_bar_blue;

                // The save button shows box_blue_gradient.
                saveButton = (Button) this.saveButton;
                saveButton.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.boxGradient).element));

                nameLayout = (RelativeLayout) this.nameLayout;
                nameLayout.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.colorLight).element));

                colorLayout = (RelativeLayout) this.colorLayout;
                // The colour row takes blueLight.
                colorLayout.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.colorLight).element));

                ((ImageView) this.colorIcon).setImageDrawable(((Context) this.context).getResources().getDrawable(((Ref.IntRef) this.boxGradient).element));
                ((ImageView) this.subjectIcon).setColorFilter(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.color).element));

                ((TextView) this.subjectColorText).setTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));

                ((EditText) this.subjectNameInput).setTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));
                ((EditText) this.subjectNameInput).setHintTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));

                // Status bar to blueDark on API 21 and above.
                if (Build.VERSION.SDK_INT >= 21) {
                    Window window = ((AddSubjectsActivity) this.activity).getWindow();
                    window.addFlags(Integer.MIN_VALUE);
                    window.setStatusBarColor(((AddSubjectsActivity) this.activity).getResources().getColor(((Ref.IntRef) this.colorDark).element));
                }

                // Toolbar restyle with the blue box gradient.
                newSubjectToolbar = (Toolbar) ((AddSubjectsActivity) this.activity).findCachedView(ResourceIds.newSubjectToolbar);
                newSubjectToolbar.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.boxGradient).element));
                break;
            // Green theme. The dark and light colours here are named greenD and greenL, unlike the
            // Dark and Light suffixes used elsewhere.
            case 10:

                ((Ref.IntRef) this.roundGradient).element = R.drawable.round_green_gradient;
                ((Ref.IntRef) this.boxGradient).element = R.drawable.box_green_gradient;
                ((Ref.IntRef) this.color).element = R.color.green;
                ((Ref.IntRef) this.colorDark).element = R.color.greenD;
                ((Ref.IntRef) this.colorLight).element = R.color.greenL;
                ((Ref.IntRef) this.progressBar).element = R.drawable.progress_bar_green;

                // The save button background is box_green_gradient.
                saveButton = (Button) this.saveButton;
                saveButton.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.boxGradient).element));

                nameLayout = (RelativeLayout) this.nameLayout;
                nameLayout.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.colorLight).element));
                colorLayout = (RelativeLayout) this.colorLayout;
                // The colour row background is greenL, stored a few lines above.
                colorLayout.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.colorLight).element));

                ((ImageView) this.colorIcon).setImageDrawable(((Context) this.context).getResources().getDrawable(((Ref.IntRef) this.boxGradient).element));
                ((ImageView) this.subjectIcon).setColorFilter(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.color).element));

                ((TextView) this.subjectColorText).setTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));

                ((EditText) this.subjectNameInput).setTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));
                ((EditText) this.subjectNameInput).setHintTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));

                // Status bar colour greenD on API 21 and above.
                if (Build.VERSION.SDK_INT >= 21) {
                    Window window = ((AddSubjectsActivity) this.activity).getWindow();
                    window.addFlags(Integer.MIN_VALUE);
                    window.setStatusBarColor(((AddSubjectsActivity) this.activity).getResources().getColor(((Ref.IntRef) this.colorDark).element));
                }

                // Toolbar lookup for the green theme.
                newSubjectToolbar = (Toolbar) ((AddSubjectsActivity) this.activity).findCachedView(ResourceIds.newSubjectToolbar);
                newSubjectToolbar.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.boxGradient).element));

                // Ends the green case.
                break;
            // Dark green theme. Its base colour is greenDark, with greenDarkDark and
            // greenDarkLight as the dark and light shades, so greenDark is not the dark shade of
            // case 10.
            case 11:

                ((Ref.IntRef) this.roundGradient).element = R.drawable.round_green_dark_gradient;
                ((Ref.IntRef) this.boxGradient).element = R.drawable.box_green_dark_gradient;
                ((Ref.IntRef) this.color).element = R.color.greenDark;
                ((Ref.IntRef) this.colorDark).element = R.color.greenDarkDark;
                ((Ref.IntRef) this.colorLight).element = R.color.greenDarkLight;
                ((Ref.IntRef) this.progressBar).element = R.drawable.progress_bar_green_dark;

                // The save button background is box_green_dark_gradient.
                saveButton = (Button) this.saveButton;
                saveButton.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.boxGradient).element));

                nameLayout = (RelativeLayout) this.nameLayout;
                nameLayout.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.colorLight).element));
                colorLayout = (RelativeLayout) this.colorLayout;
                // The colour row background is greenDarkLight.
                colorLayout.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.colorLight).element));

                ((ImageView) this.colorIcon).setImageDrawable(((Context) this.context).getResources().getDrawable(((Ref.IntRef) this.boxGradient).element));
                ((ImageView) this.subjectIcon).setColorFilter(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.color).element));

                ((TextView) this.subjectColorText).setTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));

                ((EditText) this.subjectNameInput).setTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));
                ((EditText) this.subjectNameInput).setHintTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));

                // Status bar colour greenDarkDark, behind the API 21 guard.
                if (Build.VERSION.SDK_INT >= 21) {
                    Window window = ((AddSubjectsActivity) this.activity).getWindow();
                    window.addFlags(Integer.MIN_VALUE);
                    window.setStatusBarColor(((AddSubjectsActivity) this.activity).getResources().getColor(((Ref.IntRef) this.colorDark).element));
                }

                // Toolbar restyle with the dark green box.
                newSubjectToolbar = (Toolbar) ((AddSubjectsActivity) this.activity).findCachedView(ResourceIds.newSubjectToolbar);
                newSubjectToolbar.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.boxGradient).element));
                break;
            // Dark orange theme; the base colour is orangeDark, with its own Dark and Light
            // shades.
            case 12:
                ((Ref.IntRef) this.roundGradient).element = R.drawable.round_orange_dark_gradient;
                ((Ref.IntRef) this.boxGradient).element = R.drawable.box_orange_dark_gradient;
                ((Ref.IntRef) this.color).element = R.color.orangeDark;
                ((Ref.IntRef) this.colorDark).element = R.color.orangeDarkDark;
                ((Ref.IntRef) this.colorLight).element = R.color.orangeDarkLight;
                ((Ref.IntRef) this.progressBar).element = R.drawable.progress_bar_orange_dark;

                // The save button background is box_orange_dark_gradient.
                saveButton = (Button) this.saveButton;
                saveButton.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.boxGradient).element));

                nameLayout = (RelativeLayout) this.nameLayout;
                nameLayout.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.colorLight).element));

                colorLayout = (RelativeLayout) this.colorLayout;
                // The colour row background is orangeDarkLight.
                colorLayout.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.colorLight).element));

                ((ImageView) this.colorIcon).setImageDrawable(((Context) this.context).getResources().getDrawable(((Ref.IntRef) this.boxGradient).element));
                ((ImageView) this.subjectIcon).setColorFilter(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.color).element));

                ((TextView) this.subjectColorText).setTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));

                ((EditText) this.subjectNameInput).setTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));
                ((EditText) this.subjectNameInput).setHintTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));

                // Status bar colour orangeDarkDark on API 21 and above.
                if (Build.VERSION.SDK_INT >= 21) {
                    Window window = ((AddSubjectsActivity) this.activity).getWindow();
                    window.addFlags(Integer.MIN_VALUE);
                    window.setStatusBarColor(((AddSubjectsActivity) this.activity).getResources().getColor(((Ref.IntRef) this.colorDark).element));
                }

                // Toolbar from the cache, given the dark orange box.
                newSubjectToolbar = (Toolbar) ((AddSubjectsActivity) this.activity).findCachedView(ResourceIds.newSubjectToolbar);
                newSubjectToolbar.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.boxGradient).element));
                break;
            // Light orange theme; the base colour is orangeLight, with orangeLightDark and
            // orangeLightLight as its shades.
            case 13:
                ((Ref.IntRef) this.roundGradient).element = R.drawable.round_orange_light_gradient;
                ((Ref.IntRef) this.boxGradient).element = R.drawable.box_orange_light_gradient;
                ((Ref.IntRef) this.color).element = R.color.orangeLight;
                ((Ref.IntRef) this.colorDark).element = R.color.orangeLightDark;
                ((Ref.IntRef) this.colorLight).element = R.color.orangeLightLight;
                ((Ref.IntRef) this.progressBar).element = R.drawable.progress_bar_orange_light;

                // The save button background is box_orange_light_gradient.
                saveButton = (Button) this.saveButton;
                saveButton.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.boxGradient).element));

                nameLayout = (RelativeLayout) this.nameLayout;
                nameLayout.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.colorLight).element));

                colorLayout = (RelativeLayout) this.colorLayout;
                // The colour row background is orangeLightLight.
                colorLayout.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.colorLight).element));

                ((ImageView) this.colorIcon).setImageDrawable(((Context) this.context).getResources().getDrawable(((Ref.IntRef) this.boxGradient).element));
                ((ImageView) this.subjectIcon).setColorFilter(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.color).element));

                ((TextView) this.subjectColorText).setTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));

                ((EditText) this.subjectNameInput).setTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));
                ((EditText) this.subjectNameInput).setHintTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));

                // Status bar guard for the light orange theme.
                if (Build.VERSION.SDK_INT >= 21) {
                    Window window = ((AddSubjectsActivity) this.activity).getWindow();
                    window.addFlags(Integer.MIN_VALUE);
                    window.setStatusBarColor(((AddSubjectsActivity) this.activity).getResources().getColor(((Ref.IntRef) this.colorDark).element));
                }

                // Toolbar restyle with box_orange_light_gradient.
                newSubjectToolbar = (Toolbar) ((AddSubjectsActivity) this.activity).findCachedView(ResourceIds.newSubjectToolbar);
                newSubjectToolbar.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.boxGradient).element));
                break;
            // Purple theme. Like case 10, it uses the short suffixes purpleD and purpleL.
            case 14:
                ((Ref.IntRef) this.roundGradient).element = R.drawable.round_purple_gradient;
                ((Ref.IntRef) this.boxGradient).element = R.drawable.box_purple_gradient;
                ((Ref.IntRef) this.color).element = R.color.purple;
                ((Ref.IntRef) this.colorDark).element = R.color.purpleD;
                ((Ref.IntRef) this.colorLight).element = R.color.purpleL;
                ((Ref.IntRef) this.progressBar).element = R.drawable.progress_bar_purple;

                // The save button background is box_purple_gradient.
                saveButton = (Button) this.saveButton;
                saveButton.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.boxGradient).element));

                nameLayout = (RelativeLayout) this.nameLayout;
                nameLayout.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.colorLight).element));

                colorLayout = (RelativeLayout) this.colorLayout;
                // The colour row background is purpleL.
                colorLayout.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.colorLight).element));

                ((ImageView) this.colorIcon).setImageDrawable(((Context) this.context).getResources().getDrawable(((Ref.IntRef) this.boxGradient).element));
                ((ImageView) this.subjectIcon).setColorFilter(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.color).element));

                ((TextView) this.subjectColorText).setTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));

                ((EditText) this.subjectNameInput).setTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));
                ((EditText) this.subjectNameInput).setHintTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));

                // Status bar colour purpleD when the API level allows it.
                if (Build.VERSION.SDK_INT >= 21) {
                    Window window = ((AddSubjectsActivity) this.activity).getWindow();
                    window.addFlags(Integer.MIN_VALUE);
                    window.setStatusBarColor(((AddSubjectsActivity) this.activity).getResources().getColor(((Ref.IntRef) this.colorDark).element));
                }

                // Toolbar restyle for the purple theme.
                newSubjectToolbar = (Toolbar) ((AddSubjectsActivity) this.activity).findCachedView(ResourceIds.newSubjectToolbar);
                newSubjectToolbar.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.boxGradient).element));
                break;
            // Dark purple theme; the base colour is purpleDark, with purpleDarkDark and
            // purpleDarkLight as its shades.
            case 15:

                ((Ref.IntRef) this.roundGradient).element = R.drawable.round_purple_dark_gradient;
                ((Ref.IntRef) this.boxGradient).element = R.drawable.box_purple_dark_gradient;
                ((Ref.IntRef) this.color).element = R.color.purpleDark;
                ((Ref.IntRef) this.colorDark).element = R.color.purpleDarkDark;
                ((Ref.IntRef) this.colorLight).element = R.color.purpleDarkLight;
                ((Ref.IntRef) this.progressBar).element = R.drawable.progress_bar_purple_dark;

                // The save button background is box_purple_dark_gradient.
                saveButton = (Button) this.saveButton;
                saveButton.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.boxGradient).element));

                nameLayout = (RelativeLayout) this.nameLayout;
                nameLayout.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.colorLight).element));

                colorLayout = (RelativeLayout) this.colorLayout;
                // The colour row background is purpleDarkLight.
                colorLayout.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.colorLight).element));

                ((ImageView) this.colorIcon).setImageDrawable(((Context) this.context).getResources().getDrawable(((Ref.IntRef) this.boxGradient).element));
                ((ImageView) this.subjectIcon).setColorFilter(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.color).element));

                ((TextView) this.subjectColorText).setTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));

                ((EditText) this.subjectNameInput).setTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));
                ((EditText) this.subjectNameInput).setHintTextColor(ContextCompat.getColor((Context) this.context, ((Ref.IntRef) this.colorDark).element));

                // Status bar colour purpleDarkDark on API 21 and above.
                if (Build.VERSION.SDK_INT >= 21) {
                    Window window = ((AddSubjectsActivity) this.activity).getWindow();
                    window.addFlags(Integer.MIN_VALUE);
                    window.setStatusBarColor(((AddSubjectsActivity) this.activity).getResources().getColor(((Ref.IntRef) this.colorDark).element));
                }

                // Toolbar restyle, the last step of the last theme.
                newSubjectToolbar = (Toolbar) ((AddSubjectsActivity) this.activity).findCachedView(ResourceIds.newSubjectToolbar);
                newSubjectToolbar.setBackground(ContextCompat.getDrawable((AddSubjectsActivity) this.activity, ((Ref.IntRef) this.boxGradient).element));
                break;
            default:
                // Any index outside 0 to 15 makes throw null raise a NullPointerException on
                // click, before any holder or view is changed.
                throw null;
        }
    }


    /**
     * Stores the sixteen arguments as given, without checks or copies. The argument order must
     * match the field meanings, because the fields are untyped and a swap would only show up as a
     * cast failure or a wrong colour at click time.
     */
    public ColorPickerListener(int colorIndex, Object activity, Object roundGradient, Object boxGradient, Object color, Object colorDark, Object colorLight, Object progressBar, Object saveButton, Object nameLayout, Object colorLayout, Object colorIcon, Object context, Object subjectIcon, Object subjectColorText, Object subjectNameInput) {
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
        this.colorLayout = colorLayout;
        this.colorIcon = colorIcon;
        this.context = context;
        this.subjectIcon = subjectIcon;
        this.subjectColorText = subjectColorText;
        this.subjectNameInput = subjectNameInput;
    }
}
