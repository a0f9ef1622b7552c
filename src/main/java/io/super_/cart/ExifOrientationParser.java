package io.super_.cart;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Reports orientation only; the image type is always UNKNOWN.
 */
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
    public final int getOrientation(ByteBuffer byteBuffer, Storage storage) throws IOException {
        AtomicReference atomicReference = BufferStreams.bufferRef;
        // Wraps the byte buffer as a stream so both overloads share one parsing path.
        return getOrientation(new BufferStreams.BufferInputStream(byteBuffer), storage);
    }

    @Override
    public final int getOrientation(InputStream inputStream, Storage storage) throws IOException {
        ExifReader exifReader = new ExifReader(inputStream);
        ExifReader.Attribute attribute = exifReader.getAttribute("Orientation");
        int orientation;
        // A missing or unparsable Orientation tag falls back to 1.
        if (attribute != null) {
            try {
                orientation = attribute.getIntValue(exifReader.byteOrder);
            } catch (NumberFormatException unused) {
                orientation = 1;
            }
        } else {
            orientation = 1;
        }
        // A stored 0 maps to -1, and every other value is returned unchanged.
        return orientation == 0 ? -1 : orientation;
    }
}
