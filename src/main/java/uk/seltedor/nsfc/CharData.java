/*
 * Holds one character's u/v position, size, bearings, advance, flags, index and two state values,
 * plus a bracketed text dump for debugging.
 */
package uk.seltedor.nsfc;

class CharData{
	int u = 0; int v = 0;
	int width = 0, height = 0; 
	int bearingX = 0, bearingY = 0;
	int advance = 0;
	int flags = 0;
	int metricsState = 1;
	int bitmapState = 1;
	int index = 0;
	
	public final CharData init(){
		return this;
	}
	/**
	 * Builds the dump in the order index, states, size, bearings, advance, u, v; flags is left
	 * out.
	 */
	public final String toString2(){
		String result = "[index:" + String.valueOf(index) + " mS:" + String.valueOf(metricsState) + " bS:"+ String.valueOf(bitmapState)+ " W:" + String.valueOf(width) + " H:" + String.valueOf(height)
			+ " BX:" + String.valueOf(bearingX) + " BY:" + String.valueOf(bearingY) + " adv:" + String.valueOf(advance)
			+ " u:" + String.valueOf(u) + " v:"+ String.valueOf(v) + " ]";
		return result;
	}
	
}
