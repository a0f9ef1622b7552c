package io.super_.cart

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.Creator
import ru.sysavik.cosmetic.feature.authorization.ui.authrequired.AuthorizationRequiredDialog

/** Creates the "log in first" dialog that the activity shows through DialogNavEvent. */
object AuthorizationRequiredDialogScreen : Creator<FragmentFactory, DialogFragment> {
    override fun create(argument: FragmentFactory): DialogFragment = AuthorizationRequiredDialog()
}
