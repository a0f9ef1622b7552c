package io.super_.cart

import cloud.mindbox.mobile_sdk.models.operation.adapters.CustomerFieldsAdapter
import com.google.gson.Gson
import com.google.gson.annotations.JsonAdapter
import androidx.core.util.Pair as AndroidXPair

@JsonAdapter(CustomerFieldsAdapter::class)
class CustomFields(val fields: Map<String, Any?>? = null) {

    constructor(vararg pairs: Pair<String, Any?>) : this(pairs.toMap())

    // Pairs without a key are skipped
    constructor(vararg pairs: AndroidXPair<String, Any?>) : this(
        *pairs
            .mapNotNull { pair -> pair.first?.let { Pair(pair.first, pair.second) } }
            .toTypedArray()
    )


    override fun toString(): String {
        return "CustomFields(fields=$fields)"
    }

    /**
     * Round-trips the map through JSON with Gson so that its keys fill the fields of classOfT;
     * null is the fallback passed to runCatchingOr.
     */
    fun <T> convertTo(classOfT: Class<T>): T? {
        return MindboxExceptionHandler.INSTANCE.runCatchingOr(null) {
            val gson = Gson()
            gson.fromJson(gson.toJson(fields), classOfT)
        }
    }

}
