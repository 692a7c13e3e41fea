/*
 * Models a guideline as a ConstraintWidget with a single anchor: orientation 1 uses anchor N and
 * any other orientation uses O. That anchor is the only entry in W and fills every slot of V. Its
 * position comes from one of begin, end or percent, or is fixed directly by setAnchorPosition.
 * a(system, optimize) turns the active choice into solver constraints against the parent's
 * matching sides, and b(system, optimize) copies the solved position back.
 */
package com.baidu;

import androidx.constraintlayout.core.SolverVariable;
import androidx.constraintlayout.core.widgets.ConstraintAnchor;
import androidx.constraintlayout.core.widgets.ConstraintWidget;

import java.util.HashMap;

public class GuidelineWidget extends ConstraintWidget {
    public int orientation;
    /**
     * A value of -1 in percent, begin or end marks that mode as unset; each setter clears the
     * other two.
     */
    public float percent = -1.0f;
    public int begin = -1;
    public int end = -1;
    public boolean relativePositioning = true;
    /**
     * Initialised before the constructor body runs, so the constructor can register it in W and V.
     */
    public ConstraintAnchor anchor = this.O;
    /**
     * Set by setAnchorPosition and cleared once a(system, optimize) has added the fixed-value
     * constraint; P and Q both report it.
     */
    public boolean needsResolve;

    public GuidelineWidget() {
        this.orientation = 0;
        this.W.clear();
        this.W.add(this.anchor);
        int count = this.V.length;
        for (int i = 0; i < count; i++) {
            this.V[i] = this.anchor;
        }
    }

    public void setGuideBegin(int value) {
        // Values of -1 or below are ignored and leave the current mode unchanged.
        if (value > -1) {
            this.percent = -1.0f;
            this.begin = value;
            this.end = -1;
        }
    }

    public void setGuideEnd(int value) {
        if (value > -1) {
            this.percent = -1.0f;
            this.begin = -1;
            this.end = value;
        }
    }

    public void setOrientation(int orientation2) {
        // Does nothing when the orientation is unchanged, so W and V are rebuilt only on a real
        // change.
        if (this.orientation != orientation2) {
            this.orientation = orientation2;
            this.W.clear();
            if (this.orientation == 1) {
                this.anchor = this.N;
            } else {
                this.anchor = this.O;
            }
            this.W.add(this.anchor);
            int count = this.V.length;
            for (int i = 0; i < count; i++) {
                this.V[i] = this.anchor;
            }
        }
    }

    @Override
    public boolean P() {
        return this.needsResolve;
    }

    @Override
    public boolean d() {
        return true;
    }

    @Override
    public boolean Q() {
        return this.needsResolve;
    }

    public ConstraintAnchor getAnchor() {
        return this.anchor;
    }

    @Override
    public void a(ConstraintWidget src, HashMap<ConstraintWidget, ConstraintWidget> map) {
        // Copies the base state first, then the guideline fields. setOrientation is used so that
        // anchor, W and V follow the source's orientation.
        super.a(src, map);
        GuidelineWidget srcGuideline = (GuidelineWidget) src;
        this.percent = srcGuideline.percent;
        this.begin = srcGuideline.begin;
        this.end = srcGuideline.end;
        this.relativePositioning = srcGuideline.relativePositioning;
        setOrientation(srcGuideline.orientation);
    }

    public int getOrientation() {
        return this.orientation;
    }

    @Override
    public void b(ConstraintSolver system, boolean optimize) {
        // Without a parent nothing is written back. Orientation 1 passes the solved position to x
        // and the parent's l() to n; other orientations pass it to y and the parent's D() to v,
        // zeroing the remaining pair.
        if (w() != null) {
            int position = system.getObjectVariableValue(this.anchor);
            if (this.orientation == 1) {
                x(position);
                y(0);
                n(w().l());
                v(0);
                return;
            }
            x(0);
            y(position);
            v(w().D());
            n(0);
        }
    }

    public int getBegin() {
        return this.begin;
    }

    public int getEnd() {
        return this.end;
    }

    public float getPercent() {
        return this.percent;
    }

    public void setGuidePercent(float value) {
        // Values of -1.0 or below are ignored.
        if (value > -1.0f) {
            this.percent = value;
            this.begin = -1;
            this.end = -1;
        }
    }

    public void setAnchorPosition(int position) {
        // Makes the next a(system, optimize) take the fixed-position branch, provided anchor.k()
        // holds.
        this.anchor.a(position);
        this.needsResolve = true;
    }

    @Override
    public ConstraintAnchor a(ConstraintAnchor.Type anchorType) {
        // Only sides along the guideline's own axis resolve to its anchor: LEFT and RIGHT for
        // orientation 1, TOP and BOTTOM for orientation 0. Every other type gives null.
        switch (anchorType) {
            case LEFT:
            case RIGHT:
                if (this.orientation == 1) {
                    return this.anchor;
                }
                return null;
            case TOP:
            case BOTTOM:
                if (this.orientation == 0) {
                    return this.anchor;
                }
                return null;
            case BASELINE:
            case CENTER:
            case CENTER_X:
            case CENTER_Y:
            case NONE:
                return null;
            default:
                return null;
        }
    }

    @Override
    public void a(ConstraintSolver system, boolean optimize) {
        ConstraintContainer cParent = (ConstraintContainer) w();
        if (cParent != null) {
            // LEFT/RIGHT and Y[0] are the defaults, and orientation 0 swaps in TOP/BOTTOM and
            // Y[1]. wrapWidth is true only when Z is set and that dimension's behaviour is
            // WRAP_CONTENT.
            ConstraintAnchor begin2 = cParent.a(ConstraintAnchor.Type.LEFT);
            ConstraintAnchor end2 = cParent.a(ConstraintAnchor.Type.RIGHT);
            boolean wrapWidth = this.Z != null && this.Z.Y[0] == DimensionBehaviour.WRAP_CONTENT;
            if (this.orientation == 0) {
                begin2 = cParent.a(ConstraintAnchor.Type.TOP);
                end2 = cParent.a(ConstraintAnchor.Type.BOTTOM);
                wrapWidth = this.Z != null && this.Z.Y[1] == DimensionBehaviour.WRAP_CONTENT;
            }
            // Branches are tried in order: a pending fixed position wins over begin, begin over
            // end, and end over percent. With everything unset and nothing pending, no constraint
            // is added.
            if (this.needsResolve && this.anchor.k()) {
                SolverVariable guidelineVariable = system.createObjectVariable(this.anchor);
                system.addEquality(guidelineVariable, this.anchor.b());
                if (this.begin != -1) {
                    if (wrapWidth) {
                        system.addGreaterThan(system.createObjectVariable(end2), guidelineVariable, 0, 5);
                    }
                } else if (this.end != -1 && wrapWidth) {
                    SolverVariable end3 = system.createObjectVariable(end2);
                    system.addGreaterThan(guidelineVariable, system.createObjectVariable(begin2), 0, 5);
                    system.addGreaterThan(end3, guidelineVariable, 0, 5);
                }
                this.needsResolve = false;
            } else if (this.begin != -1) {
                SolverVariable guidelineVariable2 = system.createObjectVariable(this.anchor);
                // Example: begin 40 makes the guideline variable equal the parent's start anchor
                // plus 40, with 8 as the final argument.
                system.addEquality(guidelineVariable2, system.createObjectVariable(begin2), this.begin, 8);
                if (wrapWidth) {
                    system.addGreaterThan(system.createObjectVariable(end2), guidelineVariable2, 0, 5);
                }
            } else if (this.end != -1) {
                SolverVariable guidelineVariable3 = system.createObjectVariable(this.anchor);
                SolverVariable end3 = system.createObjectVariable(end2);
                // The offset is negated: end 30 places the guideline 30 before the parent's end
                // anchor.
                system.addEquality(guidelineVariable3, end3, -this.end, 8);
                if (wrapWidth) {
                    // Under wrap content the guideline is also kept between the parent's start and
                    // end anchors, with 5 as the final argument.
                    system.addGreaterThan(guidelineVariable3, system.createObjectVariable(begin2), 0, 5);
                    system.addGreaterThan(end3, guidelineVariable3, 0, 5);
                }
            } else if (this.percent != -1.0f) {
                // Percent is expressed as a ratio row against the end anchor's variable only.
                system.addConstraint(ConstraintSolver.createRowDimensionRatio(system, system.createObjectVariable(this.anchor), system.createObjectVariable(end2), this.percent));
            }
        }
    }
}
