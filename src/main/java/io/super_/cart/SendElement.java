/*
 * Pending send that carries one element together with the suspended sender's continuation.
 * tryResumeSend tries to resume the sender with unit, and resumeClosed completes that resume.
 * resumeWithClosed instead fails the sender with the channel's send exception.
 */
package io.super_.cart;

public class SendElement<E> extends PendingSend {
    public final E element;
    public final PendingContinuation<UnitValue> continuation;

    public SendElement(E e, PendingContinuation<? super UnitValue> continuation) {
        this.element = e;
        this.continuation = (PendingContinuation<UnitValue>) continuation;
    }

    @Override
    public final void resumeClosed() {
        this.continuation.completeResume();
    }

    @Override
    public final E getElement() {
        return this.element;
    }

    @Override
    public final void resumeWithClosed(ChannelClosed<?> closed) {
        this.continuation.resumeWith(AppUtils2.createFailure(closed.getSendException()));
    }

    @Override
    public final NamedSymbol tryResumeSend(LockFreeList.PrepareOp prepareOp) {
        // The prepare operation's descriptor, when there is one, is passed along with the resume
        // attempt. A null token means the sender could not be resumed, and null is returned.
        Object token = this.continuation.tryResume(UnitValue.INSTANCE, prepareOp != null ? prepareOp.desc : null);
        if (token == null) {
            return null;
        }
        if (prepareOp == null) {
            return DrawableResolver.RESUME_TOKEN;
        }
        // finishPrepare runs only after a successful resume, just before the resume token is
        // returned.
        prepareOp.finishPrepare();
        return DrawableResolver.RESUME_TOKEN;
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + '@' + DebugStrings.hexAddress(this) + '(' + this.element + ')';
    }
}
