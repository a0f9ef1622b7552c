/*
 * Navigation events; Idle is one shared instance carrying no data.
 */
package io.super_.cart;

public abstract class NavigationEvent implements Event {

    public static final class Idle extends NavigationEvent {

        public static final Idle INSTANCE = new Idle();

    }

}
