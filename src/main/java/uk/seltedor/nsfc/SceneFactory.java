package uk.seltedor.nsfc;

class SceneFactory extends c_BufferParsable
{
	public final SceneFactory m_SceneFactory_new()
	{
		super.m_BufferParsable_new();
		return this;
	}

	/**
	 * Resets level 0 of the panel stack and mirrors it into the shared vars as width, height, the
	 * four edges and the centre. For example, l=10 and r=110 give width 100 and centre x 60.
	 */
	public static int m_ResetPanel(float t_l,float t_t,float t_r,float t_b)
	{
		SceneFactory.m_panell[0]=t_l;
		SceneFactory.m_panelt[0]=t_t;
		SceneFactory.m_panelr[0]=t_r;
		SceneFactory.m_panelb[0]=t_b;
		c_MathUtils.m_SimpleVars[87]=SceneFactory.m_panelr[0]-SceneFactory.m_panell[0];
		c_MathUtils.m_SimpleVars[72]=SceneFactory.m_panelb[0]-SceneFactory.m_panelt[0];
		c_MathUtils.m_SimpleVars[76]=SceneFactory.m_panell[0];
		c_MathUtils.m_SimpleVars[84]=SceneFactory.m_panelt[0];
		c_MathUtils.m_SimpleVars[82]=SceneFactory.m_panelr[0];
		c_MathUtils.m_SimpleVars[66]=SceneFactory.m_panelb[0];
		c_MathUtils.m_SimpleVars[67]=(SceneFactory.m_panell[0]+SceneFactory.m_panelr[0])*0.5f;
		c_MathUtils.m_SimpleVars[77]=(SceneFactory.m_panelt[0]+SceneFactory.m_panelb[0])*0.5f;
		return 0;
	}

	public static int m_SetGelForDoodads(c_Gel t_g)
	{
		SceneFactory.m_gelForDoodads=t_g;
		// Binds the gel's variables to the innermost variable scope so that later expressions
		// resolve against it.
		c_EX_VarDecl.m_currentVars.p_LastNode().p_SetValue10(t_g.m_variables);
		return 0;
	}

	public static int m_AppendToScreen(c_Gel t_gel)
	{
		// Gels are parented only when a parent is open on the stack.
		if(SceneFactory.m_rootStackTop>=0){
			t_gel.p_SetParent(SceneFactory.m_rootStack[SceneFactory.m_rootStackTop]);
		}
		t_gel.p_ParseCaveats();
		GScreen.loading.content.p_AddLast6(t_gel);
		// Lines that follow apply their doodads to this newest gel.
		SceneFactory.m_gelForDoodads=t_gel;
		c_EX_VarDecl.m_currentVars.p_LastNode().p_SetValue10(t_gel.m_variables);
		return 0;
	}

	public static int m_PushOriginAbsolute(float t_x,float t_y,float t_l,float t_t,float t_r,float t_b,float t_a)
	{
		// The matrix in a slot is reused if one exists; levels deeper than the arrays are not
		// checked.
		SceneFactory.m_originstack+=1;
		if(SceneFactory.m_origin[SceneFactory.m_originstack]==null){
			SceneFactory.m_origin[SceneFactory.m_originstack]=new c_GMatrix().m_GMatrix_new();
		}
		SceneFactory.m_origin[SceneFactory.m_originstack].m_x=t_x;
		SceneFactory.m_origin[SceneFactory.m_originstack].m_y=t_y;
		SceneFactory.m_origin[SceneFactory.m_originstack].p_SetAngle(t_a);
		SceneFactory.m_panell[SceneFactory.m_originstack]=t_l;
		SceneFactory.m_panelr[SceneFactory.m_originstack]=t_r;
		SceneFactory.m_panelt[SceneFactory.m_originstack]=t_t;
		SceneFactory.m_panelb[SceneFactory.m_originstack]=t_b;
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
		SceneFactory.m_PushOriginAbsolute(t_x,t_y,t_l,t_t,t_r,t_b,t_a);
		// Combines the new matrix with the level below, so the coordinates given are relative to
		// the enclosing origin.
		SceneFactory.m_origin[SceneFactory.m_originstack].p_InvConcat(SceneFactory.m_origin[SceneFactory.m_originstack-1]);
		return 0;
	}

	public static int m_PopOrigin()
	{
		SceneFactory.m_originstack-=1;
		// An unmatched pop is reported and clamped to level 0. The shared vars are then restored
		// from the level now on top.
		if(SceneFactory.m_originstack<0){
			c_Language.m_ParseError("Encountered PopOrigin without a matching PushOrigin!",false);
			SceneFactory.m_originstack=0;
		}
		c_MathUtils.m_SimpleVars[87]=SceneFactory.m_panelr[SceneFactory.m_originstack]-SceneFactory.m_panell[SceneFactory.m_originstack];
		c_MathUtils.m_SimpleVars[72]=SceneFactory.m_panelb[SceneFactory.m_originstack]-SceneFactory.m_panelt[SceneFactory.m_originstack];
		c_MathUtils.m_SimpleVars[76]=SceneFactory.m_panell[SceneFactory.m_originstack];
		c_MathUtils.m_SimpleVars[84]=SceneFactory.m_panelt[SceneFactory.m_originstack];
		c_MathUtils.m_SimpleVars[82]=SceneFactory.m_panelr[SceneFactory.m_originstack];
		c_MathUtils.m_SimpleVars[66]=SceneFactory.m_panelb[SceneFactory.m_originstack];
		c_MathUtils.m_SimpleVars[67]=(SceneFactory.m_panell[SceneFactory.m_originstack]+SceneFactory.m_panelr[SceneFactory.m_originstack])*0.5f;
		c_MathUtils.m_SimpleVars[77]=(SceneFactory.m_panelt[SceneFactory.m_originstack]+SceneFactory.m_panelb[SceneFactory.m_originstack])*0.5f;
		return 0;
	}

	public static int m_PushParent(c_Gel t_ge)
	{
		SceneFactory.m_rootStackTop+=1;
		SceneFactory.m_rootStack[SceneFactory.m_rootStackTop]=t_ge;
		// A new null scope is added only when the last scope is not already null. The gel may fill
		// that scope later.
		if(c_EX_VarDecl.m_currentVars.p_Last()!=null){
			c_EX_VarDecl.m_currentVars.p_AddLast10(null);
		}
		t_ge.p_PushParse();
		return 0;
	}

	public static int m_PopParent()
	{
		// Level 0 is the screen root and is never popped.
		if(SceneFactory.m_rootStackTop==0){
			c_Language.m_ParseError("Encountered a closing brace } without a matching open brace {",false);
			return 0;
		}
		SceneFactory.m_gelForDoodads=SceneFactory.m_rootStack[SceneFactory.m_rootStackTop];
		SceneFactory.m_gelForDoodads.p_PopParse();
		SceneFactory.m_rootStack[SceneFactory.m_rootStackTop]=null;
		SceneFactory.m_rootStackTop-=1;
		// A parent with no variables clears the scope it used. One that has variables removes that
		// scope entirely.
		if(SceneFactory.m_gelForDoodads.m_variables==null){
			c_EX_VarDecl.m_currentVars.p_LastNode().p_SetValue10(null);
		}else{
			c_EX_VarDecl.m_currentVars.p_RemoveLast();
		}
		return 0;
	}

	/**
	 * Same as AppendToScreen except that the gel is never parented.
	 */
	public static int m_AppendToContent(c_Gel t_gel)
	{
		t_gel.p_ParseCaveats();
		GScreen.loading.content.p_AddLast6(t_gel);
		SceneFactory.m_gelForDoodads=t_gel;
		c_EX_VarDecl.m_currentVars.p_LastNode().p_SetValue10(t_gel.m_variables);
		return 0;
	}

	static c_Gel[] m_rootStack;
	static int m_rootStackTop;
	static c_Gel[] m_taggedGels;
	static float[] m_panell;
	static float[] m_panelt;
	static float[] m_panelr;
	static float[] m_panelb;
	static c_GMatrix[] m_origin;
	static int m_originstack;
	static GTransform m_workTrans;
	static c_Gel m_gelForDoodads;
}
