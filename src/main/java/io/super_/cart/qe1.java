/*
 * Wraps a java.util.regex Matcher in one final field.
 */
package io.super_.cart;

import java.util.regex.Matcher;

public final class qe1 {
    public final Matcher a;

    public qe1(Matcher matcher, CharSequence input) {
        this.a = matcher;
    }
}
