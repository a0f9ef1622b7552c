/*
 * Immutable paging window made of an offset, a limit and an optional total, compared and hashed by
 * value; the no-argument constructor starts at offset 0 with limit 20 and a null total.
 */
package io.super_.cart;

public final class Pagination {
        public final int offset;
        public final int limit;
        public final Integer total;

        public Pagination(int offset, int limit, Integer total) {
            this.offset = offset;
            this.limit = limit;
            this.total = total;
        }

        public Pagination() {
            this(0, 20, (Integer)null);
        }

        @Override
        public final String toString() {
            return "Pagination(offset=" + this.offset + ", limit=" + this.limit + ", total=" + this.total + ')';
        }

        @Override
        public final int hashCode() {
            // Uses the usual 31-multiplier combination, with a null total adding 0; offset 0,
            // limit 20 and a null total give (0*31+20)*31+0 = 620.
            int result = Integer.hashCode(this.offset);
            result = result * 31 + Integer.hashCode(this.limit);
            result = result * 31 + (this.total == null ? 0 : this.total.hashCode());
            return result;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Pagination)) {
                return false;
            } else {
                Pagination otherPagination = (Pagination)other;
                // Fields are checked in the order offset, limit, total; total is compared through
                // equalsNullSafe since it may be null.
                if (this.offset != otherPagination.offset) {
                    return false;
                } else if (this.limit != otherPagination.limit) {
                    return false;
                } else {
                    return ImageLoader.equalsNullSafe(this.total, otherPagination.total);
                }
            }
        }
     }
