/*
 * A render packet that, when drawn, sets up scissor and sheet state, applies its source and
 * destination blend factors, and then asks the device to flush the range from m_first to m_last.
 */
package uk.seltedor.nsfc;

class c_FlushRangeRenderPacket extends c_RenderPacket{
	static c_FlushRangeRenderPacket m_pool;
	
	int m_first = 0;
	int m_srcblend = 0;
	int m_destblend = 0;
	int m_last = 0;
	
	public final c_FlushRangeRenderPacket m_FlushRangeRenderPacket_new(){
		super.m_RenderPacket_new();
		return this;
	}
	
	/**
	 * Blend is set before the flush, so the range is drawn with this packet's factors.
	 */
	@Override public final int p_Draw(){
		p_ScissorAndSheet();
		bb_ogles2rend.g_Rend_SetBlend(this.m_srcblend,this.m_destblend);
		bb_graphics.g_device.FlushRange(this.m_first,this.m_last);
		return 0;
	}
	
	@Override public final int p_Preprocess(){
		return -1;
	}
}
