package io.super_.cart

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.animation.LinearInterpolator

/**
 * A spinning arc in the middle of its bounds, shown over a button while it loads; [ring] holds
 * the arc's colours.
 */
class LoadingDrawable(context: Context) : Drawable(), Animatable {

    /** The arc's colours; the one at the current colour index is drawn. */
    class Ring {
        var colors: IntArray = intArrayOf(0xFF000000.toInt())
        private var colorIndex = 0

        fun setColorIndex(index: Int) {
            colorIndex = index
        }

        val color: Int get() = colors[colorIndex]
    }

    val ring = Ring()

    private val density = context.resources.displayMetrics.density
    private val radius = 10 * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2.5f * density
        strokeCap = Paint.Cap.ROUND
    }
    private val arcBounds = RectF()
    private var rotation = 0f

    // One turn a second, for as long as the drawable runs.
    private val animator = ValueAnimator.ofFloat(0f, 360f).apply {
        duration = 1000
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            rotation = it.animatedValue as Float
            invalidateSelf()
        }
    }

    override fun draw(canvas: Canvas) {
        val cx = bounds.exactCenterX()
        val cy = bounds.exactCenterY()
        arcBounds.set(cx - radius, cy - radius, cx + radius, cy + radius)
        paint.color = ring.color
        canvas.drawArc(arcBounds, rotation - 90f, 270f, false, paint)
    }

    override fun start() = animator.start()

    override fun stop() {
        animator.cancel()
        rotation = 0f
        invalidateSelf()
    }

    override fun isRunning(): Boolean = animator.isRunning

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Drawable")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}

/** Builds a button's [LoadingDrawable] when it is first needed. */
class LoadingDrawableInitializer(private val context: Context) : () -> LoadingDrawable {
    override fun invoke() = LoadingDrawable(context)
}
