/*
 * Models navigation destinations, each reporting through getRootTab the tab it belongs under.
 * Screens with no data are singletons reached through static instance fields. Screens that carry
 * ids are value classes: equals, hashCode and toString cover the ids and the root tab, so two
 * instances built from the same data are equal. TabScreen groups the four screens that serve as
 * roots of the main, catalog, cart and profile tabs.
 */
package io.super_.cart;

public abstract class Screen {

    public static abstract class TabScreen extends Screen {

        public static final class MainScreen extends TabScreen {

            /**
             * The tab screens do not override equals, so a new MainScreen() would not equal
             * instance. Comparisons rely on using the shared instance.
             */
            public static final MainScreen instance = new MainScreen();

            public static final Tab rootTab = Tab.MAIN_SCREEN;

            @Override
            public Tab getRootTab() {
                return rootTab;
            }
        }

        public static final class CatalogTab extends TabScreen {

            public static final CatalogTab instance = new CatalogTab();

            public static final Tab rootTab = Tab.CATALOG_SCREEN;

            @Override
            public Tab getRootTab() {
                return rootTab;
            }
        }

        public static final class CartTab extends TabScreen implements Marker {

            public static final CartTab instance = new CartTab();

            public static final Tab rootTab = Tab.CART_SCREEN;

            @Override
            public Tab getRootTab() {
                return rootTab;
            }
        }

        public static final class ProfileTab extends TabScreen implements Marker {

            public static final ProfileTab instance = new ProfileTab();

            public static final Tab rootTab = Tab.PROFILE_SCREEN;

            @Override
            public Tab getRootTab() {
                return rootTab;
            }
        }
    }

    /**
     * The tab is fixed per class everywhere except OrderDetails, where the constructor chosen
     * decides it.
     */
    public abstract Tab getRootTab();

    /**
     * ProfileScreen returns the same PROFILE_SCREEN tab as ProfileTab, but it is not a TabScreen.
     */
    public static final class ProfileScreen extends Screen implements Marker {

        public static final ProfileScreen instance = new ProfileScreen();

        public static final Tab rootTab = Tab.PROFILE_SCREEN;

        @Override
        public Tab getRootTab() {
            return rootTab;
        }
    }

    public static final class ProductCard extends Screen {

        public final ServerId productServerId;

        /**
         * Always CATALOG_SCREEN, yet it is stored per instance and is still compared in equals and
         * mixed into hashCode.
         */
        public final Tab rootTab;

        public ProductCard(ServerId productServerId) {
            this.productServerId = productServerId;
            this.rootTab = Tab.CATALOG_SCREEN;
        }

        @Override
        public int hashCode() {
            // The hash is the id hash times 31 plus the tab hash, covering the same fields that
            // equals compares.
            return rootTab.hashCode() + (this.productServerId.hashCode() * 31);
        }

        @Override
        public String toString() {
            return "ProductCard(productServerId=" + productServerId + ", rootTab=" + rootTab + ")";
        }

        @Override
        public Tab getRootTab() {
            return rootTab;
        }

        @Override
        public boolean equals(Object obj) {

            if (this == obj) return true;

            if (!(obj instanceof Screen.ProductCard)) return false;

            final Screen.ProductCard other = (Screen.ProductCard) obj;

            if (!ImageLoader.equalsNullSafe(this.productServerId, other.productServerId)) return false;

            if (this.rootTab != other.rootTab) return false;

            return true;
        }
    }

    public static final class ProductsCatalog extends Screen {

        public final int categoryId;

        public final Tab rootTab;

        public ProductsCatalog(int categoryId) {
            this.categoryId = categoryId;
            this.rootTab = Tab.CATALOG_SCREEN;
        }

        @Override
        public int hashCode() {
            // Example: categoryId 4 gives 124 plus the tab's hash.
            return rootTab.hashCode() + (Integer.hashCode(this.categoryId) * 31);
        }

        @Override
        public String toString() {
            return "ProductsCatalog(categoryId=" + categoryId + ", rootTab=" + rootTab + ")";
        }

        @Override
        public Tab getRootTab() {
            return rootTab;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;

            if (!(obj instanceof Screen.ProductsCatalog)) return false;

            final Screen.ProductsCatalog other = (Screen.ProductsCatalog) obj;

            if (this.categoryId != other.categoryId) return false;

            if (this.rootTab != other.rootTab) return false;

            return true;
        }
    }

    public static final class Brand extends Screen {

        public Brand(int brandId) {
            this.brandId = brandId;
            this.rootTab = Tab.CATALOG_SCREEN;
        }

        public final int brandId;

        public final Tab rootTab;

        @Override
        public int hashCode() {
            return rootTab.hashCode() + (Integer.hashCode(this.brandId) * 31);
        }

        @Override
        public String toString() {
            return "Brand(brandId=" + brandId + ", rootTab=" + rootTab + ")";
        }

        @Override
        public Tab getRootTab() {
            return rootTab;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;

            if (!(obj instanceof Screen.Brand)) return false;

            final Screen.Brand other = (Screen.Brand) obj;

            if (this.brandId != other.brandId) return false;

            if (this.rootTab != other.rootTab) return false;

            return true;
        }
    }

    public static final class OrderDetails extends Screen implements Marker {

        public final int orderId;

        public final int paymentResult;

        public final Tab rootTab;

        /**
         * This constructor files the screen under the cart tab. So new OrderDetails(5, 0) and new
         * OrderDetails(5) are not equal: the order id and payment result match, but the root tab
         * differs.
         */
        public OrderDetails(int orderId, int paymentResult) {
            this.orderId = orderId;
            this.paymentResult = paymentResult;
            this.rootTab = Tab.CART_SCREEN;
        }

        public OrderDetails(int orderId) {
            this.orderId = orderId;
            // A payment result of 0 is the default for the profile route, and it contributes
            // nothing to the hash.
            this.paymentResult = 0;
            this.rootTab = Tab.PROFILE_SCREEN;
        }

        @Override
        public int hashCode() {
            // Example: orderId 7 with paymentResult 0 gives (7*31+0)*31 = 6727, plus the tab hash.
            // A nonzero result is first mapped through ProfileStageKt.hash.
            return rootTab.hashCode() + ((((Integer.hashCode(this.orderId) * 31) + (this.paymentResult == 0 ? 0 : ProfileStageKt.hash(this.paymentResult))) * 31));
        }

        @Override
        public String toString() {
            // paymentResult is printed through PaymentResultUtils.toOutcomeName rather than as the
            // raw int.
            return "OrderDetails(orderId=" + orderId + ", paymentResult=" + PaymentResultUtils.toOutcomeName(paymentResult) + ", rootTab=" + rootTab + ")";
        }

        @Override
        public Tab getRootTab() {
            return rootTab;
        }

        @Override
        public boolean equals(Object obj) {

            if (this == obj) return true;

            if (!(obj instanceof Screen.OrderDetails)) return false;

            final Screen.OrderDetails other = (Screen.OrderDetails) obj;

            if (this.orderId != other.orderId) return false;

            if (this.paymentResult != other.paymentResult) return false;

            if (this.rootTab != other.rootTab) return false;

            return true;
        }
    }
}
