/*
 * Runs a doodad or a named function on a target chosen at update time. A call with one expression
 * becomes type 3 and runs the doodad that the expression names, cached at configure time when the
 * name is constant. Other types find a target gel by hashed name (0), by climbing parents (1) or
 * from the rendering screen (2, the default). They then invoke the func named by the second
 * expression on that target. Instances are pooled, copied by imprinting and relinked afterwards.
 */
package uk.seltedor.nsfc;

class Call extends c_Doodad_X
{
	static Call pool;
	
	int type = 2;
	/**
	 * Set only for a type 3 call with a constant name; when set, p_Update4 runs it and ignores
	 * type.
	 */
	c_Doodad cachedFunc = null;
	
	public final Call callInit(int t)
	{
		super.m_Doodad_X_new();
		type = t;
		
		return this;
	}
	
	public final Call callInit2()
	{
		super.m_Doodad_X_new();
		
		return this;
	}	
	
	public static Call createInstPool()
	{
		return (new Call()).callInit2();
	}
	
	@Override
	public final c_Instantiatable p__Inst_Pool() 
	{ 
		return pool;
	}	
	
	@Override
	public final c_Instantiatable p__Inst_Fact()
	{
		return (new Call()).callInit2();
	}
	
	@Override
	public final int p_Shelve() 
	{
		// Cleared before shelving so a pooled instance keeps no doodad from its last use.
		cachedFunc = null;
		super.p_Shelve();
		
		return 0;
	}
	
	@Override
	public final int p_ImprintInstance()
	{
		super.p_ImprintInstance();
		
		Call call = bb_std_lang.as(Call.class,m_instance);
		
		call.type = type;
		call.cachedFunc = cachedFunc;
		
		
		return 0;
	}
	
	@Override
	public final int p_ResolveLinks()
	{
		super.p_ResolveLinks();
		
		// Imprinting copies the source's reference, so here it is mapped to its instance
		// counterpart.
		this.cachedFunc = c_Doodad.m__Inst_Of(cachedFunc);
		
		return 0;
	}

	public static Call allocateInst()
	{
		Call p = pool;
		// With nothing pooled it falls back to the factory; otherwise the next entry has its flags
		// reset and is unlinked.
		if(p.p_Alone())
			return (Call) p.p__Inst_Fact();
		
		p.m_nxt.m__flags = 0;
		return (Call) p.m_nxt.p_Remove3();
	}

	public final int configure4()
	{
		// Works on a freshly allocated Call, not on this one; with other than one expression it
		// takes this instance's type.
		Call call = bb_std_lang.as(Call.class,allocateInst().p_CaptureExps(-1));
		
		if(bb_std_lang.length(call.m_exps) == 1)
		{
			call.type = 3;
			
			if(call.m_exps[0].p_IsConst())
			{
				call.cachedFunc = c_Doodad.m_gelForDoodads().p_GetDoodad(call.m_exps[0].p_AsString());
			}
		}
		else
			call.type = this.type;
		
		return 0;
	}
	
	@Override
	public final int p_Parse(String word)
	{
		c_Phrase.m_ParseFromBuffer(null);
		this.configure4();
		
		return 0;
	}
	
	@Override
	public final int p_Update4(c_Gel context)
	{
		c_Doodad cached = this.cachedFunc;
		if(cached != null)
		{
			cached.p_Update4(context);
			return 0;
		}
		
		if(this.type == 3)
		{
			c_Doodad doodad = context.p_GetDoodad(this.m_exps[0].p_AsString());
			if(doodad != null)
				doodad.p_Update4(context);
			
			return 0;
		}
		
		
		c_Gel sc;
		
		if(this.type == 0)
		{
			sc = context.p_Find(bb_gel.g_HashRef(m_exps[0].p_AsString()));
		}
		else if(type == 1)
		{		
			// Climbs depth parents from context, so a depth of 2 targets the grandparent.
			int depth = (int) m_exps[0].p_AsFloat();
			
			c_Gel c = context;
			
			for(int i = 0; i < depth; i++)
			{
				c = bb_std_lang.as(c_Gel.class,c.m_parent);
			}
			
			sc = c;
		}
		else
		{
			sc = c_GScreen.m_rendering.getGraphicalElement(m_exps[0].p_AsString());
		}
			
		
		if(sc != null)
		{
			c_Func func = bb_std_lang.as(c_Func.class,sc.p_GetDoodad(m_exps[1].p_AsString()));
		
			if(func != null)
			{
				QgrCurrent.ref = sc;
				
				// The anim interface is saved and restored around the invoke, but the ref goes
				// back to context rather than to its earlier value.
				c_AnimInterface sanInt = bb_animinterface.g_currentAnimInterface;
				
				c_AnimInterface anmi = bb_std_lang.as(c_AnimInterface.class,sc);
				if(anmi != null)
					bb_animinterface.g_currentAnimInterface = anmi;
					
				
				// Arguments start at index 2, after the target and function-name expressions.
				func.p_Invoke(sc,this.m_exps, 2);
				
				
				
				bb_animinterface.g_currentAnimInterface = sanInt;
				QgrCurrent.ref = context;
			}
		}
		
		return 0;
	}	

}
