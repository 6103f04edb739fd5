/*
 * Declares no members; everything it offers comes from c_ScratchPool28.
 */
package uk.seltedor.nsfc;

class c_RenderPool20 extends c_ScratchPool28{

}
