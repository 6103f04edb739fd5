package uk.seltedor.nsfc;

/**
 * In-app purchase operations, each keyed by a product id string.
 */
interface IAPAbstr {

    boolean canConsumeProduct(String pID);

    boolean consumeProduct(String pID);

    String getPrice(String id);

    String getProductsDescription();

    boolean isPurchaseInProgress();

    int purchaseProduct(String pID);

    int restorePurchasedProducts();

}
