package ru.sysavik.cosmetic.base.ext

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2

/**
 * Снимает адаптер с [ViewPager2] при уничтожении владельца жизненного цикла и отписывается от него
 */
class ViewPagerAdapterDetacher(private val pager: ViewPager2) : DefaultLifecycleObserver {

    /**
     * Runs once and unsubscribes, so a new owner needs a new detacher.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        pager.adapter = null
        owner.lifecycle.removeObserver(this)
    }
}
