/*
 * A doodad that resizes a rectangle gel to the emitter's size, captured from c_GelEmitter at
 * resolve time. It keeps the gel's handle at the same fraction of width and height. Parsing reads
 * a boolean from a tuple that selects aspect preservation, and imprinting carries that flag to the
 * instance.
 */
package uk.seltedor.nsfc;

class EmitSize extends c_Doodad
{
	static EmitSize m__inst_pool;
	boolean m_preserveAspect = false;
	float m_w = .0f;
	float m_h = .0f;
	
	public final EmitSize m_EmitSize_new()
	{
		super.m_Doodad_new();
		return this;
	}
	
	public static EmitSize m__Inst_CreatePool()
	{
		return(new EmitSize().m_EmitSize_new());
	}
	
	@Override
	public final c_Instantiatable p__Inst_Pool()
	{
		return(m__inst_pool);
	}
	
	@Override
	public final c_Instantiatable p__Inst_Fact()
	{
		return(new EmitSize().m_EmitSize_new());
	}
	
	@Override
	public final int p_ImprintInstance()
	{
		EmitSize emitSize;
		super.p_ImprintInstance();
		// Only the aspect flag is copied here; m_w and m_h are filled by p_ResolveLinks.
		emitSize = bb_std_lang.as(EmitSize.class, m_instance);
		emitSize.m_preserveAspect = m_preserveAspect;
		return 0;
	}
	
	public static EmitSize m__Inst_Allocate()
	{
		EmitSize pool = m__inst_pool;
		EmitSize i;
		if(pool.p_Alone())
		{
			i = (EmitSize)pool.p__Inst_Fact();
			
			
		}else{
			pool.m_nxt.m__flags = 0;
			i = (EmitSize)pool.m_nxt.p_Remove3();
			
		}
		return(i);
	}
	
	@Override
	public final int p_Parse(String t_word)
	{
		c_Phrase.m_ParseFromBuffer(null);
		c_Phrase phrase = c_Phrase.m_parsed.p_PopTupleContents();
		EmitSize emitSize = EmitSize.m__Inst_Allocate();
		emitSize.p_SetAllFlags(c_Language.m_Flags | 2);
		// false is passed as the fallback value.
		emitSize.m_preserveAspect = phrase.p_PopBool(false);
		c_Doodad.m_gelForDoodads().p_AppendDoodad(emitSize);
		phrase.p_Shelve();
		return 0;
	}
	
	@Override
	public final int p_ResolveLinks()
	{
		m_w = c_GelEmitter.m_XSize;
		m_h = c_GelEmitter.m_YSize;
		super.p_ResolveLinks();
		return 0;
	}
	
	@Override
	public final int p_Update4(c_Gel t_ge)
	{
		c_GelRect rect = bb_std_lang.as(c_GelRect.class, t_ge);
		// Ratios are taken before the size changes. For example, hx 10 of width 40 gives 0.25, so
		// a new width of 80 puts hx at 20.
		float xRatio = rect.m_hx / rect.m_w;
		float yRatio = rect.m_hy / rect.m_h;
		if(m_preserveAspect)
		{
			// Height follows the new width, and the emitter's height is ignored. For example,
			// width 40 and height 20 give aspect 2, so a new width of 80 yields height 40.
			float aspect = rect.m_w / rect.m_h;
			rect.m_w = m_w;
			rect.m_h = m_w / aspect;
			rect.m_hx = m_w * xRatio;
			rect.m_hy = rect.m_h * yRatio;
			
		}else{
			rect.m_w = m_w;
			rect.m_h = m_h;
			rect.m_hx = m_w * xRatio;
			rect.m_hy = m_h * yRatio;
			
		}
		return 0;
	}
}
