package io.super_.cart

/** What the user does on the profile screen. */
sealed class ProfileUiEvent : Event {

    /** A menu item was tapped. */
    data class ItemClick(val item: ProfileItem) : ProfileUiEvent()

    /** "Log out" was tapped. */
    object LogoutClick : ProfileUiEvent()
}
