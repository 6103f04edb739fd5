/*
 * Debug command registered as "comment". Its first argument picks a tag, and it queues a test
 * match comment that begins with that tag.
 */
package uk.seltedor.nsfc;

class CommentCommand extends Command{
	
	
	public final CommentCommand initCommentCommand(){
		super.m_Command_new();
		this.p_AddCommandName("comment");
		return this;
	}
	
	/**
	 * portions must hold at least one element, because only portions[0] is read. The keywords are
	 * matched case-sensitively with compareTo. Each one queues a c_MatchComment whose text is the
	 * chosen tag followed by "Comment Test", with a second argument of -1.
	 */
	@Override public final boolean p_Execute(String[] portions){
		String state=portions[0];
		if(state.compareTo("home")==0){
			c_MatchComment comment=(new c_MatchComment().m_MatchComment_new((((new StringBuilder())).append(c_CommentData.m_TAG_ATTACKING_TEAM).append("Comment Test").toString()),-1));
			c_TScreen_Match.m_AddToQueue(comment, bb_empty.g_emptyString);
		}else if(state.compareTo("away")==0){
			c_MatchComment comment=(new c_MatchComment().m_MatchComment_new((((new StringBuilder())).append(c_CommentData.m_TAG_DEFENDING_TEAM).append("Comment Test").toString()),-1));
			c_TScreen_Match.m_AddToQueue(comment, bb_empty.g_emptyString);
		}else if(state.compareTo("goal")==0){
			c_MatchComment comment=(new c_MatchComment().m_MatchComment_new((((new StringBuilder())).append(c_CommentData.m_TAG_GOAL).append("Comment Test").toString()),-1));
			c_TScreen_Match.m_AddToQueue(comment, bb_empty.g_emptyString);
		}else if(state.compareTo("dycard")==0){
			c_MatchComment comment=(new c_MatchComment().m_MatchComment_new((((new StringBuilder())).append(c_CommentData.m_TAG_2YCARD).append("Comment Test").toString()),-1));
			c_TScreen_Match.m_AddToQueue(comment, bb_empty.g_emptyString);
		}else if(state.compareTo("2ycard")==0){
			c_MatchComment comment=(new c_MatchComment().m_MatchComment_new((((new StringBuilder())).append(c_CommentData.m_TAG_2YCARD).append("Comment Test").toString()),-1));
			c_TScreen_Match.m_AddToQueue(comment, bb_empty.g_emptyString);
		}else if(state.compareTo("ycard")==0){
			c_MatchComment comment=(new c_MatchComment().m_MatchComment_new((((new StringBuilder())).append(c_CommentData.m_TAG_YCARD).append("Comment Test").toString()),-1));
			c_TScreen_Match.m_AddToQueue(comment, bb_empty.g_emptyString);
		}else if(state.compareTo("rcard")==0){
			c_MatchComment comment=(new c_MatchComment().m_MatchComment_new((((new StringBuilder())).append(c_CommentData.m_TAG_RCARD).append("Comment Test").toString()),-1));
			c_TScreen_Match.m_AddToQueue(comment, bb_empty.g_emptyString);
		}else if(state.compareTo("injury")==0){
			c_MatchComment comment=(new c_MatchComment().m_MatchComment_new((((new StringBuilder())).append(c_CommentData.m_TAG_INJURY).append("Comment Test").toString()),-1));
			c_TScreen_Match.m_AddToQueue(comment, bb_empty.g_emptyString);
		}else{
			// An unknown keyword queues nothing, but it still processes the pending text lines and
			// returns true, so the call always reports as handled.
			c_TScreen_Match.m_ProcessTextLines(bb_empty.g_emptyString);
			return true;
		}
		// Queued comments are handled straight away through m_ProcessTextLines.
		c_TScreen_Match.m_ProcessTextLines(bb_empty.g_emptyString);
		return true;
	}
}
