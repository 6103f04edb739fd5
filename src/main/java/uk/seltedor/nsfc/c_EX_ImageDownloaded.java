/*
 * Reports whether a downloaded image is ready. The first tuple child is read as a string and
 * looked up with DownloadImageManager.getDefinition, and the value is 1.0 when a definition exists
 * and reports available, else 0.0. p_Make consumes the token and requests a tuple for its single
 * following parameter.
 */
package uk.seltedor.nsfc;

class c_EX_ImageDownloaded extends c_ExpressionWithTuple
{
	public final c_EX_ImageDownloaded m_EX_ImageDownloaded_new(){
		super.m_ExpressionWithTuple_new();
		return this;
	}
	public final boolean p_AsBool(){
		// p_AsFloat returns only 1.0 or 0.0, so this is true exactly when the image is available.
		return (int)(p_AsFloat())==1;
	}
	public static c_EX_ImageDownloaded m__Inst_CreatePool(){
		return new c_EX_ImageDownloaded().m_EX_ImageDownloaded_new();
	}
	static c_EX_ImageDownloaded m__inst_pool;
	public final c_Instantiatable p__Inst_Pool(){return m__inst_pool;}
	public final c_Instantiatable p__Inst_Fact(){return new c_EX_ImageDownloaded().m_EX_ImageDownloaded_new();}
	public final float p_AsFloat(){
		final DownloadImageDefinition t_did;
		t_did=DownloadImageManager.getDefinition(m_children[0].p_AsString());
		// A null definition and an unavailable one both give 0.0.
		if(t_did!=null && t_did.available()){
			return 1.0f;
		}else{
			return 0.0f;
		}
	}
	public static c_EX_ImageDownloaded m__Inst_Allocate(){
		c_EX_ImageDownloaded t_h=c_EX_ImageDownloaded.m__inst_pool;
		if(t_h.p_Alone()){
			return (c_EX_ImageDownloaded)t_h.p__Inst_Fact();
		}else{
			t_h.m_nxt.m__flags=0;
			return (c_EX_ImageDownloaded)(t_h.m_nxt.p_Remove3());
		}
	}
	static c_EX_ImageDownloaded m_inst;
	static int m_tokenLength;
	static String m_TOKEN;
	public final String p_token(){return m_TOKEN;}
	public final c_Expression p_Make(){
		c_Phrase.m_toke+=m_tokenLength;
		// The tuple is requested before allocation so that the child read by p_AsFloat follows the
		// token.
		c_Phrase.m_RequestTuple();
		return m__Inst_Allocate();
	}
	public final int p_ParamsAfter(){
		return 1;
	}
	public final int p_Bake2(c_PooledNode2 t_e){
		return 0;
	}
}
