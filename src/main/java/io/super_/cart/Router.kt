package io.super_.cart

/**
 * The router of one flow: Cicerone's router that also knows the qualifier it is registered under,
 * so that the screens it opens can reach it again.
 */
open class Router : com.github.terrakok.cicerone.Router() {

    /** Set when the router is first resolved for its flow (see RouterInitializer). */
    lateinit var routerQualifier: ResultBundle

    /** Carries out the given commands in order. */
    fun execute(vararg commands: com.github.terrakok.cicerone.Command) = executeCommands(*commands)

    /** Resets the flow to the given screen as its only screen. */
    fun openScreen(screen: com.github.terrakok.cicerone.Screen) = newRootScreen(screen)

    /** One step back in the flow. */
    fun navigateBack() = exit()

    /** Leaves the whole flow. */
    fun closeFlow() = finishChain()
}
