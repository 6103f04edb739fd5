/*
 * Holds a badge template node: its colour code, its scale and the variations that may follow it.
 */
package uk.seltedor.nsfc;

class c_BadgeLayer
{
	String m_colour=bb_empty.g_emptyString;
	float m_scale=0;
	c_BadgeLayer[] m_next_var=new c_BadgeLayer[0];
	public final c_BadgeLayer m_BadgeLayer_new()
	{
		return this;
	}
	public final String p_GetColour(c_TBase_Team team)
	{
		// "1" and "2" stand for the team's main and secondary colours; any other value is used as
		// a literal colour.
		if(m_colour.compareTo("1")==0){
			return team.p_GetMainColour();
		}else if(m_colour.compareTo("2")==0){
			return team.p_GetSecondaryColour();
		}else{
			return m_colour;
		}
	}
}
