/*
 * Holds remarks and sorts them through p_Compare13, which hands each comparison to the remark's
 * own p_Compare12, so ordering is by priority and then the random tie-break.
 */
package uk.seltedor.nsfc;

class c_AssistantCommentStack extends c_Stack40{
	public final c_AssistantCommentStack m_AssistantCommentStack_new(){
		super.m_Stack_new();
		return this;
	}
	public final c_AssistantCommentStack m_AssistantCommentStack_new2(c_AssistantComment[] t_data){
		super.m_Stack_new2(t_data);
		return this;
	}
	@Override
	public final int p_Compare13(c_AssistantComment t_lhs,c_AssistantComment t_rhs){
		return t_lhs.p_Compare12(t_rhs);
	}
}
