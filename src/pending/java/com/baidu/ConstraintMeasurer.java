/*
 * Sizes a ConstraintContainer's children through a caller-supplied Measurer, then reconciles the
 * MATCH_CONSTRAINT children over repeated passes. measure first tries a direct solve when flag 128
 * or 64 is set in its flags and no child rules it out. If that does not resolve both axes, it
 * measures each child, collects the match-constraint children and runs a first pass. It then
 * remeasures Flow helpers and the other collected widgets for at most two rounds, running an
 * intermediate pass after each round that changed something. One WidgetMeasure object is reused
 * for every widget, so its fields are meaningful only during a single measureWidget call.
 */
package com.baidu;

import androidx.constraintlayout.core.widgets.ConstraintAnchor;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour;

import java.util.ArrayList;

public class ConstraintMeasurer {
    /**
     * Rebuilt by collectMatchConstraints on each full measure. It holds every child whose o() or
     * A() equals MATCH_CONSTRAINT.
     */
    public final ArrayList<ConstraintWidget> matchConstraintWidgets = new ArrayList<>();
    /**
     * Shared scratch record: measureWidget fills the inputs, the Measurer fills the measured
     * outputs, and measureWidget reads them back.
     */
    public WidgetMeasure measurer = new WidgetMeasure();
    /**
     * runPass sends setPassIndex and endPass to this field but resizes its parameter, and measure
     * reads minimum sizes from this field. The two containers need not be the same object.
     */
    public ConstraintContainer container;

    /**
     * The behaviour, width, height and strategy fields are inputs to Measurer.measure. The
     * measured* fields are its outputs. The three strategy values 0, 1 and 2 are static but not
     * final.
     */
    public static class WidgetMeasure {
        public DimensionBehaviour horizontalBehavior;
        public int measuredBaseline;
        public boolean measuredHasBaseline;
        public int strategy;
        public DimensionBehaviour verticalBehavior;
        public int measuredWidth = 0;
        public int measuredHeight = 0;
        public boolean measuredNeedsSolverPass = false;
        public int width = 0;
        public int height = 0;
        public static int STRATEGY_DEFAULT = 0;
        public static int STRATEGY_RESOLVE = 1;
        public static int STRATEGY_RESOLVE_INTERMEDIATE = 2;
    }

    public ConstraintMeasurer(ConstraintContainer constraintContainer) {
        this.container = constraintContainer;
    }

    /**
     * Copies o(), A(), D() and l() into the record. A MATCH_CONSTRAINT axis is passed as FIXED
     * when c0 > 0 and v[axis] equals 4. The measured width, height and baseline values are then
     * passed to v, n, b and j. measuredNeedsSolverPass is cleared before the call, so a Measurer
     * that never sets it makes this return false. strategy is reset to the default afterwards.
     */
    public final boolean measureWidget(Measurer measurer, ConstraintWidget constraintWidget, int i) {
        this.measurer.horizontalBehavior = constraintWidget.o();
        this.measurer.verticalBehavior = constraintWidget.A();
        this.measurer.width = constraintWidget.D();
        this.measurer.height = constraintWidget.l();
        WidgetMeasure widgetMeasure = this.measurer;
        widgetMeasure.measuredNeedsSolverPass = false;
        widgetMeasure.strategy = i;
        boolean z = widgetMeasure.horizontalBehavior == DimensionBehaviour.MATCH_CONSTRAINT;
        boolean z2 = this.measurer.verticalBehavior == DimensionBehaviour.MATCH_CONSTRAINT;
        boolean z3 = z && constraintWidget.c0 > 0.0f;
        boolean z4 = z2 && constraintWidget.c0 > 0.0f;
        if (z3 && constraintWidget.v[0] == 4) {
            this.measurer.horizontalBehavior = DimensionBehaviour.FIXED;
        }
        if (z4 && constraintWidget.v[1] == 4) {
            this.measurer.verticalBehavior = DimensionBehaviour.FIXED;
        }
        measurer.measure(constraintWidget, this.measurer);
        constraintWidget.v(this.measurer.measuredWidth);
        constraintWidget.n(this.measurer.measuredHeight);
        constraintWidget.b(this.measurer.measuredHasBaseline);
        constraintWidget.j(this.measurer.measuredBaseline);
        this.measurer.strategy = WidgetMeasure.STRATEGY_DEFAULT;
        return this.measurer.measuredNeedsSolverPass;
    }

    /**
     * Skips guidelines, barriers, widgets whose N() is true, and, when flag 64 is set, widgets
     * whose d.e.j and e.e.j are both true. Measurer.done() is called once after the loop, even
     * when no child was measured.
     */
    public final void measureWidgets(ConstraintContainer constraintContainer) {
        int size = constraintContainer.children.size();
        boolean hasOptimizationFlag = constraintContainer.hasOptimizationFlag(64);
        Measurer measurer = constraintContainer.getMeasurer();
        for (int i = 0; i < size; i++) {
            ConstraintWidget constraintWidget = constraintContainer.children.get(i);
            if (!(constraintWidget instanceof GuidelineWidget) && !(constraintWidget instanceof BarrierWidget)
                    && !constraintWidget.N() && (!hasOptimizationFlag || constraintWidget.d == null
                            || constraintWidget.e == null || !constraintWidget.d.e.j || !constraintWidget.e.e.j)) {
                DimensionBehaviour b = constraintWidget.b(0);
                DimensionBehaviour b2 = constraintWidget.b(1);
                // Set when the widget does not need to be measured in this pass
                boolean z3 = b == DimensionBehaviour.MATCH_CONSTRAINT && constraintWidget.t != 1
                        && b2 == DimensionBehaviour.MATCH_CONSTRAINT && constraintWidget.u != 1;
                // Flag 1 adds three more skip cases, which never apply to Flow helpers: a single
                // MATCH_CONSTRAINT axis with t or u equal to 0 and K() false, or any
                // MATCH_CONSTRAINT axis when c0 > 0.
                if (!z3 && constraintContainer.hasOptimizationFlag(1)
                        && !(constraintWidget instanceof FlowHelper)) {
                    if (b == DimensionBehaviour.MATCH_CONSTRAINT
                            && constraintWidget.t == 0 && b2 != DimensionBehaviour.MATCH_CONSTRAINT
                            && !constraintWidget.K()) {
                        z3 = true;
                    }
                    if (b2 == DimensionBehaviour.MATCH_CONSTRAINT
                            && constraintWidget.u == 0 && b != DimensionBehaviour.MATCH_CONSTRAINT
                            && !constraintWidget.K()) {
                        z3 = true;
                    }
                    if ((b == DimensionBehaviour.MATCH_CONSTRAINT
                            || b2 == DimensionBehaviour.MATCH_CONSTRAINT)
                            && constraintWidget.c0 > 0.0f) {
                        z3 = true;
                    }
                }
                if (!z3) {
                    measureWidget(measurer, constraintWidget, WidgetMeasure.STRATEGY_DEFAULT);
                    // The passes counter grows by one for each widget actually measured, not once
                    // per call.
                    if (constraintContainer.metrics != null) {
                        constraintContainer.metrics.passes += (long) 1;
                    }
                }
            }
        }
        measurer.done();
    }

    /**
     * Invalidates the container after collecting, even when the list ends up empty.
     */
    public void collectMatchConstraints(ConstraintContainer constraintContainer) {
        this.matchConstraintWidgets.clear();
        int size = constraintContainer.children.size();
        for (int i = 0; i < size; i++) {
            ConstraintWidget constraintWidget = constraintContainer.children.get(i);
            if (constraintWidget.o() == DimensionBehaviour.MATCH_CONSTRAINT
                    || constraintWidget.A() == DimensionBehaviour.MATCH_CONSTRAINT) {
                this.matchConstraintWidgets.add(constraintWidget);
            }
        }
        constraintContainer.invalidate();
    }

    /**
     * The width and height are applied while both minimums are zero, and the saved minimums are
     * put back afterwards. The pass index and endPass then go to the container field.
     */
    public final void runPass(ConstraintContainer constraintContainer, String str, int i, int i2,
            int i3) {
        int minWidth = constraintContainer.getMinWidth();
        int minHeight = constraintContainer.getMinHeight();
        constraintContainer.setMinWidth(0);
        constraintContainer.setMinHeight(0);
        constraintContainer.setWidth(i2);
        constraintContainer.setHeight(i3);
        constraintContainer.setMinWidth(minWidth);
        constraintContainer.setMinHeight(minHeight);
        container.setPassIndex(i);
        container.endPass();
    }

    /**
     * Always returns 0. i carries the flags, i4 and i6 are the width and height modes, and i5 and
     * i7 are the sizes used on the direct path.
     */
    public long measure(ConstraintContainer constraintContainer, int i, int i2, int i3, int i4,
            int i5, int i6, int i7, int i8, int i9) {
        Measurer measurer = constraintContainer.getMeasurer();
        int size = constraintContainer.children.size();
        // These starting sizes are captured before anything changes. Every later runPass reuses
        // them.
        int D = constraintContainer.D();
        int l = constraintContainer.l();
        boolean hasFlag = ConstraintWidgetUtils.hasFlag(i, 128);
        boolean hasFlag2 = hasFlag || ConstraintWidgetUtils.hasFlag(i, 64);
        // The direct path is turned off if any child has K() or M() true, or if any child is a
        // FlowHelper.
        if (hasFlag2) {
            for (int i11 = 0; i11 < size; i11++) {
                ConstraintWidget constraintWidget = constraintContainer.children.get(i11);
                boolean z2 = constraintWidget.o() == DimensionBehaviour.MATCH_CONSTRAINT;
                boolean z3 = constraintWidget.A() == DimensionBehaviour.MATCH_CONSTRAINT;
                boolean z4 = z2 && z3 && constraintWidget.j() > 0.0f;
                if ((constraintWidget.K() && z4) || ((constraintWidget.M() && z4)
                        || (constraintWidget instanceof FlowHelper) || constraintWidget.K()
                        || constraintWidget.M())) {
                    hasFlag2 = false;
                    break;
                }
            }
        }
        if (hasFlag2) {
            if (ConstraintSolver.metrics != null) {
                ConstraintSolver.metrics.solves += (long) 1;
            }
        }
        // Try to resolve the layout directly when both dimensions are exact or the flag asks for it
        boolean measureDirect = hasFlag2 && ((i4 == 1073741824 && i6 == 1073741824) || hasFlag);
        boolean z;
        int i12;
        if (measureDirect) {
            // The requested sizes are capped by the container's maximums. The container is resized
            // and invalidated only on an axis whose mode is 1073741824 and whose current size
            // differs.
            int min = Math.min(constraintContainer.getMaxWidth(), i5);
            int min2 = Math.min(constraintContainer.getMaxHeight(), i7);
            if (i4 == 1073741824 && constraintContainer.D() != min) {
                constraintContainer.setWidth(min);
                constraintContainer.invalidate();
            }
            if (i6 == 1073741824 && constraintContainer.l() != min2) {
                constraintContainer.setHeight(min2);
                constraintContainer.invalidate();
            }
            // i12 counts the axes that were solved. For example, with only i4 at 1073741824, z
            // becomes solveAny && solveAxis(0) and i12 ends at 1, so the full measuring below
            // still runs.
            if (i4 == 1073741824 && i6 == 1073741824) {
                z = constraintContainer.solveBoth(hasFlag);
                i12 = 2;
            } else {
                z = constraintContainer.solveAny(hasFlag);
                if (i4 == 1073741824) {
                    z &= constraintContainer.solveAxis(hasFlag, 0);
                    i12 = 1;
                } else {
                    i12 = 0;
                }
                if (i6 == 1073741824) {
                    z = constraintContainer.solveAxis(hasFlag, 1) & z;
                    i12++;
                }
            }
            // Dimensions are applied only when every solve made here succeeded.
            if (z) {
                constraintContainer.applyDimensions(i4 == 1073741824, i6 == 1073741824);
            }
        } else {
            z = false;
            i12 = 0;
        }
        // Full measuring is skipped only when the direct solve succeeded on both axes. The
        // container state read here is restored at the end of this block.
        if (!z || i12 != 2) {
            int state = constraintContainer.getState();
            if (size > 0) {
                measureWidgets(constraintContainer);
            }
            collectMatchConstraints(constraintContainer);
            int size2 = this.matchConstraintWidgets.size();
            if (size > 0) {
                runPass(constraintContainer, "First pass", 0, D, l);
            }
            if (size2 > 0) {
                // z5 and z6 record whether the container wraps content on each axis. max and max2
                // start at the larger of the current size and this.container's minimum. They grow
                // when a remeasured widget's x() or g() passes them.
                boolean z5 = constraintContainer.o() == DimensionBehaviour.WRAP_CONTENT;
                boolean z6 = constraintContainer.A() == DimensionBehaviour.WRAP_CONTENT;
                int max = Math.max(constraintContainer.D(), this.container.getMinWidth());
                int max2 = Math.max(constraintContainer.l(), this.container.getMinHeight());
                boolean z7 = false;
                // Flow helpers are measured first with STRATEGY_RESOLVE. z7 becomes true if any
                // Flow helper asks for a solver pass, changes size, or reports isWrapContent, and
                // it carries into the rounds below.
                for (int i13 = 0; i13 < size2; i13++) {
                    ConstraintWidget constraintWidget2 = this.matchConstraintWidgets.get(i13);
                    if (constraintWidget2 instanceof FlowHelper) {
                        int D2 = constraintWidget2.D();
                        int l2 = constraintWidget2.l();
                        boolean measureWidget = measureWidget(measurer, constraintWidget2,
                                WidgetMeasure.STRATEGY_RESOLVE) | z7;
                        if (constraintContainer.metrics != null) {
                            constraintContainer.metrics.measures += (long) 1;
                        }
                        int D3 = constraintWidget2.D();
                        int l3 = constraintWidget2.l();
                        if (D3 != D2) {
                            constraintWidget2.v(D3);
                            if (z5 && constraintWidget2.x() > max) {
                                max = Math.max(max,
                                        constraintWidget2.x()
                                        + constraintWidget2.a(ConstraintAnchor.Type.RIGHT).c());
                            }
                            measureWidget = true;
                        }
                        if (l3 != l2) {
                            constraintWidget2.n(l3);
                            if (z6 && constraintWidget2.g() > max2) {
                                max2 = Math.max(max2,
                                        constraintWidget2.g()
                                        + constraintWidget2.a(ConstraintAnchor.Type.BOTTOM).c());
                            }
                            measureWidget = true;
                        }
                        z7 = ((FlowHelper) constraintWidget2).isWrapContent() | measureWidget;
                    }
                }
                int i14 = 0;
                // Round 0 uses STRATEGY_RESOLVE and round 1 uses STRATEGY_RESOLVE_INTERMEDIATE. A
                // round with no change breaks out of the loop. Otherwise an intermediate pass runs
                // with index 1 or 2 and z7 is reset. So changes in both rounds give two
                // intermediate passes, and then the loop ends.
                while (i14 < 2) {
                    for (int i15 = 0; i15 < size2; i15++) {
                        ConstraintWidget constraintWidget3 = this.matchConstraintWidgets.get(i15);
                        // Flow helpers are excluded here because they were measured above. Also
                        // excluded are ConstraintListener instances, guidelines, widgets with C()
                        // equal to 8, and, on the direct path, widgets whose d.e.j and e.e.j are
                        // both true.
                        if ((!(constraintWidget3 instanceof ConstraintListener)
                                || (constraintWidget3 instanceof FlowHelper))
                                && !(constraintWidget3 instanceof GuidelineWidget)
                                && constraintWidget3.C() != 8
                                && (!measureDirect
                                        || !constraintWidget3.d.e.j
                                        || !constraintWidget3.e.e.j)
                                && !(constraintWidget3 instanceof FlowHelper)) {
                            int D4 = constraintWidget3.D();
                            int l4 = constraintWidget3.l();
                            int f = constraintWidget3.f();
                            boolean measureWidget2 = z7 | measureWidget(measurer, constraintWidget3,
                                    i14 == 1 ? WidgetMeasure.STRATEGY_RESOLVE_INTERMEDIATE
                                            : WidgetMeasure.STRATEGY_RESOLVE);
                            if (constraintContainer.metrics != null) {
                                constraintContainer.metrics.measures += (long) 1;
                            }
                            int D5 = constraintWidget3.D();
                            int l5 = constraintWidget3.l();
                            if (D5 != D4) {
                                constraintWidget3.v(D5);
                                if (z5 && constraintWidget3.x() > max) {
                                    max = Math.max(max,
                                            constraintWidget3.x()
                                            + constraintWidget3.a(ConstraintAnchor.Type.RIGHT).c());
                                }
                                measureWidget2 = true;
                            }
                            if (l5 != l4) {
                                constraintWidget3.n(l5);
                                if (z6 && constraintWidget3.g() > max2) {
                                    max2 = Math.max(max2,
                                            constraintWidget3.g()
                                            + constraintWidget3.a(ConstraintAnchor.Type.BOTTOM).c());
                                }
                                measureWidget2 = true;
                            }
                            // A widget with G() true whose f() value changed across the measure
                            // also forces another round.
                            z7 = measureWidget2 | (constraintWidget3.G()
                                    && f != constraintWidget3.f());
                        }
                    }
                    if (!z7) {
                        break;
                    }
                    i14++;
                    runPass(constraintContainer, "intermediate pass", i14, D, l);
                    z7 = false;
                }
            }
            constraintContainer.setState(state);
        }
        return 0;
    }

    /**
     * Supplied by the container. measure must fill the measured* outputs of the record it
     * receives, and done is called once at the end of measureWidgets.
     */
    public interface Measurer {
        void done();

        void measure(ConstraintWidget widget, WidgetMeasure measure);
    }
}
