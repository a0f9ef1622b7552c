package io.super_.cart

/** A page of the app as the analytics navigation history names it; [value] is the name sent. */
enum class ScreenPage(val value: String) {
    MainPage("main"),
    CartMain("cart"),
    Checkout("checkout"),
    ProductPage("product_card"),
    SearchPage("search"),
    CatalogMenu("catalog_menu"),
    CatalogProducts("catalog_products"),
    AuthMobile("auth_mobile"),
    AuthPersonalInfo("auth_personal_info"),
    OrderList("order_list"),
}
