/*
 * Base for a flow fragment that shows a tab container and opens target screens from it. Each
 * onCreate, including one after recreation, navigates to the command from getTabs. This happens
 * after BaseFlowFragment has registered its back callback. handleNavigation first reopens the tabs
 * command with openScreen. It then maps each Screen case to a NavigationCommand whose factory
 * carries this router's qualifier. Screen.TabScreen adds nothing after the tabs.
 */
package ru.sysavik.cosmetic.base.architecture.ui.fragment

import android.os.Bundle
import io.super_.cart.FlowQualifiers
import io.super_.cart.NavigationCommand
import io.super_.cart.OrderDetailsFactory
import io.super_.cart.ScreenCallbacks
import io.super_.cart.ProductsCatalogArgs
import io.super_.cart.ProductsCatalogFragmentFactory
import io.super_.cart.ResultScreen
import io.super_.cart.Screen

abstract class BaseTabFragment(
    qualifiers: FlowQualifiers
) : BaseFlowFragment(qualifiers) {

    /**
     * Called on each onCreate and on each handleNavigation call.
     */
    abstract fun getTabs(): NavigationCommand

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        router.navigateTo(getTabs())
    }

    /**
     * openScreen runs before the branch for every screen type, TabScreen included, so each case
     * starts from the tabs command.
     */
    fun handleNavigation(screen: Screen) {
        router.openScreen(getTabs())
        when (screen) {
            is Screen.ProfileScreen -> {
                router.navigateTo(NavigationCommand(null, ResultScreen(router.routerQualifier), true))
            }
            is Screen.ProductCard -> {
                // The product id comes from the screen, while the last argument is fixed for every
                // product card.
                router.navigateTo(
                    NavigationCommand(
                        null,
                        ScreenCallbacks(router.routerQualifier, screen.productServerId, 4),
                        true
                    )
                )
            }
            is Screen.ProductsCatalog -> {
                // Opens the catalog by category with no saved UI state. The Brand case below uses
                // the same factory, keyed by brand instead.
                router.navigateTo(
                    NavigationCommand(
                        null,
                        ProductsCatalogFragmentFactory(
                            router.routerQualifier,
                            fragmentArgs = ProductsCatalogArgs.Category(screen.categoryId, null)
                        ),
                        true
                    )
                )
            }
            is Screen.Brand -> {
                router.navigateTo(
                    NavigationCommand(
                        null,
                        ProductsCatalogFragmentFactory(
                            router.routerQualifier,
                            fragmentArgs = ProductsCatalogArgs.Brand(
                                brandId = screen.brandId,
                                screenUiState = null
                            )
                        ),
                        true
                    )
                )
            }
            is Screen.OrderDetails -> {
                // The order id and payment result come from the screen. The second argument is
                // always null here.
                router.navigateTo(NavigationCommand(null, OrderDetailsFactory(
                    screen.orderId,
                    null,
                    screen.paymentResult,
                    router.routerQualifier
                ), true))
            }
            is Screen.TabScreen -> Unit
        }
    }
}
