/*
 * Stand-in for the wheel picker library's year wheel (com.aigestudio.wheelpicker.widgets),
 * written from the app's calls: the year range and selectedYear.
 */
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Lists the years from yearStart to yearEnd, both included. It starts on the current year, and a
 * range change keeps the selected year when it is still inside.
 */
public class WheelYearPicker extends WheelPicker {

    private int yearStart = 1900;
    private int yearEnd = 2100;

    public WheelYearPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateYears(Calendar.getInstance().get(Calendar.YEAR));
    }

    public void setYearStart(int yearStart) {
        int selected = getSelectedYear();
        this.yearStart = yearStart;
        updateYears(selected);
    }

    public void setYearEnd(int yearEnd) {
        int selected = getSelectedYear();
        this.yearEnd = yearEnd;
        updateYears(selected);
    }

    private void updateYears(int selected) {
        List<Integer> years = new ArrayList<>();
        for (int year = yearStart; year <= yearEnd; year++) {
            years.add(year);
        }
        setData(years);
        setSelectedYear(selected);
    }

    public int getSelectedYear() {
        return yearStart + getCurrentItemPosition();
    }

    public void setSelectedYear(int year) {
        setSelectedItemPosition(year - yearStart, false);
    }
}
