/*
 * Koin instance factory whose get() invokes a stored method with no receiver and returns its
 * result. The method receives two arguments, the target class and Object.class, and any throwable
 * is rethrown unchecked. toString returns the target class's name.
 */
package io.super_.cart;

import org.koin.core.instance.InstanceFactory;

import java.lang.reflect.Method;

public final class ReflectiveSupplier extends InstanceFactory {
    public final Method factoryMethod;
    public final Class targetClass;

    public ReflectiveSupplier(Method method, Class cls) {
        this.factoryMethod = method;
        this.targetClass = cls;
    }

    public final Object get() {
        try {
            Object obj = null;
            // A null receiver means the method is invoked as a static method; the Object[] is
            // spread into its two parameters.
            return this.factoryMethod.invoke(obj, new Object[]{this.targetClass, Object.class});
        } catch (Throwable th) {
            while (true) {
                // rethrowUnchecked never returns; the throw and the loop around it only satisfy
                // the compiler's return checks.
                throw rethrowUnchecked(th);
            }
        }
    }

    public final String toString() {
        return this.targetClass.getName();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is erased at runtime, so this cast never fails and checked exceptions escape without a
        // throws clause at the call site.
        throw (T) thrown;
    }
}
