/*
 * Models image content that has an id. The abstract base stores contentId, and SimpleImage adds an
 * image URL, a redirect URL and intent data, all required to be non-null. SimpleImage passes
 * inAppId up as the content id and also keeps it in its own field, so getContentId returns the
 * same string either way. Its equals, hashCode and toString cover only those four fields.
 */
package io.super_.cart;

import kotlin.jvm.internal.Intrinsics;

public abstract class ImageContent2 {
    public final String contentId;

    public static final class SimpleImage extends ImageContent2 {
        public final String inAppId;
        public final String imageUrl;
        public final String intentData;
        public final String redirectUrl;

        public SimpleImage(String inAppId, String imageUrl, String redirectUrl, String intentData) {
            // The null checks below run after the base constructor, so a null inAppId is rejected
            // only after it has been stored as contentId; the object is never returned.
            super(inAppId);
            Intrinsics.checkNotNullParameter(inAppId, "inAppId");
            Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
            Intrinsics.checkNotNullParameter(redirectUrl, "redirectUrl");
            Intrinsics.checkNotNullParameter(intentData, "intentData");
            this.inAppId = inAppId;
            this.imageUrl = imageUrl;
            this.redirectUrl = redirectUrl;
            this.intentData = intentData;
        }

        @Override
        public final String toString() {
            return BuilderFinisher.finish(StringBuilderFactory.create("SimpleImage(inAppId=").append(this.inAppId).append(", imageUrl=").append(this.imageUrl)
                    .append(", redirectUrl=").append(this.redirectUrl).append(", intentData="), this.intentData, ')');
        }

        @Override
        public final int hashCode() {
            // Hashes inAppId, imageUrl, redirectUrl and intentData in that order. It starts from
            // inAppId's hash times 31, chains the next two fields through HashUtils.combine, and
            // adds intentData's hash last.
            return this.intentData.hashCode() + HashUtils.combine(this.redirectUrl, HashUtils.combine(this.imageUrl, this.inAppId.hashCode() * 31, 31), 31);
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SimpleImage)) {
                return false;
            }
            // All four fields must match; contentId needs no separate check because it holds the
            // same value as inAppId.
            SimpleImage simpleImage = (SimpleImage) other;
            if (!Intrinsics.areEqual(this.inAppId, simpleImage.inAppId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.imageUrl, simpleImage.imageUrl)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.redirectUrl, simpleImage.redirectUrl)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.intentData, simpleImage.intentData)) {
                return false;
            }
            return true;
        }

        @Override
        public final String getContentId() {
            return this.inAppId;
        }
    }

    public ImageContent2(String str) {
        this.contentId = str;
    }

    public String getContentId() {
        return this.contentId;
    }
}
