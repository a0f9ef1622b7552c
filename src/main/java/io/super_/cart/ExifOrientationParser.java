/*
 * Image header parser that reports only EXIF orientation. It never identifies the image type and
 * answers UNKNOWN for both kinds of input. A ByteBuffer is wrapped as a stream and handed to the
 * stream overload. That overload reads the Orientation tag with ExifInterface, which falls back to
 * 1 when the tag is absent.
 */
package io.super_.cart;

import androidx.exifinterface.media.ExifInterface;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ExifOrientationParser implements ImageHeaderParser {

    @Override
    public final ImageHeaderParser.ImageType getType(InputStream inputStream) {
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    @Override
    public final ImageHeaderParser.ImageType getType(ByteBuffer byteBuffer) {
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    @Override
    public final int getOrientation(ByteBuffer byteBuffer, ArrayPool storage) throws IOException {
        return getOrientation(ByteBufferUtil.toStream(byteBuffer), storage);
    }

    @Override
    public final int getOrientation(InputStream inputStream, ArrayPool storage) throws IOException {
        ExifInterface exifReader = new ExifInterface(inputStream);
        int orientation = exifReader.getAttributeInt("Orientation", 1);
        // A stored value of 0 maps to -1, which ImageHeaderParser uses for an unknown orientation;
        // any other value is returned as read.
        return orientation == 0 ? -1 : orientation;
    }
}
