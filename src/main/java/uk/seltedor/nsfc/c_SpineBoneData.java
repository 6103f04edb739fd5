/*
 * Holds setup values that c_SpineBone copies when built or reset; the parent link is set only at
 * construction and is null for a root bone.
 */
package uk.seltedor.nsfc;

/**
 * A bone's setup pose: position, rotation (degrees) and scale relative to its parent.
 */
class c_SpineBoneData
{
	String m_Name=bb_empty.g_emptyString;
	c_SpineBoneData m_Parent=null;
	float m_Length=0.0f;
	float m_X=0.0f;
	float m_Y=0.0f;
	float m_Rotation=0.0f;
	float m_ScaleX=1.0f;
	float m_ScaleY=1.0f;
	/**
	 * When false, c_SpineBone uses its own scale as world scale.
	 */
	boolean m_InheritScale=true;
	boolean m_InheritRotation=true;
	public final c_SpineBoneData m_SpineBoneData_new(String t_name,c_SpineBoneData t_parent){
		if(t_name.length()==0){
			throw new c_SpineArgumentNullException().m_SpineArgumentNullException_new("name cannot be empty.");
		}
		m_Name=t_name;
		m_Parent=t_parent;
		return this;
	}
	public final c_SpineBoneData m_SpineBoneData_new2(){
		return this;
	}
}
