/*
 * One-argument Kotlin lambda that casts its argument to a String line and returns the line with
 * the prefix set at construction in front of it.
 */
package io.super_.cart;

import kotlin.jvm.internal.Lambda;

public final class LinePrefixer extends Lambda implements OneArgFunction {
	public final String prefix;

	@Override
	public final Object invoke(Object o) {
		String line = (String) o;
		ImageLoader.checkParamNotNull(line, "line");
		return prefix + line;
	}

	public LinePrefixer() {
		super(1);
		this.prefix = "";
	}
}
