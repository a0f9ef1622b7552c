package io.super_.cart;

/**
 * A concrete class with no members compiles only if every i20 method has a default.
 */
public final class InterceptorStub implements i20
{
}
