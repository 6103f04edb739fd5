/*
 * Declares no members; everything it offers comes from c_ScratchPool14.
 */
package uk.seltedor.nsfc;

class c_RenderPool19 extends c_ScratchPool14{

}
