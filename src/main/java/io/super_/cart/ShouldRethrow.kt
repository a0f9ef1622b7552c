package io.super_.cart

import java.util.concurrent.CancellationException

/** True for throwables that must leave a call as they are: JVM errors, interrupts, cancellation. */
fun shouldRethrow(throwable: Throwable): Boolean =
    throwable is VirtualMachineError || throwable is ThreadDeath || throwable is InterruptedException ||
        throwable is LinkageError || throwable is CancellationException
