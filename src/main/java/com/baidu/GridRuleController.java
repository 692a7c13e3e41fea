/*
 * Picks a GridOp from a bound GridRule by the current width in dp, builds its layout and notifies
 * the rule when the chosen grid index changes. bindGridRule must come first: it stores the rule
 * and chooses the ItemFactory from the rule's adapter string. filterBreakPoint measures either the
 * window or a referenced view, matches the width against the ops' breakpoints and passes the
 * result back through notifyBreakPoint; lastValue carries over between calls so an unchanged index
 * stays silent unless forced.
 */
package com.baidu;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.Iterator;

public class GridRuleController implements GridRuleFilter {

    public GridRule gridRule;

    public View view;

    public Context context;

    /**
     * Grid index of the last notification, -1 before any; it changes only when a notification is
     * sent.
     */
    public int lastValue = -1;
    // widthFilterOp : 乘以比例之后的 dp
    public int width, widthFilterOp;

    public ItemFactory ruleStrategy;

    /**
     * Scale used for widthFilterOp, taken from DeviceDensity on each measuring call, while width
     * divides by the context's display density instead.
     */
    public float density;

    public GridRuleController(View view, Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this.view = view;
        this.context = context;
    }

    public GridRule getGridRule() {
        return this.gridRule;
    }

    /**
     * Walks the ops in list order and returns the first whose breakpoint value is at least
     * widthDp, or null when the list is empty or every breakpoint is smaller. With breakpoints
     * 600, 840, 1200 and widthDp 700, the 840 op is returned, so list order decides the match.
     */
    public final GridOp findResultByWidth(int widthDp) {
        AppMethodBeat.i(8957);
        Iterator iterator = this.gridRule.getGridOps().iterator();

        GridOp op;
        do {
            if (!iterator.hasNext()) {
                op = null;
                break;
            }

            op = (GridOp) iterator.next();
        } while (widthDp > op.getBreakPoint().getValue());

        AppMethodBeat.o(8957);
        return op;
    }

    @Override
    public void bindGridRule(GridRule rule) {
        AppMethodBeat.i(8898);
        this.gridRule = rule;
        String adapter = this.gridRule.getAdapter();
        int type = -1;
        // String switch: the hash narrows the case and equals confirms it, so other adapters leave
        // type at -1 and take the default factory; a null adapter throws here after gridRule is
        // already stored.
        switch (adapter.hashCode()) {
        case -1184239444:
            if (adapter.equals("indent")) {
                type = 0;
            }
            break;
        case -991722097:
            if (adapter.equals("permut")) {
                type = 1;
            }
            break;
        case -895679987:
            if (adapter.equals("spring")) {
                type = 2;
            }
            break;
        default:
            break;
        }

        switch (type) {
        case 0:
            this.ruleStrategy = new NullResultSource();
            break;
        case 1:
            this.ruleStrategy = new NullRequestHandler();
            break;
        case 2:
            this.ruleStrategy = new SpringLayoutFactory();
            break;
        default:
            this.ruleStrategy = new SpringLayoutFactory();
        }

        AppMethodBeat.o(8898);
    }

    @Override
    public boolean filterBreakPoint(int value, Configuration configuration, ResponsiveState state, Object extra) {
        AppMethodBeat.i(8949);
        boolean changed = this.computeBreakPoint(value, configuration, state, extra, false);
        AppMethodBeat.o(8949);
        return changed;
    }

    public boolean computeBreakPoint(int value, Configuration configuration, ResponsiveState state, Object extra, boolean force) {
        StringBuilder builder;
        Activity activity;
        AppMethodBeat.i(8942);
        boolean changed = false;
        // Returns false at once before bindGridRule or when value equals the stored width. value
        // works as a mode: -1 measures the window, -2 a referenced view, and any other value
        // reuses the previous widths.
        if (this.gridRule != null && this.width != value) {
            // Dots per inch over the 160 dpi baseline, so 480 dpi gives 3.0.
            this.density = (float) DeviceDensity.getDensityDpi() / DisplayMetrics.DENSITY_DEFAULT;
            builder = new StringBuilder();
            builder.append("filterBreakPoint value: ");
            builder.append(value);
            builder.append(" mGridRule");
            builder.append(this.gridRule.toString());
            builder.append(",mGridRule.getReference()=");
            builder.append(this.gridRule.getReference());
            TorviRiaLog.logDebug("GridRuleController", builder.toString());
            if (value == -1 && TextUtils.equals(this.gridRule.getReference(), "window")) {
                if (state == null) {
                    TorviRiaLog.logDebug("GridRuleController", "state is null");
                    AppMethodBeat.o(8942);
                    return false;
                }

                // Both dp widths come from the same pixel width; width feeds the layout and
                // widthFilterOp picks the op. 1080 px at density 3.0 gives 360 for each.
                this.width = Math.round((float) state.getWindowWidth() / this.context.getResources().getDisplayMetrics().density);
                this.widthFilterOp = Math.round((float) state.getWindowWidth() / density);
            }

            if (value == -2 && TextUtils.equals(this.gridRule.getReference(), "component")) {
                int contentWidth;
                int paddingEnd;
                // The view is looked up by the ID that getRowCount returns; if anything throws,
                // such as a NullPointerException for a missing view, the decor view of the hosting
                // activity is tried, and no activity means false.
                try {
                    contentWidth = this.view.getRootView().findViewById(this.gridRule.getRowCount()).getWidth() - this.view.getRootView().findViewById(this.gridRule.getRowCount()).getPaddingStart();
                    paddingEnd = this.view.getRootView().findViewById(this.gridRule.getRowCount()).getPaddingEnd();
                } catch (Exception e) {
                    activity = ViewUtils.getActivity(this.view.getContext());
                    builder = new StringBuilder();
                    builder.append("filterBreakPoint: ");
                    builder.append(e.getMessage());
                    builder.append(" activity");
                    builder.append(activity);
                    TorviRiaLog.logDebug("GridRuleController", builder.toString());
                    if (activity == null) {
                        AppMethodBeat.o(8942);
                        return false;
                    }

                    contentWidth = activity.getWindow().getDecorView().findViewById(this.gridRule.getRowCount()).getWidth() - activity.getWindow().getDecorView().findViewById(this.gridRule.getRowCount()).getPaddingStart();
                    paddingEnd = activity.getWindow().getDecorView().findViewById(this.gridRule.getRowCount()).getPaddingEnd();
                }

                // Padding on both sides is removed before converting: 1080 px with 48 px on each
                // side at density 3.0 gives 328 dp.
                this.width = Math.round((float) (contentWidth - paddingEnd) / this.context.getResources().getDisplayMetrics().density);
                this.widthFilterOp = Math.round((float) (contentWidth - paddingEnd) / density);
            }

            // Without a measurement in this call, widthFilterOp still holds the previous one, or 0
            // before any.
            GridOp result = this.findResultByWidth(this.widthFilterOp);
            builder = new StringBuilder();
            builder.append("filterBreakPoint result: ");
            builder.append(result);
            builder.append(",mWidth=");
            builder.append(this.width);
            TorviRiaLog.logDebug("GridRuleController", builder.toString());
            // A non-positive width, including the initial 0, blocks layout and notification.
            if (result != null && this.width > 0) {
                BreakPoint breakPoint = result.getBreakPoint();
                // The breakpoint is stamped with the rule's adapter and reference so the notified
                // op carries them.
                breakPoint.setAdapter(this.gridRule.getAdapter());
                breakPoint.setReference(this.gridRule.getReference());
                result.setBreakPoint(breakPoint);
                value = this.width;
                // Layout uses width, not widthFilterOp, so the two density sources can give
                // different dp values.
                result.setIndexAndLayout(value, this.ruleStrategy.create(value, result.getBreakPoint()));
                builder = new StringBuilder();
                builder.append("mLastValue=");
                builder.append(this.lastValue);
                builder.append(" result.getValue()=");
                builder.append(result.getGridIndex());
                builder.append(" mWidth=");
                builder.append(this.width);
                builder.append(" mWidthFilterOp=");
                builder.append(this.widthFilterOp);
                TorviRiaLog.logDebug("GridRuleController", builder.toString());
                // force, which only direct callers of computeBreakPoint can set, notifies even
                // when the index is unchanged.
                if (this.lastValue != result.getGridIndex() || force) {
                    this.lastValue = result.getGridIndex();
                    changed = true;
                    this.gridRule.notifyBreakPoint(result);
                }
            }

            AppMethodBeat.o(8942);
            return changed;
        }

        AppMethodBeat.o(8942);
        return false;
    }
}
