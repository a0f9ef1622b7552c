/*
 * Serializes UpdateProfileRequestRemote to JSON and reads it back. toJson always writes all five
 * keys, so unset fields go out as explicit nulls. fromJson records which keys appeared in a bit
 * mask. If all five keys are present, it calls the primary constructor directly. Otherwise it
 * calls Kotlin's synthetic default-arguments constructor through reflection and passes the mask,
 * so absent fields take their declared defaults; that constructor is looked up once and then
 * cached.
 */
package ru.sysavik.cosmetic.feature.profile.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class UpdateProfileRequestRemoteJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpdateProfileRequestRemote>() {

  private val options: JsonReader.Options = JsonReader.Options.of(
    "email",
    "first_name",
    "last_name",
    "birthday",
    "advertising_subscription"
  )

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "email")
  private val notificationEnabledAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isNotificationEnabled")

  @Volatile
  private var constructorRef: Constructor<UpdateProfileRequestRemote>? = null

  override fun toJson(writer: JsonWriter, value: UpdateProfileRequestRemote?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("first_name")
    stringAdapter.toJson(writer, value.firstName)
    writer.name("last_name")
    stringAdapter.toJson(writer, value.lastName)
    writer.name("birthday")
    stringAdapter.toJson(writer, value.birthday)
    writer.name("advertising_subscription")
    notificationEnabledAdapter.toJson(writer, value.isNotificationEnabled)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): UpdateProfileRequestRemote {
    var email: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var birthday: String? = null
    var isNotificationEnabled: Boolean? = null
    // All bits start set, meaning "use the default". Bits 0 to 4 are cleared as email, first_name,
    // last_name, birthday and advertising_subscription are read, in that order.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          email = stringAdapter.fromJson(reader)
          // Clearing the bit marks the key as present even when its value is null, so an explicit
          // null is kept rather than replaced by the default.
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          firstName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          lastName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          birthday = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          isNotificationEnabled = notificationEnabledAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 is the mask with its low five bits cleared, meaning all five keys were seen. For
    // example, reading only email gives 0xfffffffe, which takes the reflective path.
    return if (mask0 == 0xffffffe0.toInt()) {
      UpdateProfileRequestRemote(
        email = email,
        firstName = firstName,
        lastName = lastName,
        birthday = birthday,
        isNotificationEnabled = isNotificationEnabled,
      )
    } else {
      // The parameter types must match the synthetic constructor: the five field types in
      // declaration order, then the Int mask, then the marker class.
      val localConstructor: Constructor<UpdateProfileRequestRemote> = this.constructorRef
          ?: UpdateProfileRequestRemote::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The synthetic constructor uses the declared default for each parameter whose mask bit is
      // still set.
      localConstructor.newInstance(
        email,
        firstName,
        lastName,
        birthday,
        isNotificationEnabled,
        mask0,
        null // Last param is reserved DefaultConstructorMarker
      )
    }
  }

  override fun toString(): String = "GeneratedJsonAdapter(UpdateProfileRequestRemote)"
}
