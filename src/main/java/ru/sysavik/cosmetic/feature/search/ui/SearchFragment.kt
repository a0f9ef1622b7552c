/*
 * Runs the search screen. It passes the view model's state and one-off effects to observer objects
 * and routes typing, editor actions, clicks and touches to listener objects built on this
 * fragment. Results appear in a grid whose adapter sends product, analytics and load-more events
 * back to the view model. The adapter and screen registration are set up at construction and the
 * view model is created lazily, so all view wiring waits for onViewCreated.
 */
package ru.sysavik.cosmetic.feature.search.ui

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

import android.annotation.SuppressLint
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import io.super_.cart.AndroidUtils
import io.super_.cart.AppUtils2
import io.super_.cart.Chapter
import io.super_.cart.ClickDispatcher
import io.super_.cart.GridSpacingDecoration
import io.super_.cart.ItemDiffCallback
import io.super_.cart.ListItem
import io.super_.cart.PaginationDelegates
import io.super_.cart.RecyclerTouchListener
import io.super_.cart.RequestFocusRunnable
import io.super_.cart.ScreenPage
import io.super_.cart.SearchClickAction
import io.super_.cart.SearchEditorActionListener
import io.super_.cart.SearchEffectCollector
import io.super_.cart.SearchItemDecoration
import io.super_.cart.SearchStateObserver
import io.super_.cart.SearchTextWatcher
import io.super_.cart.SearchUiEvent
import io.super_.cart.SearchViewModel
import io.super_.cart.ToolbarScrollListener
import io.super_.cart.WindowFocusListener
import io.super_.cart.SearchRetryListener
import io.super_.cart.ZeroScreenTouchListener
import io.super_.cart.productTileDelegate
import io.super_.cart.registerScreen
import io.super_.cart.setOnDebouncedClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.base.architecture.ui.fragment.BaseFragment
import ru.sysavik.cosmetic.base.ext.addItemDecorations
import ru.sysavik.cosmetic.base.ext.bindAdapterToLifecycle
import ru.sysavik.cosmetic.base.ui.producttiles.GridLayoutManagerWithProductSpanSizeLookup
import ru.sysavik.cosmetic.databinding.FragmentSearchBinding

class SearchFragment : BaseFragment(R.layout.fragment_search) {

    val viewBinding: FragmentSearchBinding by viewBinding(FragmentSearchBinding::bind)

    override fun onResume() = super.onResume().also {
        // Пустой запрос: ставим фокус на поле ввода, иначе снимаем его
        with(viewBinding.etSearchInput) {
            // Null and empty text count the same, so the field is unfocused only when it holds at
            // least one character.
            val isQueryNotEmpty = text.isNullOrEmpty().not()
            if (isQueryNotEmpty) clearFocus()
            else {
                requestFocus()
                // The runnable is posted only if the window has focus and requestFocus took
                // effect; if the window has focus but the field did not, nothing more happens.
                // Without window focus, the work goes to a window focus change listener.
                if (hasWindowFocus()) {
                    if (isFocused) {
                        post(RequestFocusRunnable(editText = this))
                    }
                } else {
                    viewTreeObserver.addOnWindowFocusChangeListener(WindowFocusListener(editText = this))
                }
            }
        }
    }

    override fun onStop() = super.onStop().also {
        // Leaving the screen clears the input's focus and hides the keyboard.
        hideKeyboard()
    }

    /**
     * The suppression covers the raw touch listeners set on the list and the zero screen below.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View) {
        // Both observers are tied to the view lifecycle, so they detach when the view is destroyed
        // and are added again on the next onViewCreated.
        viewModel.stateLiveData.observe(
            viewLifecycleOwner,
            SearchStateObserver(instance = this)
        )
        viewModel.effects.observe(
            viewLifecycleOwner,
            SearchEffectCollector(instance = this)
        )
        with(viewBinding) {
            ivBack.setOnDebouncedClickListener(SearchClickAction(this@SearchFragment))
            tilSearch.setEndIconOnClickListener(ClickDispatcher(this@SearchFragment, 1))
            vZeroScreen.setOnButtonClickListener(SearchRetryListener(instance = this@SearchFragment))
            with(etSearchInput) {
                addTextChangedListener(SearchTextWatcher(instance = this@SearchFragment))
            }
            etSearchInput.setOnEditorActionListener(SearchEditorActionListener(this@SearchFragment))
            rvContent.setOnTouchListener(
                RecyclerTouchListener(instance = this@SearchFragment)
            )
            vZeroScreen.setOnTouchListener(ZeroScreenTouchListener(instance = this@SearchFragment))
            rvContent.addOnScrollListener(ToolbarScrollListener(toolbar))
            rvContent.bindAdapterToLifecycle(adapter)
            rvContent.addItemDecorations(
                SearchItemDecoration(requireContext()),
                GridSpacingDecoration(requireContext())
            )
            rvContent.layoutManager = GridLayoutManagerWithProductSpanSizeLookup(requireContext(), adapter)
        }
    }

    fun hideKeyboard() = with(viewBinding.etSearchInput) {
        clearFocus()
        // When the fragment is detached, activity is null and the call is skipped; the elvis makes
        // both branches give Unit.
        activity?.let(AndroidUtils::hideKeyboard) ?: Unit
    }

    val viewModel: SearchViewModel by viewModel {
        // The Koin delegate is lazy, so the screen arguments are read when viewModel is first
        // used, not at construction.
        parametersOf(with(AppUtils2) { this@SearchFragment.getScreenArguments() })
    }

    init {
        // Runs at construction, so the screen is registered before any lifecycle callback.
        registerScreen(this, Chapter.Search, ScreenPage.SearchPage)
    }

    /**
     * The callbacks read viewModel only when they fire, so building the adapter here does not
     * create the view model; product and analytics events both go to processEvent.
     */
    val adapter = AsyncListDifferDelegationAdapter<ListItem>(
        ItemDiffCallback(),
        productTileDelegate(
            onProductEvent = { viewModel.processEvent(it) },
            onAnalyticsEvent = { viewModel.processEvent(it) },
        ),
        // The pagination item asks for the next page (Retry only acts on a failed first page).
        PaginationDelegates.createPaginationDelegate { viewModel.handleUiEvent(SearchUiEvent.LoadMore) }
    )

    companion object
}
