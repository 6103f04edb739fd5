/*
 * Describes one collider taken from a locator: a position, three unit axes and a stack of
 * rectangles. The position and every rectangle are scaled by 0.7, so all values share one scale.
 */
package uk.seltedor.nsfc;

class ColliderInfo{
	c_Vec3 position;
	c_Vec3 iNormal;
	c_Vec3 jNormal;
	c_Vec3 kNormal;
	
	c_Stack30 areas;
	
	public final ColliderInfo initColliderInfo(c_GelLocator point){
		c_Vec3 pSource=point.p_GetPos();
		// The locator position is scaled by 0.7 to match the 0.7 scale that addArea applies to
		// rectangles.
		this.position=(new c_Vec3().m_Vec3_new2(pSource.m_x*0.7f,pSource.m_y*0.7f,pSource.m_z*0.7f));
		c_Mat4 mSource=point.p_LocalMatrix();
		// The z component of each local-matrix axis is negated before normalising, which flips the
		// handedness of the basis.
		this.iNormal=(new c_Vec3().m_Vec3_new2(mSource.m_ix,mSource.m_iy,-mSource.m_iz));
		this.jNormal=(new c_Vec3().m_Vec3_new2(mSource.m_jx,mSource.m_jy,-mSource.m_jz));
		this.kNormal=(new c_Vec3().m_Vec3_new2(mSource.m_kx,mSource.m_ky,-mSource.m_kz));
		this.iNormal.p_MakeNormal();
		this.jNormal.p_MakeNormal();
		this.kNormal.p_MakeNormal();
		
		// The areas stack exists only after this constructor runs; the no-argument constructor
		// leaves it null.
		this.areas=(new c_Stack30().m_Stack_new());
		
		return this;
	}
	
	public final ColliderInfo initColliderInfo(){
		
		return this;
	}
	
	/**
	 * Scales the given Rect in place before storing it, so the caller's object changes too. For
	 * example, (10,20,30,40) becomes (7,14,21,28).
	 */
	public final void addArea(Rect item){
		item.x*=0.7f;
		item.y*=0.7f;
		item.w*=0.7f;
		item.h*=0.7f;

		this.areas.p_Push(item);
	}
	
	public final c_Stack30 getAreas(){
		return this.areas;
	}
	
	public final c_Vec3 getINormal(){
		return this.iNormal;
	}
	
	public final c_Vec3 getJNormal(){
		return this.jNormal;
	}
	
	public final c_Vec3 getKNormal(){
		return this.kNormal;
	}
	
	public final c_Vec3 getPosition(){
		return this.position;
	}
	
}
