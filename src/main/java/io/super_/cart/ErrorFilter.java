/*
 * Predicate over list items that returns true only for CartListItem.InStockHeader entries, as a
 * boxed Boolean; INSTANCE lets callers share one stateless filter.
 */
package io.super_.cart;

public final class ErrorFilter extends LambdaBase implements OneArgFunction {

    public static final ErrorFilter INSTANCE = new ErrorFilter();

    public ErrorFilter() {
        super(1);
    }
    @Override
    public final Object invoke(Object p0) {
        ListItem it = (ListItem) p0;
        ImageLoader.checkParamNotNull(it, "");
        return it instanceof CartListItem.InStockHeader;
    }
}
