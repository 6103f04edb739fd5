/*
 * Adds an x/y offset, an angle and a pool of design ids to a badge layer; GetRandomDesign picks
 * one id at random.
 */
package uk.seltedor.nsfc;

class c_BadgeDesign extends c_BadgeLayer
{
	float m_x=0;
	float m_y=0;
	float m_angle=0;
	c_JsonArray m_design_id=null;
	public final c_BadgeDesign m_BadgeDesign_new()
	{
		super.m_BadgeLayer_new();
		return this;
	}
	public final String p_GetRandomDesign()
	{
		return m_design_id.getString((int)bb_random.g_Rnd2(0,m_design_id.length()));
	}
}
