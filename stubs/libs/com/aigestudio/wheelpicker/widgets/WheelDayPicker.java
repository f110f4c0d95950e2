/*
 * Stand-in for the wheel picker library's day wheel (com.aigestudio.wheelpicker.widgets),
 * written from the app's calls: setMonth and selectedDay.
 */
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Lists the days of one month of the current year and starts on today. A month change keeps the
 * selected day, or the month's last day when the new month is shorter.
 */
public class WheelDayPicker extends WheelPicker {

    private final Calendar calendar = Calendar.getInstance();

    public WheelDayPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        int today = calendar.get(Calendar.DAY_OF_MONTH);
        setMonth(calendar.get(Calendar.MONTH) + 1);
        setSelectedDay(today);
    }

    public void setMonth(int month) {
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH, month - 1);
        List<Integer> days = new ArrayList<>();
        for (int day = 1; day <= calendar.getActualMaximum(Calendar.DAY_OF_MONTH); day++) {
            days.add(day);
        }
        // setData keeps the position, so a day past the new month's end moves to its last day.
        setData(days);
    }

    public int getSelectedDay() {
        return getCurrentItemPosition() + 1;
    }

    public void setSelectedDay(int day) {
        setSelectedItemPosition(day - 1, false);
    }
}
