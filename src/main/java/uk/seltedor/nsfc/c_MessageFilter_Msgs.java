/*
 * Builds message gadgets for person and news messages. p_SetUp5 must run before p_CreateMessages,
 * because m_template and m_list start null and are only looked up there. p_CreateMessages then
 * clones the template once for each accepted message, fills the clone through the base class's
 * social-message setup, adds it to the list and counts it.
 */
package uk.seltedor.nsfc;

class c_MessageFilter_Msgs extends c_MessageFilter_Base{
	public static boolean m_IsValidMessage(c_Messages t_msg){
		return t_msg.isPersonMessage() || t_msg.isNewsMessage();
	}
	c_GTemplate m_template=null;
	public final c_MessageFilter_Msgs m_MessageFilter_Msgs_new(String t_shell,String t_id,int t_newDate){
		super.m_MessageFilter_Base_new(t_shell,t_id,t_newDate);
		return this;
	}
	public final c_MessageFilter_Msgs m_MessageFilter_Msgs_new2(){
		super.m_MessageFilter_Base_new2();
		return this;
	}
	@Override
	public final void p_CreateMessages(c_ArrayList29 t_msgs){
		// A null list returns early, so m_createdCount keeps its value from the previous call.
		if(t_msgs==null){
			return;
		}
		int t_count=t_msgs.p_Size();
		m_createdCount=0;
		for(int t_i=0;t_i<t_count;t_i=t_i+1){
			c_Messages t_msg=t_msgs.p_Get6(t_i);
			c_GGadget t_g=null;
			if(c_MessageFilter_Msgs.m_IsValidMessage(t_msg)){
				// The template is cloned only for messages that pass the check. A null result from
				// the setup is neither added nor counted.
				t_g=p_SetUpSocialMessage(m_template.p_CloneDisposable(),t_msg,t_i);
			}
			if(t_g!=null){
				m_list.p_AddLocalChild2(t_g);
				m_createdCount+=1;
			}
		}
	}
	@Override
	public final int p_SetUp5(){
		m_list=c_GGadget.m_CreateDurable2(m_shell,"MessagesList",0,0);
		m_template=c_GTemplate.createDurable2(m_shell,"MessageRoot",0,0);
		return 0;
	}
}
