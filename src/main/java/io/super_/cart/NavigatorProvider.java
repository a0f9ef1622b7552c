package io.super_.cart;

/**
 * Anything able to hand out a Navigator.
 */
public interface NavigatorProvider {

	Navigator getNavigator();
}
