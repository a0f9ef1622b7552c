package io.super_.cart

/** Runs the address conversions of [AddressRepositoryImpl] with itself as receiver. */
class AddressMapper : RemoteMapping<AddressMapper>
