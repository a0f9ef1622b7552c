/*
 * Describes the cart error for adding items while the cart's domain state forbids it, and builds
 * its message from the current state and the state classes that allow the operation.
 */
package ru.sysavik.cosmetic.feature.cart.domain

import io.super_.cart.CartError
import kotlin.reflect.KClass
import ru.sysavik.cosmetic.base.domain.DomainException
import ru.sysavik.cosmetic.feature.cart.core.domain.CartDomainState

internal class BusyCartProcessorException(
	vararg val stateTypes: KClass<out CartDomainState>,
	state: CartDomainState,
) : DomainException(null), CartError {

	/**
	 * The allowed classes print as a list of simple names, so create(state) ends the message with
	 * "[Idle, BufferSyncing]".
	 */
	override val message: String = "Нельзя добавлять товары. В состоянии $state данную операцию " +
		"выполнить нельзя. Возможно только в ${stateTypes.map { it.simpleName }}."

	companion object {

		/** Операция доступна только в состояниях Idle и BufferSyncing. */
		fun create(state: CartDomainState): BusyCartProcessorException =
			BusyCartProcessorException(
				CartDomainState.Idle::class,
				CartDomainState.BufferSyncing::class,
				state = state,
			)
	}
}
