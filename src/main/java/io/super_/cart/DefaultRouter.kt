package io.super_.cart

/** The router that the flows' navigation holders are created with. */
class DefaultRouter : Router()
