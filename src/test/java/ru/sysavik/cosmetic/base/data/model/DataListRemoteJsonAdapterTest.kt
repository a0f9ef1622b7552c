/*
 * Reads a JSON envelope into DataListRemote<BrandRemote> through a Moshi built with no added
 * adapters or factories. One test checks that the data items are read, with image_url mapped to
 * imageUrl and a missing one left null. The other checks that a brand without name is refused.
 */
package ru.sysavik.cosmetic.base.data.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.sysavik.cosmetic.feature.mainscreen.data.model.BrandRemote

/**
 * Runs with a plain Application instead of the manifest's application class, so only the Android
 * runtime is set up.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DataListRemoteJsonAdapterTest {

    /**
     * Generic types are erased at runtime, so the parameterized type gives Moshi the element type
     * of the envelope.
     */
    private val adapter = Moshi.Builder().build().adapter<DataListRemote<BrandRemote>>(
        Types.newParameterizedType(DataListRemote::class.java, BrandRemote::class.java)
    )

    @Test
    fun readsTheEnvelopeThroughTheGeneratedAdapters() {
        // The second brand has no image_url, so it shows how an absent optional field comes out.
        // The "total" key is also present in the JSON.
        val brands = adapter.fromJson(
            """{"total": 2, "data": [{"id": 1, "name": "Aqua", "image_url": "a.png"}, {"id": 2, "name": "Rosa"}]}"""
        )!!.list

        assertEquals(listOf(1, 2), brands.map { it.id })
        assertEquals("Aqua", brands[0].name)
        assertEquals("a.png", brands[0].imageUrl)
        assertNull(brands[1].imageUrl)
    }

    @Test
    fun refusesABrandWithoutItsName() {
        val error = assertThrows(JsonDataException::class.java) {
            // The envelope holds one brand with only an id, and a missing required name must fail
            // the whole parse.
            adapter.fromJson("""{"data": [{"id": 1}]}""")
        }
        // Only the start of the message is checked, because Moshi appends the JSON path after it.
        assertTrue(error.message!!.startsWith("Required value 'name' missing"))
    }
}
