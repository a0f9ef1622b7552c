package io.super_.cart

/** Marks the domain errors that the cart processor reports. */
interface CartError
