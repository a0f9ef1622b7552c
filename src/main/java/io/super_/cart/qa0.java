package io.super_.cart;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.io.IOException;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.SkipCallbackExecutor;

/**
 * A {@linkplain CallAdapter.Factory} which delivers the callbacks of {@link Call} calls on an
 * {@link Executor}, unless the call is annotated with {@link SkipCallbackExecutor}.
 */
public final class qa0 extends CallAdapter.Factory {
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
    public final CallAdapter<?, ?> get(
            final Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Only Call return types are handled here; null means this factory does not adapt the type.
        if (getRawType(returnType) != Call.class) {
            return null;
        }
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalArgumentException(
                    "Call return type must be parameterized as Call<Foo> or Call<? extends Foo>");
        }
        final Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);

        // Calls annotated with SkipCallbackExecutor get a null executor, so their callbacks are not re-posted.
        final Executor executor = isAnnotationPresent(annotations, SkipCallbackExecutor.class) ? null : a;

        return new CallAdapter<Object, Call<?>>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            // Without an executor the call is returned as it is.
            @Override
            public Call<Object> adapt(Call<Object> call) {
                return executor == null ? call : new qa0.a<>(executor, call);
            }
        };
    }

    /** Whether annotations holds an annotation of the given type. */
    private static boolean isAnnotationPresent(Annotation[] annotations, Class<? extends Annotation> cls) {
        for (Annotation annotation : annotations) {
            if (cls.isInstance(annotation)) {
                return true;
            }
        }
        return false;
    }

    public static final class a<T> implements Call<T> {
        public final Executor a;
        public final Call<T> b;

        public a(Executor callbackExecutor, Call<T> delegate) {
            this.a = callbackExecutor;
            this.b = delegate;
        }

        @Override
        public final Request request() {
            return b.request();
        }

        @Override
        public final void enqueue(final Callback<T> callback) {
            b.enqueue(new Callback<T>() {
                @Override
                public final void onResponse(Call<T> call, final Response<T> response) {
                    // Success and failure both reach the caller's callback through this executor,
                    // not the delegate's thread.
                    qa0.a.this.a.execute(() -> {
                        // A call canceled meanwhile reports the cancellation instead of the response.
                        if (qa0.a.this.b.isCanceled()) {
                            callback.onFailure(qa0.a.this, new IOException("Canceled"));
                        } else {
                            callback.onResponse(qa0.a.this, response);
                        }
                    });
                }

                @Override
                public final void onFailure(Call<T> call, final Throwable t) {
                    qa0.a.this.a.execute(() -> callback.onFailure(qa0.a.this, t));
                }
            });
        }

        @Override
        public final boolean isExecuted() {
            return b.isExecuted();
        }

        @Override
        public final Response<T> execute() throws IOException {
            return b.execute();
        }

        @Override
        public final boolean isCanceled() {
            return b.isCanceled();
        }

        @Override
        public final Timeout timeout() {
            return b.timeout();
        }

        @Override
        public final void cancel() {
            b.cancel();
        }

        @Override
        public final Call<T> clone() {
            // A copy wraps the delegate's own copy and keeps the same executor; clone does the
            // same.
            return new qa0.a<>(a, b.clone());
        }
    }
}
