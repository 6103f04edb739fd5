/*
 * Implements the HTTP completion callback interface; reportStatus always returns 0.
 */
package uk.seltedor.nsfc;

class HomeBrew implements c_IOnHttpRequestComplete {

    public static int reportStatus() {
        return 0;
    }

}
