package io.super_.cart

/** A catalogue category with its subcategories. */
data class Category(val id: Int, val name: String, val children: List<Category>)
