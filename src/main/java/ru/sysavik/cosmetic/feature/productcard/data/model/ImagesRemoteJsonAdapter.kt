package ru.sysavik.cosmetic.feature.productcard.data.model

import io.super_.cart.c41
import io.super_.cart.d51
import io.super_.cart.ry2
import io.super_.cart.t41
import io.super_.cart.uk1

class ImagesRemoteJsonAdapter(
        moshi: uk1,
) : c41<ImagesRemote>() {
    /**
     * Branch numbers in the read loop are positions in this list, so reordering names means
     * renumbering branches.
     */
    private val options: t41.a = t41.a.a("url")

    private val urlAdapter: c41<String> = moshi.c(
            String::class.java,
            emptySet(),
            "url",
    )

    override fun toString(): String = "GeneratedJsonAdapter(ImagesRemote)"

    override fun a(reader: t41): ImagesRemote {
        var urlVar: String? = null

        reader.f()
        while (reader.l()) {
            // A repeated url key overwrites the earlier value, and an explicit null throws at
            // once.
            when (reader.b0(options)) {
                0 -> {
                    urlVar = urlAdapter.a(reader)
                            ?: throw ry2.n(
                                    "url",
                                    "url",
                                    reader,
                            )
                }
                -1 -> {
                    // Index -1 is a name not in options, and it sets no field.
                    reader.f0()
                    reader.l0()
                }
            }
        }
        reader.h()

        // An object with no url key reaches here with urlVar still null and throws.
        return ImagesRemote(
                url = urlVar ?: throw ry2.g("url", "url", reader),
        )
    }

    override fun e(
            writer: d51,
            value_: ImagesRemote?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.f()
        writer.p("url")
        urlAdapter.e(
                writer,
                value_.url,
        )
        writer.l()
    }
}
