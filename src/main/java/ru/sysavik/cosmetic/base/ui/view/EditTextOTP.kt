/*
 * Draws an OTP entry as a row of cellCount rounded cells over an EditText whose own cursor and
 * selection are turned off, with input limited to cellCount characters. Sizes come from XML
 * attributes or density-based defaults. The base width, height and spacing only fix ratios: every
 * drawn size is derived from the measured width, so the cells stretch to fill it and onMeasure
 * sets the view's height to one cell. onDraw clips to the cell shapes, fills and outlines each
 * cell, draws the typed characters, then puts a dot in each empty cell. drawWithError switches
 * fills, borders and text to the error colors.
 */
package ru.sysavik.cosmetic.base.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.text.InputFilter
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import io.super_.cart.Logger2
import io.super_.cart.NoOpLongClickListener
import io.super_.cart.getColor2
import io.super_.cart.toDensityPx
import ru.sysavik.cosmetic.R

/**
 * TextInput с разбивкой на N полей для отображения OTP кода
 */
class EditTextOTP @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs, R.attr.editTextStyle) {

    /**
     * Diameter of the helper dot; dotRadiusPx halves it.
     */
    private var dotSize = 8f.toDensityPx()

    // размер шрифта относительно высоты ячейки
    private var textSizeRatio = 0.45F

    // количество ячеек для ввода
    private var cellCount = 5

    // ширина границы ячейки
    private var borderWidth = 1f.toDensityPx()

    // значения для масштабирования в зависимости от размера ячейки ->
    private var cellWidthBase = 59f.toDensityPx()

    /**
     * Only its ratio to cellWidthBase matters: the drawn cell height is the drawn cell width times
     * cellHeightBase / cellWidthBase.
     */
    private var cellHeightBase = 56f.toDensityPx()

    /**
     * Also used only as a ratio to cellWidthBase; with the defaults 12 / 59, the gap between cells
     * is about 0.2 of a cell width.
     */
    private var cellSpaceBase = 12f.toDensityPx()

    /**
     * Определяет, нужно ли отображать состояние `с ошибкой`.
     * Когда это значение меняется, [View] принудительно перерисовывается, и в случае ошибки бордеры и текст отображаются цветами ошибки
     */
    var drawWithError: Boolean = false
        set(value) {
            // Redraws only on a real change, so setting the same value again causes no extra
            // invalidate.
            if (field != value) {
                field = value
                invalidate()
            }
        }

    /**
     * радиус углов ячейки
     */
    private var cornerRadius = 12f.toDensityPx()

    /**
     * Fill color of the helper dots in empty cells.
     */
    private var focusedColor = getColor2(R.attr.ds_colorFocusedDefault)

    /**
     * Color of the typed characters when not in the error state.
     */
    private var buttonActiveColor = getColor2(R.attr.ds_colorButtonPrimaryActive)

    private var borderMutedColor = getColor2(R.attr.ds_colorBorderMutedDefault)

    private var borderErrorColor = getColor2(R.attr.ds_colorBorderErrorDefault)

    /**
     * Defaults to the same theme color as borderMutedColor, so filled and empty cells share a
     * border color unless the attribute sets one.
     */
    private var borderFilledColor = getColor2(R.attr.ds_colorBorderMutedDefault)

    private var fieldPrimaryColor = getColor2(R.attr.ds_colorFieldPrimaryDefault)

    private var fieldErrorColor = getColor2(R.attr.ds_colorFieldErrorDefault)

    /**
     * Defaults to the same theme color as fieldPrimaryColor, so filled and empty cells share a
     * fill unless the attribute sets one.
     */
    private var filledFieldColor = getColor2(R.attr.ds_colorFieldPrimaryDefault)

    private var textErrorColor = getColor2(R.attr.ds_colorTextError)

    init {
        // The native cursor and text selection are turned off; the cells drawn in onDraw stand in
        // for them.
        isCursorVisible = false
        setOnLongClickListener(NoOpLongClickListener)
        setTextIsSelectable(false)

        // Each attribute falls back to the value already in its field, so the density defaults
        // apply when it is absent; without attrs every default stays.
        attrs?.also { attributeSet ->
            val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.EditTextOTP)
            // If a read throws, fields read before it keep their new values, the rest keep
            // defaults, and a warning is logged; finally recycles the array either way.
            try {
                typedArray.apply {
                    dotSize = getDimension(
                        R.styleable.EditTextOTP_dotSize,
                        dotSize
                    )

                    cornerRadius = getDimension(
                        R.styleable.EditTextOTP_cornerRadius,
                        cornerRadius
                    )

                    cellCount = getInt(
                        R.styleable.EditTextOTP_cellCount,
                        cellCount
                    )

                    focusedColor = getColor(
                        R.styleable.EditTextOTP_focusedColor,
                        focusedColor
                    )

                    borderMutedColor = getColor(
                        R.styleable.EditTextOTP_borderMutedColor,
                        borderMutedColor
                    )

                    borderErrorColor = getColor(
                        R.styleable.EditTextOTP_borderErrorColor,
                        borderErrorColor
                    )

                    borderFilledColor = getColor(
                        R.styleable.EditTextOTP_borderFilledColor,
                        borderFilledColor
                    )

                    borderWidth = getDimension(
                        R.styleable.EditTextOTP_strokeWidth,
                        borderWidth
                    )

                    fieldPrimaryColor = getColor(
                        R.styleable.EditTextOTP_fieldPrimaryColor,
                        fieldPrimaryColor
                    )

                    fieldErrorColor = getColor(
                        R.styleable.EditTextOTP_fieldErrorColor,
                        fieldErrorColor
                    )

                    filledFieldColor = getColor(
                        R.styleable.EditTextOTP_filledFieldColor,
                        filledFieldColor
                    )
                    textSizeRatio = getFloat(
                        R.styleable.EditTextOTP_textSizeRatio,
                        textSizeRatio
                    )
                    buttonActiveColor = getColor(
                        R.styleable.EditTextOTP_buttonActiveColor,
                        buttonActiveColor
                    )
                    textErrorColor = getColor(
                        R.styleable.EditTextOTP_textErrorColor,
                        textErrorColor
                    )

                    cellWidthBase = getDimension(
                        R.styleable.EditTextOTP_cellWidthBase,
                        cellWidthBase
                    )

                    cellHeightBase = getDimension(
                        R.styleable.EditTextOTP_cellHeightBase,
                        cellHeightBase
                    )

                    // The base cell spacing is read from the cellInactiveBottomDashMargin
                    // attribute.
                    cellSpaceBase = getDimension(
                        R.styleable.EditTextOTP_cellInactiveBottomDashMargin,
                        cellSpaceBase
                    )
                }
            } catch (e: Exception) {
                Logger2.FOREST.logWarning(e)
            } finally {
                typedArray.recycle()
            }
        }
        // Set after the attributes are read, so the length limit follows the configured cellCount:
        // at most one character per cell can be typed.
        filters = arrayOf(InputFilter.LengthFilter(cellCount))
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    // координаты центра точки для рисования [Canvas.drawCircle]
    private val dotPosition = PointF()

    /**
     * Fill paint for the cell backgrounds; its color is set again for each cell in drawCells.
     */
    private val cellFillPaint = Paint()
        .apply {
            style = Paint.Style.FILL_AND_STROKE
        }
    /**
     * Outline paint; its color and width are set again for each cell in drawCells.
     */
    private val cellStrokePaint = Paint()
        .apply {
            style = Paint.Style.STROKE
        }
    /**
     * Fill paint for the helper dots.
     */
    private val dotPaint = Paint()
        .apply {
            style = Paint.Style.FILL
        }

    /**
     * drawCells clips the canvas to the cell shapes and never restores it, so the dots drawn
     * afterwards are confined to the cells too.
     */
    override fun onDraw(canvas: Canvas) {
        // без canvas рисовать нечего
        canvas ?: return

        (drawCells((canvas)))

        drawHelpingPoints(canvas)
    }

    private fun drawCells(canvas: Canvas) {
        // маска в виде всех ячеек, чтобы скругления углов были у каждой ячейки

        val path = Path().apply {
            var left = paddingStart.toFloat()
            // One rounded rect per cell, laid out from paddingStart with the same step as the
            // drawing loops below, so the clip lines up with the cells.
            for (i in 0 until cellCount) {
                addRoundRect(
                    left,
                    0f,
                    left + cellMeasuredWidthPx,
                    height.toFloat(),

                    cornerRadius,
                    cornerRadius,
                    Path.Direction.CCW
                )
                left += cellMeasuredWidthPx + spaceBetweenCellsPx
            }
        }
        // The outline is centered on the cell edge, so this clip keeps only its inner half.
        canvas.clipPath(path)

        // рисуем сами ячейки с фоном
        var left = paddingStart.toFloat()
        for (i in 0 until cellCount) {
            cellFillPaint.apply {
                // Error wins over filled; cell i counts as filled when i < textLength, so with 3
                // characters typed in 5 cells, cells 0 to 2 use the filled colors and cells 3 and
                // 4 the primary ones.
                color = when {
                    drawWithError -> fieldErrorColor
                    i < textLength -> filledFieldColor
                    else -> fieldPrimaryColor
                }
            }
            canvas.drawRoundRect(
                left,
                0f,
                left + cellMeasuredWidthPx,
                height.toFloat(),

                cornerRadius,
                cornerRadius,

                cellFillPaint
            )

            cellStrokePaint.apply {
                color = when {
                    drawWithError -> borderErrorColor
                    i < textLength -> borderFilledColor
                    else -> borderMutedColor
                }
                strokeWidth = borderWidth
            }
            canvas.drawRoundRect(
                left,
                0f,
                left + cellMeasuredWidthPx,
                height.toFloat(),

                cornerRadius,
                cornerRadius,

                cellStrokePaint
            )

            // Each next cell starts one cell width plus one gap to the right; with the 343 px
            // example under cellSpaceToCellWidthRatio, that step is 59 + 12 = 71 px.
            left += cellMeasuredWidthPx + spaceBetweenCellsPx
        }

        // рисуем сам текст
        // [Canvas.drawText] рисует строку от нижней левой точки этого самого текста

        left = paddingStart.toFloat()
        // The bounds of "0" give one glyph width and height that are used for every character
        // typed.
        Rect().apply {
            // The size must be set before measuring, since getTextBounds measures with the paint's
            // current text size.
            paint.textSize = cellTextSizePx
            paint.getTextBounds("0", 0, 1, this)

            paint.color = when {
                drawWithError -> textErrorColor
                else -> buttonActiveColor
            }

            // Shifts the start so a glyph of the measured width sits centered in the first cell;
            // each later character keeps this offset.
            left += cellMeasuredWidthPx / 2f - width() / 2f

            text?.toString()?.asIterable()?.forEachIndexed { _, char ->
                val bottom: Float = height / 2f + height() / 2f

                // drawText takes the baseline, so height / 2 + glyph height / 2 centers vertically
                // a glyph whose box ends at the baseline.
                canvas.drawText(char.toString(), left, bottom, paint)

                // Advances one cell width plus one gap, so the character with index i lands in
                // cell i.
                left += cellMeasuredWidthPx + spaceBetweenCellsPx
            }
        }
    }

    private fun drawHelpingPoints(canvas: Canvas) {
        // вспомогательные точки для незаполненных ячеек
        var left = paddingStart.toFloat()
        // Starting half a cell in puts each dot at the horizontal center of its cell, since
        // spaceBetweenDotsPx is one cell width plus one gap.
        left += cellMeasuredWidthPx / 2f

        dotPaint.also { it.color = focusedColor }
        for (i in 0 until cellCount) {
            this.dotPosition.set(left + spaceBetweenDotsPx * i, height / 2f)

            // Dots mark only the empty cells: with 2 characters typed and 5 cells, dots appear in
            // cells 2, 3 and 4.
            if (i >= textLength) {
                canvas.drawCircle(this.dotPosition.x, this.dotPosition.y, dotRadiusPx, dotPaint)
            }
        }
    }

    /**
     * These ratios and the sizes below are recomputed on each access, so the drawing always
     * follows the current measured width and text.
     */
    private val cellHeightToCellWidthRatio: Float
        get() = cellHeightBase / cellWidthBase

    /**
     * Example with the defaults and widthNoPadding of 343 px: the ratio is 12 / 59, the cell width
     * 343 / (5 + 4 × 12 / 59) = 59 px, the gap 12 px, the cell and view height 56 px, and the text
     * size 56 × 0.45 = 25.2 px.
     */
    private val cellSpaceToCellWidthRatio: Float
        get() = cellSpaceBase / cellWidthBase

    /**
     * ширина ячейки
     */
    private val cellMeasuredWidthPx: Float
        get() = widthNoPadding.toFloat() / (cellCount + (cellCount - 1) * cellSpaceToCellWidthRatio)

    /**
     * высота ячейки
     */
    private val cellMeasuredHeightPx: Float
        get() = cellMeasuredWidthPx * cellHeightToCellWidthRatio

    /**
     * высота текста
     */
    private val cellTextSizePx: Float
        get() = cellMeasuredHeightPx * textSizeRatio

    /**
     * длина текущего текста
     */
    private val textLength: Int
        get() = text?.length ?: 0

    /**
     * ширина между ячейками
     */
    private val spaceBetweenCellsPx: Float
        get() = cellMeasuredWidthPx * cellSpaceToCellWidthRatio

    /**
     * ширина между вспомогательными точками
     */
    private val spaceBetweenDotsPx: Float
        get() = spaceBetweenCellsPx + cellMeasuredWidthPx

    /**
     * радиус размера вспомогательной точки
     */
    private val dotRadiusPx: Float
        get() = dotSize / 2

    /**
     * `ширина` view без полей
     */
    private val widthNoPadding: Int
        get() = measuredWidth - paddingStart - paddingEnd

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Must run first, because cellMeasuredHeightPx is derived from measuredWidth; the height
        // it measures is then replaced, so the view is exactly one cell tall.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // высота view определяется высотой ячейки
        setMeasuredDimension(measuredWidth, cellMeasuredHeightPx.toInt())
    }
}
