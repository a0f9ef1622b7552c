package io.super_.cart

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.github.terrakok.cicerone.androidx.AppNavigator
import ru.sysavik.cosmetic.R

/** The activity's navigator: its screens go into the activity's container. */
class PagerAdapter(activity: FragmentActivity, fragmentManager: FragmentManager) :
    AppNavigator(activity, R.id.container, fragmentManager)
