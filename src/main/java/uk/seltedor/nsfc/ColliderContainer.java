/*
 * Builds a list of collider descriptions from the children of one scene element. setUp keeps only
 * locator children whose m_ref contains one of the given codes. For each one it makes a
 * ColliderInfo and adds one rectangle per child of that locator. getColliders returns the list
 * built by the last setUp call.
 */
package uk.seltedor.nsfc;

class ColliderContainer{
	c_Stack29 colliders;
	
	public final ColliderContainer initColliderContainer(){
		
		return this;
	}
	
	/**
	 * Returns the stack built by the most recent setUp, or null if setUp has not been called.
	 */
	public final c_Stack29 getColliders(){
		return this.colliders;
	}
	
	public final void setUp(c_Gel element, String[] tCodes){
		// A new stack is made on each call, so a second setUp replaces the earlier colliders
		// rather than adding to them.
		this.colliders=(new c_Stack29().m_Stack_new());
		int count=element.p_ChildCount();
		for(int c=0;c<count;c++){
			c_GelLocator colour=bb_std_lang.as(c_GelLocator.class,element.p_GetChild(c));
			if(this.used(colour, tCodes)){
				ColliderInfo info=(new ColliderInfo().initColliderInfo(colour));
				
				int partCount=colour.p_ChildCount();
				for(int j=0;j<partCount;j+=1){
					c_Gel part=bb_std_lang.as(c_Gel.class,colour.p_GetChild(j));
					// Each part's translated x and y plus its width and height become one
					// rectangle; addArea then scales it.
					info.addArea((new Rect().init(part.m_trans.m_x,part.m_trans.m_y,part.p_Width(),part.p_Height())));
				}
				
				this.colliders.p_Push(info);
				
			}
		}
	}
	
	/**
	 * Uses a substring match, so the code "GK" matches a ref such as "GK_left". Returns true on
	 * the first hit, and false when tCodes is empty.
	 */
	public final boolean used(c_GelLocator colour, String[] tCodes){
		for(int c=0;c<bb_std_lang.length(tCodes);c+=1){
			if(colour.m_ref.indexOf(tCodes[c])!=-1){
				return true;
			}
			
		}
		
		return false;
	}
}
