package io.super_.cart

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.Creator
import ru.sysavik.cosmetic.root.ui.RootFragment

/** Creators of the activity's screens. */
object ScreenCreators {

    /** The root screen with the tabs. */
    val root = Creator<FragmentFactory, Fragment> { RootFragment() }
}
