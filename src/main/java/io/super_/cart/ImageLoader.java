/*
 * Combines a bitmap decoder that downloads an image from a URL with the null-check and message
 * helpers that other classes in the package call. Each check helper throws a new exception whose
 * stack trace is first cut by trimStackTrace, so the trace starts below ImageLoader's own frames.
 * It also holds two parallel tables of user property names and their short forms.
 */
package io.super_.cart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Arrays;

import kotlin.UninitializedPropertyAccessException;

public class ImageLoader implements BitmapDecoder {

    public static final ImageLoader INSTANCE = new ImageLoader();
    /**
     * Both arrays have 15 entries and pair by index; the short forms _sno and _sid each occur
     * twice, so a short name does not map back to a single long name.
     */
    public static final String[] USER_PROPERTY_NAMES = {"firebase_last_notification", "first_open_time", "first_visit_time",
            "last_deep_link_referrer", "user_id", "last_advertising_id_reset", "first_open_after_install",
            "lifetime_user_engagement", "session_user_engagement", "non_personalized_ads", "ga_session_number",
            "ga_session_id", "last_gclid", "session_number", "session_id"};
    public static final String[] USER_PROPERTY_SHORT_NAMES = {"_ln", "_fot", "_fvt", "_ldl", "_id", "_lair", "_fi", "_lte", "_se", "_npa",
            "_sno", "_sid", "_lgclid", "_sno", "_sid"};

    /**
     * Logs the start and returns null without any network access when imageUrl is null. Otherwise
     * it opens the URL with 30-second connect and read timeouts and decodes the whole stream.
     * BitmapFactory returns null for data it cannot decode, and that null is logged and returned
     * too.
     */
    @Override
    public Bitmap decode(Context context, ImageSource imageRequest, DecodeOptions decodeState) throws IOException {
        checkParamNotNull(context, "context");
        checkParamNotNull(decodeState, "state");
        String str = imageRequest.imageUrl;
        StringBuilder create = StringBuilderHelper.create("Image loading started, imageUrl=", str);
        if (str == null) {
            create.append(" (Image upload is not required)");
        }
        String message = create.toString();
        checkNotNullWithSuffix(message, "StringBuilder().apply(builderAction).toString()");
        ImageLogger imageLogger = ImageLogger.INSTANCE;
        imageLogger.log(this, message);
        if (str == null) {
            return null;
        }
        // Connection and read failures reach the caller as IOException.
        URLConnection openConnection = new URL(str).openConnection();
        openConnection.setReadTimeout(30000);
        openConnection.setConnectTimeout(30000);
        Bitmap decodeStream;
        // try-with-resources closes the stream even when decoding throws.
        try (InputStream inputStream = openConnection.getInputStream()) {
            decodeStream = BitmapFactory.decodeStream(inputStream);
        }
        imageLogger.log(this, "Image successfully decoded, bitmap=" + decodeStream);
        return decodeStream;
    }

    /**
     * True when both are null; otherwise it delegates to the first argument's equals, so a null
     * first argument with a non-null second gives false.
     */
    public static boolean equalsNullSafe(Object obj, Object obj2) {
        if (obj != null) {
            return obj.equals(obj2);
        }
        if (obj2 == null) {
            return true;
        }
        return false;
    }

    /**
     * Example: compareInts(3, 5) is -1, (5, 5) is 0 and (7, 5) is 1; no subtraction is used, so
     * extreme values cannot overflow.
     */
    public static int compareInts(int i, int i2) {
        if (i < i2) {
            return -1;
        }
        if (i == i2) {
            return 0;
        }
        return 1;
    }

    public static void checkStateNotNull(Object obj, String str) {
        if (obj == null) {
            IllegalStateException illegalStateException = new IllegalStateException(concatToString(str, " must not be null"));
            trimStackTrace(illegalStateException, ImageLoader.class.getName());
            throw illegalStateException;
        }
    }

    public static void checkNotNullValue(Object obj) {
        if (obj == null) {
            NullPointerException nullPointerException = new NullPointerException();
            trimStackTrace(nullPointerException, ImageLoader.class.getName());
            throw nullPointerException;
        }
    }

    public static void checkNotNullWithMessage(Object obj, String str) {
        if (obj == null) {
            NullPointerException nullPointerException = new NullPointerException(str);
            trimStackTrace(nullPointerException, ImageLoader.class.getName());
            throw nullPointerException;
        }
    }

    public static void checkNotNullWithSuffix(Object obj, String str) {
        if (obj == null) {
            NullPointerException nullPointerException = new NullPointerException(concatToString(str, " must not be null"));
            trimStackTrace(nullPointerException, ImageLoader.class.getName());
            throw nullPointerException;
        }
    }

    /**
     * The message names the calling class and method through buildNullParamMessage, so this helper
     * must be called directly from the method whose parameter is checked.
     */
    public static void checkParamNotNull(Object obj, String str) {
        if (obj == null) {
            NullPointerException nullPointerException = new NullPointerException(buildNullParamMessage(str));
            trimStackTrace(nullPointerException, ImageLoader.class.getName());
            throw nullPointerException;
        }
    }

    public static void checkArgNotNull(Object obj, String str) {
        if (obj == null) {
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException(buildNullParamMessage(str));
            trimStackTrace(illegalArgumentException, ImageLoader.class.getName());
            throw illegalArgumentException;
        }
    }

    public static String buildNullParamMessage(String str) {
        // The fixed index 4 depends on the call depth; calling this method directly, instead of
        // through checkParamNotNull or checkArgNotNull, reports a different frame.
        StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[4];
        return "Parameter specified as non-null is null: method " + stackTraceElement.getClassName() + "." + stackTraceElement.getMethodName() + ", parameter " + str;
    }

    // Drops the stack frames up to and including the last one of the given class.
    public static Throwable trimStackTrace(Throwable th, String str) {
        // The loop keeps the last match, not the first. For frames [A, ImageLoader, ImageLoader,
        // B] it finds index 2 and keeps only [B]; with no match, i stays -1 and every frame is
        // kept.
        StackTraceElement[] stackTrace = th.getStackTrace();
        int length = stackTrace.length;
        int i = -1;
        for (int i2 = 0; i2 < length; i2++) {
            if (str.equals(stackTrace[i2].getClassName())) {
                i = i2;
            }
        }
        int i3 = i + 1;
        th.setStackTrace((StackTraceElement[]) Arrays.copyOfRange(stackTrace, i3, length));
        return th;
    }

    public static String concatToString(String str, Object obj) {
        return str + obj;
    }

    /**
     * Never returns normally.
     */
    public static void throwLateinitUninitialized(String str) {
        UninitializedPropertyAccessException uninitializedPropertyAccessException = new UninitializedPropertyAccessException(Utils.concat3("lateinit property ", str, " has not been initialized"));
        trimStackTrace(uninitializedPropertyAccessException, ImageLoader.class.getName());
        throw uninitializedPropertyAccessException;
    }
}
