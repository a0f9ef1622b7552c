/*
 * A view model for a payment web page whose state holds the current URL path. Each Result event is
 * checked for a checkout/successPayment or checkout/failPayment route. A matching route, an Empty
 * event, or a repeat of the current path closes the screen through finishWithResult, which
 * navigates back and sends a PaymentResult.Finished under the caller's result key. Any other new
 * path becomes the next state.
 */
package io.super_.cart;

import android.net.Uri;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.NoWhenBranchMatchedException;

import ru.sysavik.cosmetic.base.architecture.ui.BaseViewModel;

public final class PaymentViewModel extends BaseViewModel<PaymentState, PaymentEvent, PaymentEvent, ErrorEvent> {
    /**
     * These are prefixes matched against the segment after checkout/. Neither is a prefix of the
     * other, so at most one can match a given page.
     */
    public static final List<String> RESULT_KEYS = Arrays.asList("successPayment", "failPayment");
    
    public final PaymentArguments args;
    /**
     * Set by the first finishWithResult call, so later events cannot navigate back or send a
     * result a second time.
     */
    public final AtomicBoolean finished;
    public final Router router;
    
    public PaymentViewModel(final PaymentArguments args, final Router router) {
        ImageLoader.checkParamNotNull(router, "appRouter");
        this.args = args;
        this.router = router;
        this.finished = new AtomicBoolean(false);
    }
    
    public final void finishWithResult(final boolean success) {
        // getAndSet does the check and the set as one atomic step, so even when two threads race
        // here only one gets through.
        if (this.finished.getAndSet(true)) {
            return;
        }
        int n;
        if (success) {
            // The result code passed to PaymentResult.Finished: 1 for success, 2 for failure.
            n = 1;
        }
        else {
            n = 2;
        }
        this.router.navigateBack();
        this.router.sendResult(this.args.resultKey.getKey(), new PaymentResult.Finished(n));
    }
    
    @Override
    public final PaymentState createInitialState() {
        return new PaymentState(this.args.paymentUrl);
    }
    
    @Override
    public final PaymentState reduceUiEvent(final PaymentEvent paymentEvent, final PaymentState paymentState) {
        ImageLoader.checkParamNotNull(paymentState, "previousState");
        if (ImageLoader.equalsNullSafe(paymentEvent, PaymentEvent.Empty.INSTANCE)) {
            this.finishWithResult(false);
            // Returns null instead of a new state once the screen is finishing.
            return null;
        }
        if (!(paymentEvent instanceof PaymentEvent.Result)) {
            throw new NoWhenBranchMatchedException();
        }
        final PaymentEvent.Result result = (PaymentEvent.Result)paymentEvent;
        final String path = result.path;
        // The backend's result pages are checkout/successPayment and checkout/failPayment.
        final String route = routeOf(path);
        if (route.startsWith("checkout/")) {
            final String resultPage = route.substring("checkout/".length());
            final List<String> resultKeys = PaymentViewModel.RESULT_KEYS;
            boolean matched = false;
            if (!(resultKeys instanceof Collection) || !resultKeys.isEmpty()) {
                final Iterator<String> iterator = resultKeys.iterator();
                while (iterator.hasNext()) {
                    // This is a prefix match, so /checkout/successPaymentDone?x=1 also counts: its
                    // resultPage is successPaymentDone, which starts with successPayment and
                    // finishes with success.
                    if (resultPage.startsWith(iterator.next())) {
                        matched = true;
                        break;
                    }
                }
            }
            if (matched) {
                this.finishWithResult(resultPage.startsWith("successPayment"));
                return null;
            }
        }
        // A changed path is kept as the new state. Seeing the current path again is treated as a
        // failure and closes the screen.
        if (!ImageLoader.equalsNullSafe(result.path, paymentState.path)) {
            return new PaymentState(path);
        }
        this.finishWithResult(false);
        return null;
    }

    /** The path of a URL without its leading slash (http://host/checkout/failPayment?x=1 gives checkout/failPayment). */
    private static String routeOf(final String url) {
        final String path = Uri.parse(url).getPath();
        if (path == null) {
            return "";
        }
        return path.startsWith("/") ? path.substring(1) : path;
    }
}
