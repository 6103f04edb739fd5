// Stand-in for Google Play Billing's product query (com.android.billingclient.api.QueryProductDetailsParams).
package com.android.billingclient.api;

import java.util.List;

public final class QueryProductDetailsParams {
    private final List<Product> productList;

    private QueryProductDetailsParams(List<Product> productList) {
        this.productList = productList;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private List<Product> productList;

        public Builder setProductList(List<Product> products) {
            productList = products;
            return this;
        }

        /**
         * Any list builds here, even a null, empty or mixed-type one; Play Billing's build throws
         * on each of those.
         */
        public QueryProductDetailsParams build() {
            return new QueryProductDetailsParams(productList);
        }
    }

    public static final class Product {
        private final String productId;
        private final String productType;

        private Product(String productId, String productType) {
            this.productId = productId;
            this.productType = productType;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private String productId;
            private String productType;

            public Builder setProductId(String id) {
                productId = id;
                return this;
            }

            public Builder setProductType(String type) {
                productType = type;
                return this;
            }

            /**
             * A missing id or type builds with null here, where Play Billing's build throws.
             */
            public Product build() {
                return new Product(productId, productType);
            }
        }
    }
}
