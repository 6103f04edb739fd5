/*
 * Builds tweet gadgets into the shell's social list, using the same flow as the message filter.
 * p_SetUp5 must run first to find the list and tweet template, and p_CreateMessages then clones
 * the template for each tweet. Each accepted gadget gets a hashed root reference, is moved to the
 * origin and is added to the list.
 */
package uk.seltedor.nsfc;

class c_MessageFilter_Tweets extends c_MessageFilter_Base{
	c_GTemplate m_templateTweet=null;
	public static boolean m_IsValidMessage(c_Messages t_msg){
		return t_msg.isTweet();
	}
	public final c_MessageFilter_Tweets m_MessageFilter_Tweets_new(String t_shell,String t_id,int t_newDate){
		super.m_MessageFilter_Base_new(t_shell,t_id,t_newDate);
		return this;
	}
	public final c_MessageFilter_Tweets m_MessageFilter_Tweets_new2(){
		super.m_MessageFilter_Base_new2();
		return this;
	}
	@Override
	public final void p_CreateMessages(c_ArrayList29 t_msgs){
		if( t_msgs==null ){
			return;
		}
		int t_count=t_msgs.p_Size();
		m_createdCount=0;
		for(int t_i=0;t_i<t_count;t_i=t_i+1){
			c_Messages t_msg=t_msgs.p_Get6(t_i);
			c_GGadget t_g=null;
			if(c_MessageFilter_Tweets.m_IsValidMessage(t_msg)){
				t_g=p_SetUpTweet(m_templateTweet.p_CloneDisposable(),t_msg,t_i);
			}
			if(t_g!=null){
				// The reference hashes the filter id joined with the message's runtime index, so
				// it is tied to both. For example, id "feed" and index 7 hash the string "feed7".
				t_g.m_root.m_ref=bb_gel.g_HashRef(m_id+String.valueOf(t_msg.runtimeIndex));
				t_g.p_SetPosition2((float)(0),(float)(0),true);
				m_list.p_AddLocalChild2(t_g);
				m_createdCount+=1;
			}
		}
	}
	@Override
	public final int p_SetUp5(){
		m_list=c_GGadget.m_CreateDurable2(m_shell,"SocialList",0,0);
		m_templateTweet=c_GTemplate.createDurable2(m_shell,"Tweet",0,0);
		return 0;
	}
}
