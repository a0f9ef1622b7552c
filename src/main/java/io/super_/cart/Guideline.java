/*
 * ConstraintWidget for a guideline, where one anchor, picked by orientation, is what the widget
 * exposes and what addToSolver constrains. The anchor's position comes from a pending margin set
 * through setMargin, or else from an offset from the begin side, an offset from the end side, or a
 * fraction of the end variable. After solving, updateFromSolver reads the anchor's value back into
 * a0 or b0. E and F return whether a margin is still pending.
 */
package io.super_.cart;

import androidx.constraintlayout.core.ArrayRow;
import androidx.constraintlayout.core.widgets.ConstraintAnchor;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;
import androidx.constraintlayout.core.LinearSystem;
import androidx.constraintlayout.core.SolverVariable;

public final class Guideline extends ConstraintWidget {
    public boolean resolved;
    /**
     * All three use -1 as unset, and addToSolver tests begin, then end, then percent, so begin
     * wins over end and end wins over percent.
     */
    public float guidePercent = -1.0F;
    public int guideBegin = -1;
    public int guideEnd = -1;
    public ConstraintAnchor anchor;
    public int orientation;

    @Override
    public final boolean E() {
        return this.resolved;
    }

    @Override
    public final boolean F() {
        return this.resolved;
    }

    @Override
    public final void updateFromSolver(LinearSystem linearSystem, boolean optimize) {
        if (this.V == null) {
            return;
        }
        int position = linearSystem.o(this.anchor);
        // Orientation 1 stores the solved position in a0 and zeroes b0; any other orientation does
        // the reverse and passes V.u() to U instead of V.n() to P.
        if (this.orientation == 1) {
            this.a0 = position;
            this.b0 = 0;
            P(this.V.n());
            U(0);
            return;
        }
        this.a0 = 0;
        this.b0 = position;
        U(this.V.u());
        P(0);
    }

    @Override
    public final ConstraintAnchor getAnchor(ConstraintAnchor.Type type) {
        // The ordinals follow ConstraintAnchor.Type's declared order: 1 and 3 (LEFT, RIGHT) return
        // the anchor only for orientation 1, and 2 and 4 (TOP, BOTTOM) only for orientation 0;
        // every other type gets null.
        switch (type.ordinal()) {
            case 0:
            case 8:
                return null;
            case 1:
            case 3:
                if (this.orientation == 1) {
                    return this.anchor;
                }
                return null;
            case 2:
            case 4:
                if (this.orientation == 0) {
                    return this.anchor;
                }
                return null;
            case 5:
            case 6:
            case 7:
            default:
                return null;
        }
    }

    @Override
    public final void addToSolver(LinearSystem linearSystem, boolean optimize) {
        ConstraintWidgetContainer constraintWidgetContainer = (ConstraintWidgetContainer) this.V;
        if (constraintWidgetContainer == null) {
            return;
        }
        ConstraintAnchor beginAnchor = constraintWidgetContainer.getAnchor(ConstraintAnchor.Type.LEFT);
        ConstraintAnchor endAnchor = constraintWidgetContainer.getAnchor(ConstraintAnchor.Type.RIGHT);
        ConstraintWidget horizontalParent = this.V;
        // The default is the LEFT/RIGHT pair and index 0 of U, and orientation 0 switches to
        // TOP/BOTTOM and index 1; the flag is true only when that entry of U is 2.
        boolean parentWrapsContent = horizontalParent != null && horizontalParent.U[0] == 2;
        if (this.orientation == 0) {
            beginAnchor = constraintWidgetContainer.getAnchor(ConstraintAnchor.Type.TOP);
            endAnchor = constraintWidgetContainer.getAnchor(ConstraintAnchor.Type.BOTTOM);
            ConstraintWidget verticalParent = this.V;
            parentWrapsContent = verticalParent != null && verticalParent.U[1] == 2;
        }
        // A margin from setMargin takes priority when anchor.c holds, and linearSystem.e receives
        // the guide variable and anchor.d(). Clearing resolved at the end means it applies to one
        // pass only, and later passes fall through to the begin, end or percent branches.
        if (this.resolved && this.anchor.c) {
            SolverVariable guideVariable = linearSystem.l(this.anchor);
            linearSystem.e(guideVariable, this.anchor.d());
            if (this.guideBegin != -1) {
                if (parentWrapsContent) {
                    linearSystem.f(linearSystem.l(endAnchor), guideVariable, 0, 5);
                }
            } else if (this.guideEnd != -1 && parentWrapsContent) {
                SolverVariable endVariable = linearSystem.l(endAnchor);
                linearSystem.f(guideVariable, linearSystem.l(beginAnchor), 0, 5);
                linearSystem.f(endVariable, guideVariable, 0, 5);
            }
            this.resolved = false;
        } else if (this.guideBegin != -1) {
            SolverVariable guideVariable = linearSystem.l(this.anchor);
            SolverVariable beginVariable = linearSystem.l(beginAnchor);
            int offset = this.guideBegin;
            // The begin offset is passed as is, so guideBegin = 16 gives the offset 16 from the
            // begin variable.
            linearSystem.d(guideVariable, beginVariable, offset, 8);
            if (parentWrapsContent) {
                linearSystem.f(linearSystem.l(endAnchor), guideVariable, 0, 5);
            }
        } else if (this.guideEnd != -1) {
            SolverVariable guideVariable = linearSystem.l(this.anchor);
            SolverVariable endVariable = linearSystem.l(endAnchor);
            // The end offset is negated, so guideEnd = 40 passes -40 against the end variable.
            int offset = -this.guideEnd;
            linearSystem.d(guideVariable, endVariable, offset, 8);
            if (parentWrapsContent) {
                linearSystem.f(guideVariable, linearSystem.l(beginAnchor), 0, 5);
                linearSystem.f(endVariable, guideVariable, 0, 5);
            }
        } else if (this.guidePercent != -1.0f) {
            SolverVariable guideVariable = linearSystem.l(this.anchor);
            SolverVariable endVariable = linearSystem.l(endAnchor);
            float percent = this.guidePercent;
            // The row is built by hand with coefficient -1 on the guide variable and guidePercent
            // on the end variable, so 0.25 gives the terms -guide + 0.25·end, and the row is then
            // added through linearSystem.c.
            ArrayRow row = linearSystem.m();
            row.d.c(guideVariable, -1.0f);
            row.d.c(endVariable, percent);
            linearSystem.c(row);
        }
    }

    @Override
    public final boolean e() {
        return true;
    }

    /**
     * The margin goes into the anchor through m(), and resolved is set so that the next
     * addToSolver takes its first branch if anchor.c holds.
     */
    public final void setMargin(int margin) {
        this.anchor.m(margin);
        this.resolved = true;
    }

    public final void setOrientation(int orientation) {
        // Does nothing when the orientation is unchanged; otherwise orientation 1 uses J and any
        // other value uses K, and S and every slot of R are reset to that single anchor.
        if (this.orientation == orientation) {
            return;
        }
        this.orientation = orientation;
        this.S.clear();
        if (this.orientation == 1) {
            this.anchor = this.J;
        } else {
            this.anchor = this.K;
        }
        this.S.add(this.anchor);
        int length = this.R.length;
        for (int index = 0; index < length; index++) {
            this.R[index] = this.anchor;
        }
    }

    public Guideline() {
        // Starts at orientation 0 with K as the anchor, set up the same way setOrientation sets
        // it.
        this.orientation = 0;
        this.anchor = this.K;
        this.S.clear();
        this.S.add(this.anchor);
        int length = this.R.length;
        for (int index = 0; index < length; index++) {
            this.R[index] = this.anchor;
        }
    }
}
