/*
 * Events for the promocode input: one carries the current text, and one takes no arguments and is
 * shared as a singleton. The text event compares and hashes by its text alone, so two events with
 * the same text are equal. NoArgPromocodeEvent keeps identity equality, so INSTANCE is the value
 * to compare against.
 */
package io.super_.cart;

public abstract class PromocodeEvent2 implements Event {

    public static final class OnPromocodeTextChanged extends PromocodeEvent2 {
        public final String text;

        public OnPromocodeTextChanged(String str) {
            ImageLoader.checkParamNotNull(str, "text");
            this.text = str;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OnPromocodeTextChanged)) {
                return false;
            }
            return ImageLoader.equalsNullSafe(this.text, ((OnPromocodeTextChanged) obj).text);
        }

        @Override
        public int hashCode() {
            return this.text.hashCode();
        }

        @Override
        public String toString() {
            return Utils.concat3("OnPromocodeTextChanged(text=", this.text, ")");
        }
    }

    public static final class NoArgPromocodeEvent extends PromocodeEvent2 {
        public static final NoArgPromocodeEvent INSTANCE = new NoArgPromocodeEvent();
    }
}
