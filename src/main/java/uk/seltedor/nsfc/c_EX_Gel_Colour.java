/*
 * Reads and writes the colour of the bound gel reference's subject. When the subject has no colour
 * of its own, reads fall back to the top of c_Gel.m_colstack. Writes create a colour on first
 * assignment and pass later ones to p_Clone4 on the existing object. p_Make can hand parsing over
 * to c_EX_Gel_ColourMasked when a '.' follows the token. Otherwise it returns the shared m_inst or
 * m_parinst, depending on whether the pending reference is QgrCurrent.inst.
 */
package uk.seltedor.nsfc;

class c_EX_Gel_Colour extends c_EX_Gel_Attr
{
	static c_EX_Gel_Colour m__inst_pool;
	static c_EX_Gel_Colour m_inst;
	static c_EX_Gel_Colour m_parinst;
	
	static String m_TOKEN;
	
	public static c_EX_Gel_Colour m__Inst_CreatePool()
	{
		return new c_EX_Gel_Colour().m_EX_Gel_Colour_new2();
	}
	
	public final c_EX_Gel_Colour m_EX_Gel_Colour_new(c_QuickGelRef qgr)
	{
		super.m_EX_Gel_Attr_new();
		this.m_qgr = qgr;
		
		return this;
	}
	
	public final c_EX_Gel_Colour m_EX_Gel_Colour_new2()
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
		return new c_EX_Gel_Colour().m_EX_Gel_Colour_new2();
	}
	
	@Override
	public final String p_token()
	{
		return m_TOKEN;
	}
	
	@Override
	public final c_GColour p_AsColour()
	{
		// Returns the subject's own colour object or the stack top object itself, not a new one.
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
		
		// Uses the same fallback as p_AsColour before converting to script text.
		return col.toScriptString();
	}
	
	@Override
	public final boolean p_Complete()
	{
		return true;
	}
	
	@Override
	public final float p_Compare6(c_Expression with)
	{
		// The comparison value is a colour distance between the compared expression and either the
		// subject's colour or the stack top.
		if (m_qgr.p_subject().m_colour != null)
		{
			return with.p_AsColour().distance(m_qgr.p_subject().m_colour);
		}
		else
		{
			return c_Gel.m_colstack.top().distance(with.p_AsColour());
		}
	}
	
	@Override
	public final c_Expression p_Evaluate2()
	{
		// Wraps the colour read by p_AsColour in a new c_EX_Colour.
		return (new c_EX_Colour()).m_EX_Colour_new(p_AsColour());
	}
	
	@Override
	public final c_Expression p_Make()
	{
		// The cursor is moved past the token before the suffix is checked, so it then points at
		// the character right after the token.
		c_Phrase.m_toke += this.p_token().length();
		// a '.' after the token selects a masked colour
		if (c_Phrase.m_toke + 1 < bb_std_lang.length(c_Phrase.m_line) && c_Phrase.m_line[c_Phrase.m_toke] == '.')
		{
			// Skips the '.' so the masked parser starts on the character after it.
			c_Phrase.m_toke += 1;
			return c_EX_Gel_ColourMasked.m_inst.p_Make();
		}
		
		// Returns the shared m_inst rather than this, so every current-reference use shares one
		// object.
		if (c_QuickGelRef.m_pending == QgrCurrent.inst)
		{
			return m_inst;
		}
		
		return m_parinst;
	}
	
	@Override
	public final int p_Set8(c_Expression from)
	{
		// The first assignment builds a new c_GColour from the source. Later ones call p_Clone4 on
		// the existing object instead of replacing it.
		if (m_qgr.p_subject().m_colour == null)
		{
			m_qgr.p_subject().m_colour = (new c_GColour()).initFromColour(from.p_AsColour());
		}
		else
		{
			m_qgr.p_subject().m_colour.p_Clone4(from.p_AsColour());
		}
		
		return 0;
	}
}
