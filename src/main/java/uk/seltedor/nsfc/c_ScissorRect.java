/*
 * A Rect built through init, with a per-instance next link and a static list head for pooling.
 */
package uk.seltedor.nsfc;

class c_ScissorRect extends Rect
{
	public final c_ScissorRect m_ScissorRect_new()
	{
		super.init();
		return this;
	}

	c_ScissorRect m__poolnxt=null;
	static c_ScissorRect m_pool;
}
