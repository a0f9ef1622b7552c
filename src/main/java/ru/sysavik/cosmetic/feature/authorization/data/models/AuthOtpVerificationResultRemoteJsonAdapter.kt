package ru.sysavik.cosmetic.feature.authorization.data.models

import io.super_.cart.c41
import io.super_.cart.d51
import io.super_.cart.ry2
import io.super_.cart.t41
import io.super_.cart.uk1
import io.super_.cart.wg0

public class AuthOtpVerificationResultRemoteJsonAdapter(moshi: uk1) :
  c41<AuthOtpVerificationResultRemote>() {

  private val options: t41.a = t41.a.a("is_registered", "sysavik_id_code")
  /**
   * Looked up for the primitive boolean; a JSON null still fails through the check in the loop.
   */
  private val booleanAdapter: c41<Boolean> =
    moshi.c<Boolean>(Boolean::class.javaPrimitiveType, wg0.a, "isRegistered")
  private val stringAdapter: c41<String> =
    moshi.c<String>(String::class.java, wg0.a, "sysavikIdCode")

  override fun toString(): String = "GeneratedJsonAdapter(AuthOtpVerificationResultRemote)"

  override fun a(reader: t41): AuthOtpVerificationResultRemote {
    reader.f()
    var isRegistered: Boolean? = null
    var sysavikIdCode: String? = null
    while (reader.l()) {
      // Branch 0 is is_registered and 1 is sysavik_id_code, following options.
      when (reader.b0(options)) {
        -1 -> {
          reader.f0()
          reader.l0()
        }
        0 -> isRegistered = booleanAdapter.a(reader) ?: throw ry2.n(
          "isRegistered", "is_registered", reader)
        1 -> sysavikIdCode = stringAdapter.a(reader) ?: throw ry2.n(
          "sysavikIdCode", "sysavik_id_code", reader)
        else -> {
        }
      }
    }
    reader.h()
    // isRegistered has no default, so a response without is_registered fails rather than reading
    // as false.
    return AuthOtpVerificationResultRemote(isRegistered
      ?: throw ry2.g("isRegistered", "is_registered",
        reader), sysavikIdCode
      ?: throw ry2.g("sysavikIdCode", "sysavik_id_code", reader))
  }

  override fun e(writer: d51, value: AuthOtpVerificationResultRemote?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.f()
    writer.p("is_registered")
    booleanAdapter.e(writer, value.isRegistered)
    writer.p("sysavik_id_code")
    stringAdapter.e(writer, value.sysavikIdCode)
    writer.l()
  }
}
