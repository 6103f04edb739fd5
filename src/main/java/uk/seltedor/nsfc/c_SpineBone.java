/*
 * A bone's local pose is copied from its setup data on construction and on every p_SetToSetupPose
 * call. p_UpdateWorldTransform2 then combines that pose with the parent's world matrix and
 * position into this bone's world values, which its own children read in turn.
 */
package uk.seltedor.nsfc;

/**
 * A bone of a skeleton: its pose relative to its parent, and its world transform (y up), worked
 * out from the parent's by p_UpdateWorldTransform2, so parents must be updated first.
 */
class c_SpineBone
{
	c_SpineBoneData m_Data=null;
	c_SpineSkeleton m_Skeleton=null;
	c_SpineBone m_Parent=null;
	int m_parentIndex=0;
	float m_X=0.0f;
	float m_Y=0.0f;
	float m_Rotation=0.0f;
	float m_ScaleX=1.0f;
	float m_ScaleY=1.0f;
	float m_M00=1.0f;
	float m_M01=0.0f;
	float m_M10=0.0f;
	float m_M11=1.0f;
	float m_WorldX=0.0f;
	float m_WorldY=0.0f;
	float m_WorldRotation=0.0f;
	float m_WorldScaleX=1.0f;
	float m_WorldScaleY=1.0f;
	public final c_SpineBone m_SpineBone_new(c_SpineBoneData t_data,c_SpineSkeleton t_skeleton,c_SpineBone t_parent){
		if(t_data==null){
			throw new c_SpineArgumentNullException().m_SpineArgumentNullException_new("data cannot be Null.");
		}
		if(t_skeleton==null){
			throw new c_SpineArgumentNullException().m_SpineArgumentNullException_new("skeleton cannot be Null.");
		}
		m_Data=t_data;
		m_Skeleton=t_skeleton;
		m_Parent=t_parent;
		p_SetToSetupPose();
		return this;
	}
	public final c_SpineBone m_SpineBone_new2(){
		return this;
	}
	public final void p_SetToSetupPose(){
		m_X=m_Data.m_X;
		m_Y=m_Data.m_Y;
		m_Rotation=m_Data.m_Rotation;
		m_ScaleX=m_Data.m_ScaleX;
		m_ScaleY=m_Data.m_ScaleY;
	}
	public final void p_UpdateWorldTransform2(){
		if(m_Parent!=null){
			// The local offset is carried through the parent's matrix, which already holds the
			// parent's flips and scale. For example, parent M00=2, M01=0 and WorldX=10 with m_X=3
			// and m_Y=0 gives WorldX 16.
			m_WorldX=m_X*m_Parent.m_M00+m_Y*m_Parent.m_M01+m_Parent.m_WorldX;
			m_WorldY=m_X*m_Parent.m_M10+m_Y*m_Parent.m_M11+m_Parent.m_WorldY;
			if(m_Data.m_InheritScale){
				m_WorldScaleX=m_Parent.m_WorldScaleX*m_ScaleX;
				m_WorldScaleY=m_Parent.m_WorldScaleY*m_ScaleY;
			}else{
				m_WorldScaleX=m_ScaleX;
				m_WorldScaleY=m_ScaleY;
			}
			if(m_Data.m_InheritRotation){
				m_WorldRotation=m_Parent.m_WorldRotation+m_Rotation;
			}else{
				m_WorldRotation=m_Rotation;
			}
		}else{
			// A root bone has no matrix above it, so the skeleton flips negate its position
			// directly here.
			m_WorldX=m_Skeleton.m_FlipX ? -m_X : m_X;
			m_WorldY=m_Skeleton.m_FlipY ? -m_Y : m_Y;
			m_WorldScaleX=m_ScaleX;
			m_WorldScaleY=m_ScaleY;
			m_WorldRotation=m_Rotation;
		}
		// Angles are in degrees, converted by D2R. Each axis of the rotation is scaled by its
		// world scale, and the flips then negate a whole row.
		float t_c=(float)Math.cos(m_WorldRotation*bb_std_lang.D2R);
		float t_s=(float)Math.sin(m_WorldRotation*bb_std_lang.D2R);
		m_M00=t_c*m_WorldScaleX;
		m_M10=t_s*m_WorldScaleX;
		m_M01=-t_s*m_WorldScaleY;
		m_M11=t_c*m_WorldScaleY;
		if(m_Skeleton.m_FlipX){
			m_M00=-m_M00;
			m_M01=-m_M01;
		}
		if(m_Skeleton.m_FlipY){
			m_M10=-m_M10;
			m_M11=-m_M11;
		}
	}
}
