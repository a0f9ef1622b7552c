package io.super_.cart

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.androidx.Creator

/** Shows the dialog (a DialogFragment) that the creator makes, under the tag, above the current screen. */
class DialogNavEvent(val tag: String, val dialogCreator: Creator<FragmentFactory, out Fragment>) : Command
