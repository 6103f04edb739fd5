/*
 * Wraps a map and enumerates its keys; map must be set before enumerating.
 */
package uk.seltedor.nsfc;

class Set {
	c_Map6 map = null;

	public final c_KeyEnumerator objectEnumerator() {
		return map.p_Keys().p_ObjectEnumerator();
	}

}
