package io.super_.cart

/** A page of the app as the analytics navigation history names it; [value] is the name sent. */
enum class ScreenPage(val value: String) {
    MainPage("main"),
    CartMain("cart"),
    ProductPage("product_card"),
    SearchPage("search"),
}
