/*
 * Reads the processor count once, at class initialization; later changes are not seen.
 */
package io.super_.cart;

public final class ProcessorInfo {
    public static final int processorCount = Runtime.getRuntime().availableProcessors();
}
