package ru.sysavik.cosmetic.feature.profile.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.time.LocalDate

class ProfileJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Profile>() {

  private val options: JsonReader.Options = JsonReader.Options.of(
    "firstName",
    "lastName",
    "phone",
    "dateOfBirth",
    "email",
    "isAdsAgreementSelected",
    "sysavikId"
  )

  /**
   * This adapter is shared by every string field, including phone and sysavikId; non-null is
   * enforced at each call site below.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "firstName")
  /**
   * dateOfBirth is the only field allowed to be null or missing on read.
   */
  private val dateOfBirthAdapter: JsonAdapter<LocalDate?> = moshi.adapter(
    LocalDate::class.java, emptySet(), "dateOfBirth")
  /**
   * A JSON null for this key is rejected below rather than read as false.
   */
  private val isAdsAgreementSelectedAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isAdsAgreementSelected")

  override fun toJson(writer: JsonWriter, value: Profile?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("firstName")
    stringAdapter.toJson(writer, value.firstName)
    writer.name("lastName")
    stringAdapter.toJson(writer, value.lastName)
    writer.name("phone")
    stringAdapter.toJson(writer, value.phone)
    writer.name("dateOfBirth")
    dateOfBirthAdapter.toJson(writer, value.dateOfBirth)
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("isAdsAgreementSelected")
    isAdsAgreementSelectedAdapter.toJson(writer, value.isAdsAgreementSelected)
    writer.name("sysavikId")
    stringAdapter.toJson(writer, value.sysavikId)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): Profile {
    var firstName: String? = null
    var lastName: String? = null
    var phone: String? = null
    var dateOfBirth: LocalDate? = null
    var email: String? = null
    var isAdsAgreementSelected: Boolean? = null
    var sysavikId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // firstName, lastName and email must be present and non-null when reading, although
        // Profile declares them nullable.
        0 -> firstName = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("firstName", "firstName", reader)
        1 -> lastName = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("lastName", "lastName", reader)
        2 -> phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone", reader)
        3 -> dateOfBirth = dateOfBirthAdapter.fromJson(reader)
        4 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
        5 -> isAdsAgreementSelected = isAdsAgreementSelectedAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("isAdsAgreementSelected", "isAdsAgreementSelected", reader)
        6 -> sysavikId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sysavikId", "sysavikId", reader)
      }
    }
    reader.endObject()
    // A required field never seen in the object throws missingProperty with both its Kotlin and
    // JSON names; only dateOfBirth may stay null.
    return Profile(
        firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
        lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
        phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
        dateOfBirth = dateOfBirth,
        email = email ?: throw Util.missingProperty("email", "email", reader),
        isAdsAgreementSelected = isAdsAgreementSelected ?:
            throw Util.missingProperty("isAdsAgreementSelected", "isAdsAgreementSelected", reader),
        sysavikId = sysavikId ?: throw Util.missingProperty("sysavikId", "sysavikId", reader)
    )
  }

  override fun toString(): String = "GeneratedJsonAdapter(Profile)"
}
