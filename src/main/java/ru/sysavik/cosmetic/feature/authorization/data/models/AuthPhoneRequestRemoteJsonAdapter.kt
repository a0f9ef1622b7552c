package ru.sysavik.cosmetic.feature.authorization.data.models

import io.super_.cart.c41
import io.super_.cart.d51
import io.super_.cart.ry2
import io.super_.cart.t41
import io.super_.cart.uk1
import io.super_.cart.wg0

class AuthPhoneRequestRemoteJsonAdapter(moshi: uk1) : c41<AuthPhoneRequestRemote>() {

  private val options: t41.a = t41.a.a("phone")
  private val stringAdapter: c41<String> =
    moshi.c<String>(String::class.java, wg0.a, "phone")

  override fun toString(): String = "GeneratedJsonAdapter(AuthPhoneRequestRemote)"

  override fun a(reader: t41): AuthPhoneRequestRemote {
    reader.f()
    var phone: String? = null
    while (reader.l()) {
      // Only phone is known; every other key falls to -1 and is ignored.
      when (reader.b0(options)) {
        -1 -> {
          reader.f0()
          reader.l0()
        }
        0 -> phone = stringAdapter.a(reader) ?: throw ry2.n(
          "phone", "phone", reader)
        else -> {
        }
      }
    }
    reader.h()
    // An object with no phone key fails here instead of producing an empty request.
    return AuthPhoneRequestRemote(phone
      ?: throw ry2.g("phone", "phone", reader))
  }

  override fun e(writer: d51, value: AuthPhoneRequestRemote?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.f()
    writer.p("phone")
    stringAdapter.e(writer, value.phone)
    writer.l()
  }
}
