/*
 * A zero-argument function that builds a new coroutine scope on each call, used as
 * EventUrlBuilder's lazy scope factory.
 */
package io.super_.cart;

import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function0;

public final class ScopeProvider extends LambdaBase implements Function0 {
    public static final ScopeProvider INSTANCE = new ScopeProvider();

    public ScopeProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ScopeJob job = AppUtils.createEmptyScope();
        // reading the field makes sure DispatcherRegistry is initialized
        SharedDispatcher sharedDispatcher = DispatcherRegistry.shared;
        ContextDispatcher dispatcher = Dispatchers.Default;
        // The scope combines an empty scope job with Dispatchers.Default, then adds a fresh job so
        // every scope made here has its own.
        return CoroutineUtils.ensureJob(CoroutineContext.Key.INSTANCE.createScope((ScopeContext) job, dispatcher).plus(CoroutineUtils.newJob()));
    }
}
