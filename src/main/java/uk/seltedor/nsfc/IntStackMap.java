package uk.seltedor.nsfc;

/**
 * Map from an int key (a club id) to a stack of ints (player ids).
 */
class IntStackMap{
	java.util.HashMap<Integer,c_IntStack> map=new java.util.HashMap<Integer,c_IntStack>();
	public final IntStackMap init(){
		return this;
	}
	/**
	 * Null when nothing is filed under the key.
	 */
	public final c_IntStack get(int key){
		return this.map.get(key);
	}
	public final void set(int key,c_IntStack value){
		this.map.put(key,value);
	}
}
