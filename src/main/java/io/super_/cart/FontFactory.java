/*
 * Builds Typeface objects and picks the font closest to a requested style. Stream and resource-id
 * input is copied to a temporary file from TypefaceCompatUtil and loaded with
 * Typeface.createFromFile. The file is deleted in a finally block whether or not loading worked.
 * findBest hands FontInfo arrays to the generic pickBest through DefaultFontAttributes.
 */
package io.super_.cart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import androidx.core.content.res.FontResourcesParserCompat;
import androidx.core.graphics.TypefaceCompatUtil;
import androidx.core.provider.FontsContractCompat.FontInfo;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.ConcurrentHashMap;

public class FontFactory {
    @SuppressLint({"BanConcurrentHashMap"})
    public ConcurrentHashMap<Long, FontResourcesParserCompat.FontFamilyFilesResourceEntry> cache = new ConcurrentHashMap<>();

    public FontFactory() {
    }

    public Typeface createFromResource(Context context, FontResourcesParserCompat.FontFamilyFilesResourceEntry familyEntry, Resources resources, int id) {
        throw null;
    }

    public Typeface createFromFiles(Context context, FontInfo[] fonts, int style) {
        throw null;
    }

    public Typeface createFromStream(Context context, InputStream stream) {

        // Returns null without throwing when no temp file is available, when copying fails, or
        // when loading throws a RuntimeException.
        File tmpFile = TypefaceCompatUtil.getTempFile(context);
        if (tmpFile == null) {
            return null;
        } else {
            try {
                if (TypefaceCompatUtil.copyToFile(tmpFile, stream)) {
                    Typeface typeface = Typeface.createFromFile(tmpFile.getPath());
                    return typeface;
                } else {
                    return null;
                }
            } catch (RuntimeException e) {
                return null;
            } finally {
                // On the success path createFromFile has already loaded the Typeface before this
                // delete runs.
                tmpFile.delete();
            }
        }
    }

    public Typeface createFromResourceId(Context context, Resources resources, int id, String path, int cookie) {

        File tmpFile = TypefaceCompatUtil.getTempFile(context);
        if (tmpFile == null) {
            return null;
        } else {
            try {
                if (TypefaceCompatUtil.copyToFile(tmpFile, resources, id)) {
                    Typeface typeface = Typeface.createFromFile(tmpFile.getPath());
                    return typeface;
                } else {
                    return null;
                }
            } catch (RuntimeException e) {
                return null;
            } finally {
                tmpFile.delete();
            }
        }
    }

    public FontInfo findBest(FontInfo[] fonts, int style) {
        return (FontInfo)pickBest(fonts, style, (FontAttributes)(new DefaultFontAttributes()));
    }

    // Scores each font by weight distance (doubled) plus one for an italic mismatch; lowest score wins.
    public static <T> T pickBest(T[] fonts, int style, FontFactory.FontAttributes<T> attributes) {

        // Style bit 1 asks for weight 700 instead of 400, and bit 2 asks for italic; style 3
        // therefore means weight 700 and italic.
        int targetWeight = (style & 1) == 0 ? 400 : 700;
        boolean isItalic = (style & 2) != 0;

        Object best = null;
        int bestScore = Integer.MAX_VALUE;

        for (T o : fonts) {
            int penalty = attributes.isItalic(o) == isItalic ? 0 : 1;
            // Doubling the weight gap means any weight difference outweighs an italic mismatch.
            // For style 3, a weight-400 italic font scores 600, while a weight-700 upright font
            // scores 1 and wins.
            int score = Math.abs(attributes.getWeight(o) - targetWeight) * 2 + penalty;
            // The strict comparison keeps the earliest font on ties; an empty array returns null.
            if (best == null || bestScore > score) {
                best = o;
                bestScore = score;
            }
        }
        return (T)best;
    }

    public interface FontAttributes<T> {
        int getWeight(T data);

        boolean isItalic(T data);
    }
}
