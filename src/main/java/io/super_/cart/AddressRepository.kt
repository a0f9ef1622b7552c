package io.super_.cart

/** Addresses the backend suggests for typed text, and the delivery tariffs to an address. */
interface AddressRepository {

    suspend fun getAddressSuggests(address: String): List<AddressSuggest>

    suspend fun getTariffs(address: Address): List<Tariff>
}
