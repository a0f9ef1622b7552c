/*
 * Scrolls a ListView while a touch stays near its edges. onTouch turns each down or move position
 * into per-axis velocities through computeVelocity and constrainEdgeValue and stores them in the
 * shared ScrollState. If the list can move, it starts ScrollRunnable, after activationDelay on the
 * first start of a gesture and at once otherwise. Each run computes a time-ramped vertical
 * distance, passes it with the list to f91.b and hands itself and the target to xz2.d.m. Up or
 * cancel calls stopScroll, which records a stop time so the runnable ramps down before clearing
 * animating; the list comes from e91's field r.
 */
package io.super_.cart;

import android.content.res.Resources;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.widget.ListView;

/**
 * Scrolls the target list automatically while a touch is held near one of its edges.
 */
public abstract class AutoScrollHelper implements View.OnTouchListener {
    /**
     * constrainEdgeValue treats types 0 and 1 alike inside the view; type 1 also gives full
     * strength to coordinates before the start edge while animating, and type 2 counts only
     * coordinates before the start edge.
     */
    private static final int EDGE_TYPE_INSIDE = 0;
    private static final int EDGE_TYPE_INSIDE_EXTEND = 1;
    private static final int EDGE_TYPE_OUTSIDE = 2;
    private static final int HORIZONTAL = 0;
    private static final int VERTICAL = 1;
    /**
     * Default wait before the first scroll of a gesture, equal to the platform tap timeout.
     */
    public static final int DEFAULT_ACTIVATION_DELAY = ViewConfiguration.getTapTimeout();
    public final View target;
    /**
     * Shared state: onTouch writes deltaX and deltaY, stopScroll writes the stop fields, and the
     * runnable and canScroll read them.
     */
    public final ScrollState scroller = new ScrollState();
    public final AccelerateInterpolator edgeInterpolator = new AccelerateInterpolator();
    public float[] edgeRatios;
    public float[] maxEdgeDistance;
    public float[] scrollAcceleration;
    public float[] minVelocity;
    public float[] maxVelocity;
    public final class ScrollRunnable implements Runnable {

        @Override
        public final void run() {
            if (!animating) {
                return;
            }

            // First frame of a start: stopTime -1 means no stop requested, and lastTime equal to
            // startTime makes the first frame's elapsed time near zero.
            if (justStarted) {
                justStarted = false;
                scroller.startTime = AnimationUtils.currentAnimationTimeMillis();
                scroller.stopTime = -1;
                scroller.lastTime = scroller.startTime;
                scroller.blendFactor = 0.5F;
            }
            final ScrollState scroller = AutoScrollHelper.this.scroller;
            // Finished only once stopScroll has set stopTime and the ramp-down of
            // effectiveDuration milliseconds has passed.
            final boolean finished = scroller.stopTime > 0
                    && AnimationUtils.currentAnimationTimeMillis()
                    > scroller.stopTime + scroller.effectiveDuration;
            if (!finished && canScroll()) {
                if (needsCancel) {
                    needsCancel = false;
                    // Cancel the touch the target is handling before it starts scrolling.
                    final long eventTime = SystemClock.uptimeMillis();
                    final MotionEvent cancel = MotionEvent.obtain(
                            eventTime, eventTime, MotionEvent.ACTION_CANCEL, 0.0F, 0.0F, 0);
                    target.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (scroller.lastTime == 0) {
                    throw new RuntimeException("Cannot compute scroll delta before calling start()");
                }
                final long currentTime = AnimationUtils.currentAnimationTimeMillis();
                final float value = scroller.computeProgress(currentTime);
                // Milliseconds since the previous frame; velocity is in pixels per millisecond, so
                // their product is a distance in pixels.
                final long elapsedSinceDelta = currentTime - scroller.lastTime;
                scroller.lastTime = currentTime;
                // The ramp value is shaped by 4v - 4v^2 before it scales the velocity.
                final int y = (int) (elapsedSinceDelta * (value * 4.0F + -4.0F * value * value) * scroller.deltaY);
                // Progress peaks at 0.5 after ramp-up, where 4v - 4v^2 is 1; for example 16 ms at
                // deltaY 3.15 gives (int) 50.4 = 50 pixels. During ramp-down progress climbs
                // toward 1, where the factor falls to 0.
                f91.b(((e91) AutoScrollHelper.this).r, y);
                xz2.d.m(target, this);

            } else {
                // Once finished or the list can no longer move that way, animating is cleared, so
                // a later move event can start a new run.
                animating = false;
            }
        }
    }
    public boolean enabled;
    public boolean animating;
    public boolean needsCancel;
    public boolean justStarted;
    public boolean startSent;
    public int activationDelay;
    public int edgeType;
    public ScrollRunnable scrollRunnable;

    /**
     * Constructs a new view autoscroll helper for the given target view.
     *
     * @param target view to automatically scroll
     */
    public AutoScrollHelper(View target) {
        edgeRatios = new float[] {0.0F, 0.0F};
        maxEdgeDistance = new float[] {Float.MAX_VALUE, Float.MAX_VALUE};
        scrollAcceleration = new float[] {0.0F, 0.0F};
        minVelocity = new float[] {0.0F, 0.0F};
        maxVelocity = new float[] {Float.MAX_VALUE, Float.MAX_VALUE};

        this.target = target;

        final DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();

        // Velocity bounds are scaled by screen density and rounded, then divided by 1000 to get
        // pixels per millisecond: at density 2, (int) (1575 * 2 + 0.5) = 3150 gives 3.15, and 315
        // gives 0.63.
        final int maxVel = (int) (1575 * metrics.density + 0.5F);
        final int minVel = (int) (315 * metrics.density + 0.5F);
        maxVelocity[0] = (maxVel / 1000f);
        maxVelocity[1] = (maxVel / 1000f);
        minVelocity[0] = (minVel / 1000f);
        minVelocity[1] = (minVel / 1000f);

        edgeType = 1;
        maxEdgeDistance[0] = (Float.MAX_VALUE);
        maxEdgeDistance[1] = (Float.MAX_VALUE);

        // Each edge zone is 20% of the view's size on that axis, with no absolute cap.
        edgeRatios[0] = (0.2F);
        edgeRatios[1] = (0.2F);

        // Base velocity is acceleration times target size: a 1000 px target gives 1 px per ms
        // before clamping.
        scrollAcceleration[0] = (0.001F);
        scrollAcceleration[1] = (0.001F);

        activationDelay = DEFAULT_ACTIVATION_DELAY;

        // Ramp-up to half progress takes 500 ms; duration caps the ramp-down length in stopScroll.
        scroller.rampUpDuration = 500;
        scroller.duration = 500;
    }

    /**
     * Consumes a touch event and performs auto-scrolling according to the current configuration and
     * the event parameters.
     *
     * @param v The view associated with the event.
     * @param e The event to consume.
     * @return Whether the event was consumed by this auto-scroll helper.
     */
    @Override
    public final boolean onTouch(View v, MotionEvent e) {
        if (!enabled) {
            return false;
        }

        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture asks for the target's touch to be cancelled and re-arms the
                // activation delay.
                needsCancel = true;
                startSent = false;
                // fall through
            case MotionEvent.ACTION_MOVE:
                // Position and edge zone use the touched view's size, while the base velocity
                // scales with the target's size.
                final float rawHorizontal =
                        computeVelocity(
                                HORIZONTAL, e.getX(), v.getWidth(), target.getWidth());
                final float rawVertical =
                        computeVelocity(VERTICAL, e.getY(), v.getHeight(), target.getHeight());
                final ScrollState s = scroller;
                s.deltaX = rawHorizontal;
                s.deltaY = rawVertical;
                // While a run is active, later moves only update deltaX and deltaY, which the next
                // frame reads.
                if (!animating && canScroll()) {
                    if (scrollRunnable == null) {
                        scrollRunnable = new ScrollRunnable();
                    }
                    animating = true;
                    justStarted = true;
                    // Only the first start of a gesture waits for activationDelay; later restarts
                    // run the first frame at once.
                    if (!startSent && activationDelay > 0) {
                        xz2.d.n(target,scrollRunnable,activationDelay);
                    } else {
                        scrollRunnable.run();
                    }
                    startSent = true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                stopScroll();
        }
        // Always false, so the touched view still handles every event itself.
        return false;
    }

    /**
     * Computes the desired scrolling velocity based on the current parameters.
     *
     * @param direction The scrolling direction.
     * @param coordinate The current event position.
     * @param srcSize The current view size.
     * @param dstSize The current target size.
     * @return The scrolling velocity.
     */
    public final float computeVelocity(
            int direction, float coordinate, float srcSize, float dstSize) {
        final float relativeEdge = edgeRatios[direction];
        final float maxEdge = maxEdgeDistance[direction];
        // Edge zone in pixels is the ratio times the view size, clamped to 0..maxEdge. Worked
        // example: size 1000 and ratio 0.2 give 200; a touch at 950 yields 0 from the near side
        // and 1 - 50/200 = 0.75 from the far side.
        final float edge = clamp(relativeEdge * srcSize, 0.0F, maxEdge);
        final float value = constrainEdgeValue(coordinate, edge);
        final float oppositeValue =
                constrainEdgeValue(srcSize - coordinate, edge);
        // Positive when the touch is in the far zone (bottom or right), giving a positive
        // velocity; when the zones overlap, the two sides partly cancel.
        final float edgeDelta = (oppositeValue - value);
        final float relativeVelocity;
        if (edgeDelta < 0) {
            // The default AccelerateInterpolator squares its input, so 0.75 becomes 0.5625; the
            // sign is restored afterwards.
            relativeVelocity = clamp(-edgeInterpolator.getInterpolation(-edgeDelta), -1.0F, 1.0F);
        } else if (edgeDelta > 0) {
            relativeVelocity = clamp(edgeInterpolator.getInterpolation(edgeDelta), -1.0F, 1.0F);
        } else {
            relativeVelocity = 0;
        }
        if (relativeVelocity == 0) {
            return 0;
        }

        final float acceleration = scrollAcceleration[direction];
        final float minVelocity = AutoScrollHelper.this.minVelocity[direction];
        final float maxVelocity = AutoScrollHelper.this.maxVelocity[direction];
        final float velocity = acceleration * dstSize;
        // The magnitude is clamped and the sign kept: 0.5625 times a base of 1 px per ms is raised
        // to the 0.63 minimum at density 2.
        if (relativeVelocity > 0) {
            return clamp(relativeVelocity * velocity, minVelocity, maxVelocity);
        } else {
            return -clamp(-relativeVelocity * velocity, minVelocity, maxVelocity);
        }
    }

    /**
     * Returns how deep the coordinate lies in the edge, depending on the edge type.
     *
     * @param coordinate The current event position.
     * @param edge The absolute edge size.
     * @return The constrained edge size.
     */
    public final float constrainEdgeValue(float coordinate, float edge) {
        if (edge == 0) {
            return 0;
        }

        switch (edgeType) {
            case EDGE_TYPE_INSIDE:
            case EDGE_TYPE_INSIDE_EXTEND:
                // Inside the zone the strength rises linearly toward the edge: coordinate 50 with
                // edge 200 gives 0.75. A negative coordinate, beyond the view, yields 1 only for
                // type 1 while animating, and 0 otherwise.
                if (coordinate < edge) {
                    if (coordinate >= 0) {
                        // Calculate the distance 0...1 from inside edge to 0
                        return 1 - coordinate / edge;
                    } else if (animating && edgeType == EDGE_TYPE_INSIDE_EXTEND) {
                        return 1;
                    }
                }
                break;
            case EDGE_TYPE_OUTSIDE:
                // Only coordinates beyond the start edge count: -100 with edge 200 gives 0.5, and
                // values above 1 are clamped in computeVelocity after interpolation.
                if (coordinate < 0) {
                    // Calculate the distance 0...1 from outside edge to 0 and negative
                    return coordinate / -edge;
                }
                break;
        }
        return 0f;
    }

    public static float clamp(float value, float min, float max) {
        if (value > max) {
            return max;
        } else if (value < min) {
            return min;
        } else {
            return value;
        }
    }

    /**
     * Stops any ongoing animation or adjustment of scroll speed.
     */
    public final void stopScroll() {
        // justStarted still set means the first frame has not run, for example during the
        // activation delay; clearing animating makes that posted run exit at once.
        if (justStarted) {
            animating = false;
            return;
        }

        final ScrollState s = scroller;
        final long currentTime = AnimationUtils.currentAnimationTimeMillis();
        // Ramp-down lasts as long as scrolling has run, capped at duration: 300 ms elapsed gives
        // 300, and 800 gives 500.
        final int elapsed = (int) (currentTime - s.startTime);
        int effectiveDuration = 0;
        if (elapsed > s.duration) {
            effectiveDuration = s.duration;
        } else if (elapsed >= 0) {
            effectiveDuration = elapsed;
        }
        s.effectiveDuration = effectiveDuration;
        s.blendFactor = s.computeProgress(currentTime);
        s.stopTime = currentTime;
    }

    /**
     * Whether the target list can scroll in the current vertical direction.
     *
     * @return true if the target list can be scrolled in that direction
     */
    public final boolean canScroll() {
        final ScrollState s = scroller;
        final float deltaY = s.deltaY;
        final float deltaX = s.deltaX;
        // Sign of deltaY as -1, 0 or 1; a zero delta gives 0/0 = NaN, which casts to 0, so nothing
        // scrolls.
        final int direction = (int) (deltaY / Math.abs(deltaY));
        final int horizontal = (int) (deltaX / Math.abs(deltaX));
        if (direction != 0) {
            final ListView list = ((e91) this).r;
            final int count = list.getCount();
            if (count != 0) {
                final int childCount = list.getChildCount();
                final int firstPosition = list.getFirstVisiblePosition();
                // Downward: items remain after the visible ones, or the last child extends below
                // the list. Upward: items precede the first visible one, or the first child's top
                // is above 0. An empty list returns false.
                if (direction > 0) {
                    return firstPosition + childCount < count
                            || list.getChildAt(childCount - 1).getBottom() > list.getHeight();
                }
                return direction < 0 && (firstPosition > 0 || list.getChildAt(0).getTop() < 0);
            }
        }
        return false;
    }

    public static final class ScrollState {

        public int rampUpDuration;
        public int duration;
        public float deltaX;
        public float deltaY;

        /**
         * MIN_VALUE before any start; stopTime -1 means no stop has been requested.
         */
        public long startTime = Long.MIN_VALUE;
        public long stopTime = -1;
        public long lastTime = 0;

        public int effectiveDuration;

        public float blendFactor;

        public final float computeProgress(long currentTime) {
            if (currentTime < startTime) {
                return 0;
            }

            final long stopTime = this.stopTime;
            if (stopTime < 0 || currentTime < stopTime) {
                // Animating during the rampUp period.
                final float value = clamp(
                        (currentTime - startTime) / (float) rampUpDuration, 0.0F, 1.0F);
                // Ramp-up is linear from 0 to 0.5: 250 ms into a 500 ms ramp gives 0.25.
                return value * 0.5F;
            } else {
                // Animating during the rampDown period.
                final long duration = currentTime - stopTime;
                float blend = blendFactor;
                float clamp = clamp(
                        (float) duration / effectiveDuration, 0.0F, 1.0F);
                // Ramp-down runs from 1 - blend up to 1: with blend 0.5, halfway gives 0.5 * 0.5 +
                // 0.5 = 0.75, and the end gives 1.
                return clamp * blend + (1 - blend);
            }
        }
    }
}
