package io.super_.cart;

/**
 * Operations on ka2 elements; b returns another qa2.
 */
public interface qa2 {
    boolean a();

    qa2 b();

    void c(ka2 element);

    boolean f(ka2 element);

    void i(ka2 element);

    boolean j(ka2 element);

    boolean l(ka2 element);
}
