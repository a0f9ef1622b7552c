/*
 * Interface of methods that take Glide Request objects, plus a boolean a() and a b() that returns
 * a qa2.
 */
package io.super_.cart;

import com.bumptech.glide.request.Request;

public interface qa2 {
    boolean a();

    qa2 b();

    void c(Request element);

    boolean f(Request element);

    void i(Request element);

    boolean j(Request element);

    boolean l(Request element);
}
