/*
 * Holds a value supplier and a set of static helpers in its companion. get() reads the current
 * value from FlagSource.INSTANCE and turns it into an Int. MutableSharedFlow validates its sizes
 * before building a BufferedSharedFlow, and fuseWithBuffer adds a buffering operator to a shared
 * source only when its settings need one. applyChainConstraints writes fixed anchor equalities
 * into an EquationSystem, showBottomSheetDialog builds and shows a two-button BottomSheetDialog,
 * and containsFlags tests bit masks.
 */
package io.super_.cart

import android.content.Context
import android.view.LayoutInflater

import com.google.android.material.bottomsheet.BottomSheetDialog

import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.databinding.BottomSheetDialogCommonBinding

class CommonHelpers : ValueSupplier {

    override fun get(): Any {
        @Suppress("UNUSED_VARIABLE")
        val defaults = FlagDefaults.defaults
        // The current value goes through numericValue() and then toInt(); FlagDefaults.defaults is
        // read but takes no part in the result.
        return FlagSource.INSTANCE.current().numericValue().toInt()
    }

    companion object {

        @JvmField
        val INSTANCE = CommonHelpers()

        @JvmField
        var flags = BooleanArray(3)

        @JvmField
        val NO_VALUE = NamedMarker("NO_VALUE")

        /**
         * DEFAULT is a separate instance from INSTANCE, so an identity check between the two is
         * false.
         */
        @JvmField
        val DEFAULT = CommonHelpers()

        /**
         * Creates an [ItemSink] with [replay] replayed values and a buffer capacity of
         * [replay] + [extraBufferCapacity].
         *
         * @throws IllegalArgumentException if `replay` or `extraBufferCapacity` is negative, or when
         * [onBufferOverflow] is not [OverflowStrategy.SUSPEND] and `replay` and `extraBufferCapacity` are both `0`.
         */
        @JvmStatic
        fun <T> MutableSharedFlow(
            replay: Int = 0,
            extraBufferCapacity: Int = 0,
            onBufferOverflow: OverflowStrategy = OverflowStrategy.SUSPEND
        ): ItemSink<T> {
            require(replay >= 0) { "replay cannot be negative, but was $replay" }
            require(extraBufferCapacity >= 0) { "extraBufferCapacity cannot be negative, but was $extraBufferCapacity" }
            // With both sizes 0, this check fails for any strategy other than SUSPEND; with
            // SUSPEND it passes even with no buffer at all.
            require(replay > 0 || extraBufferCapacity > 0 || onBufferOverflow == OverflowStrategy.SUSPEND) {
                "replay or extraBufferCapacity must be positive with non-default onBufferOverflow strategy $onBufferOverflow"
            }
            // The sum can wrap: replay = Int.MAX_VALUE and extraBufferCapacity = 1 give a negative
            // value, which the next line replaces with Int.MAX_VALUE.
            val bufferCapacity0 = replay + extraBufferCapacity
            val bufferCapacity = if (bufferCapacity0 < 0) Int.MAX_VALUE else bufferCapacity0 // coerce to MAX_VALUE on overflow
            return BufferedSharedFlow(replay, bufferCapacity, onBufferOverflow)
        }


        // Fixes the widget's anchors in the solver on each axis where its behaviour is 4 and the parent's is not 2
        @JvmStatic
        fun applyChainConstraints(
            constraintWidget: LayoutContainer,
            layoutSystem: EquationSystem,
            constraintWidget2: LayoutWidget
        ) {
            // Both resolutions are reset first, so an axis that does not meet its condition below
            // is left at -1, and a matched axis is set to 2.
            constraintWidget2.horizontalResolution = -1
            constraintWidget2.verticalResolution = -1
            if (constraintWidget.dimensionBehaviors[0] != 2 && constraintWidget2.dimensionBehaviors[0] == 4) {
                val left = constraintWidget2.leftAnchor.margin
                // The right edge is measured from the parent's width. For example, width 100 with
                // margins 10 and 20 gives left 10, right 80 and a width of 70.
                val right = constraintWidget.width - constraintWidget2.rightAnchor.margin
                constraintWidget2.leftAnchor.solverVariable = layoutSystem.createVariable(constraintWidget2.leftAnchor)
                constraintWidget2.rightAnchor.solverVariable = layoutSystem.createVariable(constraintWidget2.rightAnchor)
                layoutSystem.addEquality(constraintWidget2.leftAnchor.solverVariable, left)
                layoutSystem.addEquality(constraintWidget2.rightAnchor.solverVariable, right)
                constraintWidget2.horizontalResolution = 2
                constraintWidget2.x = left
                val width: Int = right - left
                constraintWidget2.currentWidth = width
                val minWidth: Int = constraintWidget2.minWidth
                // The width is raised to minWidth, but the solver equalities still pin the anchors
                // at left and right.
                if (width < minWidth) {
                    constraintWidget2.currentWidth = minWidth
                }
            }
            if (constraintWidget.dimensionBehaviors[1] != 2 && constraintWidget2.dimensionBehaviors[1] == 4) {
                val top = constraintWidget2.topAnchor.margin
                val bottom = constraintWidget.height - constraintWidget2.bottomAnchor.margin
                constraintWidget2.topAnchor.solverVariable = layoutSystem.createVariable(constraintWidget2.topAnchor)
                constraintWidget2.bottomAnchor.solverVariable = layoutSystem.createVariable(constraintWidget2.bottomAnchor)
                layoutSystem.addEquality(constraintWidget2.topAnchor.solverVariable, top)
                layoutSystem.addEquality(constraintWidget2.bottomAnchor.solverVariable, bottom)
                // A baseline variable is created only in these cases, and it is fixed at top +
                // baselineDistance.
                if (constraintWidget2.baselineDistance > 0 || constraintWidget2.visibility == 8) {
                    constraintWidget2.baselineAnchor.solverVariable = layoutSystem.createVariable(constraintWidget2.baselineAnchor)
                    layoutSystem.addEquality(constraintWidget2.baselineAnchor.solverVariable, constraintWidget2.baselineDistance + top)
                }
                constraintWidget2.verticalResolution = 2
                constraintWidget2.y = top
                val height: Int = bottom - top
                constraintWidget2.currentHeight = height
                val minHeight: Int = constraintWidget2.minHeight
                if (height < minHeight) {
                    constraintWidget2.currentHeight = minHeight
                }
            }
        }


        @JvmStatic
        fun showBottomSheetDialog(
            context: Context,
            title: String,
            message: String? = null,
            leftOptionTitle: String = context.getString(R.string.yes),
            rightOptionTitle: String = context.getString(R.string.no),
            icon: Int = R.drawable.ic_warning_center,
            onLeftOptionClicked: () -> Unit = { },
            onRightOptionClicked: () -> Unit = { },
        ) {
            val dialog = BottomSheetDialog(context, 0)

            val layoutInflater = context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

            // The view is inflated without a parent because setContentView attaches it to the
            // dialog.
            val dialogView = BottomSheetDialogCommonBinding.inflate(layoutInflater, null, false)
            dialog.setContentView(dialogView.root)

            with(dialogView) {
                // Inside with, the bare icon is the Int parameter, which takes precedence over the
                // binding's view; this.icon is the binding's image view.
                icon.let { btnIconDrawable ->
                    this.icon.setImageDrawable(
                        ResourceHelper.getDrawable(context, btnIconDrawable)
                    )
                }
                tvTitle.text = title
                tvBody.setTextOrGone(message)
                btnLeft.text = leftOptionTitle
                // The callback runs before dismiss, so the dialog is still showing while the
                // callback executes.
                btnLeft.setDebounceClickListener {
                    onLeftOptionClicked()
                    dialog.dismiss()
                }
                btnRight.text = rightOptionTitle
                btnRight.setDebounceClickListener {
                    onRightOptionClicked()
                    dialog.dismiss()
                }
            }


            dialog.setupBehavior()

            dialog.show()
        }

        @JvmStatic
        fun containsFlags(value: Int, flags: Int): Boolean {
            // The result is true only when every bit of flags is set in value. For example, value
            // 0b1011 with flags 0b0011 is true, and with flags 0b0110 it is false. A flags value
            // of 0 is always true.
            return (value and flags) == flags
        }

        @JvmStatic
        fun <T> fuseWithBuffer(
            flow: SharedItemSource<T>,
            context: ExecutionContext,
            capacity: Int,
            onBufferOverflow: OverflowStrategy
        ): ItemSource<T> {
            // Capacities 0 and -3 with the suspending strategy leave the flow unchanged
            if ((capacity != 0 && capacity != -3) || onBufferOverflow != OverflowStrategy.SUSPEND) {
                // Any other capacity, or any strategy other than SUSPEND, wraps the source in a
                // BufferedFlowOperator.
                return BufferedFlowOperator(flow, context, capacity, onBufferOverflow)
            }
            return flow
        }
    }
}
