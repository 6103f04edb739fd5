/*
 * Static state for building a scene while a layout is parsed: a stack of parent gels that new gels
 * attach to, a stack of origins with a panel rectangle per level, and the gel that doodads
 * currently go to. Each origin push or pop, and m_ResetPanel, copies the current panel's edges,
 * width, height and centre into fixed slots of c_MathUtils.m_SimpleVars. Parent pushes and pops,
 * and each appended gel, keep the last entry of c_EX_VarDecl.m_currentVars in step with the
 * variables of the gel in scope. An unmatched pop reports a parse error.
 */
package uk.seltedor.nsfc;

class c_SceneFactory extends c_BufferParsable
{
	public final c_SceneFactory m_SceneFactory_new()
	{
		super.m_BufferParsable_new();
		return this;
	}

	/**
	 * Writes only level 0 of the panel arrays and republishes it; e.g. l=10, t=0, r=110, b=50
	 * gives width 100, height 50 and centre (60, 25). m_originstack is not changed.
	 */
	public static int m_ResetPanel(float t_l,float t_t,float t_r,float t_b)
	{
		c_SceneFactory.m_panell[0]=t_l;
		c_SceneFactory.m_panelt[0]=t_t;
		c_SceneFactory.m_panelr[0]=t_r;
		c_SceneFactory.m_panelb[0]=t_b;
		c_MathUtils.m_SimpleVars[87]=c_SceneFactory.m_panelr[0]-c_SceneFactory.m_panell[0];
		c_MathUtils.m_SimpleVars[72]=c_SceneFactory.m_panelb[0]-c_SceneFactory.m_panelt[0];
		c_MathUtils.m_SimpleVars[76]=c_SceneFactory.m_panell[0];
		c_MathUtils.m_SimpleVars[84]=c_SceneFactory.m_panelt[0];
		c_MathUtils.m_SimpleVars[82]=c_SceneFactory.m_panelr[0];
		c_MathUtils.m_SimpleVars[66]=c_SceneFactory.m_panelb[0];
		c_MathUtils.m_SimpleVars[67]=(c_SceneFactory.m_panell[0]+c_SceneFactory.m_panelr[0])*0.5f;
		c_MathUtils.m_SimpleVars[77]=(c_SceneFactory.m_panelt[0]+c_SceneFactory.m_panelb[0])*0.5f;
		return 0;
	}

	/**
	 * Makes t_g the doodad target and puts its variables in the last slot of the current variable
	 * list; t_g must not be null.
	 */
	public static int m_SetGelForDoodads(c_Gel t_g)
	{
		c_SceneFactory.m_gelForDoodads=t_g;
		c_EX_VarDecl.m_currentVars.p_LastNode().p_SetValue10(t_g.m_variables);
		return 0;
	}

	/**
	 * Attaches the gel to the innermost parent when m_rootStackTop is at least 0, parses its
	 * caveats, adds it to the loading screen's content and makes it the doodad target.
	 */
	public static int m_AppendToScreen(c_Gel t_gel)
	{
		if(c_SceneFactory.m_rootStackTop>=0){
			t_gel.p_SetParent(c_SceneFactory.m_rootStack[c_SceneFactory.m_rootStackTop]);
		}
		t_gel.p_ParseCaveats();
		c_GScreen.m_loading.content.p_AddLast6(t_gel);
		c_SceneFactory.m_gelForDoodads=t_gel;
		c_EX_VarDecl.m_currentVars.p_LastNode().p_SetValue10(t_gel.m_variables);
		return 0;
	}

	public static int m_PushOriginAbsolute(float t_x,float t_y,float t_l,float t_t,float t_r,float t_b,float t_a)
	{
		// The new level must be within the lengths of m_origin and the panel arrays; a matrix left
		// from an earlier push at this level is reused rather than replaced.
		c_SceneFactory.m_originstack+=1;
		if(c_SceneFactory.m_origin[c_SceneFactory.m_originstack]==null){
			c_SceneFactory.m_origin[c_SceneFactory.m_originstack]=new c_GMatrix().m_GMatrix_new();
		}
		c_SceneFactory.m_origin[c_SceneFactory.m_originstack].m_x=t_x;
		c_SceneFactory.m_origin[c_SceneFactory.m_originstack].m_y=t_y;
		c_SceneFactory.m_origin[c_SceneFactory.m_originstack].p_SetAngle(t_a);
		c_SceneFactory.m_panell[c_SceneFactory.m_originstack]=t_l;
		c_SceneFactory.m_panelr[c_SceneFactory.m_originstack]=t_r;
		c_SceneFactory.m_panelt[c_SceneFactory.m_originstack]=t_t;
		c_SceneFactory.m_panelb[c_SceneFactory.m_originstack]=t_b;
		c_MathUtils.m_SimpleVars[87]=t_r-t_l;
		c_MathUtils.m_SimpleVars[72]=t_b-t_t;
		c_MathUtils.m_SimpleVars[76]=t_l;
		c_MathUtils.m_SimpleVars[84]=t_t;
		c_MathUtils.m_SimpleVars[82]=t_r;
		c_MathUtils.m_SimpleVars[66]=t_b;
		c_MathUtils.m_SimpleVars[67]=(t_l+t_r)*0.5f;
		c_MathUtils.m_SimpleVars[77]=(t_t+t_b)*0.5f;
		return 0;
	}

	public static int m_PushOrigin(float t_x,float t_y,float t_l,float t_t,float t_r,float t_b,float t_a)
	{
		c_SceneFactory.m_PushOriginAbsolute(t_x,t_y,t_l,t_t,t_r,t_b,t_a);
		// Combines the new matrix with the one a level below through p_InvConcat, whereas
		// m_PushOriginAbsolute keeps x, y and angle as given; needs m_originstack to be at least 0
		// before the call.
		c_SceneFactory.m_origin[c_SceneFactory.m_originstack].p_InvConcat(c_SceneFactory.m_origin[c_SceneFactory.m_originstack-1]);
		return 0;
	}

	public static int m_PopOrigin()
	{
		c_SceneFactory.m_originstack-=1;
		// An unmatched pop is reported without aborting and the index is clamped to 0, so the base
		// panel is republished. Origin matrices are not cleared; the next push overwrites them.
		if(c_SceneFactory.m_originstack<0){
			c_Language.m_ParseError("Encountered PopOrigin without a matching PushOrigin!",false);
			c_SceneFactory.m_originstack=0;
		}
		c_MathUtils.m_SimpleVars[87]=c_SceneFactory.m_panelr[c_SceneFactory.m_originstack]-c_SceneFactory.m_panell[c_SceneFactory.m_originstack];
		c_MathUtils.m_SimpleVars[72]=c_SceneFactory.m_panelb[c_SceneFactory.m_originstack]-c_SceneFactory.m_panelt[c_SceneFactory.m_originstack];
		c_MathUtils.m_SimpleVars[76]=c_SceneFactory.m_panell[c_SceneFactory.m_originstack];
		c_MathUtils.m_SimpleVars[84]=c_SceneFactory.m_panelt[c_SceneFactory.m_originstack];
		c_MathUtils.m_SimpleVars[82]=c_SceneFactory.m_panelr[c_SceneFactory.m_originstack];
		c_MathUtils.m_SimpleVars[66]=c_SceneFactory.m_panelb[c_SceneFactory.m_originstack];
		c_MathUtils.m_SimpleVars[67]=(c_SceneFactory.m_panell[c_SceneFactory.m_originstack]+c_SceneFactory.m_panelr[c_SceneFactory.m_originstack])*0.5f;
		c_MathUtils.m_SimpleVars[77]=(c_SceneFactory.m_panelt[c_SceneFactory.m_originstack]+c_SceneFactory.m_panelb[c_SceneFactory.m_originstack])*0.5f;
		return 0;
	}

	public static int m_PushParent(c_Gel t_ge)
	{
		c_SceneFactory.m_rootStackTop+=1;
		c_SceneFactory.m_rootStack[c_SceneFactory.m_rootStackTop]=t_ge;
		// Opens a variable slot for the new scope unless the last one is already null, so
		// consecutive parents share a single null slot.
		if(c_EX_VarDecl.m_currentVars.p_Last()!=null){
			c_EX_VarDecl.m_currentVars.p_AddLast10(null);
		}
		t_ge.p_PushParse();
		return 0;
	}

	public static int m_PopParent()
	{
		// Level 0 is the root, which a closing brace may not pop; the stack is left unchanged.
		if(c_SceneFactory.m_rootStackTop==0){
			c_Language.m_ParseError("Encountered a closing brace } without a matching open brace {",false);
			return 0;
		}
		c_SceneFactory.m_gelForDoodads=c_SceneFactory.m_rootStack[c_SceneFactory.m_rootStackTop];
		c_SceneFactory.m_gelForDoodads.p_PopParse();
		c_SceneFactory.m_rootStack[c_SceneFactory.m_rootStackTop]=null;
		c_SceneFactory.m_rootStackTop-=1;
		// A popped gel without variables resets the last slot to null, while one with variables
		// removes the last slot instead.
		if(c_SceneFactory.m_gelForDoodads.m_variables==null){
			c_EX_VarDecl.m_currentVars.p_LastNode().p_SetValue10(null);
		}else{
			c_EX_VarDecl.m_currentVars.p_RemoveLast();
		}
		return 0;
	}

	/**
	 * Same steps as m_AppendToScreen, except that the gel is given no parent from the root stack.
	 */
	public static int m_AppendToContent(c_Gel t_gel)
	{
		t_gel.p_ParseCaveats();
		c_GScreen.m_loading.content.p_AddLast6(t_gel);
		c_SceneFactory.m_gelForDoodads=t_gel;
		c_EX_VarDecl.m_currentVars.p_LastNode().p_SetValue10(t_gel.m_variables);
		return 0;
	}

	/**
	 * Parent gels by nesting depth; m_rootStackTop indexes the innermost.
	 */
	static c_Gel[] m_rootStack;
	static int m_rootStackTop;
	static c_Gel[] m_taggedGels;
	/**
	 * Panel edges per origin level, indexed by m_originstack like m_origin.
	 */
	static float[] m_panell;
	static float[] m_panelt;
	static float[] m_panelr;
	static float[] m_panelb;
	static c_GMatrix[] m_origin;
	static int m_originstack;
	static GTransform m_workTrans;
	static c_Gel m_gelForDoodads;
}
