package io.super_.cart

/** One page of [items] and the pagination the server reported for it. */
data class Page<T>(val items: List<T>, val pagination: Pagination)
