/*
 * Bundles a purchase receipt and its signature, stored as given, with a System.nanoTime stamp
 * taken at construction; nothing changes them afterwards.
 */
package uk.seltedor.nsfc;

class MonkeyPurchaseEvent{
    private String receipt;
    private String receiptSignature;
    private long spawnTime;

    public MonkeyPurchaseEvent(String receipt, String sig) {
        this.receipt = receipt;
        this.receiptSignature = sig;
        spawnTime = System.nanoTime();
    }
    public long GetSpawnTime(){return spawnTime;}
    public String GetReceipt(){return receipt;}
    public String GetReceiptSignature(){return receiptSignature;}
}
