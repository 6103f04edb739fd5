/*
 * Groups child nodes under one animation and draws them in turn, resetting the shared transform
 * stack to the value it had on entry before each child. It also carries length, loop start and
 * type into its instances, and is pooled like the other node types.
 */
package uk.seltedor.nsfc;

class c_GelAnimation extends c_Gel
{
	static c_GelAnimation m__inst_pool;
	float m_length = 0f;
	float m_loopstart = 0f;
	int m_type = 0;

	public final c_GelAnimation m_GelAnimation_new()
	{
		super.m_Gel_new();
		return this;
	}

	@Override
	public final int p_Draw()
	{
		c_InstantiatableNode cur = this.m_child;
		// Children form a ring through m_rsib, and the loop ends when it returns to m_child. Each
		// child starts from the same transform, so one child's changes do not carry into the next.
		c_GMatrix f_oldtrans = c_Gel.m_transtack;
		if (cur != null) {
			boolean endnext = false;
			while (endnext == false) {
				c_Gel.m_transtack = f_oldtrans;
				cur.p_Draw();
				cur = cur.m_rsib;
				endnext = (cur == this.m_child);
			}
		}
		return 0;
	}

	@Override
	public final int p_ImprintInstance()
	{
		super.p_ImprintInstance();
		c_GelAnimation f_da = bb_std_lang.as(c_GelAnimation.class, this.m_instance);
		f_da.m_length = this.m_length;
		f_da.m_type = this.m_type;
		f_da.m_loopstart = this.m_loopstart;
		return 0;
	}

	@Override
	public final int p_Shelve()
	{
		// Only m_loopstart is reset here; m_length and m_type keep their values.
		this.m_loopstart = 0f;
		super.p_Shelve();
		return 0;
	}

	@Override
	public final c_Instantiatable p__Inst_Fact()
	{
		return new c_GelAnimation().m_GelAnimation_new();
	}

	@Override
	public final c_Instantiatable p__Inst_Pool()
	{
		return c_GelAnimation.m__inst_pool;
	}
	public static c_GelAnimation m__Inst_Allocate()
	{
		c_GelAnimation f_inst = c_GelAnimation.m__inst_pool;
		if (f_inst.p_Alone()) {
			return (c_GelAnimation)(f_inst.p__Inst_Fact());
		} else {
			f_inst.m_nxt.m__flags = 0;
			return (c_GelAnimation)(f_inst.m_nxt.p_Remove3());
		}
	}
	public static c_GelAnimation m__Inst_CreatePool()
	{
		return new c_GelAnimation().m_GelAnimation_new();
	}
}
