package io.super_.cart

/** Gives the activity the cart processor, whose errors it shows. */
class CartInteractor(val cartManager: CartProcessor)
