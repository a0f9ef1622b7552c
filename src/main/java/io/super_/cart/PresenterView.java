/*
 * Extends su3 with three getters: a qu3 state, an int request code and an mr3.
 */
package io.super_.cart;

public interface PresenterView extends su3 {
    qu3 getState();

    int getRequestCode();

    mr3 getRouter();
}
