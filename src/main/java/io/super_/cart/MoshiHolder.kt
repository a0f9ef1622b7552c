package io.super_.cart

import com.squareup.moshi.FromJson
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import java.time.Instant
import java.time.LocalDate
import ru.sysavik.cosmetic.base.data.moshi.InstantJsonAdapter

/**
 * The one Moshi of the app: Retrofit's converter, the API error bodies and the profile kept in AppSettings.
 */
object MoshiHolder {

    @JvmField
    val moshi: Moshi = Moshi.Builder()
        .add(LocalDateJsonAdapter)
        .add(Instant::class.java, InstantJsonAdapter())
        .build()

    /** Dates as ISO strings ("1990-05-17"), as the backend sends birthdays. */
    private object LocalDateJsonAdapter {
        @ToJson
        fun toJson(date: LocalDate): String = date.toString()

        @FromJson
        fun fromJson(text: String): LocalDate = LocalDate.parse(text)
    }
}
