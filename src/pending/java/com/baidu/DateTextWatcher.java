package com.baidu;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

/**
 * A {@link android.text.TextWatcher} for date input fields. When the date is correctly formatted
 * according to the given {@link DateFormat} and inside the bounds allowed by {@link
 * CalendarConstraints}, the input is considered valid and the date is provided as a {@link Long} to
 * {@link #onDateSelected(Long)}.
 */
public abstract class DateTextWatcher extends DateTextWatcherBase {

    public final TextInputLayout textInputLayout;
    public final DateFormat dateFormat;
    public final CalendarConstraints constraints;
    public final String outOfRangeMessage;

    /**
     * On valid input the selected date is passed to this method. It receives null whenever the
     * text changes.
     */
    public abstract void onDateSelected(Long selectedDateMillis);

    /**
     * Lets implementing classes know that date text watcher has ended validation with an error.
     */
    public abstract void onValidationFinished();

    /**
     * Kept as a single instance so removeCallbacks can cancel it by identity.
     */
    public final Runnable invalidFormatRunnable;

    /**
     * The last scheduled out-of-range check, kept so the next change can cancel it. It stays null
     * until the first out-of-range date.
     */
    public Runnable pendingValidation;

    public DateTextWatcher(
            final String textInputFormat,
            DateFormat dateFormat,
            TextInputLayout textInputLayout,
            CalendarConstraints constraints) {
        this.dateFormat = dateFormat;
        this.textInputLayout = textInputLayout;
        this.constraints = constraints;
        // Read once. It holds a placeholder that receives the formatted date.
        this.outOfRangeMessage = textInputLayout.getContext().getString(StringResIds2.mtrl_picker_out_of_range);
        this.invalidFormatRunnable =
                new Runnable() {
                    @Override
                    public void run() {
                        String separator = "\n";
                        DateFormat dateFormat = DateTextWatcher.this.dateFormat;
                        TextInputLayout textInputLayout = DateTextWatcher.this.textInputLayout;
                        Context context = textInputLayout.getContext();
                        // Built at run time so the example shows today's date in dateFormat, after
                        // the expected textInputFormat.
                        String format = context.getString(StringResIds2.mtrl_picker_invalid_format) + separator
                                + String.format(context.getString(StringResIds2.mtrl_picker_invalid_format_use), textInputFormat) + separator
                                + String.format(
                                context.getString(StringResIds2.mtrl_picker_invalid_format_example),
                                dateFormat.format(new Date(CalendarProvider.getTodayCalendar().getTimeInMillis())));

                        textInputLayout.setError(format);

                        DateTextWatcher.this.onValidationFinished();
                    }
                };
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // When the user is typing we want to remove warning and reset state listeners.
        textInputLayout.removeCallbacks(invalidFormatRunnable);
        // Both delayed errors are cancelled so one scheduled for earlier text cannot appear after
        // this change.
        textInputLayout.removeCallbacks(pendingValidation);
        textInputLayout.setError(null);
        // Cleared on every change, so a date is reported only while the text parses and passes
        // both checks.
        onDateSelected(null);

        // Empty text ends here with no error shown or scheduled.
        if (TextUtils.isEmpty(s)) {
            return;
        }

        try {
            // DateFormat.parse reads from the start and may ignore trailing characters.
            Date parsedDate = dateFormat.parse(s.toString());
            textInputLayout.setError(null);
            final long date = parsedDate.getTime();
            // The date must pass both the validator and the bounds. Otherwise the error is shown
            // after a delay.
            if (constraints.getDateValidator().isValid(date) && constraints.isWithinBounds(date)) {
                onDateSelected(parsedDate.getTime());
            } else {
                // A new runnable is made for each date so the message uses that value.
                pendingValidation = createOutOfRangeRunnable(date);
                postValidation(textInputLayout, pendingValidation);
            }
        } catch (ParseException e) {
            // The invalid format message is shown after a delay.
            postValidation(textInputLayout, invalidFormatRunnable);
        }
    }

    public final Runnable createOutOfRangeRunnable(final long finalTime) {
        return new Runnable() {
            @Override
            public void run() {
                textInputLayout.setError(
                        String.format(outOfRangeMessage, SmartDateFormatter.formatSmartDate(finalTime)));

                onValidationFinished();
            }
        };
    }

    /** Posts the runnable to run after a delay of 1000ms. */
    public void postValidation(View view, Runnable runnable) {
        // Any change within the 1000 ms cancels the message, so errors show only after typing
        // pauses.
        view.postDelayed(runnable, 1000);
    }
}
