package uk.seltedor.nsfc;

/**
 * Viewport:() makes a viewport gel the size of the viewport it is parsed in (assumed: no keyword
 * for c_GelViewport ships; its name follows Sheet:/Camera:). Code that finds it sets its m_rtt.
 */
class c_Viewport_Factory extends c_SceneFactory{
	public final c_Viewport_Factory m_Viewport_Factory_new(){
		super.m_SceneFactory_new();
		return this;
	}
	@Override
	public final int p_Parse(String word){
		c_Phrase.m_ParseFromBuffer(null);
		c_Phrase vals=c_Phrase.m_parsed.p_PopTupleContents();
		c_GelViewport p=c_GelViewport.m_loading.p_Top();
		c_GelViewport g=c_GelViewport.m__Inst_Allocate();
		g.m_vwidth=p.m_vwidth;
		g.m_vheight=p.m_vheight;
		g.m_dvleft=p.m_dvleft;
		g.m_dvtop=p.m_dvtop;
		g.m_dvwidth=p.m_dvwidth;
		g.m_dvheight=p.m_dvheight;
		c_SceneFactory.m_AppendToScreen(g);
		vals.p_Shelve();
		return 0;
	}
}
