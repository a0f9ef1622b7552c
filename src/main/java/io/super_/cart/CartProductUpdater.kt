package io.super_.cart

/** Gives screens the cart processor, through which they read the cart and change it. */
class CartProductUpdater(val cartRepository: CartProcessor)
