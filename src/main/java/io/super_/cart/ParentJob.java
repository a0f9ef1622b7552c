package io.super_.cart;

/**
 * Job linked to a parent; childCancelled receives a child's cancellation cause.
 */
public interface ParentJob extends DisposableResource {
    public CoroutineJob getParent();

    public boolean childCancelled(Throwable th);
}
