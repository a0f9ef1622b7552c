package ru.sysavik.cosmetic.base.ext

import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.tabs.TabLayoutMediator.TabLayoutOnPageChangeCallback
import com.google.android.material.tabs.TabLayoutMediator.ViewPagerOnTabSelectedListener
import io.super_.cart.LifecycleCallbacks
import io.super_.cart.LifecycleProvider

/**
 * Подключает [TabLayoutMediator] при создании владельца жизненного цикла и отключает при его уничтожении
 */
class TabLayoutMediatorObserver(val mediator: TabLayoutMediator) : LifecycleCallbacks {

    /**
     * Attaches the mediator on owner creation. The ViewPager2 must already have an adapter, or the
     * check below throws.
     */
    override fun onCreate(owner: LifecycleProvider) {
        with(mediator) {
            // A second onCreate without an onDestroy in between fails here.
            check(!attached) { "TabLayoutMediator is already attached" }
            adapter = viewPager.adapter
            check(adapter != null) { "TabLayoutMediator attached before ViewPager2 has an adapter" }
            attached = true

            // Add our custom OnPageChangeCallback to the ViewPager
            onPageChangeCallback = TabLayoutOnPageChangeCallback(tabLayout)
                .also { viewPager.registerOnPageChangeCallback(it) }

            // Now we'll add a tab selected listener to set ViewPager's current item
            onTabSelectedListener = ViewPagerOnTabSelectedListener(viewPager, true)
                .also { tabLayout.addOnTabSelectedListener(it) }

            // Now we'll populate ourselves from the pager adapter, adding an observer
            pagerAdapterObserver = PagerAdapterObserver().also { adapter!!.registerAdapterDataObserver(it) }
            // Runs after the observer is registered, so later adapter changes also rebuild the
            // tabs.
            populateTabsFromPagerAdapter()

            // Now update the scroll position to match the ViewPager's current item
            tabLayout.setScrollPosition(
                viewPager.currentItem,
                0f,
                true,
                true
            )
        }
    }

    /**
     * Undoes onCreate and resets attached, so the same mediator can be attached again later.
     */
    override fun onDestroy(owner: LifecycleProvider) {
        with(mediator) {
            adapter?.let {
                // pagerAdapterObserver is set whenever adapter is set, because onCreate assigns
                // both.
                it.unregisterAdapterDataObserver(pagerAdapterObserver!!)
                pagerAdapterObserver = null
            }

            onTabSelectedListener?.let { tabLayout.removeOnTabSelectedListener(it) }
            onTabSelectedListener = null

            onPageChangeCallback?.let { viewPager.unregisterOnPageChangeCallback(it) }
            onPageChangeCallback = null
            adapter = null
            attached = false
        }
        // The observer removes itself, so it does not run again for this owner.
        owner.lifecycle.removeObserver(this)
    }
}
