/*
 * Three field-less UI action events, each a singleton compared by identity.
 */
package io.super_.cart;

public abstract class UiAction implements Event {

    public static final class Action0 extends UiAction {
        public static final Action0 INSTANCE = new Action0();
    }

    public static final class Action1 extends UiAction {
        public static final Action1 INSTANCE = new Action1();
    }

    public static final class Action2 extends UiAction {
        public static final Action2 INSTANCE = new Action2();
    }
}
