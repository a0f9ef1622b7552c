package ru.sysavik.cosmetic.base.ext

import androidx.viewpager2.widget.ViewPager2
import io.super_.cart.LifecycleCallbacks
import io.super_.cart.LifecycleProvider

/**
 * Снимает адаптер с [ViewPager2] при уничтожении владельца жизненного цикла и отписывается от него
 */
class ViewPagerAdapterDetacher(private val pager: ViewPager2) : LifecycleCallbacks {

    /**
     * Runs once and unsubscribes, so a new owner needs a new detacher.
     */
    override fun onDestroy(owner: LifecycleProvider) {
        pager.adapter = null
        owner.lifecycle.removeObserver(this)
    }
}
