package io.super_.cart

import androidx.annotation.StringRes
import ru.sysavik.cosmetic.R

/**
 * The items of the profile menu, in the order the menu shows them; StoreViewModel opens each item's
 * screen by its position here.
 */
enum class ProfileItem(@StringRes val titleRes: Int) {
    PERSONAL_INFO(R.string.profile_item_personal_info),
    ORDERS(R.string.profile_item_orders),
    NOTIFICATIONS(R.string.profile_item_notifications),
    DELIVERY_TERMS(R.string.profile_item_delivery_terms),
    PAYMENT_TERMS(R.string.profile_item_payment_terms),
    HELP(R.string.profile_item_help),
    ABOUT_APP(R.string.profile_item_about_app),
}
