/*
 * Coroutine exception handler that, only on Android API levels 26 and 27, hands each exception to
 * the handler returned by Thread's static getUncaughtExceptionPreHandler. The method is looked up
 * reflectively on first use and cached in _preHandler, and the handler it returns is called with
 * the current thread. On other API levels the exception is ignored here.
 */
package io.super_.cart;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class UncaughtPreHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    // Holds this until the reflective lookup has run, then the found method or null
    private volatile Object _preHandler = this;

    // AndroidExceptionPreHandler's handleException: the reflective calls' checked exceptions pass on unchecked.
    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        try {
            handleError(exception);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    public final void handleError(Throwable exception) throws IllegalAccessException, InvocationTargetException {
        Method method;
        Object invoke;
        // SDK_INT 27 runs the lookup, while 25 or 28 return at once.
        if (Build.VERSION.SDK_INT >= 26 && Build.VERSION.SDK_INT < 28) {
            Object obj = this._preHandler;
            if (obj != this) {
                method = (Method) obj;
            } else {
                try {
                    method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", new Class[0]);
                    // A non-public or non-static method is discarded, since it is invoked with a
                    // null receiver.
                    if (!Modifier.isPublic(method.getModifiers()) || !Modifier.isStatic(method.getModifiers())) {
                        method = null;
                    }
                } catch (Throwable unused) {
                    method = null;
                }
                // Because null is cached as well, a failed lookup is not retried.
                this._preHandler = method;
            }
            if (method != null) {
                invoke = method.invoke(null, new Object[0]);
            } else {
                invoke = null;
            }
            // A missing method or a return value that is not a handler leaves nothing to call.
            if (!(invoke instanceof Thread.UncaughtExceptionHandler)) {
                invoke = null;
            }
            Thread.UncaughtExceptionHandler handler = (Thread.UncaughtExceptionHandler) invoke;
            if (handler != null) {
                handler.uncaughtException(Thread.currentThread(), exception);
            }
        }
    }

    public UncaughtPreHandler() {
        // Registering under CoroutineExceptionHandler.Key makes this the context's exception
        // handler element.
        super(CoroutineExceptionHandler.Key);
    }
}
