package io.super_.cart;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Click listener that passes the click to its action through ViewExtensions.throttleAction, so
 * clicks within the threshold of the last accepted one are dropped.
 */
public final class DebouncedClickListener implements View.OnClickListener {
    private final View view;
    private final long clicksTimeThreshold;
    private final Function1<? super View, ?> clickAction;

    public DebouncedClickListener(View view, long clicksTimeThreshold, Function1<? super View, ?> clickAction) {
        this.view = view;
        this.clicksTimeThreshold = clicksTimeThreshold;
        this.clickAction = clickAction;
    }

    @Override
    public void onClick(View clicked) {
        ViewExtensions.throttleAction(view, clicksTimeThreshold, () -> {
            clickAction.invoke(clicked);
            return Unit.INSTANCE;
        });
    }
}
