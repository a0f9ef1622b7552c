/*
 * Moshi adapter for RegistrationRequestRemote built on three delegate adapters: a non-null String
 * adapter shared by three string fields, a nullable String adapter for email, and a primitive
 * Boolean adapter. toJson writes all five keys in a fixed order. fromJson reads keys in any order
 * into local nullables, then checks the four required ones after the object is closed.
 */
package ru.sysavik.cosmetic.feature.authorization.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegistrationRequestRemoteJsonAdapter(moshi: Moshi) : JsonAdapter<Any?>() {
    /**
     * Order matters here: selectName returns the position in this list, and the when branches 0 to
     * 4 in fromJson rely on it. Inserting a key would shift every later index.
     */
    val registrationOptions: JsonReader.Options = JsonReader.Options.of(
        "birthday",
        "email",
        "first_name",
        "sysavik_id_code",
        "advertising_subscription"
    )

    /**
     * This String adapter also handles first_name and sysavik_id_code, for both reading and
     * writing.
     */
    val birthdayAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "birthday")

    /**
     * This looks up the same String class as birthdayAdapter but is typed String?, so a JSON null
     * for email passes through instead of throwing.
     */
    val emailAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "email")

    val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isAdsAgreementSelected")

    override fun toJson(writer: JsonWriter, value: Any?) {
        val remote = value as RegistrationRequestRemote?
        if (remote == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("birthday")
        birthdayAdapter.toJson(writer, remote.birthday)
        writer.name("email")
        // A null email is passed to the writer as a JSON null. Moshi's JsonWriter then drops the
        // email name altogether unless serializeNulls is on.
        emailAdapter.toJson(writer, remote.email)
        writer.name("first_name")
        birthdayAdapter.toJson(writer, remote.name)
        writer.name("sysavik_id_code")
        birthdayAdapter.toJson(writer, remote.sysavikIdCode)
        writer.name("advertising_subscription")
        booleanAdapter.toJson(writer, remote.isAdsAgreementSelected)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): Any? {
        reader.beginObject()
        var birthday: String? = null
        var email: String? = null
        var name: String? = null
        var sysavikIdCode: String? = null
        var isAdsAgreementSelected: Boolean? = null
        // Example:
        // {"birthday":"2000-01-01","first_name":"n","sysavik_id_code":"c1","advertising_subscription":true}
        // parses with email = null. Removing advertising_subscription from that input makes
        // missingProperty throw.
        while (reader.hasNext()) {
            // Duplicate keys keep the last value, because each branch simply reassigns its local.
            when (reader.selectName(registrationOptions)) {
                0 -> birthday =
                    (birthdayAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("birthday", "birthday", reader))
                // There is no null check here, so a JSON null and an absent email both leave email
                // null and cannot be told apart afterwards.
                1 -> email = (emailAdapter.fromJson(reader))
                2 -> name =
                    (birthdayAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "first_name", reader))
                3 -> sysavikIdCode =
                    (birthdayAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sysavikIdCode", "sysavik_id_code", reader))
                4 -> isAdsAgreementSelected =
                    (booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "isAdsAgreementSelected",
                            "advertising_subscription",
                            reader
                        ))
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Email is passed through as found. Every other field throws missingProperty if its key
        // never appeared, and the first missing one in argument order is reported; for example,
        // birthday is reported before first_name.
        return RegistrationRequestRemote(
            birthday = birthday ?: throw Util.missingProperty("birthday", "birthday", reader),
            email = email,
            name = name ?: throw Util.missingProperty("name", "first_name", reader),
            sysavikIdCode = sysavikIdCode
                ?: throw Util.missingProperty("sysavikIdCode", "sysavik_id_code", reader),
            isAdsAgreementSelected = isAdsAgreementSelected
                ?: throw Util.missingProperty(
                    "isAdsAgreementSelected",
                    "advertising_subscription",
                    reader
                ),
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(RegistrationRequestRemote)"
}
