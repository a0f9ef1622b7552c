/*
 * Cache key for a URL given either as a URL object or as a non-empty string, paired with the
 * default Glide headers. The key bytes, the escaped URL and the hash are computed lazily and kept
 * in fields for reuse. equals and hashCode use both the key string and the headers, and
 * updateDigest feeds that string's bytes into a MessageDigest.
 */
package io.super_.cart;

import android.net.Uri;
import android.text.TextUtils;

import com.bumptech.glide.load.model.Headers;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Objects;

public final class UrlCacheKey implements CacheKey {
    public final URL url;
    public String encodedUrl;
    public URL parsedUrl;
    public volatile byte[] cacheKeyBytes;
    public final String stringUrl;
    public final Headers key;
    public int hash;

    public UrlCacheKey(URL url) {
        Headers defaultHeaders = Headers.DEFAULT;
        // After either constructor, exactly one of url and stringUrl is non-null.
        this.stringUrl = null;
        this.url = (URL) Objects.requireNonNull(url, "Argument must not be null");
        this.key = (Headers) Objects.requireNonNull(defaultHeaders, "Argument must not be null");
    }

    public UrlCacheKey(String url) {
        Headers defaultHeaders = Headers.DEFAULT;
        this.url = null;
        // Null and empty strings are both rejected here.
        if (TextUtils.isEmpty(url)) {
            throw new IllegalArgumentException("Must not be null or empty");
        } else {
            this.stringUrl = url;
            this.key = (Headers) (Objects.requireNonNull(defaultHeaders, "Argument must not be null"));
        }
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        // Two threads may both compute the bytes, but they produce equal arrays, so the race only
        // repeats work.
        if (cacheKeyBytes == null) {
            cacheKeyBytes = toKeyString().getBytes(CacheKey.CHARSET);
        }
        messageDigest.update(cacheKeyBytes);
    }

    public final String toKeyString() {
        return this.stringUrl != null ? this.stringUrl : Objects.requireNonNull(this.url, "Argument must not be null").toString();
    }

    public final URL toUrl() throws MalformedURLException {
        if (parsedUrl == null) {
            if (TextUtils.isEmpty(encodedUrl)) {
                String unescapedUrl = !TextUtils.isEmpty(stringUrl) ? stringUrl : Objects.requireNonNull(url, "Argument must not be null").toString();
                // Characters outside the allowed set are percent-escaped, so a space becomes %20.
                // '%' is kept, so existing escapes are not encoded twice.
                encodedUrl = Uri.encode(unescapedUrl, "@#&=*+-_.,:!?()/~'%;$");
            }
            // If this throws MalformedURLException, parsedUrl stays null but encodedUrl stays
            // cached, so a retry only parses again.
            parsedUrl = new URL(encodedUrl);
        }
        return parsedUrl;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof UrlCacheKey) {
            UrlCacheKey urlCacheKey = (UrlCacheKey) o;
            return (this.toKeyString().equals(urlCacheKey.toKeyString())) && (this.key.equals(urlCacheKey.key));
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // 0 means not yet computed, so a key whose real hash is 0 is recomputed on every call.
        if (hash == 0) {
            hash = toKeyString().hashCode();
            hash = 31 * hash + this.key.hashCode();
        }
        return hash;
    }

    @Override
    public final String toString() {
        return this.toKeyString();
    }
}
