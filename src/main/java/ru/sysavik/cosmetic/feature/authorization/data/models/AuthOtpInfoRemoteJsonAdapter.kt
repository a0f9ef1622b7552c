package ru.sysavik.cosmetic.feature.authorization.data.models

import io.super_.cart.c41
import io.super_.cart.d51
import io.super_.cart.ry2
import io.super_.cart.t41
import io.super_.cart.uk1
import io.super_.cart.wg0

class AuthOtpInfoRemoteJsonAdapter(moshi: uk1) : c41<AuthOtpInfoRemote>() {

  /**
   * Branch numbers in the read loop follow this order: 0 is attempt_id, 1 is retry_after.
   */
  private val options: t41.a = t41.a.a("attempt_id", "retry_after")
  private val stringAdapter: c41<String> =
    moshi.c<String>(String::class.java, wg0.a, "attemptId")

  override fun toString(): String = "GeneratedJsonAdapter(AuthOtpInfoRemote)"

  override fun a(reader: t41): AuthOtpInfoRemote {
    reader.f()
    var attemptId: String? = null
    var otpCodeRetryDate: String? = null
    while (reader.l()) {
      when (reader.b0(options)) {
        -1 -> {
          // Keys outside options fall here and are ignored rather than rejected.
          reader.f0()
          reader.l0()
        }
        // An explicit null is rejected here; a missing key is rejected after the loop.
        0 -> attemptId =
          stringAdapter.a(reader) ?: throw ry2.n(
            "attemptId", "attempt_id", reader)
        1 -> otpCodeRetryDate =
          stringAdapter.a(reader) ?: throw ry2.n(
            "otpCodeRetryDate", "retry_after", reader)
        else -> {
        }
      }
    }
    reader.h()
    return AuthOtpInfoRemote(attemptId
      ?: throw ry2.g("attemptId", "attempt_id", reader),
      otpCodeRetryDate
        ?: throw ry2.g("otpCodeRetryDate", "retry_after",
          reader))
  }

  override fun e(writer: d51, value: AuthOtpInfoRemote?) {
    // Null values are refused, since the class has no nullable form.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.f()
    writer.p("attempt_id")
    stringAdapter.e(writer, value.attemptId)
    writer.p("retry_after")
    stringAdapter.e(writer, value.otpCodeRetryDate)
    writer.l()
  }
}
