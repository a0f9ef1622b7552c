package ru.sysavik.cosmetic.base.ext

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Sets [pagerAdapter] and drops it when the view's lifecycle owner is destroyed
 * ([ViewPagerAdapterDetacher]), so a fragment's adapter does not hold on to a destroyed view.
 */
fun ViewPager2.setAdapterSafely(pagerAdapter: RecyclerView.Adapter<*>) {
    adapter = pagerAdapter
    findViewTreeLifecycleOwner()?.lifecycle?.addObserver(ViewPagerAdapterDetacher(this))
}

/** Attaches the mediator while [owner] is created and detaches it when it is destroyed ([TabLayoutMediatorObserver]). */
fun TabLayoutMediator.attachToLifecycle(owner: LifecycleOwner) {
    owner.lifecycle.addObserver(TabLayoutMediatorObserver(this))
}
