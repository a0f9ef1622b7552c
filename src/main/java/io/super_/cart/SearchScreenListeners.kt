package io.super_.cart

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import ru.sysavik.cosmetic.feature.search.ui.SearchFragment

/**
 * Renders the search state: the loader while a first page loads, the zero screen for an empty or
 * failed search, else the found products.
 */
class SearchStateObserver(private val instance: SearchFragment) : Observer<SearchState> {
    override fun onChanged(value: SearchState) = with(instance.viewBinding) {
        val status = value.status
        if (status == SearchState.Status.Loading) ViewVisibility.show(viewLoader) else ViewVisibility.hide(viewLoader)
        val zeroScreenState = value.zeroScreenViewState
        if ((status == SearchState.Status.Empty || status == SearchState.Status.Error) && zeroScreenState != null) {
            vZeroScreen.bindState(zeroScreenState)
            ViewVisibility.show(vZeroScreen)
            ViewVisibility.hide(rvContent)
        } else {
            ViewVisibility.hide(vZeroScreen)
            ViewVisibility.show(rvContent)
        }
        instance.adapter.items = value.items
    }
}

/** Applies the search's one-off effects: a cleared query empties the field. */
class SearchEffectCollector(private val instance: SearchFragment) : Observer<SearchEffect> {
    override fun onChanged(value: SearchEffect) {
        when (value) {
            is SearchEffect.Cleared -> instance.viewBinding.etSearchInput.text?.clear()
        }
    }
}

/** Hands every change of the query field to the view model. */
class SearchTextWatcher(private val instance: SearchFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        instance.viewModel.handleUiEvent(SearchUiEvent.QueryChanged(s?.toString().orEmpty()))
    }
}

/** Opens the keyboard for [editText] once the frame that focused it is drawn. */
class RequestFocusRunnable(private val editText: EditText) : Runnable {
    override fun run() = AndroidUtils.showKeyboard(editText.context, editText)
}

/** Opens the keyboard for [editText] when its window gains focus, then stops listening. */
class WindowFocusListener(private val editText: EditText) : ViewTreeObserver.OnWindowFocusChangeListener {
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (!hasFocus) return
        editText.viewTreeObserver.removeOnWindowFocusChangeListener(this)
        if (editText.isFocused) editText.post(RequestFocusRunnable(editText))
    }
}

/** A touch on the results hides the keyboard; the touch itself goes on to the list. */
class RecyclerTouchListener(private val instance: SearchFragment) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) instance.hideKeyboard()
        return false
    }
}

/** A touch on the zero screen hides the keyboard; the touch itself goes on to the zero screen. */
class ZeroScreenTouchListener(private val instance: SearchFragment) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) instance.hideKeyboard()
        return false
    }
}

/** The zero screen's button searches again. */
class SearchRetryListener(private val instance: SearchFragment) : () -> Unit {
    override fun invoke() = instance.viewModel.handleUiEvent(SearchUiEvent.Retry)
}

/** Keeps the first row of results clear of the search field with a top gap. */
class SearchItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val gap = AndroidUtils.dpToPx(context, 8)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) < 2) outRect.top += gap
    }
}
