/*
 * Adds nothing to ScratchPool and only names a separate pool type.
 */
package uk.seltedor.nsfc;

class RenderPool extends ScratchPool {
}
