/*
 * Positions a barrier widget at the extreme edge of the widgets it references, using a graph of
 * resolvable nodes. addDependencies must run first. For each referenced widget it links one edge
 * node, start or end and horizontal or vertical as barrierType chooses, so that the edge node
 * notifies this.node and is listed among its dependencies. It then makes the barrier's own start
 * and end nodes on that axis wait on this.node. resolve later folds the dependency values into one
 * position, applyMargin copies it to the widget's x or y, and reset prepares the node for another
 * pass.
 */
package io.super_.cart;

import androidx.constraintlayout.widget.ConstraintHelper;

public final class BarrierReference extends ConstraintHelper {
    public BarrierReference(LayoutWidget widget) {
        super(widget);
    }

    // Resolves the barrier to the lowest or highest position among its dependencies, plus its margin.
    @Override
    public final void resolve(Dependency system) {
        Barrier barrier = (Barrier)this.widget;
        int barrierType = barrier.barrierType;
        // max starts at 0 and min at -1 as a not-yet-set marker. With no dependencies the node
        // completes at margin - 1 for types 0 and 2, or at margin for types 1 and 3. Because max
        // starts at 0, it never falls below 0.
        int max = 0;
        int min = -1;
        int i = 0;

        for(int count = this.node.dependencies.size(); i < count; ++i) {
            ResolvableNode node = (ResolvableNode)this.node.dependencies.get(i);
            int value = node.value;
            if (min == -1 || value < min) {
                min = value;
            }

            if (max < value) {
                max = value;
            }
        }

        // Types 0 and 2 take the smallest dependency value, types 1 and 3 the largest; values 120,
        // 80 and 150 with margin 8 give 88 for type 0 and 158 for type 1.
        if (barrierType == 0 || barrierType == 2) {
            this.node.complete(min + barrier.margin);
        } else {
            this.node.complete(max + barrier.margin);
        }

    }

    /**
     * Returns false even after resolve has completed the node.
     */
    @Override
    public final boolean isResolved() {
        return false;
    }

    /**
     * Does nothing unless the widget is a Barrier. It marks the node deferred and sets its kind to
     * 4 through 7 to match barrierType 0 through 3. Referenced widgets whose visibility is 8 are
     * skipped unless allowsGoneWidget is set. A barrierType outside 0..3 sets no kind and adds no
     * links.
     */
    @Override
    public final void addDependencies() {
        if (this.widget instanceof Barrier) {
            this.node.deferred = true;
            Barrier barrier = (Barrier)this.widget;
            int barrierType = barrier.barrierType;
            boolean allowsGoneWidget = barrier.allowsGoneWidget;
            int i;
            ResolvableNode node;
            LayoutWidget widget;
            switch(barrierType) {
                // The edge taken from each widget differs per case: 0 uses its horizontal start
                // node, 1 its horizontal end node, 2 its vertical start node and 3 its vertical
                // end node.
                case 0:
                    this.node.kind = 4;
                    i = 0;

                    for(int count = barrier.widgetCount; i < count; ++i) {
                        widget = barrier.widgets[i];
                        if (allowsGoneWidget || widget.visibility != 8) {
                            node = widget.horizontalRun.node;
                            node.listeners.add(this.node);
                            this.node.dependencies.add(node);
                        }
                    }

                    // Both of the barrier's own nodes on this axis become dependents, so they
                    // settle only after this.node completes.
                    this.addDependency(this.widget.horizontalRun.node);
                    this.addDependency(this.widget.horizontalRun.endNode);
                    break;
                case 1:
                    this.node.kind = 5;
                    i = 0;

                    for(int count = barrier.widgetCount; i < count; ++i) {
                        widget = barrier.widgets[i];
                        if (allowsGoneWidget || widget.visibility != 8) {
                            node = widget.horizontalRun.endNode;
                            node.listeners.add(this.node);
                            this.node.dependencies.add(node);
                        }
                    }

                    this.addDependency(this.widget.horizontalRun.node);
                    this.addDependency(this.widget.horizontalRun.endNode);
                    break;
                case 2:
                    this.node.kind = 6;
                    i = 0;

                    for(int count = barrier.widgetCount; i < count; ++i) {
                        widget = barrier.widgets[i];
                        if (allowsGoneWidget || widget.visibility != 8) {
                            node = widget.verticalRun.node;
                            node.listeners.add(this.node);
                            this.node.dependencies.add(node);
                        }
                    }

                    this.addDependency(this.widget.verticalRun.node);
                    this.addDependency(this.widget.verticalRun.endNode);
                    break;
                case 3:
                    this.node.kind = 7;
                    i = 0;

                    for(int count = barrier.widgetCount; i < count; ++i) {
                        widget = barrier.widgets[i];
                        if (allowsGoneWidget || widget.visibility != 8) {
                            node = widget.verticalRun.endNode;
                            node.listeners.add(this.node);
                            this.node.dependencies.add(node);
                        }
                    }

                    this.addDependency(this.widget.verticalRun.node);
                    this.addDependency(this.widget.verticalRun.endNode);
            }

        }
    }

    /**
     * Writes the resolved value as x for types 0 and 1 and as y for the others; no margin is added
     * here, since resolve already included it.
     */
    @Override
    public final void applyMargin() {
        if (this.widget instanceof Barrier) {
            int barrierType = ((Barrier)this.widget).barrierType;
            if (barrierType == 0 || barrierType == 1) {
                this.widget.x = this.node.value;
            } else {
                this.widget.y = this.node.value;
            }

        }
    }

    /**
     * Drops the cached value and resets the node before another pass.
     */
    @Override
    public final void reset() {
        this.cached = null;
        this.node.reset();
    }

    /**
     * Links in the reverse direction from the loops above: the given node listens to this.node and
     * lists it as a dependency, so it waits for the barrier instead of feeding it.
     */
    public final void addDependency(ResolvableNode dependency) {
        this.node.listeners.add(dependency);
        dependency.dependencies.add(this.node);
    }
}
