/*
 * Shows the main screen as one RecyclerView whose rows are banners, showcases and brands, each row
 * type drawn by its own adapter delegate. Actions from the rows, the zero-screen reload button and
 * the search field all go to MainScreenViewModel. Some arrive as MainScreenUiEvent values through
 * handleUiEvent and others as raw events through processEvent. Once the view exists, the fragment
 * observes stateLiveData and hands each state to FragmentStateConsumer.
 */
package ru.sysavik.cosmetic.feature.mainscreen.ui

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import io.super_.cart.BannerBindingInflater
import io.super_.cart.BannerDelegateInitializer
import io.super_.cart.BannerItemMatcher
import io.super_.cart.ViewGroupInflater
import io.super_.cart.BrandBindingInflater
import io.super_.cart.BrandDelegateInitializer
import io.super_.cart.BrandItemMatcher
import io.super_.cart.Chapter
import io.super_.cart.FragmentStateConsumer
import io.super_.cart.GapItemDecoration
import io.super_.cart.ItemDiffCallback
import io.super_.cart.ListItem
import io.super_.cart.MainScreenUiEvent
import io.super_.cart.MainScreenViewModel
import io.super_.cart.ScreenPage
import io.super_.cart.ShowcaseBindingInflater
import io.super_.cart.ShowcaseDelegateInitializer
import io.super_.cart.ShowcaseItemMatcher
import io.super_.cart.ToolbarScrollListener
import io.super_.cart.registerScreen
import io.super_.cart.setOnDebouncedClickListener
import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.base.architecture.ui.fragment.BaseFragment
import ru.sysavik.cosmetic.base.ext.bindAdapterToLifecycle
import ru.sysavik.cosmetic.databinding.FragmentMainScreenBinding

/**
 * Главный экран приложения
 */
internal class MainScreenFragment : BaseFragment(R.layout.fragment_main_screen) {

    /**
     * Koin resolves this lazily on first access, so the fragment can be constructed before any
     * view model exists.
     */
    private val viewModel: MainScreenViewModel by viewModel()

    /**
     * This is valid only while the fragment's view exists, which is why it is read only inside
     * onViewCreated.
     */
    val viewBinding: FragmentMainScreenBinding by viewBinding(FragmentMainScreenBinding::bind)

    /**
     * The click lambdas read viewModel only when they are invoked, so building the adapter at
     * construction does not touch the view model. Banner and brand clicks go through
     * handleUiEvent. Both showcase callbacks go through processEvent.
     */
    val adapter: AsyncListDifferDelegationAdapter<ListItem> = AsyncListDifferDelegationAdapter(
        ItemDiffCallback(),
        adapterDelegateViewBinding(
            BannerBindingInflater,
            BannerItemMatcher(),
            ViewGroupInflater.INSTANCE,
            BannerDelegateInitializer { viewModel.handleUiEvent(MainScreenUiEvent.BannerClicked(it)) }
        ),
        adapterDelegateViewBinding(
            ShowcaseBindingInflater,
            ShowcaseItemMatcher(),
            ViewGroupInflater.INSTANCE,
            ShowcaseDelegateInitializer(
                { viewModel.processEvent(it) },
                { viewModel.processEvent(it) }
            )
        ),
        adapterDelegateViewBinding(
            BrandBindingInflater,
            BrandItemMatcher(),
            ViewGroupInflater.INSTANCE,
            BrandDelegateInitializer { viewModel.handleUiEvent(MainScreenUiEvent.BrandClicked(it)) }
        )
    )

    /**
     * This runs at construction, before any view exists. Like the adapter lambdas, its callback
     * reaches viewModel only when it fires.
     */
    init {
        registerScreen(this, Chapter.Main, ScreenPage.MainPage) { viewModel.processEvent(it) }
    }

    override fun onViewCreated(view: View) {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view never gets duplicate observers.
        viewModel.stateLiveData.observe(viewLifecycleOwner, FragmentStateConsumer(this, 2))
        with(viewBinding) {
            vZeroScreen.setOnButtonClickListener { viewModel.handleUiEvent(MainScreenUiEvent.Reload) }
            tvSearch.setOnDebouncedClickListener { viewModel.handleUiEvent(MainScreenUiEvent.OpenSearch) }
            rvContent.bindAdapterToLifecycle(adapter)
            // The decoration is added to a new RecyclerView each time the view is created, so gaps
            // do not stack.
            rvContent.addItemDecoration(GapItemDecoration(requireContext()))
            // With no animator, each diff update swaps rows in place with no change animations.
            rvContent.itemAnimator = null
            // Reacts to list scrolling with the toolbar container
            rvContent.addOnScrollListener(ToolbarScrollListener(layoutToolbar))
        }
    }

    companion object
}
