/*
 * Top template node: adds the pool of mask ids and the overlay variants to a badge layer.
 */
package uk.seltedor.nsfc;

class c_BadgeRoot extends c_BadgeLayer
{
	c_JsonArray m_mask_id=null;
	c_BadgeLayer[] m_overlays=new c_BadgeLayer[0];
	public final c_BadgeRoot m_BadgeRoot_new()
	{
		super.m_BadgeLayer_new();
		return this;
	}
	public final String p_GetRandomMask()
	{
		return m_mask_id.getString((int)bb_random.g_Rnd2(0,m_mask_id.length()));
	}
}
