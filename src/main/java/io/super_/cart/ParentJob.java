/*
 * Disposable handle that also exposes its parent Job and takes a child's cancellation cause,
 * answering with a boolean.
 */
package io.super_.cart;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;

public interface ParentJob extends DisposableHandle {
    public Job getParent();

    public boolean childCancelled(Throwable th);
}
