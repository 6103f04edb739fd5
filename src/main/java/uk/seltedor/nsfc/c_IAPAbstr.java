/*
 * Declares product purchase operations: checking and consuming products, prices, descriptions,
 * progress, buying and restoring.
 */
package uk.seltedor.nsfc;

interface c_IAPAbstr {

    boolean p_CanConsumeProduct(String pID);

    boolean p_ConsumeProduct(String pID);

    String p_GetPrice(String id);

    String p_GetProductsDescription();

    boolean p_IsPurchaseInProgress();

    int p_PurchaseProduct(String pID);

    int p_RestorePurchasedProducts();

}
