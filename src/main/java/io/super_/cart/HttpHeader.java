/*
 * Holds one HTTP header as a name and value pair with value equality. equals compares both strings
 * null-safely, and hashCode combines them so that equal headers hash alike.
 */
package io.super_.cart;

import android.text.TextUtils;

public final class HttpHeader {
    public final String name;
    public final String value;

    public HttpHeader(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || HttpHeader.class != obj.getClass()) {
            return false;
        }
        HttpHeader tImgHeader = (HttpHeader) obj;
        if (TextUtils.equals(this.name, tImgHeader.name) && TextUtils.equals(this.value, tImgHeader.value)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Both name and value must be non-null, or hashing throws NullPointerException. For
        // example, name "a" (97) and value "b" (98) give 97*31+98 = 3105.
        return (this.name.hashCode() * 31) + this.value.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderFactory.newBuilder("Header[name=");
        builder.append(this.name);
        builder.append(",value=");
        return BuilderFinisher.finish(builder, this.value, "]");
    }
}
