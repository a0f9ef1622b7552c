/*
 * Coroutine list node that also serves as a Throwable callback, leaving subclasses to define
 * handleThrowable.
 */
package io.super_.cart;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public abstract class ThrowableHandler extends LockFreeLinkedListNode implements Function1<Throwable, Unit> {

  public abstract void handleThrowable(Throwable th);
}
