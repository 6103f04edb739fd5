/*
 * Holds a commentary line's text, an optional type override and the players it mentions. Text is
 * built by appending or by replacing keys. A player is recorded whenever a key replacement
 * actually changes the text, so the player list follows the names inserted.
 */
package uk.seltedor.nsfc;

class c_MatchComment extends Object{ // contains all info to build a comment
	String m_text = bb_empty.g_emptyString;
	/**
	 * -1 when no override is set.
	 */
	int m_typeOverride = -1;
	c_ArrayList35 m_players = new c_ArrayList35().m_ArrayList_new();
	
	public c_MatchComment(){
	}
	public final c_MatchComment m_MatchComment_new(String t_txt,int t_typeOverride){
		this.m_text=t_txt;
		this.m_typeOverride=t_typeOverride;
		return this;
	}
	public final c_MatchComment m_MatchComment_new2(String t_txt,c_TMatchPlayer t_plyr,int t_typeOverride){
		this.m_text=t_txt;
		this.m_typeOverride=t_typeOverride;
		this.p_AddPlayer(t_plyr);
		return this;
	}
	public final c_MatchComment m_MatchComment_new3(String t_txt,c_ArrayList35 t_plyrs,int t_typeOverride){
		this.m_text=t_txt;
		this.m_typeOverride=t_typeOverride;
		this.p_AddPlayers(t_plyrs);
		return this;
	}
	public final c_MatchComment m_MatchComment_new4(){
		return this;
	}
	public final c_MatchComment p_AddPlayer(c_TMatchPlayer t_plyr){
		if(t_plyr!=null){
			this.m_players.p_Add50(t_plyr);
		}
		return this;
	}
	public final c_MatchComment p_AddPlayers(c_ArrayList35 t_plyrs){
		for(int t_i=0;t_i<t_plyrs.p_Size();t_i=t_i+1){
			this.p_AddPlayer(t_plyrs.p_Get6(t_i));
		}
		return this;
	}
	public final c_MatchComment p_AppendText(String t_txt){
		this.m_text=this.m_text+t_txt;
		return this;
	}
	public final c_ArrayList35 p_GetPlayers(){
		return this.m_players;
	}
	public final String p_GetText3(){
		return this.m_text;
	}
	public final int p_GetTypeOverride(){
		return this.m_typeOverride;
	}
	/**
	 * With a colour, the new text is wrapped in colour markup, and colours brighter than 230 get
	 * an extra prefix. With an empty colour, the plain text is substituted.
	 */
	public final c_MatchComment p_ReplaceText(String t_substr,String t_newstr,String t_textCol){
		String t_=bb_empty.g_emptyString;
		if(t_textCol.compareTo(bb_empty.g_emptyString)!=0){
			if(new c_GColour().m_GColour_new(t_textCol).brightness()>230.0f){
				t_+="\u00aco:#00000060\u00ac";
			}
			t_=t_+("\u00ac#"+t_textCol+"\u00ac")+(t_newstr+"\u00acs"+"\u00ac");
		}else{
			t_=t_newstr;
		}
		this.m_text=bb_std_lang.replace(this.m_text,t_substr,t_);
		return this;
	}
	public final c_MatchComment p_ReplaceText2(String t_key,c_TMatchPlayer t_p,boolean t_nameToUpper,String t_textCol){
		// An empty colour falls back to the player's team label colour.
		String t_newTxt=t_p.m_pp.p_GetLastName(t_nameToUpper);
		String t_col=t_textCol;
		if(t_textCol.compareTo(bb_empty.g_emptyString)==0){
			t_col=t_p.m_myteam.m_team.m_labelcolour;
		}
		String t_old=this.m_text;
		this.p_ReplaceText(t_key,t_newTxt,t_col);
		// The player is recorded only if the text changed, so a key absent from the text adds no
		// one.
		if(t_old.compareTo(this.m_text)!=0){
			this.m_players.p_Add50(t_p);
		}
		return this;
	}
	public final void p_SetOverrideType(int t_type){
		this.m_typeOverride=t_type;
	}
	/**
	 * Replaces the text but appends players to those already held.
	 */
	public final c_MatchComment p_Update6(c_MatchComment t_comment){
		this.m_text=t_comment.m_text;
		this.p_AddPlayers(t_comment.p_GetPlayers());
		return this;
	}
	/**
	 * An empty text or a null list leaves that part unchanged; players are appended to those
	 * already held.
	 */
	public final c_MatchComment p_Update7(String t_txt,c_ArrayList35 t_plyrs){
		if(t_txt.compareTo(bb_empty.g_emptyString)!=0){
			this.m_text=t_txt;
		}
		if(t_plyrs!=null){
			this.p_AddPlayers(t_plyrs);
		}
		return this;
	}
	public final c_MatchComment p_Update8(String t_txt,c_TMatchPlayer t_plyr){
		if(t_txt.compareTo(bb_empty.g_emptyString)!=0){
			this.m_text=t_txt;
		}
		if(t_plyr!=null){
			this.p_AddPlayer(t_plyr);
		}
		return this;
	}
}
