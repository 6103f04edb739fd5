/*
 * Assigns only selected colour fields of a gel subject. Each parse goes through p_Make, which
 * reads a channel mask with c_Phrase.m_ParseRGBArgbaMask. It then takes a recycled or new object
 * from m__inst_pool and binds it to the pending reference. Reads ignore the mask and use the same
 * stack-top fallback as c_EX_Gel_Colour. p_ImprintInstance carries the mask and the reference to
 * m_instance.
 */
package uk.seltedor.nsfc;

class c_EX_Gel_ColourMasked extends c_EX_Gel_Attr
{
	static c_EX_Gel_ColourMasked m__inst_pool;
	static c_EX_Gel_ColourMasked m_inst;
	
	/**
	 * One bit per field, from 0x01 for r up to 0x80 for aMix; the default 255 selects all eight.
	 */
	int m_mask = 255;
	
	public static c_EX_Gel_ColourMasked m__Inst_Allocate()
	{
		c_Instantiatable obj;
		// When the pool head is alone, the factory builds a new object. Otherwise the node after
		// the head is detached and reused.
		if (c_EX_Gel_ColourMasked.m__inst_pool.p_Alone())
		{
			obj = c_EX_Gel_ColourMasked.m__inst_pool.p__Inst_Fact();
		}
		else
		{
			// Flags are cleared before removal so a reused object does not keep state from its
			// earlier use.
			c_EX_Gel_ColourMasked.m__inst_pool.m_nxt.m__flags = 0;
			obj = c_EX_Gel_ColourMasked.m__inst_pool.m_nxt.p_Remove3();
		}
		
		return (c_EX_Gel_ColourMasked)obj;
	}
	
	public static c_EX_Gel_ColourMasked m__Inst_CreatePool()
	{
		return new c_EX_Gel_ColourMasked().m_EX_Gel_ColourMasked_new();
	}
	
	public final c_EX_Gel_ColourMasked m_EX_Gel_ColourMasked_new()
	{
		super.m_EX_Gel_Attr_new();
		
		return this;
	}
	
	@Override
	public final c_Instantiatable p__Inst_Pool()
	{
		return m__inst_pool;
	}
	
	@Override
	public final c_Instantiatable p__Inst_Fact()
	{
		return new c_EX_Gel_ColourMasked().m_EX_Gel_ColourMasked_new();
	}
	
	@Override
	public final c_GColour p_AsColour()
	{
		if (m_qgr.p_subject().m_colour != null)
		{
			return m_qgr.p_subject().m_colour;
		}
		else
		{
			return c_Gel.m_colstack.top();
		}
	}
	
	@Override
	public final String p_AsString()
	{
		c_GColour col;
		
		if (m_qgr.p_subject().m_colour != null)
		{
			col = m_qgr.p_subject().m_colour;
		}
		else
		{
			col = c_Gel.m_colstack.top();
		}
		
		return col.toScriptString();
	}
	
	@Override
	public final int p_Bake2(c_PooledNode2 e)
	{
		// Baking does nothing here and returns 0.
		return 0;
	}
	
	@Override
	public final boolean p_Complete()
	{
		return true;
	}
	
	@Override
	public final int p_ImprintInstance()
	{
		// The base imprint runs first, then the mask and reference are copied so the imprinted
		// copy writes the same fields of the same subject. This assumes m_instance is a
		// c_EX_Gel_ColourMasked.
		super.p_ImprintInstance();
		
		((c_EX_Gel_ColourMasked)this.m_instance).m_mask = this.m_mask;
		
		((c_EX_Gel_ColourMasked)this.m_instance).m_qgr = this.m_qgr;
		
		return 0;
	}
	
	@Override
	public final c_Expression p_Make()
	{
		// Each occurrence gets its own pooled object, because the mask can differ between
		// occurrences.
		int mask = c_Phrase.m_ParseRGBArgbaMask();
		c_EX_Gel_ColourMasked newColour = m__Inst_Allocate();
		newColour.m_qgr = c_QuickGelRef.m_pending;
		newColour.m_mask = mask;
		
		return newColour;
	}
	
	@Override
	public final int p_Set8(c_Expression from)
	{
		// This value feeds the masked branch; the full-copy branch reads the source again.
		c_GColour col = from.p_AsColour();
		
		// A mask of 255 covers every field, so it takes the same whole-colour path as
		// c_EX_Gel_Colour.p_Set8.
		if (m_mask == 255)
		{
			if (m_qgr.p_subject().m_colour == null)
			{
				m_qgr.p_subject().m_colour = (new c_GColour()).initFromColour(from.p_AsColour());
			}
			else
			{
				m_qgr.p_subject().m_colour.p_Clone4(from.p_AsColour());
			}
		}
		else
		{
			if (m_qgr.p_subject().m_colour == null)
			{
				// A partial write on a subject with no colour starts from initEmpty, so unselected
				// fields keep its defaults instead of coming from the colour stack.
				m_qgr.p_subject().m_colour = (new c_GColour()).initEmpty();
			}
			
			c_GColour target = m_qgr.p_subject().m_colour;
			
			// For example, mask 0x09 copies r (0x01) and a (0x08) and leaves g, b and all four mix
			// fields untouched.
			if ((m_mask & 0x01) != 0)
			{
				target.r = col.r;
			}
			if ((m_mask & 0x02) != 0)
			{
				target.g = col.g;
			}
			if ((m_mask & 0x04) != 0)
			{
				target.b = col.b;
			}
			if ((m_mask & 0x08) != 0)
			{
				target.a = col.a;
			}
			// The upper four bits select the mix fields, in the same r, g, b, a order as the lower
			// four.
			if ((m_mask & 0x10) != 0)
			{
				target.rMix = col.rMix;
			}
			if ((m_mask & 0x20) != 0)
			{
				target.gMix = col.gMix;
			}
			if ((m_mask & 0x40) != 0)
			{
				target.bMix = col.bMix;
			}
			if ((m_mask & 0x80) != 0)
			{
				target.aMix = col.aMix;
			}
		}
		
		return 0;
	}
}
