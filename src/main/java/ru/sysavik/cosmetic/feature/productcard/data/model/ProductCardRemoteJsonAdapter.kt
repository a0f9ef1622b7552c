package ru.sysavik.cosmetic.feature.productcard.data.model

import io.super_.cart.c41
import io.super_.cart.d51
import io.super_.cart.iw2
import io.super_.cart.ry2
import io.super_.cart.t41
import io.super_.cart.uk1
import ru.sysavik.cosmetic.feature.mainscreen.data.model.BrandRemote

class ProductCardRemoteJsonAdapter(
        moshi: uk1,
) : c41<ProductCardRemote>() {
    /**
     * Branch 0 is id and branch 8 is images, so this list and the when branches below must stay in
     * step.
     */
    private val options: t41.a = t41.a.a(
        "id",
        "offer_id",
        "main_image",
        "price",
        "cost",
        "amount_free",
        "properties",
        "brand",
        "images"
    )

    /**
     * One Long adapter serves every Long field: id, offer_id, price and cost all read and write
     * through it.
     */
    private val serverIdAdapter: c41<Long> = moshi.c(
        Long::class.java,
        emptySet(),
        "serverId",
    )

    private val imageAdapter: c41<String> = moshi.c(
        String::class.java,
        emptySet(),
        "image",
    )

    /**
     * amountFree is non-null, so it is keyed by the primitive Double class.
     */
    private val amountFreeAdapter: c41<Double> = moshi.c(
            Double::class.java,
            emptySet(),
            "amountFree",
    )

    private val propertiesAdapter: c41<PropertiesRemote> = moshi.c(
            PropertiesRemote::class.java,
            emptySet(),
            "properties",
    )

    private val brandAdapter: c41<BrandRemote> = moshi.c(
            BrandRemote::class.java,
            emptySet(),
            "brand",
    )

    private val imagesAdapter: c41<List<ImagesRemote>> = moshi.c(
            iw2.e(
                    List::class.java,
                    ImagesRemote::class.java,
            ),
            emptySet(),
            "images",
    )

    override fun toString(): String = "GeneratedJsonAdapter(ProductCardRemote)"

    override fun a(reader: t41): ProductCardRemote {
        // Every slot starts null, so null after the loop means the key never appeared.
        var serverIdVar: Long? = null
        var offerIdVar: Long? = null
        var imageVar: String? = null
        var priceVar: Long? = null
        var oldPriceVar: Long? = null
        var amountFreeVar: Double? = null
        var propertiesVar: PropertiesRemote? = null
        var brandVar: BrandRemote? = null
        var imagesVar: List<ImagesRemote>? = null

        reader.f()
        while (reader.l()) {
            when (reader.b0(options)) {
                0 -> {
                    serverIdVar = serverIdAdapter.a(reader)
                        ?: throw ry2.n(
                            "serverId",
                            "id",
                            reader,
                        )
                }
                1 -> {
                    // offer_id shares the Long adapter with id. The error names offerId so the
                    // failing field is still clear.
                    offerIdVar = serverIdAdapter.a(reader)
                            ?: throw ry2.n(
                                    "offerId",
                                    "offer_id",
                                    reader,
                            )
                }
                2 -> {
                    // main_image may be null or missing, so it is not checked, and a later value
                    // replaces an earlier one.
                    imageVar = imageAdapter.a(reader)
                }
                3 -> {
                    priceVar = serverIdAdapter.a(reader)
                            ?: throw ry2.n(
                                    "price",
                                    "price",
                                    reader,
                            )
                }
                4 -> {
                    oldPriceVar = serverIdAdapter.a(reader)
                            ?: throw ry2.n(
                                    "oldPrice",
                                    "cost",
                                    reader,
                            )
                }
                5 -> {
                    amountFreeVar = amountFreeAdapter.a(reader)
                            ?: throw ry2.n(
                                    "amountFree",
                                    "amount_free",
                                    reader,
                            )
                }
                6 -> {
                    propertiesVar = propertiesAdapter.a(reader)
                            ?: throw ry2.n(
                                    "properties",
                                    "properties",
                                    reader,
                            )
                }
                // brand and images are optional: null or absent leaves them null without error.
                7 -> brandVar = brandAdapter.a(reader)
                8 -> imagesVar = imagesAdapter.a(reader)
                -1 -> {
                    reader.f0()
                    reader.l0()
                }
            }
        }
        reader.h()

        // A required field that never appeared throws here, naming both the property and its JSON
        // key, for example serverId and id.
        return ProductCardRemote(
            serverId = serverIdVar ?: throw ry2.g("serverId", "id", reader),
            offerId = offerIdVar ?: throw ry2.g("offerId", "offer_id", reader),
            image = imageVar,
            price = priceVar ?: throw ry2.g("price", "price", reader),
            oldPrice = oldPriceVar ?: throw ry2.g("oldPrice", "cost", reader),
            amountFree = amountFreeVar ?: throw ry2.g("amountFree", "amount_free", reader),
            properties = propertiesVar ?: throw ry2.g("properties", "properties", reader),
            brand = brandVar,
            images = imagesVar,
        )
    }

    override fun e(
            writer: d51,
            value_: ProductCardRemote?,
    ) {
        // Only non-null values are written, and the message tells callers how to write nullable
        // ones.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All nine names are always written, in options order, whatever their values.
        writer.f()
        writer.p("id")
        serverIdAdapter.e(
            writer,
            value_.serverId,
        )
        writer.p("offer_id")
        serverIdAdapter.e(
                writer,
                value_.offerId,
        )
        writer.p("main_image")
        imageAdapter.e(
            writer,
            value_.image,
        )
        writer.p("price")
        serverIdAdapter.e(
                writer,
                value_.price,
        )
        writer.p("cost")
        serverIdAdapter.e(
                writer,
                value_.oldPrice,
        )
        writer.p("amount_free")
        amountFreeAdapter.e(
                writer,
                value_.amountFree,
        )
        writer.p("properties")
        propertiesAdapter.e(
                writer,
                value_.properties,
        )
        writer.p("brand")
        brandAdapter.e(
                writer,
                value_.brand,
        )
        writer.p("images")
        imagesAdapter.e(
                writer,
                value_.images,
        )
        writer.l()
    }
}
