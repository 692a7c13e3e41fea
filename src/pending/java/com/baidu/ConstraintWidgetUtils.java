/*
 * Helpers for the ConstraintLayout solver: a bitmask test, and a routine that pins a widget's
 * MATCH_PARENT dimensions to fixed positions inside a container. It handles each axis where the
 * container is not WRAP_CONTENT and the widget is MATCH_PARENT. For such an axis it creates solver
 * variables for the two opposite anchors, fixes them by equalities to positions taken from the
 * anchors and the container width or height, and writes that span back to the widget.
 */
package com.baidu;

import androidx.constraintlayout.core.widgets.ConstraintAnchor;
import androidx.constraintlayout.core.widgets.ConstraintWidget;

public class ConstraintWidgetUtils {
    public static boolean[] dirtyFlags = new boolean[3];

    public static final boolean hasFlag(int flags, int flag) {
        // True only when every bit of flag is set; for example, flags 0b110 with flag 0b010 gives
        // true and with 0b011 gives false, and a flag of 0 always gives true.
        return (flags & flag) == flag;
    }

    // Resolves MATCH_PARENT dimensions directly against a container that does not wrap its content
    public static void applyMatchParentConstraints(WidgetPair pair, ConstraintSolver solver, ConstraintWidget widget) {
        // Both fields start at -1 and become 2 only for an axis this method resolves.
        widget.q = -1;
        widget.r = -1;
        if (pair.dimensionBehaviours[0] != ConstraintWidget.DimensionBehaviour.WRAP_CONTENT) {
            if (widget.Y[0] == ConstraintWidget.DimensionBehaviour.MATCH_PARENT) {
                int left = widget.N.g;
                // For example, a container width of 300 and a right-anchor value of 16 put the
                // right edge at 284.
                int right = pair.getWidth() - widget.P.g;
                ConstraintAnchor leftAnchor = widget.N;
                leftAnchor.i = solver.createVariable(leftAnchor);
                ConstraintAnchor rightAnchor = widget.P;
                rightAnchor.i = solver.createVariable(rightAnchor);
                solver.addEquality(widget.N.i, left);
                solver.addEquality(widget.P.i, right);
                widget.q = 2;
                widget.d(left, right);
            }
        }
        if (pair.dimensionBehaviours[1] != ConstraintWidget.DimensionBehaviour.WRAP_CONTENT) {
            if (widget.Y[1] == ConstraintWidget.DimensionBehaviour.MATCH_PARENT) {
                int top = widget.O.g;
                int bottom = pair.getHeight() - widget.Q.g;
                ConstraintAnchor topAnchor = widget.O;
                topAnchor.i = solver.createVariable(topAnchor);
                ConstraintAnchor bottomAnchor = widget.Q;
                bottomAnchor.i = solver.createVariable(bottomAnchor);
                solver.addEquality(widget.O.i, top);
                solver.addEquality(widget.Q.i, bottom);
                if (widget.k0 > 0 || widget.C() == 8) {
                    ConstraintAnchor baselineAnchor = widget.R;
                    baselineAnchor.i = solver.createVariable(baselineAnchor);
                    solver.addEquality(widget.R.i, top + widget.k0);
                }
                widget.r = 2;
                widget.g(top, bottom);
            }
        }
    }
}
