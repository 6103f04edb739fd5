/*
 * Handles a parse word whose argument is one tuple. It reads the phrase from the buffer and checks
 * its temp parameter. When that parameter compares equal to "RYP", it sets m_euler_order to 1 on
 * the shared doodad gel, then shelves the phrase.
 */
package uk.seltedor.nsfc;

class c_Order_Helper extends c_SceneFactory{
	public final c_Order_Helper m_Order_Helper_new(){
		super.m_SceneFactory_new();
		return this;
	}
	@Override
	public final int p_Parse(String t_word){
		c_Phrase t_par=c_Phrase.m_ParseFromBuffer(null);
		t_par=t_par.p_PopTupleContents();
		c_EX_TempExp t_par_temp=bb_std_lang.as(c_EX_TempExp.class,t_par.p_PopTempParameter(null));
		if(t_par_temp!=null && t_par_temp.p_CompareString("RYP")==0){
			c_Gel3D t_ele=bb_std_lang.as(c_Gel3D.class,c_SceneFactory.m_gelForDoodads);
			t_ele.m_euler_order=1;
		}
		t_par.p_Shelve();
		return 0;
	}
}
