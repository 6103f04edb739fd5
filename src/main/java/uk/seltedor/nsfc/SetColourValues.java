/*
 * Sets one channel of a colour from a float on each update. The first captured expression gives
 * the colour, the second gives the value, and type picks the channel. p_Parse allocates a pooled
 * instance, captures two expressions into it and copies type from the registered prototype.
 */
package uk.seltedor.nsfc;

class SetColourValues extends c_Doodad_2
{
	static SetColourValues instPool;
	public final SetColourValues initSetColourValues(int value)
	{
		int id=value;
		super.m_Doodad_2_new();
		type =id;
		return this;
	}
	
	int type = 0;
	
	public final SetColourValues initSetColourValues2() 	{
		super.m_Doodad_2_new();
		return this;
	}
	public static SetColourValues createPool() { return new SetColourValues().initSetColourValues2();}	
	@Override
	public final c_Instantiatable p__Inst_Pool() { return instPool;}
	@Override
	public final c_Instantiatable p__Inst_Fact() { return new SetColourValues().initSetColourValues2();}
	@Override
	final public int p_ImprintInstance() 
	{
		super.p_ImprintInstance();

		bb_std_lang.as(SetColourValues.class, m_instance).type = type;
		return 0;
	}

	/**
	 * Reuses the entry after the pool head and clears its flags; if the pool is alone, a new
	 * instance is made instead.
	 */
	public static SetColourValues allocate() { SetColourValues tinst=SetColourValues.instPool; if (tinst.p_Alone()) return (SetColourValues)(tinst.p__Inst_Fact()); tinst.m_nxt.m__flags = 0; return (SetColourValues)(tinst.m_nxt.p_Remove3()); } 
	
	@Override
	public final int p_Parse(String word)
	{
		c_Phrase.m_ParseFromBuffer(null);
		SetColourValues e=SetColourValues.allocate();
		e.p_CaptureExps(2);
		e.type = type;
		return 0;
	}
	@Override
    public final int p_Update4(c_Gel ge) 
    {
        c_GColour c = m_exps0.p_AsColour();
	    // Types 1 to 4 pick r, g, b and a. For example, type 3 with a value of 0.5 sets c.b to
	    // 0.5, and any other type leaves the colour unchanged.
	    if (type==1) {
			c.r=m_exps1.p_AsFloat();
		}else if (type==2) {
			c.g=m_exps1.p_AsFloat();
		}else if (type==3) {
			c.b=m_exps1.p_AsFloat();
		}else if (type==4) {
			c.a=m_exps1.p_AsFloat();
	    } 
        return 0;
    }
}
