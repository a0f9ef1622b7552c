/*
 * Value type wrapping a log string: a() returns it, and equals compares the content with any
 * r70.e.d.d_2 through its a(), so other subclasses holding the same string compare equal.
 */
package io.super_.cart;

public final class LogContent extends r70.e.d.d_2 {
    public final String content;

    public LogContent(String content) {
        this.content = content;
    }

    @Override
    public final String a() {
        return this.content;
    }

    @Override
    public final String toString() {
        return "Log{content=" + this.content + "}";
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof r70.e.d.d_2)) {
            return false;
        } else {
            r70.e.d.d_2 other = (r70.e.d.d_2) o;
            return this.content.equals(other.a());
        }
    }

    @Override
    public final int hashCode() {
        // XOR with 1000003 mixes the content hash; equal contents give equal hashes.
        return this.content.hashCode() ^ 1000003;
    }
}
