/*
 * Console command post. The first term is the message and the optional second term its parameter,
 * defaulting to the empty string; with no terms at all it returns false.
 */
package uk.seltedor.nsfc;

class PostCommand extends Command{
	public final PostCommand initPostCommand(){
		super.m_Command_new();
		p_AddCommandNames(new String[]{"post"});
		return this;
	}

	@Override
	public final boolean p_Execute(String[] terms){
		if(bb_std_lang.length(terms)>=1){
		}else{
			return false;
		}
		String t_name = bb_empty.g_emptyString;
		if(bb_std_lang.length(terms)>1){
			t_name = terms[1];
		}
		String t_on = terms[0];
		Post.send(t_on,t_name);
		// The debug console closes only after the message is queued.
		c_DebugConsole.m_Close();
		return true;
	}

}
