package io.super_.cart;

import androidx.core.provider.FontsContractCompat.FontInfo;

/**
 * Reads weight and italic flag straight from FontInfo for pickBest.
 */
public final class DefaultFontAttributes implements FontFactory.FontAttributes<FontInfo> {
        @Override
        public final int getWeight(FontInfo font) {
            return font.getWeight();
        }

        @Override
        public final boolean isItalic(FontInfo font) {
            return font.isItalic();
        }
    }
