package uk.seltedor.nsfc;

/**
 * type picks how the target is found: 0 by hashed name, 1 by walking up parents, 3 by doodad name
 * in the context, any other value through GScreen.
 */
class Call extends DoodadX
{
	static Call pool;
	
	int type = 2;
	Doodad cachedFunc = null;
	
	public final Call callInit(int t)
	{
		super.doodadXInit();
		type = t;
		
		return this;
	}
	
	public final Call callInit2()
	{
		super.doodadXInit();
		
		return this;
	}	
	
	public static Call createInstPool()
	{
		return (new Call()).callInit2();
	}
	
	@Override
	public final Instantiatable instPool() 
	{ 
		return pool;
	}	
	
	@Override
	public final Instantiatable instFact()
	{
		return (new Call()).callInit2();
	}
	
	@Override
	public final int shelve() 
	{
		cachedFunc = null;
		super.shelve();
		
		return 0;
	}
	
	@Override
	public final int imprintInstance()
	{
		super.imprintInstance();
		
		Call call = StdLang.as(Call.class,instance);
		
		call.type = type;
		call.cachedFunc = cachedFunc;
		
		
		return 0;
	}
	
	@Override
	public final int resolveLinks()
	{
		super.resolveLinks();
		
		this.cachedFunc = Doodad.instOf(cachedFunc);
		
		return 0;
	}

	/**
	 * Takes the next pooled instance and resets its flags. If the pool holds only its head, a new
	 * one is made.
	 */
	public static Call allocateInst()
	{
		Call p = pool;
		if(p.alone())
			return (Call) p.instFact();
		
		p.nxt.flags = 0;
		return (Call) p.nxt.remove3();
	}

	/**
	 * Configures the newly allocated call, not this one. With one expression it becomes type 3,
	 * and a constant name is resolved once into cachedFunc.
	 */
	public final int configure4()
	{
		Call call = StdLang.as(Call.class,allocateInst().captureExps(-1));
		
		if(StdLang.length(call.exps) == 1)
		{
			call.type = 3;
			
			if(call.exps[0].isConst())
			{
				call.cachedFunc = Doodad.gelForDoodads().getDoodad(call.exps[0].asString());
			}
		}
		else
			call.type = this.type;
		
		return 0;
	}
	
	@Override
	public final int parse(String word)
	{
		Phrase.parseFromBuffer(null);
		this.configure4();
		
		return 0;
	}
	
	@Override
	public final int update4(Gel context)
	{
		// A resolved cachedFunc skips every lookup below.
		Doodad ooc = this.cachedFunc;
		if(ooc != null)
		{
			ooc.update4(context);
			return 0;
		}
		
		if(this.type == 3)
		{
			Doodad qpf2 = context.getDoodad(this.exps[1].asString());
			if(qpf2 != null)
				qpf2.update4(context);
			
			return 0;
		}
		
		
		Gel sc;
		
		if(this.type == 0)
		{
			sc = context.find(GelUtil.gelHashRef(exps[0].asString()));
		}
		else if(type == 1)
		{		
			int depth = (int) exps[0].asFloat();
			
			Gel c = context;
			
			// Depth 0 keeps the context itself.
			for(int i = 0; i < depth; i++)
			{
				c = StdLang.as(Gel.class,c.parent);
			}
			
			sc = c;
		}
		else
		{
			sc = GScreen.rendering.getGraphicalElement(exps[0].asString());
		}
			
		
		if(sc != null)
		{
			Func qpf = StdLang.as(Func.class,sc.getDoodad(exps[1].asString()));
		
			if(qpf != null)
			{
				// The current ref and anim interface are swapped for the call. Afterwards ref is
				// set to context, not to its earlier value.
				QgrCurrent.ref = sc;
				
				AnimInterface sanInt = AnimInterfaces.currentAnimInterface;
				
				AnimInterface anmi = StdLang.as(AnimInterface.class,sc);
				if(anmi != null)
					AnimInterfaces.currentAnimInterface = anmi;
					
				
				// Arguments start at expression index 2.
				qpf.invoke(sc,this.exps, 2);
				
				
				
				AnimInterfaces.currentAnimInterface = sanInt;
				QgrCurrent.ref = context;
			}
		}
		
		return 0;
	}	

}
