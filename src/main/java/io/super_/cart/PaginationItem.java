/*
 * Placeholder list items for pagination, a loading row and an error row, each returning a constant
 * id so all instances of one kind share an id.
 */
package io.super_.cart;

public abstract class PaginationItem implements ListItem {

    public static final class LoadingItem extends PaginationItem {

        @Override
        public final String getItemId() {
            return "pagination_loading";
        }
    }

    public static final class ErrorItem extends PaginationItem {

        @Override
        public final String getItemId() {
            return "pagination_error";
        }
    }
}
