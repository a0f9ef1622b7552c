package ru.sysavik.cosmetic.feature.search.ui

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import io.super_.cart.AnalyticsPage
import io.super_.cart.Chapter
import io.super_.cart.ClickDispatcher
import io.super_.cart.GridSpacingDecoration
import io.super_.cart.ItemDelegate
import io.super_.cart.ItemDiffCallback
import io.super_.cart.ListDelegationAdapter
import io.super_.cart.RecyclerTouchListener
import io.super_.cart.RequestFocusRunnable
import io.super_.cart.ScreenParams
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
import io.super_.cart.ZeroScreenButtonListener
import io.super_.cart.ZeroScreenTouchListener
import io.super_.cart.createPaginationDelegate
import io.super_.cart.hideKeyboard
import io.super_.cart.navigator
import io.super_.cart.setOnDebouncedClickListener
import io.super_.cart.trackScreen
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.base.architecture.ui.fragment.BaseFragment
import ru.sysavik.cosmetic.base.ext.addItemDecorations
import ru.sysavik.cosmetic.base.ext.bindAdapterToLifecycle
import ru.sysavik.cosmetic.base.ui.producttiles.GridLayoutManagerWithProductSpanSizeLookup
import ru.sysavik.cosmetic.databinding.FragmentSearchBinding

class SearchFragment : BaseFragment(R.layout.fragment_search) {

    private val viewBinding: FragmentSearchBinding by viewBinding(FragmentSearchBinding::bind)

    override fun onResume() = super.onResume().also {
        // Пустой запрос: ставим фокус на поле ввода, иначе снимаем его
        with(viewBinding.etSearchInput) {
            // A null text counts as empty, so the field then takes focus.
            val isQueryNotEmpty = text.isNullOrEmpty().not()
            if (isQueryNotEmpty) clearFocus()
            else {
                requestFocus()
                // When the window already has focus, the focus request is also posted to run after
                // the current frame. It is posted only if requestFocus actually took.
                if (hasWindowFocus()) {
                    if (isFocused) {
                        post(RequestFocusRunnable(editText = this))
                    }
                } else {
                    // Without window focus yet, focus handling waits for the window's focus-change
                    // callback.
                    viewTreeObserver.addOnWindowFocusChangeListener(WindowFocusListener(editText = this))
                }
            }
        }
    }

    /**
     * Focus is cleared and the keyboard hidden whenever the screen leaves view.
     */
    override fun onStop() = super.onStop().also {
        hideKeyboard()
    }

    /**
     * Touch listeners on rvContent and vZeroScreen are set without a performClick override.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bound to viewLifecycleOwner so observers detach when the view is destroyed.
        viewModel.stateLiveData.observe(
            viewLifecycleOwner,
            SearchStateObserver(instance = this)
        )
        viewModel.effects.observe(
            viewLifecycleOwner,
            SearchEffectCollector(instance = this)
        )
        with(viewBinding) {
            ivBack.setOnDebouncedClickListener(SearchClickAction(instance = this@SearchFragment))
            tilSearch.setEndIconOnClickListener(ClickDispatcher(instance = this@SearchFragment))
            vZeroScreen.setOnButtonClickListener(ZeroScreenButtonListener(instance = this@SearchFragment))
            with(etSearchInput) {
                addTextChangedListener(SearchTextWatcher(instance = this@SearchFragment))
            }
            etSearchInput.setOnEditorActionListener(SearchEditorActionListener(instance = this@SearchFragment))
            rvContent.setOnTouchListener(
                RecyclerTouchListener(instance = this@SearchFragment)
            )
            vZeroScreen.setOnTouchListener(ZeroScreenTouchListener(instance = this@SearchFragment))
            rvContent.addOnScrollListener(ToolbarScrollListener(toolbar))
            rvContent.bindAdapterToLifecycle(adapter = adapter)
            rvContent.addItemDecorations(
                SearchItemDecoration(requireContext()),
                GridSpacingDecoration(requireContext())
            )
            // The layout manager gets the adapter so span sizes can follow each item's type.
            rvContent.layoutManager = GridLayoutManagerWithProductSpanSizeLookup(requireContext(), adapter)
        }
    }

    private fun hideKeyboard() = with(viewBinding.etSearchInput) {
        clearFocus()
        // activity is null once the fragment is detached. The elvis keeps this returning Unit in
        // that case.
        activity?.hideKeyboard() ?: Unit
    }

    /**
     * Created lazily on first access. The adapter lambdas read it only when an event fires.
     */
    private val viewModel: SearchViewModel by viewModel { parametersOf(navigator()) }

    init {
        // Runs at construction, before any view exists.
        trackScreen(Chapter.Search, AnalyticsPage.SearchPage, ScreenParams)
    }

    private val adapter = ListDelegationAdapter(
        ItemDiffCallback(),
        ItemDelegate(
            onSearchItemEvent = { viewModel.processEvent(it) },
            onSearchItemActionClicked = { viewModel.processEvent(it) },
        ),
        createPaginationDelegate { viewModel.handleUiEvent(SearchUiEvent.Retry) }
    )

    companion object
}
