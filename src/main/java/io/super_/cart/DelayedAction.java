/*
 * Named task that runs its action each time getNextDelay is called and then returns -1L.
 */
package io.super_.cart;

import kotlin.jvm.functions.Function0;

public final class DelayedAction extends NamedTask {
    public final Function0 action;

    public DelayedAction(Function0 function0, String str) {
        super(str, true);
        this.action = function0;
    }

    @Override
    public final long getNextDelay() {
        this.action.invoke();
        return -1L;
    }
}
