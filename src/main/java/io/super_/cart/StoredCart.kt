package io.super_.cart

/** Wraps a stored cart; not a data class, so a state flow passes on every store, even of an equal cart. */
class StoredCart(val cart: Cart) {
    override fun toString(): String = "StoredCart(cart=$cart)"
}
