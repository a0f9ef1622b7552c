/*
 * Coroutine Job that can also report the CancellationException it was cancelled with.
 */
package io.super_.cart;

import kotlinx.coroutines.Job;

import java.util.concurrent.CancellationException;

public interface CancellableJob extends Job {
    CancellationException getCancellationException();
}
