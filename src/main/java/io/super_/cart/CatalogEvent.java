/*
 * Events for the catalog screen: a category click that carries its Category, plus back and refresh
 * clicks as shared singletons that compare by identity because they do not override equals.
 */
package io.super_.cart;

public abstract class CatalogEvent implements Event {

     public final static class OnCategoryClicked extends CatalogEvent {
        public final Category category;

        public OnCategoryClicked(Category category) {
           super();
           ImageLoader.checkParamNotNull(category, "category");
           this.category = category;
        }

        /**
         * Two click events are equal when their categories are equal under equalsNullSafe, so
         * repeated clicks on the same category compare equal.
         */
        @Override
        public final boolean equals(Object other) {
           if (this == other) {
              return true;
           } else if (!(other instanceof OnCategoryClicked)) {
              return false;
           } else {
              OnCategoryClicked otherEvent = (OnCategoryClicked)other;
              if (!ImageLoader.equalsNullSafe(this.category, otherEvent.category)) {
                 return false;
              } else {
                 return true;
              }
           }
        }

        /**
         * Hashes only the category, the single field that equals compares.
         */
        @Override
        public final int hashCode() {
           return this.category.hashCode();
        }

        @Override
        public final String toString() {
           return "OnCategoryClicked(category=" + this.category + ')';
        }
     }

  public final static class OnBackClicked extends CatalogEvent {
      public static final OnBackClicked INSTANCE = new OnBackClicked();
     }

     public final static class OnRefreshClicked extends CatalogEvent {
        public static final OnRefreshClicked INSTANCE = new OnRefreshClicked();
     }
  }
