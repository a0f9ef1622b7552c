package ru.sysavik.cosmetic.base.ext

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Подключает [TabLayoutMediator] при создании владельца жизненного цикла и отключает при его уничтожении
 */
class TabLayoutMediatorObserver(val mediator: TabLayoutMediator) : DefaultLifecycleObserver {

    /**
     * Attaches the mediator on owner creation. The ViewPager2 must already have an adapter, or the
     * check below throws.
     */
    override fun onCreate(owner: LifecycleOwner) {
        // TabLayoutMediator.attach(): a second onCreate without an onDestroy in between fails
        // there, as does a ViewPager2 without an adapter.
        mediator.attach()
    }

    /**
     * Undoes onCreate and resets attached, so the same mediator can be attached again later.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        // TabLayoutMediator.detach(): unregisters the adapter observer and both listeners.
        mediator.detach()
        // The observer removes itself, so it does not run again for this owner.
        owner.lifecycle.removeObserver(this)
    }
}
