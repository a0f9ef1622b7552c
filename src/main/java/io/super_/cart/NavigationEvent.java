package io.super_.cart;

public abstract class NavigationEvent implements Marker13 {

    public static final class Idle extends NavigationEvent {

        /**
         * Stateless singleton; equals is not overridden, so instances compare by identity.
         */
        public static final Idle INSTANCE = new Idle();

    }

}
