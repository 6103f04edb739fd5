/*
 * Handles an else line, either stepping the line count back one or advancing a line.
 */
package uk.seltedor.nsfc;

class c_ElseHelper extends c_SceneFactory{
	public final c_ElseHelper m_ElseHelper_new(){
		super.m_SceneFactory_new();
		return this;
	}
	@Override
	public final int p_Parse(String t_line){
		// Compatibility mode is chosen when m_CompareCharAt(60) returns 0.
		boolean t_compatibilityMode=c_ParseBuffer.m_CompareCharAt(60)==0;
		if(t_compatibilityMode){
			c_ParseBuffer.m_linecount=c_ParseBuffer.m_linecount-1;
		}else{
			c_Branch t_b=c_ParseBranch.m_PendingBranch;
			c_ParseBuffer.m_NextLine();
			// The pending branch is restored so it carries past the line advance.
			c_ParseBranch.m_PendingBranch=t_b;
		}
		return 0;
	}
}
