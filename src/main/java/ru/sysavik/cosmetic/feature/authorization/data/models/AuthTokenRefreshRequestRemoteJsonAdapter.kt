package ru.sysavik.cosmetic.feature.authorization.data.models

import io.super_.cart.c41
import io.super_.cart.d51
import io.super_.cart.ry2
import io.super_.cart.t41
import io.super_.cart.uk1
import io.super_.cart.wg0

public class AuthTokenRefreshRequestRemoteJsonAdapter(moshi: uk1) :
  c41<AuthTokenRefreshRequestRemote>() {

  private val options: t41.a = t41.a.a("refresh_token")
  private val stringAdapter: c41<String> =
    moshi.c<String>(String::class.java, wg0.a, "refreshToken")

  override fun toString(): String = "GeneratedJsonAdapter(AuthTokenRefreshRequestRemote)"

  override fun a(reader: t41): AuthTokenRefreshRequestRemote {
    reader.f()
    var refreshToken: String? = null
    while (reader.l()) {
      // Branch 0 is refresh_token, the only option; other keys are ignored.
      when (reader.b0(options)) {
        -1 -> {
          reader.f0()
          reader.l0()
        }
        // A null refresh_token fails at once; an absent one fails after the loop.
        0 -> refreshToken = stringAdapter.a(reader) ?: throw ry2.n(
          "refreshToken", "refresh_token", reader)
        else -> {
        }
      }
    }
    reader.h()
    return AuthTokenRefreshRequestRemote(refreshToken
      ?: throw ry2.g("refreshToken", "refresh_token", reader))
  }

  override fun e(writer: d51, value: AuthTokenRefreshRequestRemote?) {
    // Null is refused, so the whole request body must exist.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.f()
    writer.p("refresh_token")
    stringAdapter.e(writer, value.refreshToken)
    writer.l()
  }
}
