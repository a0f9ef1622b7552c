/*
 * Lists five origins that a loaded value can be tagged with.
 */
package io.super_.cart;

/** Represent data source. */
@SuppressWarnings("unused")
public enum DataSource {

    LOCAL,

    REMOTE,

    DATA_DISK_CACHE,

    RESOURCE_DISK_CACHE,

    MEMORY_CACHE,
}
