package io.super_.cart

/** A mapper whose conversions are called inside `mapper { ... }`, with the mapper as receiver. */
interface RemoteMapping<M : RemoteMapping<M>>

/** Runs [block] with this mapper as its receiver and returns its result. */
@Suppress("UNCHECKED_CAST")
inline operator fun <M : RemoteMapping<M>, R> RemoteMapping<M>.invoke(block: M.() -> R): R = (this as M).block()
