/*
 * Blocks of the home screen. Each block is a ListItem that exposes a list of items and an itemId.
 * BannersBlock and BrandsBlock draw a random UUID as their id and leave it out of equals and
 * hashCode, so two blocks with equal items are equal even though their ids differ. ProductsBlock
 * includes its title, items, id and analytics name in equality. Two ProductsBlocks built with the
 * three-argument constructor therefore get different random ids and differ even when their content
 * matches. ProductsBlock's hashCode reads all four of its fields directly, so each must be
 * non-null.
 */
package io.super_.cart;

import java.util.List;
import java.util.UUID;

public abstract class HomeBlock implements ListItem {

  /**
   * Subclasses narrow the return type to their own element type.
   */
  public abstract List<? extends ListItem> getItems();

  public static final class BannersBlock extends HomeBlock {
      public final List<Banner> items;
      public final String itemId;

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof BannersBlock)) {
            return false;
         } else {
            BannersBlock block = (BannersBlock) other;
            // Only items are compared; itemId is deliberately left out.
            if (!ImageLoader.equalsNullSafe(this.items, block.items)) {
               return false;
            } else {
               return true;
            }
         }
      }

      @Override
      public final List<Banner> getItems() {
         return this.items;
      }

      @Override
      public final String getItemId() {
         return this.itemId;
      }

      @Override
      public final int hashCode() {
         // Calls items.hashCode() directly, so items must be non-null here.
         return this.items.hashCode();
      }

      @Override
      public final String toString() {
         return "BannersBlock(items=" + this.items + ")";
      }

      public BannersBlock(List<Banner> items) {
         this.items = items;
         // Each construction draws a fresh id, so the id is not stable across rebuilding the
         // block.
         String id = UUID.randomUUID().toString();
         this.itemId = id;
      }
   }

  public static final class BrandsBlock extends HomeBlock {
      public final List<Brand> items;
      public final String itemId;

      @Override
      public final List<Brand> getItems() {
         return this.items;
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof BrandsBlock)) {
            return false;
         } else {
            BrandsBlock block = (BrandsBlock) other;
            // As in BannersBlock, only items decide equality.
            if (!ImageLoader.equalsNullSafe(this.items, block.items)) {
               return false;
            } else {
               return true;
            }
         }
      }

      @Override
      public final String getItemId() {
         return this.itemId;
      }

      @Override
      public final int hashCode() {
         return this.items.hashCode();
      }

      @Override
      public final String toString() {
         return "BrandsBlock(items=" + this.items + ")";
      }

      public BrandsBlock(List<Brand> items) {
         this.items = items;
         // A fresh random id for each instance, left out of equality.
         String id = UUID.randomUUID().toString();
         this.itemId = id;
      }
   }

  public static final class ProductsBlock extends HomeBlock {

      public final UiText title;
      public final List<Product> items;
      public final String itemId;
      public final String analyticsBlockName;

      @Override
      public final List<Product> getItems() {
         return this.items;
      }

      @Override
      public final String getItemId() {
         return this.itemId;
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof ProductsBlock)) {
            return false;
         } else {
            ProductsBlock block = (ProductsBlock) other;
            if (!ImageLoader.equalsNullSafe(this.title, block.title)) {
               return false;
            } else if (!ImageLoader.equalsNullSafe(this.items, block.items)) {
               return false;
            } else if (!ImageLoader.equalsNullSafe(this.getItemId(), block.getItemId())) {
               return false;
            } else if (!ImageLoader.equalsNullSafe(this.analyticsBlockName, block.analyticsBlockName)) {
               return false;
            } else {
               return true;
            }
         }
      }

      @Override
      public final int hashCode() {
         // With field hashes t, i, d and n, the result is ((t*31 + i)*31 + d)*31 + n.
         int result = this.title.hashCode() * 31;
         result = (this.items.hashCode() + result) * 31;
         result = (this.itemId.hashCode() + result) * 31;
         return this.analyticsBlockName.hashCode() + result;
      }

      @Override
      public final String toString() {
         return "ProductsBlock(title="
                 + this.title
                 + ", items="
                 + this.items
                 + ", itemId="
                 + this.getItemId()
                 + ", analyticsBlockName="
                 + this.analyticsBlockName
                 + ")";
      }

      public ProductsBlock(
              UiText title,
              List<Product> items,
              String itemId,
              String analyticsBlockName) {
         this.title = title;
         this.items = items;
         this.itemId = itemId;
         this.analyticsBlockName = analyticsBlockName;
      }

      public ProductsBlock(UiText title, List<Product> items, String analyticsBlockName) {
         // Draws a random id. Use the four-argument constructor to keep an id stable across
         // rebuilds, so equality keeps holding.
         this(title, items, UUID.randomUUID().toString(), analyticsBlockName);
      }
   }
}
