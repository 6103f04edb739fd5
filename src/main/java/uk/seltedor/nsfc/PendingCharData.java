/*
 * Plain holder of ids for a character entry plus a metrics flag; init only returns itself.
 */
package uk.seltedor.nsfc;

class PendingCharData {
    int key = 0;
    int fontId = 0;
    int character = 0;
    int faceId = 0;
    int sizeId = 0;
    boolean isMetrics = false;

    public final PendingCharData init() {
        return this;
    }
}
