package com.garrinix.util;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garrinix.R;

import java.util.Calendar;

import app.model2.LocalizedDate;

/**
 * Date picker shown from a form field. The arguments "day", "month" (1 to 12) and "year" give the
 * date it opens on, today when absent. The picked date goes to the listener as a LocalizedDate and
 * its text into the field when the field is a TextView. With a clear listener and showClear the
 * dialog has a Clear button that empties the field and calls the clear listener.
 */
public class DatePickerDialog2 extends DialogFragment {

    public interface DatePickerListener {
        void onDateSelected(LocalizedDate date);
    }

    public interface OnDateClearListener {
        void onDateCleared();
    }

    private final DatePickerListener listener;
    private final OnDateClearListener clearListener;
    private final View view;
    private final boolean showClear;
    private final boolean futureOnly;
    private final Long minDate;
    private final Long maxDate;

    public DatePickerDialog2() {
        this(null, null, null, false, false, null, null);
    }

    public DatePickerDialog2(DatePickerListener listener, View view) {
        this(listener, null, view, false, false, null, null);
    }

    /**
     * @param futureOnly true when no day before today may be picked
     */
    public DatePickerDialog2(DatePickerListener listener, OnDateClearListener clearListener, View view,
                             boolean showClear, boolean futureOnly) {
        this(listener, clearListener, view, showClear, futureOnly, null, null);
    }

    public DatePickerDialog2(DatePickerListener listener, View view, boolean showClear,
                             OnDateClearListener clearListener) {
        this(listener, clearListener, view, showClear, false, null, null);
    }

    /**
     * @param minDate first day that may be picked, in epoch milliseconds; null for none
     * @param maxDate last day that may be picked, in epoch milliseconds; null for none
     */
    public DatePickerDialog2(DatePickerListener listener, View view, boolean showClear, Long minDate,
                             Long maxDate, OnDateClearListener clearListener) {
        this(listener, clearListener, view, showClear, false, minDate, maxDate);
    }

    private DatePickerDialog2(DatePickerListener listener, OnDateClearListener clearListener, View view,
                              boolean showClear, boolean futureOnly, Long minDate, Long maxDate) {
        this.listener = listener;
        this.clearListener = clearListener;
        this.view = view;
        this.showClear = showClear;
        this.futureOnly = futureOnly;
        this.minDate = minDate;
        this.maxDate = maxDate;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        Bundle args = getArguments();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        if (args != null && args.containsKey("year")) {
            year = args.getInt("year", year);
            month = args.getInt("month", month + 1) - 1;
            day = args.getInt("day", day);
        }

        final DatePickerDialog dialog = new DatePickerDialog(getActivity(),
                (picker, y, m, d) -> onDatePicked(y, m, d), year, month, day);
        if (futureOnly) {
            dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        }
        if (minDate != null) {
            dialog.getDatePicker().setMinDate(minDate);
        }
        if (maxDate != null) {
            dialog.getDatePicker().setMaxDate(maxDate);
        }
        if (showClear && clearListener != null) {
            dialog.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.clear),
                    (d, which) -> onDateCleared());
        }
        dialog.setOnShowListener(d -> ThemeUtil.styleDatePicker(dialog));
        return dialog;
    }

    private void onDatePicked(int year, int month, int day) {
        Calendar picked = Calendar.getInstance();
        picked.clear();
        picked.set(year, month, day);
        LocalizedDate date = new LocalizedDate();
        date.setDate(picked.getTimeInMillis());
        if (view instanceof TextView) {
            ((TextView) view).setText(date.getDateInUserTimeZone());
        }
        if (listener != null) {
            listener.onDateSelected(date);
        }
    }

    private void onDateCleared() {
        if (view instanceof TextView) {
            ((TextView) view).setText("");
        }
        clearListener.onDateCleared();
    }
}
