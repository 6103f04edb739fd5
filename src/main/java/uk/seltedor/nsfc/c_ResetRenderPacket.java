/*
 * Render packet whose draw invalidates the output render state; preprocessing returns -3 for each
 * packet.
 */
package uk.seltedor.nsfc;

class c_ResetRenderPacket extends c_RenderPacket
{
	static c_ResetRenderPacket m_pool;
	
	public final c_ResetRenderPacket m_ResetRenderPacket_new()
	{
		super.m_RenderPacket_new();		
		return this;
	}
	
	@Override
	public final int p_Preprocess()
	{
		return -3;
	}
	
	@Override
	public final int p_Draw()
	{
		// reset rendering state
		c_RenderState_Out.m_Invalidate();
		return 0;
	}
}
