package com.example.studytimetablebeta.activities;

import android.app.TimePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TimePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Opens a time picker and writes the chosen time on the time button: with format24 ("HH:mm",
 * e.g. "14:05") when the time-format setting is 24, else with format12 ("hh:mm a", e.g.
 * "02:05 PM", marker at characters 6-7), the patterns the save code parses.
 */
public final class TimePickerClickListener implements View.OnClickListener {

    private final Context context;
    private final int hourFormat;
    private final Button timeButton;
    private final SimpleDateFormat format24;
    private final SimpleDateFormat format12;

    public TimePickerClickListener(Context context, int hourFormat, Button timeButton,
                                   SimpleDateFormat format24, SimpleDateFormat format12) {
        this.context = context;
        this.hourFormat = hourFormat;
        this.timeButton = timeButton;
        this.format24 = format24;
        this.format12 = format12;
    }

    @Override
    public void onClick(View clicked) {
        Calendar now = Calendar.getInstance();
        TimePickerDialog picker = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                timeButton.setText(format(hourFormat, hourOfDay, minute, format24, format12));
            }
        }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), hourFormat == 24);
        picker.show();
    }

    /** The button text for a picked time. */
    static String format(int hourFormat, int hourOfDay, int minute,
                         SimpleDateFormat format24, SimpleDateFormat format12) {
        Calendar time = Calendar.getInstance();
        time.set(Calendar.HOUR_OF_DAY, hourOfDay);
        time.set(Calendar.MINUTE, minute);
        time.set(Calendar.SECOND, 0);
        return (hourFormat == 24 ? format24 : format12).format(time.getTime());
    }
}
