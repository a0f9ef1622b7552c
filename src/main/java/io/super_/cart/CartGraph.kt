package io.super_.cart

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.Creator
import ru.sysavik.cosmetic.feature.cart.ui.CartFragment

/**
 * Screens of the cart tab; [ROOT] creates its first screen, the cart.
 */
object CartGraph {

    val ROOT: Creator<FragmentFactory, Fragment> = Creator { CartFragment() }
}
