/*
 * Groups unrelated static helpers with a field-less singleton: colour constants and conversions
 * (L* to ARGB, sRGB channel to luminance), an HMAC-SHA512 helper, a conditional GET builder,
 * lazy-value and mutex factories, and lock-state sentinels. The colour methods share
 * WHITE_POINT_D65 and the same L* thresholds, and none depends on another's state. The instance
 * methods implement Resettable, MapFactory and StateSource without touching any field.
 */
package io.super_.cart;

import kotlin.text.Charsets;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

import android.text.TextUtils;

import com.yandex.metrica.network.NetworkClient$Builder;
import com.yandex.metrica.network.Request$Builder;
import com.yandex.metrica.network.Response;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.SSLSocketFactory;

import kotlin.NoWhenBranchMatchedException;

public class ColorUtils2 implements Resettable, MapFactory, StateSource {
    public static final float[][] XYZ_TO_CAM16RGB = new float[][]{new float[]{0.401288f, 0.650173f, -0.051461f}, new float[]{-0.250268f, 1.204414f, 0.045854f}, new float[]{-0.002079f, 0.048952f, 0.953127f}};
    public static final float[][] CAM16RGB_TO_XYZ = new float[][]{new float[]{1.8620678f, -1.0112547f, 0.14918678f}, new float[]{0.38752654f, 0.62144744f, -0.00897398f}, new float[]{-0.0158415f, -0.03412294f, 1.0499644f}};
    /**
     * Reference white scaled so Y is 100; lStarToArgb multiplies its relative x, y and z by these
     * three values.
     */
    public static final float[] WHITE_POINT_D65 = new float[]{95.047f, 100.0f, 108.883f};
    public static final float[][] XYZ_TO_SRGB = new float[][]{new float[]{0.41233894f, 0.35762063f, 0.18051042f}, new float[]{0.2126f, 0.7152f, 0.0722f}, new float[]{0.01932141f, 0.11916382f, 0.9503448f}};
    public static ColorUtils2 cachedInstance;
    public static final ColorUtils2 INSTANCE = new ColorUtils2();
    /**
     * These LockState sentinels and the two StateWrapper objects are built once at class load and
     * shared by every caller.
     */
    public static final LockState UNLOCK_FAIL_STATE = new LockState("UNLOCK_FAIL");
    public static final LockState LOCKED_STATE = new LockState("LOCKED");
    public static final LockState UNLOCKED_STATE = new LockState("UNLOCKED");
    public static final StateWrapper lockedWrapper = new StateWrapper(LOCKED_STATE);
    public static final StateWrapper unlockedWrapper = new StateWrapper(UNLOCKED_STATE);
    public static final ColorUtils2 secondInstance = new ColorUtils2();

    /**
     * Returns the 64-byte HMAC-SHA512 of data, keyed with key, after lowercasing data with the
     * device default locale and encoding it as UTF-8. Because case rules differ between locales,
     * the same text can yield different MACs on differently configured devices.
     */
    public static byte[] hmacSha512(byte[] key, String data) throws InvalidKeyException, NoSuchAlgorithmException {
        MacAlgorithms.getMacAlgorithm(1);
        SecretKeySpec signingKey = new SecretKeySpec(key, "HmacSHA512");
        MacAlgorithms.getMacAlgorithm(1);
        Mac mac = Mac.getInstance("HmacSHA512");
        mac.init(signingKey);
        Locale locale = Locale.getDefault();
        ImageLoader.checkNotNullWithSuffix(locale, "getDefault()");
        String lowerCase = data.toLowerCase(locale);
        ImageLoader.checkNotNullWithSuffix(lowerCase, "this as java.lang.String).toLowerCase(locale)");
        byte[] bytes = lowerCase.getBytes(Charsets.UTF_8);
        ImageLoader.checkNotNullWithSuffix(bytes, "this as java.lang.String).getBytes(charset)");
        byte[] result = mac.doFinal(bytes);
        ImageLoader.checkNotNullWithSuffix(result, "mac.doFinal(data.lowerca\u2026Default()).toByteArray())");
        return result;
    }

    @Override
    public Object getState() {
        ServiceState state = ServiceStates.DEFAULT;
        return ServiceProvider.instance.get().getValue();
    }

    /**
     * Builds a GET request with userAgent and installs the given SSLSocketFactory on the client;
     * the first argument, whatever its name, is sent as the If-None-Match value and only when
     * non-empty, so null or empty gives an unconditional request.
     */
    public Response fetchResponse(String url, String userAgent, SSLSocketFactory sSLSocketFactory) {
        Request$Builder requestBuilder = new Request$Builder(userAgent);
        requestBuilder.b = "GET";
        if (!TextUtils.isEmpty(url)) {
            requestBuilder.a("If-None-Match", url);
        }
        NetworkClient$Builder builder = new NetworkClient$Builder();
        builder.e = Boolean.TRUE;
        builder.c = sSLSocketFactory;
        // The same int is passed to both builder.b and builder.c.
        int i = com.yandex.metrica.networktasks.impl.a.a;
        builder.b(i);
        builder.c(i);
        return ((com.yandex.metrica.network.impl.c) builder.a().a(requestBuilder.b())).b();
    }

    /**
     * Each call returns a new, independent kotlinx Mutex that starts unlocked.
     */
    public static Mutex createDefaultState() {
        return MutexKt.Mutex(false);
    }

    /**
     * Maps L* below 1 to -16777216 (0xFF000000, opaque black) and above 99 to -1 (opaque white);
     * otherwise inverts the L* curve and hands the scaled XYZ to ColorUtils.xyzToRgb. For example,
     * L*=50 gives fy=66/116≈0.569 and a cube of ≈0.1842, so XYZ ≈ (17.51, 18.42, 20.06).
     */
    public static int lStarToArgb(float f) {
        if (f < 1.0f) {
            return -16777216;
        }
        if (f > 99.0f) {
            return -1;
        }
        boolean z;
        float fy = (16.0f + f) / 116.0f;
        if (f > 8.0f) {
            z = true;
        } else {
            z = false;
        }
        float y = z ? fy * (fy * fy) : f / 903.2963f;
        float fx = fy * (fy * fy);
        if (fx > 0.008856452f) {
            z = true;
        } else {
            z = false;
        }
        // fx and fz come from the same fy, so x and z always match; the linear fallback reduces to
        // f/903.2963.
        if (!z) {
            fx = ((fy * 116.0f) - 16.0f) / 903.2963f;
        }
        float fz = fy * (fy * fy);
        if (fz <= 0.008856452f) {
            z = false;
        }
        if (!z) {
            fz = ((fy * 116.0f) - 16.0f) / 903.2963f;
        }
        float[] fArr = WHITE_POINT_D65;
        return ColorUtils.xyzToRgb(fArr[0] * fx, fArr[1] * y, fArr[2] * fz);
    }

    public static final <T> Lazy<T> lazyOf(Function0<? extends T> function0) {
        ImageLoader.checkParamNotNull(function0, "initializer");
        return new SynchronizedLazy(function0);
    }

    /**
     * The mode is fixed at 1, so the branch depends only on ProfileStageKt.toIndex(1); an index
     * outside 0 to 2 throws NoWhenBranchMatchedException.
     */
    public static final <T> Lazy<T> lazyWithMode(Function0<? extends T> function0) {
        PaymentResultUtils.checkArgument(1, "mode");
        switch (ProfileStageKt.toIndex(1)) {
            case 0:
                return new SynchronizedLazy(function0);
            case 1:
                return new UnsafeLazy(function0);
            case 2:
                return new LazyValue2(function0);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Divides by 255, applies c/12.92 up to 0.04045 and ((c+0.055)/1.055)^2.4 above it, then
     * scales by 100. For example, 255 gives 100 and 10 gives ≈0.30; the input is not clamped.
     */
    public static float channelToLuminance(int i) {
        float c = ((float) i) / 255.0f;
        if (c <= 0.04045f) {
            c /= 12.92f;
        } else {
            c = (float) Math.pow((double) ((0.055f + c) / 1.055f), 2.4000000953674316d);
        }
        return 100.0f * c;
    }

    /**
     * Same cube formula as lStarToArgb evaluated at L*=50: ((50+16)/116)^3×100 ≈ 18.42, computed
     * in double and narrowed to float.
     */
    public static float midLuminance() {
        return (float) Math.pow((50.0f + 16.0) / 116.0, 3.0) * 100.0f;
    }

    @Override
    public Object createMap() {
        return new LinkedHashMap();
    }

    @Override
    public void reset() {
    }
}
