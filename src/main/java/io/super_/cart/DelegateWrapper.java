/*
 * Holds a Delegate in a public final field on top of what AppSetIdCallbackStub provides.
 */
package io.super_.cart;

public final class DelegateWrapper extends AppSetIdCallbackStub {

    public final Delegate delegate;

    public DelegateWrapper(Delegate delegate) {
        this.delegate = delegate;
    }

}
