/*
 * Layer that keeps render and touch packets in arrival order in two singly linked lists, each with
 * a sentinel head and a tail pointer, so appends take constant time. Compiling pushes the render
 * list to the shell, and processing touch splices the touch list onto the global touch list; each
 * step then empties its own list.
 */
package uk.seltedor.nsfc;

class c_UnsortedLayer extends c_Layer
{
	static c_UnsortedLayer m_pool;
	// Sentinel heads of the packet lists; the tails point at them while the lists are empty.
	c_RenderPacket m_renderpackets = new c_NullRenderPacket().m_NullRenderPacket_new();
	c_RenderPacket m_rendertail = null;
	c_RenderPacket m_touchpackets = new c_NullRenderPacket().m_NullRenderPacket_new();
	c_RenderPacket m_touchtail = null;
	
	public final c_UnsortedLayer m_UnsortedLayer_new()
	{
		super.m_Layer_new();
		m_rendertail = m_renderpackets;
		m_touchtail = m_touchpackets;
		return this;
	}

	@Override
	public final int p_AddRenderPacket(c_RenderPacket renderpacket)
	{
		// Sets the tail's link, moves the tail, then nulls the new packet's link so any old link
		// it carries is cut.
		m_rendertail.m_nxt = renderpacket;
		m_rendertail = renderpacket;
		renderpacket.m_nxt = null;
		return 0;
	}

	@Override
	public final int p_AddTouchPacket(c_TouchPacket tp)
	{
		m_touchtail.m_nxt = tp;
		m_touchtail = tp;
		tp.m_nxt = null;
		return 0;
	}

	@Override
	public final int p_Compile_Render()
	{
		if (m_renderpackets == m_rendertail) {
			return 0;
		}
		// The first real packet is the one after the sentinel; after the push, only the sentinel
		// link and the tail are reset.
		c_GShell.m_PushPackets(m_renderpackets.m_nxt, m_rendertail);
		m_renderpackets.m_nxt = null;
		m_rendertail = m_renderpackets;
		return 0;
	}

	@Override
	public final int p_Flush()
	{
		m_renderpackets.m_nxt = null;
		m_rendertail = m_renderpackets;
		m_touchpackets.m_nxt = null;
		m_touchtail = m_touchpackets;
		return 0;
	}

	@Override
	public final int p_Flush_Render()
	{
		m_renderpackets.m_nxt = null;
		m_rendertail = m_renderpackets;
		return 0;
	}

	@Override
	public final int p_Process_Touch()
	{
		if (m_touchpackets == m_touchtail) {
			return 0;
		}
		// Hand the collected touch packets over to the global touch list.
		c_TouchPacket.m_tail.m_nxt = m_touchpackets.m_nxt;
		c_TouchPacket.m_tail = m_touchtail;
		m_touchpackets.m_nxt = null;
		m_touchtail = m_touchpackets;
		return 0;
	}

	@Override
	public final c_Layer p_TempClone2()
	{
		c_UnsortedLayer unsortedLayer = c_ScratchPool14.m_Allocate();
		// The clone comes from a scratch pool and copies only the back-face culling setting, not
		// any queued packets.
		unsortedLayer.m_backFaceCulling = m_backFaceCulling;
		return unsortedLayer;
	}
}
