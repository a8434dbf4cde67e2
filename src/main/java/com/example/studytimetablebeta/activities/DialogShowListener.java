package com.example.studytimetablebeta.activities;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import com.gehazijenda.studytimeplanner.R;

/**
 * Opens the day dialog (alert_dialog_day). Checking a day writes its English name on the day
 * button, the text that DayConverter and the save code compare with ("Monday".."Sunday").
 */
public final class DialogShowListener implements View.OnClickListener {

    private final View dialogView;
    private final Button dayButton;
    private final AddTimetableSubjectActivity host;

    public DialogShowListener(View dialogView, Button dayButton, AddTimetableSubjectActivity host) {
        this.dialogView = dialogView;
        this.dayButton = dayButton;
        this.host = host;
    }

    @Override
    public void onClick(View clicked) {
        RadioGroup days = dialogView.findViewById(R.id.rgDays);
        days.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                String day = dayName(checkedId);
                if (day != null) {
                    dayButton.setText(day);
                }
            }
        });
        host.getDayDialog().show();
    }

    /** The English weekday of a radio button of alert_dialog_day, or null for none. */
    static String dayName(int checkedId) {
        if (checkedId == R.id.rbMonday) {
            return "Monday";
        } else if (checkedId == R.id.rbTuesday) {
            return "Tuesday";
        } else if (checkedId == R.id.rbWednesday) {
            return "Wednesday";
        } else if (checkedId == R.id.rbThursday) {
            return "Thursday";
        } else if (checkedId == R.id.rbFriday) {
            return "Friday";
        } else if (checkedId == R.id.rbSaturday) {
            return "Saturday";
        } else if (checkedId == R.id.rbSunday) {
            return "Sunday";
        }
        return null;
    }
}
