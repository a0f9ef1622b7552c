/*
 * Contract for turning an image source into a Bitmap under the given decode options.
 */
package io.super_.cart;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.IOException;

public interface BitmapDecoder {
    Bitmap decode(Context context, ImageSource source, DecodeOptions options) throws IOException;
}
