/*
 * Checks DeepLinkRouter.parseDeepLink on links of the app's scheme. Tab and profile links give
 * shared Screen instances, compared by identity, and only when they carry no query; product,
 * category, brand and order links give a Screen built from a numeric id parameter. A foreign
 * scheme, an unknown host, a non-numeric id or a missing one give null.
 */
package io.super_.cart

import android.net.Uri
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The deep link keys that MainActivity hands to the root screen. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkRouterTest {

    @After
    fun tearDown() = stopKoin()

    private fun parse(link: String) = DeepLinkRouter.parseDeepLink(Uri.parse(link))

    @Test
    fun tabAndProfileLinksOpenTheirScreenOnlyWithoutAQuery() {
        // assertSame: these screens are single shared instances, not equal copies.
        assertSame(Screen.TabScreen.MainScreen.instance, parse("ru.sysavik.cosmetic.app://main"))
        assertSame(Screen.TabScreen.CatalogTab.instance, parse("ru.sysavik.cosmetic.app://catalog"))
        // The host basket maps to the cart tab.
        assertSame(Screen.TabScreen.CartTab.instance, parse("ru.sysavik.cosmetic.app://basket"))
        assertSame(Screen.TabScreen.ProfileTab.instance, parse("ru.sysavik.cosmetic.app://profile"))
        assertSame(Screen.ProfileScreen.instance, parse("ru.sysavik.cosmetic.app://profile/editing"))
        // A query turns an otherwise valid tab link into null.
        assertNull(parse("ru.sysavik.cosmetic.app://basket?id=1"))
        assertNull(parse("https://main"))
        assertNull(parse("ru.sysavik.cosmetic.app://unknown"))
    }

    @Test
    fun linksWithAnIdNeedAValidOne() {
        assertEquals(Screen.ProductCard(ServerId(42L)), parse("ru.sysavik.cosmetic.app://product?id=42"))
        // The id is taken by name, so the x parameter before it is ignored.
        assertEquals(7, (parse("ru.sysavik.cosmetic.app://category?x=1&id=7") as Screen.ProductsCatalog).categoryId)
        assertEquals(3, (parse("ru.sysavik.cosmetic.app://brand?id=3") as Screen.Brand).brandId)
        assertEquals(9, (parse("ru.sysavik.cosmetic.app://order?id=9") as Screen.OrderDetails).orderId)
        // A non-numeric id gives null instead of an exception.
        assertNull(parse("ru.sysavik.cosmetic.app://product?id=abc"))
        assertNull(parse("ru.sysavik.cosmetic.app://order"))
    }
}
