package io.super_.cart

/** Products of a category or brand: the subcategories to filter by, the page, and the title. */
data class ProductList(val filters: List<Category>?, val products: Page<Product>, val message: String?)
