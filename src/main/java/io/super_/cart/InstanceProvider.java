package io.super_.cart;

/** Supplies an instance each time get is called, as a dependency provider does. */
public interface InstanceProvider {
    Object get();
}
