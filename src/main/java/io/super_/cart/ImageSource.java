package io.super_.cart;

/**
 * Source of a push message's picture: its URL, or null when the message has no picture.
 */
public final class ImageSource {
    public final String imageUrl;

    public ImageSource(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
