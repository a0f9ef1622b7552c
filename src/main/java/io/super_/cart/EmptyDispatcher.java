/*
 * Final BaseDispatcher subclass that adds no members, so it behaves exactly like its base.
 */
package io.super_.cart;

public final class EmptyDispatcher extends BaseDispatcher {
}
