/*
 * Declares no members; everything it offers comes from ScratchPool.
 */
package uk.seltedor.nsfc;

class c_RenderPool6 extends ScratchPool{

}
