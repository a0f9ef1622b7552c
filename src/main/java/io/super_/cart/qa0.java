package io.super_.cart;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

/**
 * A {@linkplain po.a } which delivers the callbacks of {@link oo} calls on an
 * {@link Executor}, unless the call is annotated with {@link nl2}.
 */
public final class qa0 extends po.a {
    /**
     * Null means callbacks are not moved to another executor.
     */
    @Nullable
    public final Executor a;

    public qa0(@Nullable Executor callbackExecutor) {
        this.a = callbackExecutor;
    }

    @Override
    @Nullable
    public final po a(
            final Type returnType, Annotation[] annotations) {
        // Only oo return types are handled here; null means this factory does not adapt the type.
        if (az2.f(returnType) != oo.class) {
            return null;
        }
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalArgumentException(
                    "Call return type must be parameterized as Call<Foo> or Call<? extends Foo>");
        }
        final Type responseType = az2.e(0, (ParameterizedType) returnType);

        // Calls annotated with nl2 get a null executor, so their callbacks are not re-posted.
        final Executor executor = az2.i(annotations, nl2.class) ? null : a;

        return new pa0(responseType, executor);
    }

    public static final class a<T> implements oo<T> {
        public final Executor a;
        public final oo<T> b;

        public a(Executor callbackExecutor, oo<T> delegate) {
            this.a = callbackExecutor;
            this.b = delegate;
        }

        @Override
        public final ja2 b() {
            return b.b();
        }

        @Override
        public final void p(final to<T> callback) {
            b.p(new to<T>() {
                @Override
                public final void b(oo<T> call, final gc2<T> response) {
                    // Success and failure both reach the caller's callback through this executor,
                    // not the delegate's thread.
                    qa0.a.this.a.execute(new c72(this, callback, response, 2));
                }

                @Override
                public final void a(oo<T> call, final Throwable t) {
                    qa0.a.this.a.execute(new b72(this, callback, t, 2));
                }
            });
        }

        @Override
        public final boolean g() {
            return b.g();
        }

        @Override
        public final void cancel() {
            b.cancel();
        }

        @Override
        public final oo<T> l() {
            // A copy wraps the delegate's own copy and keeps the same executor; clone does the
            // same.
            return new qa0.a<>(a, b.l());
        }

        @Override
        public final Object clone() {
            return new qa0.a<>(a, b.l());
        }
    }
}
