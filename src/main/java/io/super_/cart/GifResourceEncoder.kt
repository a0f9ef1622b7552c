package io.super_.cart

import androidx.emoji2.text.flatbuffer.ByteBufferUtil
import com.bumptech.glide.load.resource.bytes.BytesResource
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.Encoder
import com.bumptech.glide.load.resource.gif.GifDrawable
import okio.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.Transformation

import android.os.Build
import android.util.Log
import java.io.File
import java.io.IOException
import java.util.Locale
import java.util.concurrent.CancellationException
import retrofit2.HttpException
import ru.sysavik.cosmetic.base.network.NetworkClientException

/**
 * Writes the source data of a [GifDrawable] to a file or copies it into a byte array.
 */
object GifResourceEncoder : Encoder<GifDrawable>, ResourceConverter<GifDrawable>, ValueSupplier {

    /**
     * SOURCE stores the original GIF bytes rather than transformed output.
     */
    override fun getEncodeStrategy(options: Options): EncodeStrategy =
        EncodeStrategy.SOURCE


    /**
     * Writes the drawable's data to the given file and returns `true` if the write succeeded,
     * and `false` if the write failed.
     *
     * @param data   The resource to be written.
     * @param file   the [java.io.File] to write the data to.
     * @param options Options of the write; not used here.
     */
    override fun encode(data: Resource<GifDrawable>, file: File, options: Options): Boolean {
        val drawable = data.get()
        var success = false
        try {
            // A read-only view leaves the decoder's own buffer position unchanged.
            ByteBufferUtil.write(
                drawable.state.frameLoader.gifDecoder.data.asReadOnlyBuffer(),
                file
            )
            success = true
        } catch (e: IOException) {
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
        }
        return success
    }

    override fun wrapBytes(
        resource: Resource<GifDrawable>,
        options: Options
    ): Resource<*>? {
        val buffer = resource.get().state.frameLoader.gifDecoder.data.asReadOnlyBuffer()
        val bytes: ByteArray
        val cache = ByteBufferUtil.BUFFER_REF
        val wrapped = if (!buffer.isReadOnly && buffer.hasArray()) {
            ByteBufferUtil.ArrayBuffer(buffer.array(), buffer.arrayOffset(), buffer.limit())
        } else null

        if (wrapped != null && wrapped.offset == 0 && wrapped.limit == wrapped.array.size) {
            // Safe assuming the original buffer only contained array backed data.
            bytes = buffer.array()
        } else {
            // Slow assuming the original buffer was a direct byte buffer, or had an offset, or a limit
            // smaller than the array size.
            val duplicate = buffer.asReadOnlyBuffer()
            bytes = ByteArray(duplicate.limit())
            // Copying starts at position 0 and runs up to limit, so a limit of 100 gives a
            // 100-byte array.
            duplicate.position(0)
            duplicate[bytes]
        }

        return BytesResource(bytes)
    }

    override fun get(): Any? {
        // Accessed only for its side effect of loading the registry
        ValueRegistry.instance
        return ValueHolder.instance.current().value()
    }

    @JvmStatic
    fun buildUserAgent(sdkName: String): String {
        // The manufacturer is prefixed unless the model already starts with it. The first letter
        // is then capitalized with Locale.US so the result does not depend on the device locale.
        val model: String = Build.MODEL.run {
            if (startsWith(Build.MANUFACTURER)) this else "${Build.MANUFACTURER} $this"
        }.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.US) else it.toString() }
        // Result shape: "<sdkName>/5.2.0.45002146 (<model>; Android <release>)".
        return buildString {
            `append`(sdkName)
            append("/")
            append("5.2.0")
            append(".")
            append("45002146")
            append(" (")
            append(model)
            append("; ")
            append("Android ")
            append(Build.VERSION.RELEASE)
            append(")")
        }
    }

    @JvmStatic
    suspend fun <T : Any> AppUtils.executeNetworkCall(
        call: suspend () -> T?
    ): T? = try {
        call()
    } catch (failure: CancellationException) {
        // Rethrown unchanged so cancellation is never reported as a network failure. It must
        // precede the generic Exception catch, since it is itself an Exception.
        throw failure
    } catch (failure: HttpException) {
        throw createException(HttpFailure(failure))
    } catch (failure: Exception) {
        // IOException means no connectivity; anything else is unclassified. Errors are not caught
        // here and pass through.
        val exception = when (failure) {
            is IOException -> NetworkClientException.NoInternetException(failure)
            else -> NetworkClientException.UnclassifiedNetworkException(failure)
        }
        throw createException(NetworkFailure(exception))
    }

    @JvmStatic
    fun Int.remapIndex(): Int = when (this) {
        0 -> 1
        1 -> 2
        2 -> 3
        3 -> 4
        4 -> 5
        else -> 0
    }

    // Always fails
    fun applyTransform(transformation: Transformation, maxWidth: Float, maxHeight: Float) {
        throw NullPointerException()
    }

}
