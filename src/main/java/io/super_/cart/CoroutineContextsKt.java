/*
 * Combines coroutine contexts for new coroutines and records context for resumption. mergeContexts
 * rebuilds the parent context so that each ScopedContinuation is copied, or merged with the
 * child's element under the same key, and then combines it with what remains of the child.
 * withFallbackContext runs that merge with copying and then adds the default dispatcher where
 * needed. hasSuspensionElement lets the merge skip all folding when neither side holds a
 * ScopedContinuation. captureStackResumption walks a continuation's caller frames to a
 * ThreadContextCoroutine and stores the given context and value on it.
 */
package io.super_.cart;

public final class CoroutineContextsKt {
    public static final e60 withFallbackContext(ViewStateHolder viewStateHolder, e60 coroutineContext) {
        e60 contextEnsuringFallbackDispatcher = mergeContexts(viewStateHolder.getContext(), coroutineContext, true);
        // adds the default dispatcher only when no interceptor is present
        return (contextEnsuringFallbackDispatcher == DispatcherProvider.DEFAULT || contextEnsuringFallbackDispatcher.f(Interceptors.Key.INSTANCE) != null) ? contextEnsuringFallbackDispatcher : contextEnsuringFallbackDispatcher.p(DispatcherProvider.DEFAULT);
    }

    /**
     * Returns null unless the continuation is a CoroutineFrame and the context has an element
     * under the EmptyContext key; a coroutine that is found gets the context and value stored in
     * savedContext before it is returned.
     */
    public static final ThreadContextCoroutine<?> captureStackResumption(u50<?> continuation, e60 coroutineContext, Object obj) {
        if (!(continuation instanceof CoroutineFrame)) {
            return null;
        }
        if (coroutineContext.f(EmptyContext.INSTANCE) == null) {
            return null;
        }
        ThreadContextCoroutine<?> threadContextCoroutine = null;
        CoroutineFrame coroutineFrame = (CoroutineFrame) continuation;
        // walks up the caller frames until a terminator or a matching coroutine is found
        while (!(coroutineFrame instanceof FrameTerminator)) {
            coroutineFrame = coroutineFrame.getCallerFrame();
            // A null caller means the stack ran out without a match, so null is returned.
            if (coroutineFrame == null) {
                break;
            }
            if (coroutineFrame instanceof ThreadContextCoroutine) {
                threadContextCoroutine = (ThreadContextCoroutine) coroutineFrame;
                break;
            }
        }
        if (threadContextCoroutine != null) {
            threadContextCoroutine.savedContext.set(new ContextValue<>(coroutineContext, obj));
        }
        return threadContextCoroutine;
    }

    public static final e60 mergeContexts(e60 coroutineContext, e60 coroutineContext2, boolean copyElements) {
        boolean firstHasElement = hasSuspensionElement(coroutineContext);
        boolean secondHasElement = hasSuspensionElement(coroutineContext2);
        // Without a ScopedContinuation on either side, no folding is needed and the two contexts
        // are combined directly.
        if (firstHasElement || secondHasElement) {
            r82<e60> objectRef = new r82<>();
            objectRef.a = coroutineContext2;
            qg0 emptyCoroutineContext = qg0.a;
            final class MergeFold extends LambdaBase implements wr0 {
                MergeFold() {
                    super(2);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    e60 accumulated = (e60) obj;
                    e60.a element = (e60.a) obj2;
                    e60 merged = element;
                    if (merged instanceof ScopedContinuation) {
                        e60.a override = objectRef.a.f(element.getKey());
                        if (override == null) {
                            ScopedContinuation scoped = (ScopedContinuation) merged;
                            merged = scoped;
                            if (copyElements) {
                                merged = scoped.copy();
                            }
                        } else {
                            // Removing the matched key from the child keeps the final combine from
                            // adding the child's element again next to the merged one.
                            objectRef.a = objectRef.a.q(element.getKey());
                            merged = ((ScopedContinuation) merged).mergeForChild(override);
                        }
                    }
                    return accumulated.p(merged);
                }
            }
            // The parent is rebuilt through MergeFold, which may also shrink the child context
            // held in objectRef.
            coroutineContext = coroutineContext.l(emptyCoroutineContext, new MergeFold());
            // The child's remaining elements are copied only when the child holds a
            // ScopedContinuation, so the result does not share those instances.
            if (secondHasElement) {
                objectRef.a = objectRef.a.l(emptyCoroutineContext, CopyElementsFold.INSTANCE);
            }
            coroutineContext2 = objectRef.a;
        }
        return coroutineContext.p(coroutineContext2);
    }

    public static final boolean hasSuspensionElement(e60 coroutineContext) {
        // Folds from false, so an empty context yields false.
        return (Boolean) coroutineContext.l(Boolean.FALSE, ContainsElementFold.INSTANCE);
    }
}
