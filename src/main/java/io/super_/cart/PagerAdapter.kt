/*
 * Routes navigation commands. A dialog command shows its DialogFragment unless one is already
 * showing, and any other command goes to AppNavigator's own handling.
 */
package io.super_.cart

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.androidx.AppNavigator
import ru.sysavik.cosmetic.R

/** The activity's navigator: its screens go into the activity's container, its dialogs above them. */
class PagerAdapter(activity: FragmentActivity, fragmentManager: FragmentManager) :
    AppNavigator(activity, R.id.container, fragmentManager) {

    override fun applyCommand(command: Command) {
        if (command is DialogNavEvent) {
            // A fragment already under this tag means the dialog is showing, so a repeated command
            // does not stack a second copy.
            if (fragmentManager.findFragmentByTag(command.tag) == null) {
                (command.dialogCreator.create(fragmentFactory) as DialogFragment).show(fragmentManager, command.tag)
            }
        } else {
            super.applyCommand(command)
        }
    }
}
