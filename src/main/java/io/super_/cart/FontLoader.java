/*
 * Loads a Typeface for a font query and reports failures as integer status codes inside a
 * FontResult; successes are cached under a key the caller supplies. loadFont checks the cache and
 * fetches the font entries. It then turns the fetch status and the per-font result codes into one
 * status, and builds the Typeface only when that status is 0. A single-thread executor, a lock and
 * a map of waiting consumers per key are declared alongside.
 */
package io.super_.cart;

import com.google.android.gms.common.util.concurrent.NamedThreadFactory;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class FontLoader {
    public static final ThreadPoolExecutor EXECUTOR;
    public static final BoundedCache<String, Typeface> TYPEFACE_CACHE = new BoundedCache<>(16);
    public static final Object LOCK = new Object();
    public static final SmallArrayMap<String, ArrayList<ValueConsumer<FontResult>>> PENDING_REQUESTS = new SmallArrayMap<>();

    static {
        // Core size 0 and maximum size 1 with an unbounded queue give at most one worker thread,
        // which exits after 10 seconds idle because core threads are also allowed to time out.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 10000, TimeUnit.MILLISECONDS, new LinkedBlockingDeque(), new NamedThreadFactory());
        EXECUTOR = threadPoolExecutor;
        threadPoolExecutor.allowCoreThreadTimeOut(true);
    }

    /**
     * Joins the query id and the int with a dash, so id abc with 400 gives abc-400.
     */
    public static String createCacheId(FontQuery fontQuery, int i) {
        return fontQuery.id + "-" + i;
    }

    public static final class FontResult {
        public final Typeface typeface;
        public final int result;

        @SuppressLint("WrongConstant")
        public FontResult(Typeface typeface) {
            this.typeface = typeface;
            // A result of 0 marks success; only this constructor stores a typeface.
            this.result = 0;
        }

        public FontResult(int i) {
            this.typeface = null;
            this.result = i;
        }
    }

    public static FontResult loadFont(String str, Context context, FontQuery fontQuery, int i) {
        Typeface cached = TYPEFACE_CACHE.get(str);
        if (cached != null) {
            return new FontResult(cached);
        }
        FontFetchResult fetchResult;
        try {
            fetchResult = FontFetcher.fetchFonts(context, fontQuery);
        } catch (PackageManager.NameNotFoundException e) {
            return new FontResult(-1);
        }
        int status;
        // statusCode 1 maps to -2, and any other non-zero code maps to -3.
        if (fetchResult.statusCode != 0) {
            if (fetchResult.statusCode != 1) {
                status = -3;
            } else {
                status = -2;
            }
        } else {
            FontEntry[] fonts = fetchResult.fonts;
            if (fonts == null || fonts.length == 0) {
                status = 1;
            } else {
                int length = fonts.length;
                int index = 0;
                status = 0;
                // the first font with a non-zero result code decides the status
                while (index < length) {
                    int code = fonts[index].resultCode;
                    if (code != 0) {
                        // Negative font codes collapse to -3 and positive ones are kept: codes 0,
                        // 2, -1 give 2, and codes 0, -5 give -3.
                        status = code < 0 ? -3 : code;
                        break;
                    }
                    index++;
                }
            }
        }
        if (status != 0) {
            return new FontResult(status);
        }
        FontEntry[] fonts = fetchResult.fonts;
        Typeface typeface = TypefaceHelper.impl.createFromFonts(context, fonts, i);
        // Only a built typeface is cached; a null build returns -3 and leaves the cache untouched,
        // so the next call fetches again.
        if (typeface != null) {
            TYPEFACE_CACHE.put(str, typeface);
            return new FontResult(typeface);
        }
        return new FontResult(-3);
    }
}
