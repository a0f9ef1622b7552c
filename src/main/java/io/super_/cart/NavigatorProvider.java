/*
 * Supplies the Cicerone Navigator that carries out screen commands.
 */
package io.super_.cart;

import com.github.terrakok.cicerone.Navigator;

public interface NavigatorProvider {

	Navigator getNavigator();
}
