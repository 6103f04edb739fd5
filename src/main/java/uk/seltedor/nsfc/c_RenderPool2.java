/*
 * Declares no members; everything it offers comes from c_ScratchPool6.
 */
package uk.seltedor.nsfc;

class c_RenderPool2 extends c_ScratchPool6{

}
