package ru.sysavik.cosmetic.feature.authorization.data.models

import io.super_.cart.c41
import io.super_.cart.d51
import io.super_.cart.ry2
import io.super_.cart.t41
import io.super_.cart.uk1
import io.super_.cart.wg0

public class AuthTokenRemoteJsonAdapter(moshi: uk1) : c41<AuthTokenRemote>() {

  /**
   * Branch 0 is access_token and 1 is refresh_token, matching this order.
   */
  private val options: t41.a = t41.a.a("access_token", "refresh_token")
  /**
   * Both fields share one String adapter, since they have the same type.
   */
  private val stringAdapter: c41<String> =
    moshi.c<String>(String::class.java, wg0.a, "accessToken")

  override fun toString(): String = "GeneratedJsonAdapter(AuthTokenRemote)"

  override fun a(reader: t41): AuthTokenRemote {
    reader.f()
    var accessToken: String? = null
    var refreshToken: String? = null
    while (reader.l()) {
      when (reader.b0(options)) {
        -1 -> {
          reader.f0()
          reader.l0()
        }
        0 -> accessToken = stringAdapter.a(reader) ?: throw ry2.n(
          "accessToken", "access_token", reader)
        1 -> refreshToken =
          stringAdapter.a(reader) ?: throw ry2.n(
            "refreshToken", "refresh_token", reader)
        else -> {
        }
      }
    }
    reader.h()
    // The pair is built only when both tokens were read; either one missing fails the read.
    return AuthTokenRemote(accessToken
      ?: throw ry2.g("accessToken", "access_token", reader),
      refreshToken
        ?: throw ry2.g("refreshToken", "refresh_token",
          reader))
  }

  override fun e(writer: d51, value: AuthTokenRemote?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.f()
    writer.p("access_token")
    stringAdapter.e(writer, value.accessToken)
    writer.p("refresh_token")
    stringAdapter.e(writer, value.refreshToken)
    writer.l()
  }
}
