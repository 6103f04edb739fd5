/*
 * Named node in a tree of serialised values: child entries live in contents, keyed by reference,
 * and can be looked up by name, by character range or by a two-level path, with the missing
 * reference printed on failure. As an expression it evaluates to itself, and the Set overrides
 * here store nothing. During parsing, p_Make wraps it when a parameter list follows, and
 * p_Dereference walks into children using the shared parameter list. Its priority is held in the
 * low four bits of its flags and is set from the D, G and C tags read by p_ParseTags.
 */
package uk.seltedor.nsfc;

class c_Serialisable extends c_Expression_X
{
	static c_Serialisable instPool;
	static c_SerialPolicy m_datapolicy;
	static c_Serialisable m_parselast;
	static c_Serialisable m_parseparent;
	static c_Serialisable m_parsing;
	String m_ref = bb_empty.g_emptyString;
	c_StringMap5 contents = null;
	c_Serialisable parent = null;
	
	public static c_Serialisable createPool() { return new c_Serialisable().m_Serialisable_new(); }
	final public c_Serialisable m_Serialisable_new()
	{
		super.m_Expression_X_new();
		return this;
	}
	/**
	 * Returns null both when there is no contents map and when the reference is absent, without
	 * printing anything.
	 */
	public final c_Serialisable contentsGet(String r) 
	{
		//guard against missing contents
		if (contents == null) return null;

		return (c_Serialisable)(contents.p_Get(r));
	}
						
	@Override
	public final int p_Bake2(c_PooledNode2 e){ return 0; }
	
	
	//serialisable accesses
	public c_Serialisable p_GetContent(int t_index) {return null;}
	/**
	 * Looks up a direct child; on a miss it prints this node's m_ref with the missing name and
	 * returns null.
	 */
	public c_Serialisable p_GetContent2(String ref) { 
		c_Serialisable r = contentsGet(ref);
		if (r != null) return r;

		bb_std_lang.print("Unable to find serialised contents: " + this.m_ref + "." + ref);
		return null;
	}
	/**
	 * Same lookup, keyed by the characters of e between ess and ee; a string is built only for the
	 * failure message.
	 */
	public final c_Serialisable p_GetContent3(int[] e,int ess,int ee) { 
		c_Node8 n = (contents == null) ? null : contents.p_GetNodeMatchingRange2(e, ess, ee);
		if (n != null) return (c_Serialisable)n.p_Value();

		//ok time for a lovely debug..
		bb_std_lang.print("Unable to find serialised contents: " + this.m_ref + "." + bb_std_lang.fromCharsRange(e, ess, ee));
		return null;
	}
	/**
	 * Finds the child matching the first range, then asks it for the second. Only a first-level
	 * miss is printed here; p_GetContent3 prints a second-level miss. contents must be non-null.
	 */
	public final c_Serialisable getContent4(int[] e,int ess,int ee,int[] e2,int ess2,int ee2) { 
		c_Node8 n = contents.p_GetNodeMatchingRange2(e, ess, ee);
		if (n != null) {
			return ((c_Serialisable)n.p_Value()).p_GetContent3(e2, ess2, ee2);
		}

		//ok time for a lovely debug..
		bb_std_lang.print("Unable to find serialised contents: " + this.m_ref + "." + bb_std_lang.fromCharsRange(e, ess, ee));

		return null;

	}
	/**
	 * Two-level lookup by names; the second level goes through p_GetContent2, which prints its own
	 * miss.
	 */
	public final c_Serialisable getContent5(String ref, String ref2) { 
		c_Serialisable r = contentsGet(ref);
		if(r!=null) return r.p_GetContent2(ref2);

		//ok time for a lovely debug..
		bb_std_lang.print("Unable to find serialised contents: " + this.m_ref + "." + ref);

		return null;
	}
	
	/**
	 * These setters return 0 without storing anything; p_Set18 forwards its int to p_Set9, so a
	 * subclass that overrides p_Set9 handles ints too.
	 */
	@Override
	public int p_Set8(c_Expression te){ return 0; }
	@Override
	public int p_Set9(float te){ return 0; }
	@Override
	public int p_Set10(c_GColour te){ return 0; }
	@Override
	public int p_Set11(String te){ return 0; }
	@Override
	public int p_Set12(float te,int te2){ return 0; }
	@Override
	public int p_Set13(int te,int te2){ return 0; }
	@Override
	public int p_Set14(c_GColour te,int te2){ return 0; }
	@Override
	public int p_Set15(String te,int te2){ return 0; }
	@Override
	public int p_Set16(String array,int idx,int ess,int ee){ return 0; }
	@Override
	public int p_Set17(c_Expression te,int te2){ return 0; }
	@Override
	public int p_Set18(int te){ p_Set9(te); return 0; }

	public String p_GetLabel() { return m_ref; } 

	@Override
	public c_Expression p_Evaluate2(){ return this; }
	@Override
	public final int p_InstantiateOnce() { return 0; }

	@Override
	public final int p_Shelve(){ return 0; }
	@Override
	public final boolean p_Complete() { return true; } 

	/**
	 * The low four bits of the flags hold the priority, so it ranges from 0 to 15.
	 */
	public final int p_Priority() { return p_GetFlags() & 0x0f; }
	public final int p_SetPriority(int i)
	{
		// Only the bits under mask 0x0f are passed on, e.g. 18 is stored as 2.
		this.p_SetFlagsMasked(i&0x0f,0x0f);
		return 0;
	}

	@Override
	public boolean p_IsConst() { return false; }

	/**
	 * True for any non-zero float value.
	 */
	@Override
	public boolean p_AsBool() { return p_AsFloat() != 0.0f; }

	/**
	 * Consumes one shared parameter per level: with params a and b and g_baseSerParam 0, it finds
	 * child a, which finds its child b, leaving g_baseSerParam at 2. A missing child undoes that
	 * level's increment and the node reached so far is returned.
	 */
	@Override
	public c_Expression p_Dereference(){

		if (bb_std_lang.length(bb_serialisable.g_tempSerParams) > bb_serialisable.g_baseSerParam) {
			bb_serialisable.g_baseSerParam++;
			c_Serialisable c = p_GetContent2(bb_serialisable.g_tempSerParams[(bb_serialisable.g_baseSerParam - 1)].p_AsString());
			if (c != null) {
				return c.p_Dereference();
			}
			bb_serialisable.g_baseSerParam--;
		}
		return this;
	}

	//common to all serialisable..
	@Override
	public c_Instantiatable p__Inst_Fact() { return new c_Serialisable().m_Serialisable_new(); }
	@Override
	public c_Instantiatable p__Inst_Pool() { return instPool; }

	@Override
	public int p_Parse(String w) { return 0; }
	/**
	 * Moves c_Phrase.m_toke past the matched word; when '(' follows, the tuple is requested and
	 * this node is returned inside a parameterised wrapper, otherwise it is returned as is.
	 */
	@Override
	public final c_Expression p_Make()
	{
		//skip the matched word
		c_Phrase.m_toke+=c_Phrase.m_words.m_matchedLen;	
		//next token is parameter list?
		if (c_Phrase.m_line[c_Phrase.m_toke]=='(') 
		{
			c_Phrase.m_RequestTuple();
			return c_EX_ParameterisedWrapper.m__Inst_Allocate().p_Wrap3(this);
		}else{
			return this;
		}
	}
	
	//common tag parsing..
	public final c_EX_TempExp nextTag() 
	{
		// When the cast gives null, the shared c_EX_TempExp.m_inst is returned, so callers never
		// get null.
		c_EX_TempExp e = bb_std_lang.as(c_EX_TempExp.class, c_Phrase.m_parsed.p_PopTempParameter(null));
		if (e != null) return e;
		return c_EX_TempExp.m_inst;
	}

	/**
	 * Tags are checked in the fixed order D, G, C, and each match consumes a parameter and
	 * replaces the priority. So D then G ends at 4, while G then D stops after G and returns D as
	 * the next tag.
	 */
	public final c_EX_TempExp p_ParseTags()
	{
		//check for special flags
		c_EX_TempExp e=nextTag();

		if (e.p_CompareString("D")==0)
		{
			p_SetPriority(2);
			e=nextTag();
		}
		
		if (e.p_CompareString("G")==0)
		{
			p_SetPriority(4);
			e=nextTag();
		}
		
		if (e.p_CompareString("C")==0)
		{
			p_SetPriority(8);
			e=nextTag();
		}

		// In parse-once mode, the priority 2 set by a D tag is lowered to 1.
		if (c_SerialCallbacks.m_parseOnce && p_Priority()==2) p_SetPriority(1);

		return e;
	}
}
