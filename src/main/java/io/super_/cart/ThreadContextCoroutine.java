/*
 * Coroutine that manages thread context values around resuming its continuation. The constructor
 * may save a context together with the thread's earlier value in contextHolder, a ThreadLocal, so
 * only the saving thread sees that pair. afterResume restores and clears that pair, installs the
 * continuation's context, resumes, and then restores the earlier value.
 */
package io.super_.cart;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class ThreadContextCoroutine<T> extends ScopedCoroutine<T> {
    public ThreadLocal<ValuePair<CoroutineContext, Object>> contextHolder = new ThreadLocal<>();

    public ThreadContextCoroutine(CoroutineContext context, Continuation<? super T> continuation) {
        // EmptyContext is added only when its key is missing, so a context that already holds it
        // is passed on unchanged.
        super(context.get(EmptyContext.INSTANCE) == null ? context.plus(EmptyContext.INSTANCE) : context, continuation);
        if (!(continuation.getContext().get(DispatchInterceptor.Key.INSTANCE) instanceof DispatcherBase)) {
            // Updating and then restoring straight away captures the thread's earlier value
            // without changing it; the pair is kept so afterResume can restore it.
            Object oldValue = ThreadContexts.update(context, null);
            ThreadContexts.restore(context, oldValue);
            this.contextHolder.set(new ValuePair<>(context, oldValue));
        }
    }

    @Override
    public final void afterResume(Object state) {
        ValuePair<CoroutineContext, Object> it = this.contextHolder.get();
        ThreadContextCoroutine<?> coroutine = null;

        if (it != null) {
            Object oldValue = it.second;
            ThreadContexts.restore((CoroutineContext) it.first, oldValue);
            this.contextHolder.set(null);
        }

        Object result = FormatSupport.toResult(state);
        Continuation<T> continuation = this.continuation;
        CoroutineContext context = continuation.getContext();
        Object previousValue = ThreadContexts.update(context, (Object) null);
        // When update returns NO_ELEMENTS, no coroutine is captured, so the finally block always
        // restores.
        if (previousValue != ThreadContexts.NO_ELEMENTS) {
            coroutine = CoroutineContextsKt.captureStackResumption(continuation, context, previousValue);
        }

        try {
            this.continuation.resumeWith(result);
        } finally {
            // Restores when nothing was captured, or when removeContext has just cleared the
            // captured coroutine's saved pair; if that coroutine had no pair, the restore is
            // skipped.
            if (coroutine == null || coroutine.removeContext()) {
                ThreadContexts.restore(context, previousValue);
            }

        }

    }

    public final boolean removeContext() {
        // Returns true only when this thread had a saved pair, and clears it so that pair is
        // restored at most once.
        if (this.contextHolder.get() == null) {
            return false;
        } else {
            this.contextHolder.set(null);
            return true;
        }
    }
}
