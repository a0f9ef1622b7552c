/*
 * Sends analytics events for the checkout screen to a CartTracker. It sends a view event on start,
 * an error view event carrying the title, text and code from CheckoutErrorData, and a Pay click
 * event on stop.
 */
package io.super_.cart;

public final class CartCheckoutTracker implements ViewCallback {

    public final CartTracker tracker;

    public CartCheckoutTracker(CartTracker tracker) {
        ImageLoader.checkParamNotNull(tracker, "tracker");
        this.tracker = tracker;
    }

    @Override
    public final void onStart() {
        tracker.track(
            new CartEvent(Chapter.Cart, Screen.Checkout, EventType.View, null, null, null, 56)
        );
    }

    @Override
    public final void onDataReady(CheckoutErrorData dataState) {
        // Title and text go through TextParams.resolveText, while the code goes through
        // FlowUtils.createParam.
        tracker.track(
            new CartEvent(Chapter.Cart, Screen.Checkout, EventType.View, EventStatus.Error, null, ParamLists.paramsOf(new EventParam[]{
                TextParams.resolveText(ParamKey.Title, dataState.title),
                TextParams.resolveText(ParamKey.Text, dataState.text),
                FlowUtils.createParam(ParamKey.Code, dataState.code)
            }), 16)
        );
    }

    @Override
    public final void onStop() {
        tracker.track(
            new CartEvent(Chapter.Cart, Screen.Checkout, EventType.Click, null, EventTarget.Pay, null, 40)
        );
    }
}
