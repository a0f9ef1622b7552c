/*
 * Converts ProfileRemote to and from a JSON object keyed by snake_case names. toJson writes all
 * seven keys in a fixed order and emits null for unset optional fields. fromJson reads keys in any
 * order into local nullable variables and skips unknown ones. It builds the object only after the
 * closing brace, so the required phone and sysavik_id are checked twice: once for a null value as
 * they are read, and once at the end for being missing.
 */
package ru.sysavik.cosmetic.feature.profile.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProfileRemoteJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProfileRemote>() {

  /**
   * The position of each key here is the index selectName returns in fromJson, so reordering this
   * list must be matched by the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "first_name",
    "last_name",
    "birthday",
    "email",
    "phone",
    "advertising_subscription",
    "sysavik_id"
  )

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "firstName")
  /**
   * It is also reused for sysavik_id, so both required strings share one adapter; a null from it is
   * rejected at each call site.
   */
  private val phoneAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "phone")
  /**
   * Uses the boxed Boolean type, so a JSON null or an absent advertising_subscription stays null
   * rather than becoming false.
   */
  private val adsAgreementAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isAdsAgreementSelected")

  override fun toJson(writer: JsonWriter, value: ProfileRemote?) {
    // Writing a null ProfileRemote is refused; a caller that needs to write null must wrap this
    // adapter with nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("first_name")
    stringAdapter.toJson(writer, value.firstName)
    writer.name("last_name")
    stringAdapter.toJson(writer, value.lastName)
    writer.name("birthday")
    stringAdapter.toJson(writer, value.birthday)
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("phone")
    phoneAdapter.toJson(writer, value.phone)
    writer.name("advertising_subscription")
    adsAgreementAdapter.toJson(writer, value.isAdsAgreementSelected)
    writer.name("sysavik_id")
    phoneAdapter.toJson(writer, value.sysavikId)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): ProfileRemote {
    var firstName: String? = null
    var lastName: String? = null
    var birthday: String? = null
    var email: String? = null
    var phone: String? = null
    var isAdsAgreementSelected: Boolean? = null
    var sysavikId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of a matched key in options, or -1 for any other key.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys and their whole values, nested objects included, are skipped, so extra
          // server fields do not fail parsing.
          reader.skipName()
          reader.skipValue()
        }
        // If a key appears twice, the later value overwrites the earlier one.
        0 -> firstName = stringAdapter.fromJson(reader)
        1 -> lastName = stringAdapter.fromJson(reader)
        2 -> birthday = stringAdapter.fromJson(reader)
        3 -> email = stringAdapter.fromJson(reader)
        // A phone or sysavik_id that is present but null fails here at once; one that is absent
        // fails only after the whole object is read.
        4 -> phone = phoneAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone", reader)
        5 -> isAdsAgreementSelected = adsAgreementAdapter.fromJson(reader)
        6 -> sysavikId = phoneAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sysavikId", "sysavik_id", reader)
      }
    }
    reader.endObject()
    // Optional fields absent from the JSON stay null; for example, {"phone":"1","sysavik_id":"2"}
    // yields a ProfileRemote with only those two fields set.
    return ProfileRemote(
        firstName = firstName,
        lastName = lastName,
        birthday = birthday,
        email = email,
        phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
        isAdsAgreementSelected = isAdsAgreementSelected,
        sysavikId = sysavikId ?: throw Util.missingProperty("sysavikId", "sysavik_id", reader)
    )
  }

  override fun toString(): String = "GeneratedJsonAdapter(ProfileRemote)"
}
