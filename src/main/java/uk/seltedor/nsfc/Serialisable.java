package uk.seltedor.nsfc;

class Serialisable extends ExpressionX
{
	static Serialisable instPool;
	static SerialPolicy datapolicy;
	static Serialisable parselast;
	static Serialisable parseparent;
	static Serialisable parsing;
	String ref = bb_empty.g_emptyString;
	StringMap5 contents = null;
	Serialisable parent = null;
	
	public static Serialisable createPool() { return new Serialisable().initSerialisable(); }
	final public Serialisable initSerialisable()
	{
		super.initExpressionX();
		return this;
	}
	public final Serialisable contentsGet(String r) 
	{
		//guard against missing contents
		if (contents == null) return null;

		return (Serialisable)(contents.get(r));
	}
						
	@Override
	public final int bake2(PooledNode2 e){ return 0; }
	
	
	//serialisable accesses
	public Serialisable getContent(int qq) {return null;}
	public Serialisable getContent2(String ref) { 
		Serialisable r = contentsGet(ref);
		if (r != null) return r;

		bb_std_lang.print("Unable to find serialised contents: " + this.ref + "." + ref);
		return null;
	}
	public final Serialisable getContent3(int[] e,int ess,int ee) { 
		Node8 n = contents.getNodeMatchingRange2(e, ess, ee);
		if (n != null) return (Serialisable)n.value();

		//ok time for a lovely debug..
		bb_std_lang.print("Unable to find serialised contents: " + this.ref + "." + bb_std_lang.fromCharsRange(e, ess, ee));
		return null;
	}
	public final Serialisable getContent4(int[] e,int ess,int ee,int[] e2,int ess2,int ee2) { 
		Node8 n = contents.getNodeMatchingRange2(e, ess, ee);
		if (n != null) {
			return ((Serialisable)n.value()).getContent3(e2, ess2, ee2);
		}

		//ok time for a lovely debug..
		bb_std_lang.print("Unable to find serialised contents: " + this.ref + "." + bb_std_lang.fromCharsRange(e, ess, ee));

		return null;

	}
	public final Serialisable getContent5(String ref, String ref2) { 
		Serialisable r = contentsGet(ref);
		if(r!=null) return r.getContent2(ref2);

		//ok time for a lovely debug..
		bb_std_lang.print("Unable to find serialised contents: " + this.ref + "." + ref);

		return null;
	}
	
	@Override
	public int set8(Expression te){ return 0; }
	@Override
	public int set9(float te){ return 0; }
	@Override
	public int set10(GColour te){ return 0; }
	@Override
	public int set11(String te){ return 0; }
	@Override
	public int set12(float te,int te2){ return 0; }
	@Override
	public int set13(int te,int te2){ return 0; }
	@Override
	public int set14(GColour te,int te2){ return 0; }
	@Override
	public int set15(String te,int te2){ return 0; }
	@Override
	public int set16(String array,int idx,int ess,int ee){ return 0; }
	@Override
	public int set17(Expression te,int te2){ return 0; }
	@Override
	public int set18(int te){ set9(te); return 0; }

	public String getLabel() { return ref; } 

	@Override
	public Expression evaluate2(){ return this; }
	@Override
	public final int instantiateOnce() { return 0; }

	@Override
	public final int shelve(){ return 0; }
	@Override
	public final boolean complete() { return true; } 

	/**
	 * Priority is the low 4 bits of the flags, 0 to 15.
	 */
	public final int priority() { return getFlags() & 0x0f; }
	public final int setPriority(int i)
	{
		// Masked, so setPriority(18) stores 2 and leaves the other flag bits alone.
		this.setFlagsMasked(i&0x0f,0x0f);
		return 0;
	}

	@Override
	public boolean isConst() { return false; }

	@Override
	public boolean asBool() { return asFloat() != 0.0f; }

	@Override
	public Expression dereference(){

		// Each level uses one parameter name to step into a child. With parameters "a","b" and
		// base 0, this returns a.b and leaves base at 2. On a missing name the base is put back
		// and this object is returned.
		if (bb_std_lang.length(bb_serialisable.g_tempSerParams) > bb_serialisable.g_baseSerParam) {
			bb_serialisable.g_baseSerParam++;
			Serialisable c = getContent2(bb_serialisable.g_tempSerParams[(bb_serialisable.g_baseSerParam - 1)].asString());
			if (c != null) {
				return c.dereference();
			}
			bb_serialisable.g_baseSerParam--;
		}
		return this;
	}

	//common to all serialisable..
	@Override
	public Instantiatable instFact() { return new Serialisable().initSerialisable(); }
	@Override
	public Instantiatable instPool() { return instPool; }

	@Override
	public int parse(String w) { return 0; }
	@Override
	public final Expression make()
	{
		//skip the matched word
		Phrase.toke+=Phrase.words.matchedLen;	
		//next token is parameter list?
		if (Phrase.line[Phrase.toke]=='(') 
		{
			Phrase.requestTuple();
			return EXParameterisedWrapper.allocate().wrap3(this);
		}else{
			return this;
		}
	}
	
	//common tag parsing..
	public final EXTempExp nextTag() 
	{
		EXTempExp e = bb_std_lang.as(EXTempExp.class, Phrase.parsed.popTempParameter(null));
		if (e != null) return e;
		// Returns a null object instead of null, so callers can compare tags without a check.
		return EXNullTempExp.inst;
	}

	/**
	 * Tags are taken only in the order D, G, C. Each one overwrites the priority, so "D G" gives
	 * 4, not 6. Returns the first tag that was not consumed.
	 */
	public final EXTempExp parseTags()
	{
		//check for special flags
		EXTempExp e=nextTag();

		if (e.compareString("D")==0)
		{
			setPriority(2);
			e=nextTag();
		}
		
		if (e.compareString("G")==0)
		{
			setPriority(4);
			e=nextTag();
		}
		
		if (e.compareString("C")==0)
		{
			setPriority(8);
			e=nextTag();
		}

		// With parseOnce set, a D table is lowered to priority 1.
		if (SerialCallbacks.parseOnce && priority()==2) setPriority(1);

		return e;
	}
}
