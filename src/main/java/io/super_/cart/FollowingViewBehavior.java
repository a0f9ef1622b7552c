/*
 * CoordinatorLayout behavior that sizes and places a view directly below another view, which a
 * subclass picks through findDependency. Measuring gives a MATCH_PARENT or WRAP_CONTENT child the
 * parent's available height. Layout puts the child's top at the dependency's bottom, optionally
 * lifted by up to offsetScale pixels according to getOffsetRatio. Subclasses change the height
 * budget through getChildHeight.
 */
package io.super_.cart;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.List;

public abstract class FollowingViewBehavior extends OffsetViewBehavior<View> {
    /**
     * Scratch rects reused by every layoutChild call.
     */
    public final Rect childBounds = new Rect();
    public final Rect outRect = new Rect();
    public int offsetScale;
    /**
     * Gap between the dependency's bottom and the child's top before the lift is applied.
     * layoutChild writes it, and it is 0 when no dependency is found.
     */
    public int verticalOffset = 0;

    public abstract View findDependency(List<View> dependencies);

    public FollowingViewBehavior() {
    }

    public FollowingViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec) {
        int childLpHeight = child.getLayoutParams().height;
        // Fixed heights return false and are left to the default measurement.
        if (childLpHeight != -1 && childLpHeight != -2) {
            return false;
        }
        View dependency = findDependency(parent.getDependencies(child));
        if (dependency == null) {
            return false;
        }
        int availableHeight = View.MeasureSpec.getSize(parentHeightMeasureSpec);
        // A zero size falls back to the parent's current height.
        if (availableHeight > 0) {
            if (ViewHelper.RtlHelper.isRtl(dependency)) {
                WindowInsetsWrapper insets = parent.getLastWindowInsets();
                if (insets != null) {
                    availableHeight += insets.getSystemWindowInsetTop() + insets.getSystemWindowInsetBottom();
                }
            }
        } else {
            availableHeight = parent.getHeight();
        }
        // With the default getChildHeight the dependency's height cancels out. For example,
        // available 1000 and dependency 200 give 1000 + 200 - 200 = 1000 for the child.
        int height = getChildHeight(dependency) + availableHeight;
        int dependencyKHeight = dependency.getMeasuredHeight();
        child.setTranslationY(0.0f);
        // MATCH_PARENT measures exactly, WRAP_CONTENT at most
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height - dependencyKHeight, childLpHeight == -1 ? 1073741824 : Integer.MIN_VALUE);
        parent.onMeasureChild(child, parentWidthMeasureSpec, widthUsed, heightMeasureSpec);
        return true;
    }

    public float getOffsetRatio(View dependency) {
        return 1.0f;
    }

    public int getChildHeight(View dependency) {
        return dependency.getMeasuredHeight();
    }

    @Override
    public final void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        View dependency = findDependency(parent.getDependencies(child));
        if (dependency != null) {
            CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
            Rect rect = this.childBounds;
            // The area starts at the dependency's bottom and is one parent height tall, inset by
            // the parent's padding and the child's margins.
            rect.set(parent.getPaddingLeft() + lp.leftMargin, dependency.getBottom() + lp.topMargin, (parent.getWidth() - parent.getPaddingRight()) - lp.rightMargin, ((dependency.getBottom() + parent.getHeight()) - parent.getPaddingBottom()) - lp.bottomMargin);
            WindowInsetsWrapper insets = parent.getLastWindowInsets();
            if (insets != null) {
                if (ViewHelper.RtlHelper.isRtl(parent) && !ViewHelper.RtlHelper.isRtl(child)) {
                    rect.left += insets.getSystemWindowInsetLeft();
                    rect.right -= insets.getSystemWindowInsetRight();
                }
            }
            Rect out = this.outRect;
            int absoluteGravity = lp.gravity;
            if (absoluteGravity == 0) {
                // default gravity: top | start
                absoluteGravity = 8388659;
            }
            GravityHelper.apply(absoluteGravity, child.getMeasuredWidth(), child.getMeasuredHeight(), rect, out, layoutDirection);
            int verticalOffset = 0;
            // Lift = ratio × offsetScale, clamped to 0..offsetScale. With offsetScale 40 and ratio
            // 0.5 the child moves up 20 px; with the default ratio of 1 it moves the full 40.
            if (this.offsetScale != 0) {
                float ratio = getOffsetRatio(dependency);
                int i = this.offsetScale;
                verticalOffset = AppUtils3.coerceIn((int) (ratio * i), 0, i);
            }
            child.layout(out.left, out.top - verticalOffset, out.right, out.bottom - verticalOffset);
            // Measured from the unlifted top, so the lift is not included.
            this.verticalOffset = out.top - dependency.getBottom();
            return;
        }
        // Without a dependency, the parent lays the child out normally.
        parent.onLayoutChild(child, layoutDirection);
        this.verticalOffset = 0;
    }
}
