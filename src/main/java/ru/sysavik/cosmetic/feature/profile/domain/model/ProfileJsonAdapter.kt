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
   * enforced below for phone and sysavikId.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "firstName")
  /**
   * dateOfBirth may be null or missing on read, as may firstName, lastName and email.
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
        // firstName, lastName and email may be absent or null when reading, as Profile
        // declares them nullable.
        0 -> firstName = stringAdapter.fromJson(reader)
        1 -> lastName = stringAdapter.fromJson(reader)
        2 -> phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone", reader)
        3 -> dateOfBirth = dateOfBirthAdapter.fromJson(reader)
        4 -> email = stringAdapter.fromJson(reader)
        5 -> isAdsAgreementSelected = isAdsAgreementSelectedAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("isAdsAgreementSelected", "isAdsAgreementSelected", reader)
        6 -> sysavikId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sysavikId", "sysavikId", reader)
      }
    }
    reader.endObject()
    // A required field never seen in the object throws missingProperty with both its Kotlin and
    // JSON names; dateOfBirth, firstName, lastName and email may stay null.
    return Profile(
        firstName = firstName,
        lastName = lastName,
        phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
        dateOfBirth = dateOfBirth,
        email = email,
        isAdsAgreementSelected = isAdsAgreementSelected ?:
            throw Util.missingProperty("isAdsAgreementSelected", "isAdsAgreementSelected", reader),
        sysavikId = sysavikId ?: throw Util.missingProperty("sysavikId", "sysavikId", reader)
    )
  }

  override fun toString(): String = "GeneratedJsonAdapter(Profile)"
}
