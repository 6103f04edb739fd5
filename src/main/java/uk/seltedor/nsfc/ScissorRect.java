package uk.seltedor.nsfc;

class ScissorRect extends Rect
{
	public final ScissorRect m_ScissorRect_new()
	{
		super.m_Rect_new2();
		return this;
	}

	/**
	 * Link to the next object in the pool list.
	 */
	ScissorRect m__poolnxt=null;
	static ScissorRect m_pool;
}
