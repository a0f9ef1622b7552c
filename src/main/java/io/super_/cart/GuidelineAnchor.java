/*
 * Places a guideline in a dependency-based layout solver. Its start node depends on the parent's
 * start or end edge and is offset by a fixed begin or end distance. When neither distance is set,
 * it depends on the parent's end scaled by guidePercent. Once solved, that value becomes the
 * widget's x or y and feeds the guideline's own start and end nodes. The constructor resets both
 * runs and casts the widget to Guideline, so the widget must be one.
 */
package io.super_.cart;

import androidx.constraintlayout.widget.ConstraintHelper;

public final class GuidelineAnchor extends ConstraintHelper {
   public GuidelineAnchor(LayoutWidget constraints) {
      super(constraints);
      constraints.horizontalRun.reset();
      constraints.verticalRun.reset();
      this.orientation = ((Guideline)constraints).orientation;
   }

   @Override
   public final boolean canResolve() {
      return false;
   }

   @Override
   public final void applyConstraints() {
      LayoutWidget widget = this.widget;
      Guideline guideline = (Guideline)widget;
      int guideBegin = guideline.guideBegin;
      int guideEnd = guideline.guideEnd;
      ConstraintHelper run;
      // Orientation 1 uses the parent's horizontal run and sets x; any other value uses the
      // vertical run and sets y.
      if (guideline.orientation == 1) {
         ResolvableNode node = this.start;
         // -1 marks an unset distance, and a begin distance wins over an end distance. For
         // example, guideEnd 40 gives an offset of -40 from the parent's end.
         if (guideBegin != -1) {
            node.dependencies.add(widget.parent.horizontalRun.start);
            this.widget.parent.horizontalRun.start.listeners.add(this.start);
            node.offset = guideBegin;
         } else if (guideEnd != -1) {
            node.dependencies.add(widget.parent.horizontalRun.end);
            this.widget.parent.horizontalRun.end.listeners.add(this.start);
            node.offset = -guideEnd;
         } else {
            // With neither distance set, the node is deferred and resolve computes its position
            // from the parent's end and guidePercent.
            node.deferred = true;
            node.dependencies.add(widget.parent.horizontalRun.end);
            this.widget.parent.horizontalRun.end.listeners.add(this.start);
         }

         this.addTarget(this.widget.horizontalRun.start);
         run = this.widget.horizontalRun;
      } else {
         ResolvableNode node = this.start;
         if (guideBegin != -1) {
            node.dependencies.add(widget.parent.verticalRun.start);
            this.widget.parent.verticalRun.start.listeners.add(this.start);
            node.offset = guideBegin;
         } else if (guideEnd != -1) {
            node.dependencies.add(widget.parent.verticalRun.end);
            this.widget.parent.verticalRun.end.listeners.add(this.start);
            node.offset = -guideEnd;
         } else {
            node.deferred = true;
            node.dependencies.add(widget.parent.verticalRun.end);
            this.widget.parent.verticalRun.end.listeners.add(this.start);
         }

         this.addTarget(this.widget.verticalRun.start);
         run = this.widget.verticalRun;
      }

      // The run's end listens to the start node as well, so both ends take the guideline's single
      // position.
      this.addTarget(run.end);
   }

   @Override
   public final void updateDimension() {
      LayoutWidget widget = this.widget;
      if (((Guideline)widget).orientation == 1) {
         widget.x = this.start.value;
      } else {
         widget.y = this.start.value;
      }

   }

   @Override
   public final void resolve(DependencyListener listener) {
      ResolvableNode node = this.start;
      if (node.done) {
         if (node.resolved) {
            return;
         }

         ResolvableNode target = (ResolvableNode)node.dependencies.get(0);
         Guideline guideline = (Guideline)this.widget;
         node.complete((int)((float)target.value * guideline.guidePercent + 0.5F));
      }

   }

   @Override
   public final void reset() {
      this.start.reset();
   }

   /**
    * Links both ways: the target is added as a listener of the start node and also depends on it.
    */
   public final void addTarget(ResolvableNode target) {
      this.start.listeners.add(target);
      target.dependencies.add(this.start);
   }
}
