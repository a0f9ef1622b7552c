package ru.sysavik.cosmetic.feature.cart.core.domain

/**
 * Состояние домена корзины.
 */
sealed class CartDomainState {

    /**
     * Начальное состояние домена корзины.
     */
    object Initialization : CartDomainState()

    /**
     * Состояние простоя домена корзины.
     */
    object Idle : CartDomainState()

    /**
     * Состояние синхронизации буфера корзины.
     */
    object BufferSyncing : CartDomainState()

    /**
     * Состояние обновления корзины.
     */
    object CartRefresh : CartDomainState()

    /**
     * Состояние операции с промокодом.
     */
    object PromocodeOperation : CartDomainState()
}
