package io.super_.cart

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.github.terrakok.cicerone.androidx.ActivityScreen
import com.github.terrakok.cicerone.androidx.Creator

/** A screen outside the app: the activity that the intent creator's intent starts. */
class UrlTarget(
    key: String?,
    val intentCreator: Creator<Context, Intent>,
    override val startActivityOptions: Bundle?,
) : ActivityScreen {

    override val screenKey: String = key ?: intentCreator::class.java.name

    override fun createIntent(context: Context): Intent = intentCreator.create(context)
}
