/*
 * Event2 variants: Initial, Retry and Dismissed carry no data and each exposes a shared INSTANCE,
 * while CategoryClicked carries a non-null Category and compares by it.
 */
package io.super_.cart;

import kotlin.jvm.internal.Intrinsics;

public abstract class Event2 implements Event {

    /**
     * These data-free variants keep Object's identity equals, so two events compare equal only
     * when both are the same INSTANCE.
     */
    public static final class Initial extends Event2 {

        public static final Initial INSTANCE = new Initial();
    }

    public static final class Retry extends Event2 {

        public static final Retry INSTANCE = new Retry();
    }

    public static final class Dismissed extends Event2 {

        public static final Dismissed INSTANCE = new Dismissed();
    }

    /**
     * An event fired when the user clicked on [category].
     *
     * @property category clicked category.
     */
    public static final class CategoryClicked extends Event2 {

        public final Category category;

        public CategoryClicked(Category category) {
            super();
            // A null category throws here, so equals and hashCode can use it without null checks.
            Intrinsics.checkNotNullParameter(category, "category");
            this.category = category;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CategoryClicked)) {
                return false;
            }
            CategoryClicked categoryClicked = (CategoryClicked) other;
            // Two CategoryClicked events are equal when their categories are equal, even if they
            // are different objects.
            if (!Intrinsics.areEqual(category, categoryClicked.category)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Hashes only the category, which keeps hashCode consistent with equals.
            return category.hashCode();
        }

        @Override
        public final String toString() {
            return "OnCategoryClicked(category=" + category + ")";
        }
    }
}
