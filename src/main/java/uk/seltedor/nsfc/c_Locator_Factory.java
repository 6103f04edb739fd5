/*
 * Reads one tuple of up to ten numbers from the parse buffer, builds a locator from them and
 * appends it to the screen.
 */
package uk.seltedor.nsfc;

class c_Locator_Factory extends c_SceneFactory{
	public final c_Locator_Factory m_Locator_Factory_new(){
		super.m_SceneFactory_new();
		return this;
	}
	@Override
	public final int p_Parse(String word){
		c_Phrase.m_ParseFromBuffer(null);
		c_Phrase vals=c_Phrase.m_parsed.p_PopTupleContents();
		c_GelLocator g=c_GelLocator.m__Inst_Allocate();
		float x=vals.p_PopFloat(0.0f);
		float y=vals.p_PopFloat(0.0f);
		float z=vals.p_PopFloat(0.0f);
		float rx=vals.p_PopFloat(0.0f);
		float ry=vals.p_PopFloat(0.0f);
		float rz=vals.p_PopFloat(0.0f);
		// Values are popped in the order x, y, z, rx, ry, rz, sx, sy, sz, link; missing ones
		// default to 0 for position and rotation, 1 for scale and -1 for the link.
		float sx=vals.p_PopFloat(1.0f);
		float sy=vals.p_PopFloat(1.0f);
		float sz=vals.p_PopFloat(1.0f);
		g.m_link=vals.p_PopInt(-1);
		g.p_InitTRS(x,y,z,rx,ry,rz,sx,sy,sz);
		c_SceneFactory.m_AppendToScreen(g);
		vals.p_Shelve();
		return 0;
	}
}
