/*
 * Declares no members; everything it offers comes from c_ScratchPool15.
 */
package uk.seltedor.nsfc;

class c_RenderPool5 extends c_ScratchPool15{

}
