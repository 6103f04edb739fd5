/*
 * Reads and writes the alpha of the subject that m_qgr refers to. A subject with no colour reads
 * as 1, and writing alpha first gives it a colour copied from white.
 */
package uk.seltedor.nsfc;

class c_EX_Gel_Alpha extends c_EX_Gel_Attr{
	static c_EX_Gel_Alpha m__inst_pool;
	static c_EX_Gel_Alpha m_parinst;
	public final c_Instantiatable p__Inst_Fact(){
		return new c_EX_Gel_Alpha().m_EX_Gel_Alpha_new2();
	}
	public final c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	public static c_EX_Gel_Alpha m__Inst_CreatePool(){
		return new c_EX_Gel_Alpha().m_EX_Gel_Alpha_new2();
	}
	/**
	 * Binds the expression to the given gel reference; the no-argument form is the one the pool
	 * factory uses.
	 */
	public final c_EX_Gel_Alpha m_EX_Gel_Alpha_new(c_QuickGelRef qgr){
		super.m_EX_Gel_Attr_new();
		this.m_qgr=qgr;
		return this;
	}
	public final c_EX_Gel_Alpha m_EX_Gel_Alpha_new2(){
		super.m_EX_Gel_Attr_new();
		return this;
	}
	static c_EX_Gel_Alpha m_inst;
	public final float p_AsFloat(){
		// A missing colour is reported as fully opaque (1.0) rather than failing.
		if(m_qgr.p_subject().m_colour==null) 
 			return 1.0f ;
 		else
 			return m_qgr.p_subject().m_colour.a;
	}
	public final String p_AsString(){
		return bb_math3.g_StringIntOrFloat(p_AsFloat());
	}
	public final boolean p_Complete(){
		return true;
	}
	c_EX_Gel_Alpha(){
	}
	public final c_Expression p_Evaluate2(){
		// Snapshots the current alpha into a constant float expression.
		return new c_EX_Float().m_EX_Float_new2(p_AsFloat());
	}
	public final c_EX_Gel_Attr p_GetParInst(){
		return m_parinst;
	}
	public final c_Expression p_Make(){
		// Advances by the length of the token text, and returns this shared object rather than a
		// pooled one.
		c_Phrase.m_toke+=p_token().length();
		return this;
	}
	public final int p_Set8(c_Expression from){
		// Creates the colour before setting its alpha, so other channels start from white's
		// values.
		if(m_qgr.p_subject().m_colour== null ){m_qgr.p_subject().m_colour=new c_GColour().initFromColour(c_GColour.white); };
		m_qgr.p_subject().m_colour.a=from.p_AsFloat();
		return 0;
	}
	public final String p_token(){
		return m_TOKEN;
	}
	static String m_TOKEN;
}
