/*
 * Implements isInitialized for a MainActivity, consume for a Publisher, provide for a ValueHolder,
 * execute for a CountDownLatch or MessagingRpc, and complete for a Scheduler.Callback. Giving a
 * method the wrong target type makes it fail with ClassCastException. In execute, only classId 2
 * takes the latch branch, and every other value takes the RPC branch. Any throwable in execute,
 * checked or not, is rethrown as is through sneakyThrow.
 */
package io.super_.cart;

import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

import ru.sysavik.cosmetic.main.ui.MainActivity;

/**
 * One adapter behind several callback interfaces. Each method casts target to its own expected
 * type, and classId picks the branch in execute. Its URL intent creator stands in {@link UrlAction}.
 */
public final class TaskAdapter implements LaunchScreen.Initializable, BundleConsumer, InstanceProvider, TaskStep, TaskCompletionHandler {
    public final int classId;
    public final Object target;

    public TaskAdapter(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override
    public final boolean isInitialized() {
        MainActivity mainActivity = (MainActivity) this.target;
        PropertyRef<Object>[] properties = MainActivity.delegatedProperties;
        ImageLoader.checkParamNotNull(mainActivity, "this$0");
        return mainActivity.initialized;
    }

    @Override
    public final void consume(Bundle bundle) {
        ((Publisher) this.target).listener.deliver(bundle);
    }

    @Override
    public final Object provide() {
        return ((ValueHolder) this.target).get();
    }

    @Override
    public final Object execute(TaskResult taskResult) {
        try {
            switch (this.classId) {
                case 2: {
                    // Lowers the latch count by one, so waiting threads resume once it reaches
                    // zero, and yields null.
                    CountDownLatch countDownLatch = (CountDownLatch) this.target;
                    ExecutorService executorService = TaskAwaiter.awaitExecutor;
                    countDownLatch.countDown();
                    return null;
                }
                default: {
                    // Extracts the registration token from the RPC response bundle.
                    Objects.requireNonNull((MessagingRpc) this.target);
                    BaseBundle bundle = (Bundle) taskResult.getResult(IOException.class);
                    // A missing response bundle means the service could not be reached, and is
                    // reported as SERVICE_NOT_AVAILABLE.
                    if (bundle == null) {
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
                    // Lookup order is registration_id, then unregistered, and whichever is
                    // non-null first is returned as is. Only when both are absent is the error key
                    // examined.
                    String string = bundle.getString("registration_id");
                    if (string == null) {
                        string = bundle.getString("unregistered");
                        if (string == null) {
                            String error = bundle.getString("error");
                            // An error of RST maps to INSTANCE_ID_RESET, and any other non-null
                            // error text becomes the IOException message. When there is no error
                            // at all, the whole bundle is logged and SERVICE_NOT_AVAILABLE is
                            // reported.
                            if ("RST".equals(error)) {
                                throw new IOException("INSTANCE_ID_RESET");
                            }
                            if (error != null) {
                                throw new IOException(error);
                            }
                            Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                            throw new IOException("SERVICE_NOT_AVAILABLE");
                        }
                    }
                    return string;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void complete(TaskResult taskResult) {
        Scheduler.Callback callback = (Scheduler.Callback) this.target;
        int i = TaskConstants.DEFAULT_DELAY;
        callback.run();
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
