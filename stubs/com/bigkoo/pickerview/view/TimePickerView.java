// Stand-in for the picker library's TimePickerView: a dialog with date/time wheels that reports the chosen date, kept inside the range.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final Context context;
    private final OnTimeSelectListener listener;
    private final int cancelColor, submitColor;
    private final Calendar start, end, date;
    private final boolean[] type;
    private final String[] labels;
    private final boolean centerLabel;

    public TimePickerView(Context context, OnTimeSelectListener listener, int cancelColor, int submitColor,
                          Calendar start, Calendar end, Calendar date, boolean[] type, String[] labels, boolean centerLabel) {
        this.context = context;
        this.listener = listener;
        this.cancelColor = cancelColor;
        this.submitColor = submitColor;
        this.start = start;
        this.end = end;
        this.date = clamp(date == null ? Calendar.getInstance() : (Calendar) date.clone());
        this.type = type;
        this.labels = labels;
        this.centerLabel = centerLabel;
    }

    public void show() {
        LinearLayout content = new LinearLayout(context);
        content.setGravity(Gravity.CENTER);
        NumberPicker[] wheels = new NumberPicker[FIELDS.length];
        // Without a range, the year wheel spans 100 years either side of the date, where the
        // library falls back to fixed default years.
        int firstYear = start != null ? start.get(Calendar.YEAR) : date.get(Calendar.YEAR) - 100;
        int lastYear = end != null ? end.get(Calendar.YEAR) : date.get(Calendar.YEAR) + 100;
        int[][] ranges = {{firstYear, lastYear}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < FIELDS.length; i++) {
            if (!type[i]) continue;
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            wheel.setMinValue(ranges[i][0]);
            wheel.setMaxValue(ranges[i][1]);
            wheel.setValue(date.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            String label = labels[i] == null ? "" : labels[i];
            if (!centerLabel) wheel.setFormatter(value -> value + label);
            content.addView(wheel);
            if (centerLabel) {
                TextView text = new TextView(context);
                text.setText(label);
                content.addView(text);
            }
            wheels[i] = wheel;
        }
        // Months and years change how many days the day wheel offers.
        NumberPicker.OnValueChangeListener daysChanged = (picker, oldVal, newVal) -> fitDays(wheels);
        if (wheels[0] != null) wheels[0].setOnValueChangedListener(daysChanged);
        if (wheels[1] != null) wheels[1].setOnValueChangedListener(daysChanged);
        fitDays(wheels);
        OptionsPickerView.showDialog(context, content, cancelColor, submitColor, () ->
                listener.onTimeSelect(clamp(read(wheels)).getTime(), content));
    }

    private Calendar read(NumberPicker[] wheels) {
        Calendar chosen = (Calendar) date.clone();
        chosen.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] != null && i != 2) chosen.set(FIELDS[i], wheels[i].getValue() - (i == 1 ? 1 : 0));
        }
        int day = wheels[2] != null ? wheels[2].getValue() : date.get(Calendar.DAY_OF_MONTH);
        chosen.set(Calendar.DAY_OF_MONTH, Math.min(day, chosen.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return chosen;
    }

    private void fitDays(NumberPicker[] wheels) {
        if (wheels[2] == null) return;
        int max = read(wheels).getActualMaximum(Calendar.DAY_OF_MONTH);
        wheels[2].setMaxValue(max);
    }

    private Calendar clamp(Calendar c) {
        if (start != null && c.before(start)) return (Calendar) start.clone();
        if (end != null && c.after(end)) return (Calendar) end.clone();
        return c;
    }
}
