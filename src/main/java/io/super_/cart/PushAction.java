/*
 * Gson-mapped push action holding text, uniqueKey and url strings, any of which may be null. It
 * has no setters or constructor arguments, so values arrive through Gson's reflective
 * deserialisation by the serialized names. equals, hashCode and toString treat the three fields as
 * the whole value.
 */
package io.super_.cart;

import com.google.gson.annotations.SerializedName;

public final class PushAction {
    /**
     * The SerializedName values are the JSON keys; renaming a field leaves the mapping intact, but
     * changing these strings breaks parsing of existing payloads.
     */
    @SerializedName("text")
    private String text;
    @SerializedName("uniqueKey")
    private String uniqueKey;
    @SerializedName("url")
    private String url;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PushAction)) {
            return false;
        }
        PushAction pushAction = (PushAction) obj;
        // Compares uniqueKey, then text, then url null-safely, so two actions with all fields null
        // are equal.
        if (!ImageLoader.equalsNullSafe(this.uniqueKey, pushAction.uniqueKey)) {
            return false;
        }
        if (!ImageLoader.equalsNullSafe(this.text, pushAction.text)) {
            return false;
        }
        if (!ImageLoader.equalsNullSafe(this.url, pushAction.url)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.uniqueKey;
        int i = 0;
        // Computes (h(uniqueKey)×31 + h(text))×31 + h(url), where a null field counts as 0; an
        // all-null action hashes to 0, which matches equals.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.text;
        hashCode = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.url;
        if (str3 != null) {
            i = str3.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = StringBuilderFactory.newBuilder("PushAction(uniqueKey=");
        stringBuilder.append(this.uniqueKey);
        stringBuilder.append(", text=");
        stringBuilder.append(this.text);
        stringBuilder.append(", url=");
        return stringBuilder.append(this.url).append(')').toString();
    }

    public final String getText() {
        return text;
    }

    public final String getUniqueKey() {
        return uniqueKey;
    }

    public final String getUrl() {
        return url;
    }
}
