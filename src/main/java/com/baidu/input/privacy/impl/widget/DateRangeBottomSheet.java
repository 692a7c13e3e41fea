/*
 * Shows a bottom-sheet dialog with three fixed date-range choices: last 7 days, last 30 days and
 * last 6 months. onCreate inflates the layout and stores the root view and the three row views in
 * fields. In night mode it then recolors them. Finally it wires each row to pass its DateRange to
 * the registered listener and close the sheet. The listener is read only when a row is tapped, so
 * setOnItemClickListener may be called before or after the dialog is shown; with no listener, a
 * tap just dismisses the sheet.
 */
package com.baidu.input.privacy.impl.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.LayoutIds12;
import com.baidu.Preconditions4;
import com.baidu.ReflectionUtils;
import com.baidu.VivoNightModeHelper;
import com.baidu.ViewIdResources;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DateRangeBottomSheet extends BottomSheetDialog {

    /**
     * Stays null until setOnItemClickListener runs; each row's click handler checks it before
     * calling.
     */
    public DateRangeSelectListener itemClickListener;

    public View rootContainerView;

    /**
     * These three rows are assigned in onCreate and used there to attach click handlers, so they
     * are null before the dialog is created.
     */
    public View last7DaysLayout;
    public View last30DaysLayout;
    public View last6MonthsLayout;

    public DateRangeBottomSheet(Context context){
        // The style is fixed here, and callers cannot supply another theme.
        super(context, R.style.DateRangeBottomSheetStyle);
        AppMethodBeat.i(80517);
        AppMethodBeat.o(80517);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppMethodBeat.i(80537);
        super.onCreate(savedInstanceState);

        // This must come before the findViewById calls below, because they search this content.
        setContentView(LayoutIds12.bottom_sheet_date_range_picker);

        View rootContentView = this.findViewById(ViewIdResources.root_content_view);
        // Each required view passes both checks before it is stored, because the click wiring
        // below calls methods on these fields directly.
        Preconditions4.checkNotNull(rootContentView);
        Preconditions4.checkNotNullExpressionValue(rootContentView, "findViewById(R.id.root_content_view)!!");
        this.rootContainerView = rootContentView;

        View last7DaysView = this.findViewById(ViewIdResources.last_7_days_layout);
        Preconditions4.checkNotNull(last7DaysView);
        Preconditions4.checkNotNullExpressionValue(last7DaysView, "findViewById(R.id.last_7_days_layout)!!");
        this.last7DaysLayout = last7DaysView;

        View last30DaysView = this.findViewById(ViewIdResources.last_30_days_layout);
        Preconditions4.checkNotNull(last30DaysView);
        Preconditions4.checkNotNullExpressionValue(last30DaysView, "findViewById(R.id.last_30_days_layout)!!");
        this.last30DaysLayout = last30DaysView;

        View last6MonthsView = this.findViewById(ViewIdResources.last_6_months_layout);
        Preconditions4.checkNotNull(last6MonthsView);
        Preconditions4.checkNotNullExpressionValue(last6MonthsView, "findViewById(R.id.last_6_months_layout)!!");
        this.last6MonthsLayout = last6MonthsView;

        // In night mode, 0x77232323 is an ARGB color with alpha 0x77, so the dark background is
        // partly see-through, and the labels become opaque white. The label TextViews are looked
        // up only here and may be absent, unlike the row layouts.
        if (VivoNightModeHelper.isNightModeEnabled(this.getContext())) {
            ReflectionUtils.setViewNightMode(this.rootContainerView, 0);
            this.rootContainerView.setBackgroundColor(0x77232323);

            TextView last7DaysTv = this.findViewById(ViewIdResources.last_7_days_tv);
            if (last7DaysTv != null){
                last7DaysTv.setTextColor(0xFFFFFFFF);
            }
            TextView last30DaysTv = this.findViewById(ViewIdResources.last_30_days_tv);
            if (last30DaysTv != null){
                last30DaysTv.setTextColor(0xFFFFFFFF);
            }
            TextView last6MonthsTv = this.findViewById(ViewIdResources.last_6_months_tv);
            if (last6MonthsTv != null){
                last6MonthsTv.setTextColor(0xFFFFFFFF);
            }
        }

        // The three handlers differ only in the DateRange they pass. dismiss runs whether or not a
        // listener is set, so a tap always closes the sheet after any notification.
        this.last7DaysLayout.setOnClickListener(v -> {
            AppMethodBeat.i(80544);
            Preconditions4.checkNotNullParameter(this, "this$0");

            if (this.itemClickListener != null){
                this.itemClickListener.onDateRangeSelected(DateRange.Last7Days);
            }
            this.dismiss();

            AppMethodBeat.o(80544);
        });

        this.last30DaysLayout.setOnClickListener(v -> {
            AppMethodBeat.i(80551);
            Preconditions4.checkNotNullParameter(this, "this$0");

            if (this.itemClickListener != null){
                this.itemClickListener.onDateRangeSelected(DateRange.Last30Days);
            }
            this.dismiss();

            AppMethodBeat.o(80551);
        });

        this.last6MonthsLayout.setOnClickListener(v -> {
            AppMethodBeat.i(80558);
            Preconditions4.checkNotNullParameter(this, "this$0");

            if (this.itemClickListener != null){
                this.itemClickListener.onDateRangeSelected(DateRange.Last6Months);
            }
            this.dismiss();

            AppMethodBeat.o(80558);
        });
        AppMethodBeat.o(80537);
    }

    /**
     * A null listener is rejected. A later call replaces the earlier listener, and the new one
     * takes effect on the next tap.
     */
    public final void setOnItemClickListener(DateRangeSelectListener listener){
        AppMethodBeat.i(80540);
        Preconditions4.checkNotNullParameter(listener, "listener");
        this.itemClickListener = listener;
        AppMethodBeat.o(80540);
    }

    /**
     * This is called once per row tap, with the chosen range, just before the sheet is dismissed.
     */
    public interface DateRangeSelectListener {
        void onDateRangeSelected(DateRange range);
    }
}
