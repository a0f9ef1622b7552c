/*
 * Shows a product price with an optional struck-through old price, and switches between an
 * add-to-cart button and a quantity counter. bindState stores the product, fills both prices and
 * picks the button or counter layout. It then hands the product to the ProductScope that holds the
 * counter views. Taps on the three buttons go to debounced listener objects built with this view.
 * emit pushes a product event and an analytics click into two single-event LiveData streams.
 * product is lateinit, so bindState must run before anything reads it, including emit.
 */
package ru.sysavik.cosmetic.base.ui.view.totalbutton

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import com.google.android.material.button.MaterialButton
import io.super_.cart.AddToCartClickListener
import androidx.viewbinding.ViewBindings
import io.super_.cart.AnalyticsEvents
import io.super_.cart.AppUtils
import io.super_.cart.AnimationEndCallback
import io.super_.cart.ContentClickableRestorer
import io.super_.cart.MinusClickListener
import io.super_.cart.PlusClickListener
import io.super_.cart.ProductCard
import io.super_.cart.ProductEvent
import io.super_.cart.ProductScope
import io.super_.cart.SingleLiveEvent
import io.super_.cart.TotalButtonState
import io.super_.cart.ViewExtensions
import io.super_.cart.ViewVisibility
import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.databinding.ViewTotalButtonBinding

/**
 * Кастомная вью тотал кнопки, обеспечивающая выбор количества товара.
 */
class TotalButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    private val viewBinding: ViewTotalButtonBinding

    /**
     * Счетчик количества товара.
     */
    private val priceCounter: ProductScope

    /**
     * Продукт, для которого создан [TotalButton].
     */
    lateinit var product: ProductCard
        /**
         * Only bindState assigns this field. Reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        private set

    /**
     * Состояние контенциального счетчика, определяющее варинта верстки контрола.
     */
    private var counterState: Int = 0

    val eventsLiveData = SingleLiveEvent<ProductEvent>()

    /**
     * View-обертка LiveData события [TotalButton].
     */
    val events: LiveData<ProductEvent> = eventsLiveData

    val analyticsEventsLiveData = SingleLiveEvent<AnalyticsEvents.ProductClicked>()

    /**
     * View-обертка LiveData события аналитики.
     */
    val analyticsEvents: LiveData<AnalyticsEvents.ProductClicked> = analyticsEventsLiveData

    init {
        inflate(context, R.layout.view_total_button, this)
        // The barrier is only checked for presence; it is not kept in the binding.
        if ((ViewBindings.findChildViewById<View>(this, R.id.barrier) as Barrier?) == null) {
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.barrier))
        }
        val btnAddToCart = ViewBindings.findChildViewById<View>(this, R.id.btnAddToCart) as MaterialButton?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.btnAddToCart))
        val btnCounterMinus = ViewBindings.findChildViewById<View>(this, R.id.btnCounterMinus) as MaterialButton?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.btnCounterMinus))
        val btnCounterPlus = ViewBindings.findChildViewById<View>(this, R.id.btnCounterPlus) as MaterialButton?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.btnCounterPlus))
        val clCounter = ViewBindings.findChildViewById<View>(this, R.id.clCounter) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.clCounter))
        val tvAmount = ViewBindings.findChildViewById<View>(this, R.id.tvAmount) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvAmount))
        val tvOldPrice = ViewBindings.findChildViewById<View>(this, R.id.tvOldPrice) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvOldPrice))
        val tvPrice = ViewBindings.findChildViewById<View>(this, R.id.tvPrice) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvPrice))

        viewBinding = ViewTotalButtonBinding(
            this,
            btnAddToCart,
            btnCounterMinus,
            btnCounterPlus,
            clCounter,
            tvAmount,
            tvOldPrice,
            tvPrice
        )
        // ProductScope shares the counter views and the add button, and it receives each new
        // product in bindCounterInfo.
        priceCounter = ProductScope(btnCounterMinus, btnCounterPlus, tvAmount, btnAddToCart)

        ViewExtensions.setOnDebouncedClickListener(btnAddToCart, AddToCartClickListener(this))

        ViewExtensions.setOnDebouncedClickListener(btnCounterMinus, MinusClickListener(this))

        ViewExtensions.setOnDebouncedClickListener(btnCounterPlus, PlusClickListener(this))
    }

    /**
     * Вешает на вью внотрить продукт, предварительно заполяет состояние вью значениями из выбранного
     * продукта.
     */
    fun bindState(state: TotalButtonState) {
        // The product is stored first because bindZasipkaState and bindCounterInfo read this
        // field.
        product = state.product
        bindOldPrice(state.hasOldPrice)
        bindPrice(state)
        bindZasipkaState()
        bindCounterInfo()
        viewBinding.btnAddToCart.text = state.buttonText
        viewBinding.btnAddToCart.setIconResource(state.buttonIconRes)
    }

    /**
     * Переключает отображение между кнопкой и счетчиком в зависимости от продукта.
     */
    private fun bindZasipkaState() {
        // The counter is chosen only when the cart amount is positive and isAmountFreePositive
        // also holds. Any other case falls back to the button, for example a positive amount with
        // isAmountFreePositive false.
        val desiredState = when {
            product.cartAmount.isPositive() && product.isAmountFreePositive -> STATE_COUNTER
            else -> STATE_BUTTON
        }

        // clickable also serves as the counter's visibility flag, and its negation as the add
        // button's.
        val clickable = desiredState == STATE_COUNTER
        // All three buttons stay unclickable while the layout may be changing.
        setContentClickable(enabled = false)

        // Если нужно изменить состояние, биндим новое; кликабельность вернется по окончании анимации кнопки
        if (counterState != desiredState) {
            val enableContent = ContentClickableRestorer(this)

            ViewExtensions.setVisible(viewBinding.clCounter, clickable, null, 30)

            ViewExtensions.setVisible(
                viewBinding.btnAddToCart,
                !clickable,
                AnimationEndCallback(enableContent),
                14
            )
            // Storing the state sends a later bind with the same desired state straight to the
            // else branch. counterState starts at 0, which matches neither constant, so the first
            // bindState always takes the change branch.
            counterState = desiredState
        } else {
            // With no layout change there is nothing to wait for, so clickability is restored at
            // once.
            setContentClickable(true)
        }
    }

    /**
     * Передает продукт в счетчик.
     */
    private fun bindCounterInfo() {
        priceCounter.bindProduct(product)
    }

    /**
     * Устанавливает текущую и старую цену.
     */
    private fun bindPrice(state: TotalButtonState) {
        with(viewBinding.tvPrice) {
            text = ViewExtensions.getFormattedString(this, R.string.price, state.product.price.formatted)
        }

        // When discount is null this block is skipped and tvOldPrice keeps its earlier text. Its
        // visibility is decided separately by bindOldPrice from hasOldPrice.
        state.product.discount?.let { oldPrice ->
            with(viewBinding.tvOldPrice) {
                AppUtils.setStrikeThroughText(
                    this,
                    ViewExtensions.getFormattedString(this, R.string.price, oldPrice.price.formatted)
                )
            }
        }
    }

    /**
     * Отображает старую цену в случае наличие акции.
     */
    private fun bindOldPrice(hasOldPrice: Boolean) {
        if (hasOldPrice) ViewVisibility.show(viewBinding.tvOldPrice)
        else ViewVisibility.hide(viewBinding.tvOldPrice)
    }

    /**
     * Hands a tap on the counter or the add button on, and reports it to analytics.
     */
    fun emit(event: ProductEvent) {
        // Every call sets both streams. The analytics event always carries the current product and
        // a null second argument.
        eventsLiveData.setValue(event)
        // This reads the lateinit product, so a tap routed here before bindState throws.
        analyticsEventsLiveData.setValue(AnalyticsEvents.ProductClicked(product, null))
    }

    /**
     * Кликабельность дочерних вью.
     *
     * @param enabled Включено/Выключено.
     */
    private fun setContentClickable(enabled: Boolean) {
        viewBinding.btnAddToCart.isClickable = enabled
        viewBinding.btnCounterPlus.isClickable = enabled
        viewBinding.btnCounterMinus.isClickable = enabled
    }

    companion object {
        /**
         * Состояние контенциального счетчика, определяющее счетчик.
         */
        private const val STATE_COUNTER = 1

        /**
         * Состояние контенциального счетчика, определяющее кнопку.
         */
        private const val STATE_BUTTON = 2

        /**
         * Включить кликабельность контента.
         */
        @JvmStatic
        fun enableContent(button: TotalButton) {
            // Companion members may call the private setContentClickable. This @JvmStatic entry
            // exposes only the enabling direction to callers outside the class.
            button.setContentClickable(true)
        }
    }
}
