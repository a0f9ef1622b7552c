package io.super_.cart;

/**
 * Reads weight and italic flag straight from FontEntry for pickBest.
 */
public final class DefaultFontAttributes implements FontFactory.FontAttributes<FontEntry> {
        @Override
        public final int getWeight(FontEntry font) {
            return font.weight;
        }

        @Override
        public final boolean isItalic(FontEntry font) {
            return font.italic;
        }
    }
