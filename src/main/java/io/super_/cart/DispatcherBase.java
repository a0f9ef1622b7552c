/*
 * Base for coroutine dispatchers that also serves as the continuation-interceptor element of a
 * coroutine context. It registers under the interceptor key. It answers context lookups and
 * removals both for that key and for polymorphic keys whose base is the interceptor key. It wraps
 * continuations in DispatchedWrapper, so a subclass's dispatch decides where resumed work runs.
 */
package io.super_.cart;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import okhttp3.Interceptor;

public abstract class DispatcherBase extends ContextElement2 implements Interceptor {
    public static final DispatcherBase.DispatcherKey KEY = new DispatcherBase.DispatcherKey();

    public DispatcherBase() {
        super(Interceptor.InterceptorKey.INSTANCE);
    }

    public abstract void dispatch(CoroutineContext coroutine, Runnable runnable);

    public void dispatchYield(CoroutineContext coroutine, Runnable runnable) {
        dispatch(coroutine, runnable);
    }

    /**
     * Every dispatcher except the unconfined one reports that dispatch is needed.
     */
    public boolean isDispatchNeeded() {
        return !(this instanceof UnconfinedDispatcher);
    }

    @Override
    public final <E extends CoroutineContext.Element> E get(CoroutineContext.ElementKey<E> key) {
        ImageLoader.checkParamNotNull(key, "key");
        if (key instanceof SafeCastKey) {
            SafeCastKey key2 = (SafeCastKey) key;
            CoroutineContext.ElementKey<?> ownKey = this.getKey();
            ImageLoader.checkParamNotNull(ownKey, "key");
            boolean z = true;
            // A polymorphic key matches when it is this element's own key or its base key is; the
            // key's safeCast then decides whether this element is of the key's subtype.
            if (!(ownKey == key2 || key2.baseKey == ownKey)) {
                z = false;
            }
            if (!z) {
                return null;
            }
            // For DispatcherKey the cast function is KeySelector, which yields this element only
            // when it is a CoroutineDispatcher and null otherwise.
            CoroutineContext.Element e = (CoroutineContext.Element) key2.safeCast.invoke(this);
            if (e instanceof CoroutineContext.Element) {
                return (E) e;
            }
            return null;
        } else if (Interceptor.InterceptorKey.INSTANCE == key) {
            return (E) this;
        } else {
            return null;
        }
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.ElementKey<?> key) {
        ImageLoader.checkParamNotNull(key, "key");
        if (key instanceof SafeCastKey) {
            SafeCastKey key2 = (SafeCastKey) key;
            CoroutineContext.ElementKey<?> ownKey = this.getKey();
            ImageLoader.checkParamNotNull(ownKey, "key");
            CoroutineContext coroutineContext = null;
            boolean z = true;
            if (ownKey != key2 && key2.baseKey != ownKey) {
                z = false;
            }
            // Removal mirrors get: this element drops out, leaving an empty context, only when the
            // key matches and the cast succeeds; otherwise the context is returned unchanged.
            if (z && ((CoroutineContext.Element) key2.safeCast.invoke(this)) != null) {
                coroutineContext = EmptyCoroutineContext.INSTANCE;
            }
            return coroutineContext != null ? coroutineContext : this;
        } else if (Interceptor.InterceptorKey.INSTANCE != key) {
            return this;
        } else {
            return EmptyCoroutineContext.INSTANCE;
        }
    }

    @Override
    public final void releaseContinuation(Continuation<?> continuation) {
        ((DispatchedWrapper) continuation).release();
    }

    @Override
    public final <T> Continuation<T> wrapContinuation(Continuation<? super T> continuation) {
        return new DispatchedWrapper<>(this, continuation);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + '@' + DebugStrings.hexAddress(this);
    }

    /**
     * Polymorphic key whose base is the interceptor key, so lookups made with it reach this
     * element through get and minusKey.
     */
    public static final class DispatcherKey extends SafeCastKey<Interceptor, DispatcherBase> {
        public DispatcherKey() {
            super(Interceptor.InterceptorKey.INSTANCE, KeySelector.instance);
        }
    }
}
