/*
 * Holds a reverse flag set at construction, next to a shared static array named matrix.
 */
package uk.seltedor.nsfc;

class CollisionHandler{
	boolean reverse;

	static CollisionHandler[] matrix;
	
	public final CollisionHandler initCollisionHandler(boolean reverse){
		this.reverse=reverse;
		return this;
	}
	
	public final CollisionHandler m_CollisionHandler_new2(){
		
		return this;
	}
}
