package io.super_.cart

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.Creator
import com.github.terrakok.cicerone.androidx.FragmentScreen

/**
 * A fragment screen: the key (the creator's class name when null), the creator of its fragment, and
 * whether opening it clears the container.
 */
open class NavigationCommand(
    key: String?,
    val fragmentFactory: Creator<FragmentFactory, Fragment>,
    override val clearContainer: Boolean = true,
) : FragmentScreen {

    override val screenKey: String = key ?: fragmentFactory::class.java.name

    override fun createFragment(factory: FragmentFactory): Fragment = fragmentFactory.create(factory)
}
