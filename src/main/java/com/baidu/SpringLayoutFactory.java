/*
 * Builds grid layout parameters for a breakpoint, treating id as a dp value. id is converted to
 * pixels and used for both the first and the third constructor arguments. Level, column, gutter,
 * margin and column value come straight from the breakpoint, and all of these values are logged
 * under the "SpringLayoutAdapter" tag.
 */
package com.baidu;

import android.content.res.Resources;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class SpringLayoutFactory implements ItemFactory {

    @Override
    public GridLayoutParams create(int id, BreakPoint breakPoint) {
        AppMethodBeat.i(10241);
        float density = Resources.getSystem().getDisplayMetrics().density;
        ResponsiveLog.debug("SpringLayoutAdapter", density + ",value=" + id + "," + DensityUtils3.dpToPx((float) id) + ",getMargin=" + breakPoint.getMargin() + ",getGutter=" + breakPoint.getGutter() + ",getColumn=" + breakPoint.getColumn() + "," + breakPoint.getMargin());
        GridLayoutParams layoutParams = new GridLayoutParams(DensityUtils3.dpToPx((float) id), breakPoint.getLevel(), DensityUtils3.dpToPx((float) id), breakPoint.getColumn(), breakPoint.getGutter(), breakPoint.getMargin(), breakPoint.getColumnValue());
        AppMethodBeat.o(10241);
        return layoutParams;
    }
}
