package uk.seltedor.nsfc;

class Set {
	Map6 map = null;

	/**
	 * map starts null and must be assigned before this is called.
	 */
	public final KeyEnumerator objectEnumerator() {
		return map.keys().objectEnumerator();
	}

}
