/*
 * A three-argument predicate that answers whether its first argument is a MatchingItem; the second
 * argument must be a List and the third a Number.
 */
package io.super_.cart;

import kotlin.jvm.internal.FunctionBase;

import java.util.List;

public final class RouterMatchFilter extends FunctionBase implements TriFunction {
	public RouterMatchFilter() {
		super(3);
	}

	@Override
	public final Object invoke(final Object p1, final Object p2, final Object p3) {
		final List list = (List) p2;
		((Number) p3).intValue();
		ImageLoader.checkParamNotNull(list, "$noName_1");
		return p1 instanceof MatchingItem;
	}
}
