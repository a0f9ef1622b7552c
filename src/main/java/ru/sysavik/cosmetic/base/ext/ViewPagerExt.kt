package ru.sysavik.cosmetic.base.ext

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Sets [pagerAdapter] and drops it when the view's lifecycle owner is destroyed, so a fragment's
 * adapter does not hold on to a destroyed view.
 */
fun ViewPager2.setAdapterSafely(pagerAdapter: RecyclerView.Adapter<*>) {
    adapter = pagerAdapter
    findViewTreeLifecycleOwner()?.lifecycle?.addObserver(
        object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                this@setAdapterSafely.adapter = null
                owner.lifecycle.removeObserver(this)
            }
        }
    )
}

/** Attaches the mediator now and detaches it when [owner] is destroyed. */
fun TabLayoutMediator.attachToLifecycle(owner: LifecycleOwner) {
    attach()
    owner.lifecycle.addObserver(
        object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                detach()
                owner.lifecycle.removeObserver(this)
            }
        }
    )
}
