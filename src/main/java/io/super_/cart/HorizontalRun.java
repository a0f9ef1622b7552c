/*
 * Computes the horizontal start, end and width of one ConstraintWidget as three ResolvableNode
 * values: start, end and dimension. buildWidgetsToAdd wires them: it resolves fixed or
 * parent-derived widths, connects start and end to anchor targets or the parent with margins, and
 * links dimension to the vertical run when the width follows a ratio. apply then derives ratio or
 * percent widths and places start and end using the widget's bias once both sides are complete.
 * The ratio paths write through the static tempSizes buffer that every instance shares, and
 * updateDimension copies a resolved start into widget.x.
 */
package io.super_.cart;

import androidx.constraintlayout.core.widgets.ConstraintAnchor;
import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.core.widgets.ConstraintWidget;

import java.util.ArrayList;

public final class HorizontalRun extends ConstraintHelper {

    // Scratch buffer for the width and height computed by distribute().
    public static int[] tempSizes = new int[2];

    /**
     * Works in two phases: the labeled measure block tries to resolve an unresolved width of type
     * 3, then the code after it places start and end. Several ratio branches return early when
     * their inputs are not complete, leaving dimension unresolved.
     */
    @Override
    public final void apply(Dependency dependency) {
        // When dimensionOf(runType) is 3, none of this runs and the run only calls resolveAlign on
        // the widget's start and end anchors.
        if (ProfileStageKt.dimensionOf(this.runType) != 3) {
            DimensionNode dimensionNode = this.dimension;
            measure: {
                // Only an unresolved width of type 3 is measured; horizontalDimension 2 takes the
                // percent branch below, 3 takes the ratio branches, and any other value measures
                // nothing.
                if (!dimensionNode.resolved && this.type == 3) {
                    ConstraintWidget constraintWidget = this.widget;
                    int horizontalDimension = constraintWidget.horizontalDimension;
                    int size;
                    float scaled;
                    if (horizontalDimension != 2) {
                        if (horizontalDimension == 3) {
                            int verticalDimension = constraintWidget.verticalDimension;
                            // With verticalDimension 0 or 3, width and height are derived together
                            // from the anchored spans; any other value goes to the else branch,
                            // which scales the vertical run's current dimension value.
                            if (verticalDimension == 0 || verticalDimension == 3) {
                                ConstraintHelper verticalRun = constraintWidget.verticalRun;
                                ResolvableNode verticalStart = verticalRun.start;
                                ResolvableNode verticalEnd = verticalRun.end;
                                boolean hasStart = constraintWidget.startAnchor.target != null;
                                boolean hasTop = constraintWidget.topAnchor.target != null;
                                boolean hasEnd = constraintWidget.endAnchor.target != null;
                                boolean hasBottom = constraintWidget.bottomAnchor.target != null;
                                // matchConstraintStyle chooses which side the ratio drives; the
                                // code acts on -1, 0 and 1.
                                int ratioSide = constraintWidget.matchConstraintStyle;
                                // All four sides anchored: distribute fits a ratio box inside both
                                // spans and resolves both this width and the vertical run's
                                // height.
                                if (hasStart && hasTop && hasEnd && hasBottom) {
                                    float ratio = constraintWidget.dimensionRatio;
                                    // With the vertical ends resolved, the horizontal span comes
                                    // from the first dependency of start and end, adjusted by
                                    // their offsets; this branch returns whether or not those ends
                                    // were complete.
                                    if (verticalStart.resolved && verticalEnd.resolved) {
                                        ResolvableNode startNode = this.start;
                                        if (startNode.complete && this.end.complete) {
                                            // For example, a start target at 0 with offset 16 and
                                            // an end target at 300 with offset 16 give a span from
                                            // 16 to 284.
                                            int startPos = ((ResolvableNode) startNode.dependencies.get(0)).value + this.start.offset;
                                            int endPos = ((ResolvableNode) this.end.dependencies.get(0)).value - this.end.offset;
                                            int verticalStartPos = verticalStart.value + verticalStart.offset;
                                            int verticalEndPos = verticalEnd.value - verticalEnd.offset;
                                            int[] sizes = HorizontalRun.tempSizes;
                                            distribute(sizes, startPos, endPos, verticalStartPos, verticalEndPos, ratio, ratioSide);
                                            this.dimension.resolve(sizes[0]);
                                            this.widget.verticalRun.dimension.resolve(sizes[1]);
                                        }
                                        return;
                                    }
                                    ResolvableNode startNode = this.start;
                                    // Horizontal ends resolved: their own values are used, and the
                                    // vertical span is read from the vertical nodes' first
                                    // dependencies, which needs both vertical ends complete.
                                    if (startNode.resolved) {
                                        ResolvableNode endNode = this.end;
                                        if (endNode.resolved) {
                                            if (!verticalStart.complete || !verticalEnd.complete) {
                                                return;
                                            }
                                            int startPos = startNode.value + startNode.offset;
                                            int endPos = endNode.value - endNode.offset;
                                            int verticalStartPos = ((ResolvableNode) verticalStart.dependencies.get(0)).value + verticalStart.offset;
                                            int verticalEndPos = ((ResolvableNode) verticalEnd.dependencies.get(0)).value - verticalEnd.offset;
                                            int[] sizes = HorizontalRun.tempSizes;
                                            distribute(sizes, startPos, endPos, verticalStartPos, verticalEndPos, ratio, ratioSide);
                                            this.dimension.resolve(sizes[0]);
                                            this.widget.verticalRun.dimension.resolve(sizes[1]);
                                        }
                                    }
                                    // All four spans come from first dependencies here, and every
                                    // one of the four nodes must be complete or nothing is
                                    // measured.
                                    ResolvableNode currentStart = this.start;
                                    if (!currentStart.complete || !this.end.complete || !verticalStart.complete || !verticalEnd.complete) {
                                        return;
                                    }
                                    int startPos = ((ResolvableNode) currentStart.dependencies.get(0)).value + this.start.offset;
                                    int endPos = ((ResolvableNode) this.end.dependencies.get(0)).value - this.end.offset;
                                    int verticalStartPos = ((ResolvableNode) verticalStart.dependencies.get(0)).value + verticalStart.offset;
                                    int verticalEndPos = ((ResolvableNode) verticalEnd.dependencies.get(0)).value - verticalEnd.offset;
                                    int[] sizes = HorizontalRun.tempSizes;
                                    distribute(sizes, startPos, endPos, verticalStartPos, verticalEndPos, ratio, ratioSide);
                                    this.dimension.resolve(sizes[0]);
                                    dimensionNode = this.widget.verticalRun.dimension;
                                    size = sizes[1];
                                    dimensionNode.resolve(size);
                                } else if (hasStart && hasEnd) {
                                    ResolvableNode startNode = this.start;
                                    if (!startNode.complete || !this.end.complete) {
                                        return;
                                    }
                                    float ratio = constraintWidget.dimensionRatio;
                                    int startPos = ((ResolvableNode) startNode.dependencies.get(0)).value + this.start.offset;
                                    int endPos = ((ResolvableNode) this.end.dependencies.get(0)).value - this.end.offset;
                                    int width;
                                    int height;
                                    float scaledWidth;
                                    // ratioSide 1 divides the width by the ratio to get the
                                    // height; -1 and 0, in the else branch, multiply.
                                    if (ratioSide != -1 && ratioSide != 0) {
                                        if (ratioSide == 1) {
                                            width = wrapSize(endPos - startPos, 0);
                                            int computedHeight = (int) (width / ratio + 0.5F);
                                            height = wrapSize(computedHeight, 1);
                                            if (computedHeight != height) {
                                                scaledWidth = height * ratio;
                                                width = (int) (scaledWidth + 0.5F);
                                            }
                                            this.dimension.resolve(width);
                                            this.widget.verticalRun.dimension.resolve(height);
                                        }
                                    } else {
                                        // For example, a span of 100 with ratio 0.5 that wrapSize
                                        // leaves at 100 gives computedHeight (int)(50.5) = 50; if
                                        // wrapSize returned 40 instead, the width becomes (int)(40
                                        // / 0.5 + 0.5) = 80 so the pair keeps the ratio.
                                        width = wrapSize(endPos - startPos, 0);
                                        int computedHeight = (int) (width * ratio + 0.5F);
                                        height = wrapSize(computedHeight, 1);
                                        if (computedHeight != height) {
                                            scaledWidth = height / ratio;
                                            width = (int) (scaledWidth + 0.5F);
                                        }
                                        this.dimension.resolve(width);
                                        this.widget.verticalRun.dimension.resolve(height);
                                    }
                                } else if (hasTop && hasBottom) {
                                    if (!verticalStart.complete || !verticalEnd.complete) {
                                        return;
                                    }
                                    float ratio = constraintWidget.dimensionRatio;
                                    int startPos = ((ResolvableNode) verticalStart.dependencies.get(0)).value + verticalStart.offset;
                                    int endPos = ((ResolvableNode) verticalEnd.dependencies.get(0)).value - verticalEnd.offset;
                                    int width;
                                    // ratioSide 0 multiplies the height by the ratio and breaks
                                    // out of ratioSides; -1 and 1 fall through to the division
                                    // below; any other value leaves measure without resolving
                                    // anything.
                                    ratioSides: {
                                        float scaledHeight;
                                        if (ratioSide != -1) {
                                            if (ratioSide == 0) {
                                                size = wrapSize(endPos - startPos, 1);
                                                int computedWidth = (int) (size * ratio + 0.5F);
                                                width = wrapSize(computedWidth, 0);
                                                if (computedWidth != width) {
                                                    scaledHeight = width / ratio;
                                                    size = (int) (scaledHeight + 0.5F);
                                                }
                                                break ratioSides;
                                            }
                                            if (ratioSide != 1) {
                                                break measure;
                                            }
                                        }
                                        // For example, a height of 120 with ratio 2 gives
                                        // computedWidth (int)(60.5) = 60; if wrapSize returned 50,
                                        // the height becomes (int)(50 * 2 + 0.5) = 100.
                                        size = wrapSize(endPos - startPos, 1);
                                        int computedWidth = (int) (size / ratio + 0.5F);
                                        width = wrapSize(computedWidth, 0);
                                        if (computedWidth != width) {
                                            scaledHeight = width * ratio;
                                            size = (int) (scaledHeight + 0.5F);
                                        }
                                    }
                                    this.dimension.resolve(width);
                                    dimensionNode = this.widget.verticalRun.dimension;
                                    dimensionNode.resolve(size);
                                }
                            } else {
                                // The width is the vertical run's dimension value scaled by
                                // dimensionRatio: multiplied for ratioSide -1 or 1, divided for 0,
                                // and 0 for any other side.
                                int ratioSide = constraintWidget.matchConstraintStyle;
                                if (ratioSide != -1) {
                                    if (ratioSide == 0) {
                                        scaled = constraintWidget.verticalRun.dimension.value / constraintWidget.dimensionRatio;
                                        size = (int) (scaled + 0.5F);
                                    } else if (ratioSide != 1) {
                                        size = 0;
                                    } else {
                                        scaled = constraintWidget.verticalRun.dimension.value * constraintWidget.dimensionRatio;
                                        size = (int) (scaled + 0.5F);
                                    }
                                } else {
                                    // For example, a height of 80 with ratio 1.5 gives
                                    // (int)(120.5) = 120.
                                    scaled = constraintWidget.verticalRun.dimension.value * constraintWidget.dimensionRatio;
                                    size = (int) (scaled + 0.5F);
                                }
                                dimensionNode.resolve(size);
                            }
                        }
                    } else {
                        // horizontalDimension 2: the width is horizontalBias times the parent's
                        // resolved horizontal width, rounded to nearest; with no parent, or before
                        // the parent's width resolves, nothing is set. For example, 0.25 of 360
                        // gives (int)(90.5) = 90.
                        ConstraintWidget parent = constraintWidget.parent;
                        if (parent != null) {
                            ResolvableNode parentDimension = parent.horizontalRun.dimension;
                            if (parentDimension.resolved) {
                                float percent = constraintWidget.horizontalBias;
                                scaled = parentDimension.value * percent;
                                size = (int) (scaled + 0.5F);
                                dimensionNode.resolve(size);
                            }
                        }
                    }
                }
            }
            // Placement needs both start and end complete; otherwise apply ends without
            // positioning anything.
            ResolvableNode startNode = this.start;
            if (startNode.complete) {
                ResolvableNode endNode = this.end;
                if (endNode.complete) {
                    // Everything is already resolved, so a repeated call changes nothing.
                    if (startNode.resolved && endNode.resolved && this.dimension.resolved) {
                        return;
                    }
                    // Type 3 with horizontalDimension 0 and not match constrained: both ends
                    // resolve straight from their targets plus offsets, and the width is their
                    // difference. For example, targets 10 and 200 with offsets 5 and -5 give start
                    // 15, end 195 and width 180.
                    if (!this.dimension.resolved && this.type == 3) {
                        ConstraintWidget constraintWidget = this.widget;
                        if (constraintWidget.horizontalDimension == 0 && !constraintWidget.isMatchConstrained()) {
                            ResolvableNode startTarget = (ResolvableNode) this.start.dependencies.get(0);
                            ResolvableNode endTarget = (ResolvableNode) this.end.dependencies.get(0);
                            int targetValue = startTarget.value;
                            ResolvableNode currentStart = this.start;
                            int startPos = targetValue + currentStart.offset;
                            int endPos = endTarget.value + this.end.offset;
                            currentStart.resolve(startPos);
                            this.end.resolve(endPos);
                            this.dimension.resolve(endPos - startPos);
                            return;
                        }
                    }
                    // matchMode 1 with a target on each end: the width is the available span
                    // capped at dimension.maxValue, raised to matchConstraintMinWidth, then capped
                    // at matchConstraintMaxWidth only when that is positive. For example, span
                    // 300, maxValue 250, min 100 and max 200 give 250, then 250, then 200.
                    if (!this.dimension.resolved && this.type == 3 && this.matchMode == 1 && this.start.dependencies.size() > 0 && this.end.dependencies.size() > 0) {
                        ResolvableNode startTarget = (ResolvableNode) this.start.dependencies.get(0);
                        ResolvableNode endTarget = (ResolvableNode) this.end.dependencies.get(0);
                        int startPos = startTarget.value + this.start.offset;
                        int available = Math.min(endTarget.value + this.end.offset - startPos, this.dimension.maxValue);
                        ConstraintWidget constraintWidget = this.widget;
                        int maxWidth = constraintWidget.matchConstraintMaxWidth;
                        int width = Math.max(constraintWidget.matchConstraintMinWidth, available);
                        int clampedWidth = maxWidth > 0 ? Math.min(maxWidth, width) : width;
                        this.dimension.resolve(clampedWidth);
                    }
                    // Without a width the bias placement below cannot be computed, so start and
                    // end stay unresolved.
                    if (!this.dimension.resolved) {
                        return;
                    }
                    ResolvableNode startTarget = (ResolvableNode) this.start.dependencies.get(0);
                    ResolvableNode endTarget = (ResolvableNode) this.end.dependencies.get(0);
                    int startValue = startTarget.value;
                    ResolvableNode currentStart = this.start;
                    int startPos = currentStart.offset + startValue;
                    int endValue = endTarget.value;
                    int endPos = this.end.offset + endValue;
                    // biasPercent decides where the leftover space goes: 0 keeps the widget at the
                    // start side and 1 pushes it against the end side.
                    float bias = this.widget.biasPercent;
                    // Both sides on the same target: center on the raw target values.
                    if (startTarget == endTarget) {
                        bias = 0.5F;
                    } else {
                        startValue = startPos;
                        endValue = endPos;
                    }
                    // Start is the start value plus the bias share of the leftover space, rounded
                    // by adding 0.5 before the int cast. For example, 0 and 300 with width 100 and
                    // bias 0.5 give (int)(200 * 0.5 + 0.5) = 100, so end becomes 200.
                    currentStart.resolve((int) ((endValue - startValue - this.dimension.value) * bias + (startValue + 0.5F)));
                    // End is start plus width, so rounding can only shift the start.
                    this.end.resolve(this.start.value + this.dimension.value);
                }
            }
            return;
        }
        ConstraintWidget constraintWidget = this.widget;
        resolveAlign(constraintWidget.startAnchor, constraintWidget.endAnchor, 0);
    }

    /**
     * Builds this run's part of the dependency graph: it resolves what width it can up front, then
     * connects start and end to anchor targets, the parent or the dimension, and for unresolved
     * type 3 widths registers dependencies and listeners between this run's nodes and the vertical
     * run's. Most branches return as soon as their connections are made.
     */
    @Override
    public final void buildWidgetsToAdd() {
        ConstraintWidget constraintWidget = this.widget;
        // A visible widget takes its current width as resolved at once, which sends it into the
        // resolved-width connection path below.
        if (constraintWidget.visible) {
            this.dimension.resolve(constraintWidget.getWidth());
        }
        DimensionNode dimensionNode = this.dimension;
        if (!dimensionNode.resolved) {
            ConstraintWidget current = this.widget;
            // The first dimensionBehaviors entry becomes the type that apply and canResolve test;
            // it is refreshed only while the width is unresolved.
            int behavior = current.dimensionBehaviors[0];
            this.type = behavior;
            if (behavior != 3) {
                // Behavior 4 inside a parent whose behavior is 1 or 4 spans the parent: the width
                // is the parent width minus both margins and both ends tie to the parent's
                // horizontal run. For example, a 400 parent with margins of 16 gives 368.
                if (behavior == 4) {
                    ConstraintWidget parent = current.parent;
                    if (parent != null) {
                        int[] parentBehaviors = parent.dimensionBehaviors;
                        if (parentBehaviors[0] == 1 || parentBehaviors[0] == 4) {
                            int width = parent.getWidth() - this.widget.startAnchor.getMargin() - this.widget.endAnchor.getMargin();
                            connect(this.start, parent.horizontalRun.start, this.widget.startAnchor.getMargin());
                            connect(this.end, parent.horizontalRun.end, -this.widget.endAnchor.getMargin());
                            this.dimension.resolve(width);
                            return;
                        }
                    }
                }
                if (behavior == 1) {
                    dimensionNode.resolve(current.getWidth());
                }
            }
        } else if (this.type == 4) {
            ConstraintWidget current = this.widget;
            ConstraintWidget parent = current.parent;
            if (parent != null) {
                int[] parentBehaviors = parent.dimensionBehaviors;
                if (parentBehaviors[0] == 1 || parentBehaviors[0] == 4) {
                    connect(this.start, parent.horizontalRun.start, current.startAnchor.getMargin());
                    connect(this.end, parent.horizontalRun.end, -this.widget.endAnchor.getMargin());
                    return;
                }
            }
        }
        ResolvableNode dimensionRef = this.dimension;
        ConstraintWidget owner;
        ResolvableNode endNode;
        ConstraintAnchor endAnchor;
        // In this path relatedAnchors[0] feeds start and relatedAnchors[1] feeds end.
        if (dimensionRef.resolved && (owner = this.widget).visible) {
            ConstraintAnchor[] anchors = owner.relatedAnchors;
            // At most one side anchored: that side is connected to its target with its margin,
            // then the other side is connected to it at plus or minus the width, so a pinned start
            // with width 100 puts end at distance 100 from start.
            if (anchors[0].target == null || anchors[1].target == null) {
                ResolvableNode node;
                ResolvableNode target;
                int distance;
                if (anchors[0].target != null) {
                    ResolvableNode anchorTarget = resolveAnchor(anchors[0]);
                    // resolveAnchor can yield null, in which case this run stays unconnected.
                    if (anchorTarget == null) {
                        return;
                    }
                    connect(this.start, anchorTarget, this.widget.relatedAnchors[0].getMargin());
                    node = this.end;
                    target = this.start;
                    distance = this.dimension.value;
                } else if (anchors[1].target != null) {
                    ResolvableNode anchorTarget = resolveAnchor(anchors[1]);
                    if (anchorTarget == null) {
                        return;
                    }
                    connect(this.end, anchorTarget, -this.widget.relatedAnchors[1].getMargin());
                    node = this.start;
                    target = this.end;
                    distance = -this.dimension.value;
                } else {
                    // No side anchored: Guidelines, widgets without a parent, and widgets with a
                    // CENTER target stay unconnected; others start at the parent's start plus
                    // getInnerOffset.
                    if (owner instanceof Guideline || owner.parent == null || owner.getAnchor(ConstraintAnchor.Type.CENTER).target != null) {
                        return;
                    }
                    ConstraintWidget current = this.widget;
                    ResolvableNode parentStart = current.parent.horizontalRun.start;
                    connect(this.start, parentStart, current.getInnerOffset());
                    node = this.end;
                    target = this.start;
                    distance = this.dimension.value;
                }
                connect(node, target, distance);
                return;
            }
            // Both sides anchored and not match constrained: each end is tied to its target and
            // both are marked deferred.
            if (!owner.isMatchConstrained()) {
                ResolvableNode startTarget = resolveAnchor(this.widget.relatedAnchors[0]);
                if (startTarget != null) {
                    connect(this.start, startTarget, this.widget.relatedAnchors[0].getMargin());
                }
                ResolvableNode endTarget = resolveAnchor(this.widget.relatedAnchors[1]);
                if (endTarget != null) {
                    connect(this.end, endTarget, -this.widget.relatedAnchors[1].getMargin());
                }
                this.start.deferred = true;
                this.end.deferred = true;
                return;
            }
            // Both sides anchored and match constrained: only offsets are recorded, start with its
            // margin and end with the negated margin set after the if/else.
            this.start.offset = this.widget.relatedAnchors[0].getMargin();
            endNode = this.end;
            endAnchor = this.widget.relatedAnchors[1];
        } else {
            // Unresolved width: type 3 first links the dimension node to the values it is derived
            // from.
            if (this.type == 3) {
                ConstraintWidget current = this.widget;
                int horizontalDimension = current.horizontalDimension;
                ArrayList list;
                ResolvableNode item;
                if (horizontalDimension != 2) {
                    if (horizontalDimension == 3) {
                        ResolvableNode verticalNode;
                        // Both axes use dimension value 3: this run becomes the parent of its own
                        // three nodes and of the vertical run's start and end.
                        if (current.verticalDimension == 3) {
                            this.start.parent = this;
                            this.end.parent = this;
                            ConstraintHelper verticalRun = current.verticalRun;
                            verticalRun.start.parent = this;
                            verticalRun.end.parent = this;
                            dimensionRef.parent = this;
                            // Chained widget: this dimension depends on the vertical run's
                            // dimension, start and end and is added as a listener to each; the
                            // final add puts it on the vertical end's listeners.
                            if (current.isChained()) {
                                this.dimension.dependencies.add(this.widget.verticalRun.dimension);
                                this.widget.verticalRun.dimension.listeners.add(this.dimension);
                                ConstraintHelper run = this.widget.verticalRun;
                                run.dimension.parent = this;
                                this.dimension.dependencies.add(run.start);
                                this.dimension.dependencies.add(this.widget.verticalRun.end);
                                this.widget.verticalRun.start.listeners.add(this.dimension);
                                list = this.widget.verticalRun.end.listeners;
                                item = this.dimension;
                            } else if (this.widget.isMatchConstrained()) {
                                this.widget.verticalRun.dimension.dependencies.add(this.dimension);
                                list = this.dimension.listeners;
                                item = this.widget.verticalRun.dimension;
                            } else {
                                verticalNode = this.widget.verticalRun.dimension;
                                list = verticalNode.dependencies;
                                item = this.dimension;
                            }
                        } else {
                            ResolvableNode verticalDimension = current.verticalRun.dimension;
                            dimensionRef.dependencies.add(verticalDimension);
                            verticalDimension.listeners.add(this.dimension);
                            this.widget.verticalRun.start.listeners.add(this.dimension);
                            this.widget.verticalRun.end.listeners.add(this.dimension);
                            ResolvableNode ownDimension = this.dimension;
                            ownDimension.deferred = true;
                            ownDimension.listeners.add(this.start);
                            this.dimension.listeners.add(this.end);
                            this.start.dependencies.add(this.dimension);
                            verticalNode = this.end;
                            list = verticalNode.dependencies;
                            item = this.dimension;
                        }
                        // One add serves the three branches above, using the list and item each
                        // one chose.
                        list.add(item);
                    }
                } else {
                    // horizontalDimension 2: the dimension depends on and listens to the parent's
                    // vertical-run dimension, is deferred, and notifies both start and end.
                    ConstraintWidget parent = current.parent;
                    if (parent != null) {
                        ResolvableNode parentDimension = parent.verticalRun.dimension;
                        dimensionRef.dependencies.add(parentDimension);
                        parentDimension.listeners.add(this.dimension);
                        ResolvableNode ownDimension = this.dimension;
                        ownDimension.deferred = true;
                        ownDimension.listeners.add(this.start);
                        list = this.dimension.listeners;
                        item = this.end;
                        list.add(item);
                    }
                }
            }
            // With the width unresolved, start and end are connected next; when only one side is
            // anchored, chain links the free side through the dimension, with 1 when start is
            // pinned and -1 when end is.
            ConstraintWidget current = this.widget;
            ConstraintAnchor[] anchors = current.relatedAnchors;
            if (anchors[0].target == null || anchors[1].target == null) {
                if (anchors[0].target != null) {
                    ResolvableNode anchorTarget = resolveAnchor(anchors[0]);
                    if (anchorTarget == null) {
                        return;
                    }
                    connect(this.start, anchorTarget, this.widget.relatedAnchors[0].getMargin());
                } else {
                    if (anchors[1].target != null) {
                        ResolvableNode anchorTarget = resolveAnchor(anchors[1]);
                        if (anchorTarget != null) {
                            connect(this.end, anchorTarget, -this.widget.relatedAnchors[1].getMargin());
                            chain(this.start, this.end, -1, this.dimension);
                        }
                        // This return also covers a null resolveAnchor result, which leaves the
                        // run unconnected.
                        return;
                    }
                    // Neither side anchored: Guidelines and parentless widgets get no connection;
                    // others start at the parent's start plus getInnerOffset and end is chained to
                    // it.
                    if (current instanceof Guideline) {
                        return;
                    }
                    ConstraintWidget parent = current.parent;
                    if (parent == null) {
                        return;
                    }
                    ResolvableNode parentStart = parent.horizontalRun.start;
                    connect(this.start, parentStart, current.getInnerOffset());
                }
                chain(this.end, this.start, 1, this.dimension);
                return;
            }
            // Both sides anchored and not match constrained: this run listens to both targets and
            // runType becomes 4, the value that apply passes to dimensionOf.
            if (!current.isMatchConstrained()) {
                ResolvableNode startTarget = resolveAnchor(this.widget.relatedAnchors[0]);
                ResolvableNode endTarget = resolveAnchor(this.widget.relatedAnchors[1]);
                if (startTarget != null) {
                    startTarget.addListener(this);
                }
                if (endTarget != null) {
                    endTarget.addListener(this);
                }
                this.runType = 4;
                return;
            }
            this.start.offset = this.widget.relatedAnchors[0].getMargin();
            endNode = this.end;
            endAnchor = this.widget.relatedAnchors[1];
        }
        // End offsets are stored negated, so an end margin of 16 becomes offset -16.
        endNode.offset = -endAnchor.getMargin();
    }

    @Override
    public final String toString() {
        return StringBuilderFactory.newBuilder("HorizontalRun ").append(this.widget.debugName).toString();
    }

    /**
     * Marks the start and end nodes with types 4 and 5 and sets orientation 0 for this run.
     */
    public HorizontalRun(ConstraintWidget constraintWidget) {
        super(constraintWidget);
        this.start.type = 4;
        this.end.type = 5;
        this.orientation = 0;
    }

    @Override
    public final void updateDimension() {
        // Only a resolved start is written to widget.x; otherwise x keeps its earlier value.
        ResolvableNode startNode = this.start;
        if (startNode.resolved) {
            this.widget.x = startNode.value;
        }
    }

    @Override
    public final void reset() {
        // Unlike invalidate, this also clears chainHead and fully resets the dimension node.
        this.chainHead = null;
        this.start.reset();
        this.end.reset();
        this.dimension.reset();
        this.resolving = false;
    }

    @Override
    public final boolean canResolve() {
        // Type 3 can resolve only when horizontalDimension is 0; every other type reports true.
        if (this.type == 3) {
            return this.widget.horizontalDimension == 0;
        }
        return true;
    }

    // Fits a width/height pair with the given ratio into the two spans; results go to sizes[0] and sizes[1].
    public final void distribute(int[] sizes, int start, int end, int verticalStart, int verticalEnd, float ratio, int ratioSide) {
        // ratioSide 1 keeps the full width and sets height to width * ratio; 0 keeps the full
        // height and sets width to height * ratio; -1 takes whichever derived size fits its span,
        // trying the width first. For example, spans of 200 by 100 with ratio 1.5 and side -1 give
        // widthFromHeight (int)(150.5) = 150, which fits, so the result is 150 by 100.
        int width = end - start;
        int height = verticalEnd - verticalStart;
        if (ratioSide != -1) {
            if (ratioSide != 0) {
                if (ratioSide == 1) {
                    sizes[0] = width;
                    sizes[1] = (int) (width * ratio + 0.5F);
                }
            } else {
                sizes[0] = (int) (height * ratio + 0.5F);
                sizes[1] = height;
            }
        } else {
            int widthFromHeight = (int) (height * ratio + 0.5F);
            int heightFromWidth = (int) (width / ratio + 0.5F);
            // If neither derived size fits, or ratioSide is none of -1, 0 and 1, sizes keeps its
            // earlier contents.
            if (widthFromHeight <= width) {
                sizes[0] = widthFromHeight;
                sizes[1] = height;
            } else if (heightFromWidth <= height) {
                sizes[0] = width;
                sizes[1] = heightFromWidth;
            }
        }
    }

    /**
     * Unlike reset, this leaves chainHead and the dimension's value in place, clearing only the
     * dimension's resolved flag, and sets resolved to false on start and end after resetting them.
     */
    public final void invalidate() {
        this.resolving = false;
        this.start.reset();
        this.start.resolved = false;
        this.end.reset();
        this.end.resolved = false;
        this.dimension.resolved = false;
    }
}
