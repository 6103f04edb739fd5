/*
 * Scene script helper that sets the doodad gel's angle from a one-value tuple.
 */
package uk.seltedor.nsfc;

//AngleHelper
class c_AngleHelper extends c_SceneFactory{
	public final c_AngleHelper m_AngleHelper_new(){
		super.m_SceneFactory_new();
		return this;
	}
	@Override
	public final int p_Parse(String t_word){
		c_Phrase t_ph=c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
		// A missing value keeps the gel's current angle.
		m_gelForDoodads.p_SetAngle(t_ph.p_PopFloat(m_gelForDoodads.m_trans.angle));
		t_ph.p_Shelve();
		return 0;
	}
}
