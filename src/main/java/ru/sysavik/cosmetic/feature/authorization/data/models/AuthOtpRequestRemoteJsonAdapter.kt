package ru.sysavik.cosmetic.feature.authorization.data.models

import io.super_.cart.c41
import io.super_.cart.d51
import io.super_.cart.ry2
import io.super_.cart.t41
import io.super_.cart.uk1
import io.super_.cart.wg0

class AuthOtpRequestRemoteJsonAdapter(moshi: uk1) : c41<AuthOtpRequestRemote>() {

  /**
   * Branches 0, 1 and 2 in the loop map to attempt_id, phone and code, in this order.
   */
  private val options: t41.a = t41.a.a("attempt_id", "phone", "code")
  private val stringAdapter: c41<String> =
    moshi.c<String>(String::class.java, wg0.a, "attemptId")

  override fun toString(): String = "GeneratedJsonAdapter(AuthOtpRequestRemote)"

  override fun a(reader: t41): AuthOtpRequestRemote {
    reader.f()
    var attemptId: String? = null
    var phone: String? = null
    var code: String? = null
    while (reader.l()) {
      // Unknown keys take the -1 branch and are ignored.
      when (reader.b0(options)) {
        -1 -> {
          reader.f0()
          reader.l0()
        }
        0 -> attemptId =
          stringAdapter.a(reader) ?: throw ry2.n(
            "attemptId", "attempt_id", reader)
        1 -> phone = stringAdapter.a(reader) ?: throw ry2.n(
          "phone", "phone", reader)
        2 -> code = stringAdapter.a(reader) ?: throw ry2.n(
          "code", "code", reader)
        else -> {
        }
      }
    }
    reader.h()
    // Any of the three keys missing fails the whole read, because no field has a default.
    return AuthOtpRequestRemote(attemptId
      ?: throw ry2.g("attemptId", "attempt_id", reader),
      phone ?: throw ry2.g("phone", "phone", reader),
      code ?: throw ry2.g("code", "code", reader))
  }

  override fun e(writer: d51, value: AuthOtpRequestRemote?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in a fixed order: attempt_id, phone, code.
    writer.f()
    writer.p("attempt_id")
    stringAdapter.e(writer, value.attemptId)
    writer.p("phone")
    stringAdapter.e(writer, value.phone)
    writer.p("code")
    stringAdapter.e(writer, value.code)
    writer.l()
  }
}
