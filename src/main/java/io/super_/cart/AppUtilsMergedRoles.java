/*
 * Resolves the Koin scope for an Android component, resumes continuations through their dispatcher
 * or the current thread's event loop, and supplies small factories: an executor-backed dispatcher,
 * an empty scope, a TreeMap, a Koin module and a floor modulo. The static helpers share no state
 * with each other. Only the instance methods serve the implemented interfaces, and get reads from
 * a supplier held elsewhere.
 */
package io.super_.cart;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.DispatchedContinuation;
import kotlinx.coroutines.DispatcherExecutor;
import org.koin.core.context.GlobalContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;
import org.koin.core.Koin;
import org.koin.core.KoinApplication;
import org.koin.core.scope.Scope;
import kotlinx.coroutines.internal.Symbol;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.widget.TextView;

import java.util.TreeMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

/**
 * The coroutine, Koin and collection roles that R8 had merged into {@link AppUtils}, split out
 * unchanged; AppUtils keeps the text helpers of views.
 */
public final class AppUtilsMergedRoles implements KoinOwner, ValueHolder {
    public static final Symbol UNDEFINED = new Symbol("UNDEFINED");
    public static final Symbol REUSABLE_CLAIMED = new Symbol("REUSABLE_CLAIMED");
    public static final AppUtilsMergedRoles INSTANCE = new AppUtilsMergedRoles();

    /**
     * The checks run in order: a ScopeProvider's or ScopeOwner's own scope comes first, then the
     * root scope of the component's own KoinApplication, then the root scope of the global one.
     */
    public static final Scope getKoinScope(ComponentCallbacks callbacks) {
        Intrinsics.checkNotNullParameter(callbacks, "<this>");
        Scope scope;
        if (callbacks instanceof ScopeProvider) {
            scope = ((ScopeProvider) callbacks).getScope();
        } else if (callbacks instanceof ScopeOwner) {
            scope = ((ScopeOwner) callbacks).getScope();
        } else {
            Koin koin;
            if (callbacks instanceof KoinApplicationHolder) {
                koin = ((KoinApplicationHolder) callbacks).getKoinApplication().koin;
            } else {
                KoinApplication application = GlobalContext.koinApplication;
                // Reaching here before the global Koin application is started is an error, not an
                // empty result.
                if (application == null) {
                    throw new IllegalStateException("KoinApplication has not been started".toString());
                }
                koin = application.koin;
            }
            scope = koin.rootScope;
        }
        return scope;
    }

    /**
     * A plain continuation is resumed directly with the value. A DispatchedContinuation is resumed
     * in one of three ways: through its dispatcher when dispatch is needed, queued on the thread's
     * event loop when that loop is active, or in place on this thread.
     */
    public static final void dispatchResume(Continuation continuation, Object value, OneArgFunction onCancellation) {
        if (!(continuation instanceof DispatchedContinuation)) {
            continuation.resumeWith(value);
        } else {
            DispatchedContinuation dispatched = (DispatchedContinuation) continuation;
            Object wrapped = FormatSupport.wrapResult(value, onCancellation);
            DispatcherBase dispatcher = dispatched.dispatcher;
            dispatched.getContext();
            if (dispatcher.isDispatchNeeded()) {
                // The wrapped result and state 1 are stored before dispatch, so the continuation
                // has its value when it later runs on the dispatcher's thread.
                dispatched.result = wrapped;
                dispatched.state = 1;
                dispatched.dispatcher.dispatch(dispatched.getContext(), dispatched);
            } else {
                ThreadLocalHolder holder = ThreadLocalHolder.INSTANCE;
                EventLoop eventLoop = ThreadLocalHolder.get();
                if (eventLoop.isActive()) {
                    dispatched.result = wrapped;
                    dispatched.state = 1;
                    eventLoop.enqueue(dispatched);
                } else {
                    // The use count is raised before resuming in place. It is lowered either after
                    // the loop is drained or just before a fatal error is rethrown.
                    eventLoop.incrementUseCount(true);
                    try {
                        Job job = dispatched.getContext().get(Job.Key.INSTANCE);
                        int cancelled;
                        // If the job is no longer active, the continuation gets the cancellation
                        // cause as a failure instead of the value, and a registered onCancellation
                        // callback receives that same cause.
                        if (job != null && !job.isActive()) {
                            CancellationException cause = job.getCancellationException();
                            if (wrapped instanceof CompletedWithCancellation) {
                                ((CompletedWithCancellation) wrapped).onCancellation.invoke(cause);
                            }
                            dispatched.resumeWith(ResultUtils.createFailure(cause));
                            cancelled = 1;
                        } else {
                            cancelled = 0;
                        }

                        if (cancelled == 0) {
                            Continuation inner = dispatched.continuation;
                            Object countOrElement = dispatched.countOrElement;
                            CoroutineContext context = inner.getContext();
                            Object oldValue = ThreadContext.updateThreadContext(context, countOrElement);
                            ThreadContextCoroutine completion;
                            // The thread context is restored only when no completion was captured,
                            // or when the completion agrees to remove its context.
                            if (oldValue != ThreadContext.NO_THREAD_ELEMENTS) {
                                completion = CoroutineContextsKt.captureStackResumption(inner, context, oldValue);
                            } else {
                                completion = null;
                            }

                            try {
                                dispatched.continuation.resumeWith(value);
                            } finally {
                                if (completion == null || completion.removeContext()) {
                                    ThreadContext.restoreThreadContext(context, oldValue);
                                }
                            }
                        }

                        // Draining runs any tasks queued while resuming, so they run before the
                        // use count drops.
                        while (eventLoop.processNextTask()) {
                        }
                    } catch (Throwable e) {
                        // Failures go to handleFatalException. If that also throws, the use count
                        // is lowered first so it never stays raised.
                        try {
                            dispatched.handleFatalException(e, null);
                        } catch (Throwable fatal) {
                            eventLoop.decrementUseCount(true);
                            throw fatal;
                        }
                    }
                    eventLoop.decrementUseCount(true);
                }
            }
        }
    }

    @Override
    public Object get() {
        ConfigEntry entry = ConfigEntries.DEFAULT;
        // The cast throws ClassCastException if the supplier holds anything other than a
        // KoinScopeHolder.
        KoinScopeHolder scopeHolder = (KoinScopeHolder) ConfigSupplier.INSTANCE.supplier.get();
        return scopeHolder.get();
    }

    public static ScopeBase createEmptyScope() {
        return new EmptyScope(null);
    }

    @Override
    public Object createEmptyMap() {
        // Each call returns a new, empty map whose keys are sorted by their natural order.
        return new TreeMap();
    }

    public static final DispatcherBase asDispatcher(Executor executor) {
        if (executor instanceof DispatcherExecutor) {
            DispatcherExecutor dispatcherExecutor = (DispatcherExecutor) executor;
        }

        // Every executor, a DispatcherExecutor included, gets a new ExecutorDispatcher wrapped
        // around it.
        return new ExecutorDispatcher(executor);
    }

    /**
     * The result takes the sign of a positive divisor. For example, -7 and 3 give -7 % 3 = -1,
     * which is negative, so the result is -1 + 3 = 2. A divisor of zero throws
     * ArithmeticException.
     */
    public static final long floorMod(long value, long other) {
        long r = value % other;
        return r < 0L ? r + other : r;
    }

    public static Module createModule(OneArgFunction moduleDeclaration) {
        Intrinsics.checkNotNullParameter(moduleDeclaration, "moduleDeclaration");
        // The module is built by the declaration lambda before it is returned, so every definition
        // the lambda adds is already in place.
        Module module = new Module(false);
        moduleDeclaration.invoke(module);
        return module;
    }

}
