/*
 * Strips markup tags out of a match commentary line and turns them into display data, sounds and
 * actions. p_ParseTags drives the pass: sound tags first, which may set m_isgoal, then, only when
 * m_type is negative, team tags, then icon tags, then the extra tag table if no icon matched. Each
 * stage reads and overwrites the shared fields m_txt, m_type, m_team and m_bgcol, so later stages
 * see what earlier ones set. The cleaned text is returned for display.
 */
package uk.seltedor.nsfc;

// Comment tags which are handled locally

class c_CommentData{
	String m_txt=bb_empty.g_emptyString;
	String m_time=bb_empty.g_emptyString;
	/**
	 * Zero by default; the caller must set a negative value for p_ParseTags to parse team, icon
	 * and extra tags.
	 */
	int m_type=0;
	boolean m_isgoal=false;
	String m_bgcol=bb_empty.g_emptyString;
	/**
	 * -1 means no team yet; p_ParseIconTags or the fallback in p_ParseTags fills it from m_type.
	 */
	int m_team=-1;
	
								//types of extra comment tags we can parse locally
								c_CommentTagIndex  m_extraCommentTags[] = new c_CommentTagIndex []{
									new c_CommentTagIndex ().m_CommentTagIndex_new("<-PAC>",15),
									new c_CommentTagIndex ().m_CommentTagIndex_new("<PAC>",16),
									new c_CommentTagIndex ().m_CommentTagIndex_new("<-STR>",17),
									new c_CommentTagIndex ().m_CommentTagIndex_new("<STR>",18),
									new c_CommentTagIndex ().m_CommentTagIndex_new("<-TCK>",19),
									new c_CommentTagIndex ().m_CommentTagIndex_new("<TCK>",20),
									new c_CommentTagIndex ().m_CommentTagIndex_new("<-AGI>",21),
									new c_CommentTagIndex ().m_CommentTagIndex_new("<AGI>",22),
									new c_CommentTagIndex ().m_CommentTagIndex_new("<-HND>",23),
									new c_CommentTagIndex ().m_CommentTagIndex_new("<HND>",24),
									new c_CommentTagIndex ().m_CommentTagIndex_new("<-RFL>",25),
									new c_CommentTagIndex ().m_CommentTagIndex_new("<RFL>",26),
									new c_CommentTagIndex ().m_CommentTagIndex_new("<-EXP>",27),
									new c_CommentTagIndex ().m_CommentTagIndex_new("<EXP>",28),
									new c_CommentTagIndex ().m_CommentTagIndex_new("<UNHAPPY>",29),
									new c_CommentTagIndex ().m_CommentTagIndex_new("<DISLIKE>",30),
									new c_CommentTagIndex ().m_CommentTagIndex_new("<TIRED>",31),
									new c_CommentTagIndex ().m_CommentTagIndex_new(c_CommentData.m_TAG_TRAITNEG,32),
									new c_CommentTagIndex ().m_CommentTagIndex_new(c_CommentData.m_TAG_TRAITPOS,33),								   
								};
	
		public final c_CommentData m_CommentData_new(){
			return this;
		}
		
		/**
		 * Scans the table in array order and stops at the first tag found, so only that tag is
		 * removed and sets m_type, e.g. "Run <PAC>" becomes "Run " with type 16.
		 */
		public final boolean p_ParseExtraTags(){
			int ext=bb_std_lang.length(m_extraCommentTags);
			
			for(int i=0;i<ext;i=i+1){
				if(m_txt.indexOf(m_extraCommentTags[i].m_tag)!=-1){
					m_txt=bb_std_lang.replace(m_txt,m_extraCommentTags[i].m_tag,bb_empty.g_emptyString);
					m_type=m_extraCommentTags[i].m_index;
					return true;
				}
			}
			return false;
		}
		
		public final boolean p_ParseIconTags(){
			// parse out icon tags, which need to be passed down to comment visuals
			
								//primary icons
								int iconType;
								// Else-if chain: only the first matching icon tag is removed, and
								// any later icon tag stays in the text.
								if(p_ParseTag(m_TAG_YCARD)!=0){
									iconType=6;
								}else if(p_ParseTag(m_TAG_2YCARD)!=0){
									iconType=7;
								}else if(p_ParseTag(m_TAG_RCARD)!=0){
									iconType=8;
								}else if(p_ParseTag(m_TAG_INJURY)!=0){
									iconType=9;
								}else if(p_ParseTag(m_TAG_FREEKICK)!=0){
									iconType=10;
								}else if(p_ParseTag(m_TAG_SUBSTITUTION)!=0){
									iconType=11;
								}else if(p_ParseTag(m_TAG_PENALTY)!=0){
									iconType=12;
								}else{
									// No icon tag: m_type and m_team are left untouched so
									// p_ParseTags can try the extra tags.
									return false;
								}
								// team comes from the type set before the icon replaces it
								m_team=Comment.getTeamFromType(m_type);
								m_type=iconType;
								return true;
							}
	
		public final int p_ParseSoundTags(){
			// Every tag below is looked up only when the text contains "<!", so the goal tag is
			// only detected then too.
			if(m_txt.indexOf("<!")!=-1){
								if(p_ParseTag("<!crowdcheer>")!=0){
									bb_data_sounds.g_PostSound(c_AudioData_Match.m_CROWD_CHEER);
								}
								
								if(p_ParseTag(m_TAG_GOAL)!=0){
									// mark this comment as a goal
									m_isgoal=true;
								}
								if(p_ParseTag("<!crowdgoalsfx>")!=0){
									bb_data_sounds.g_PostSound(c_AudioData_Match.m_CROWD_GOAL);
									}
								if(p_ParseTag("<!crowdoh>")!=0){
									bb_data_sounds.g_PostSound(c_AudioData_Match.m_CROWD_OH);
								}
								if(p_ParseTag("<!parry>")!=0){
									bb_data_sounds.g_PostSound(c_AudioData_Match.m_PARRY);
								}
								
								if(p_ParseTag("<!hitnet>")!=0){
									bb_data_sounds.g_PostSound(c_AudioData_Match.m_HIT_NET);
								}
								if(p_ParseTag("<!hitpost>")!=0){
									bb_data_sounds.g_PostSound(c_AudioData_Match.m_HIT_POST);
								}
								//referee
								if(p_ParseTag("<!whistle>")!=0){
									bb_data_sounds.g_PostSound(c_AudioData_Match.m_WHISTLE);
								}
								
								if(p_ParseTag("<!whistledelayed>")!=0){
									bb_data_sounds.g_PostSound(c_AudioData_Match.m_WHISTLE_DELAYED);
								}
								//ball
								if(p_ParseTag("<!kicklong>")!=0){
									bb_data_sounds.g_PostSound(c_AudioData_Match.m_KICK_LONG);
								}
								if(p_ParseTag("<!kickshort>")!=0){
									bb_data_sounds.g_PostSound(c_AudioData_Match.m_KICK_SHORT);
								}							
							
			}
			// Always returns 0; p_ParseTags ignores the result.
			return 0;
		}
	
		public final int p_ParseTag(String tag){
			// Returns 1 and rewrites m_txt if the tag is present, else 0 with m_txt unchanged.
			if(m_txt.indexOf(tag)!=-1){
				m_txt=bb_std_lang.replace(m_txt,tag,bb_empty.g_emptyString);
				return 1;
			}
			return 0;
		}
		
		
		public final String p_ParseTags(){
			// tags are inserted into comments and removed here, so they do not show up on screen
			
							
							p_ParseSoundTags();
							
							
							// Runs after the sound tags so m_isgoal is known when p_ParseTeamTags
							// forces type 5. Example: m_type -1, home side attacking, text
							// "Shot<PAC>": team tags give 13, no icon matches, extra tags give 16
							// and text "Shot"; m_team stays -1 until the fallback below.
							if(m_type<0){
								// parse icon tags
					
								p_ParseTeamTags();

								if(p_ParseIconTags()==false){
									//otherwise look for extra tags to parse
									p_ParseExtraTags();
								}
							}
							
							// Covers comments where no icon tag set the team, including those
							// whose m_type was not negative.
							if(m_team<0){
								m_team=Comment.getTeamFromType(m_type);
							}							
							
							//other
								if(p_ParseTag(m_TAG_PAUSE)!=0){
									c_TScreen_Match.m_OnButtonPause();
								}
								
								// goal sound, only if the attacking team is not the player's club
								if(m_isgoal){
									if(c_TMatch.m_attackingteam.m_id!=bb_gamestate.g_player.m_clubid){
										bb_data_sounds.g_PostSound(c_AudioData_Match.m_CROWD_GOAL);
									}
								}
							
							return m_txt;
						}
		
		static String m_TAG_NEUTRAL;
		static String m_TAG_DEFENDING_TEAM;
		static String m_TAG_ATTACKING_TEAM;
		static String m_TAG_ASSISTANT;
		
		static String m_TAG_GOAL;
		
		static String m_TAG_YCARD;
		static String m_TAG_2YCARD;
		static String m_TAG_RCARD;
		static String m_TAG_INJURY;
		static String m_TAG_FREEKICK;
		static String m_TAG_SUBSTITUTION;
		static String m_TAG_PENALTY;
		
		static String m_TAG_PAUSE;
		static String m_TAG_TRAITNEG;
		static String m_TAG_TRAITPOS;
		
		public final String p_ParseTeamTags(){
			//parse tags for team, and team possession
			
			int homeid=c_TMatch.m_fixture.p_GetHomeTeamId(null);
			// Branches are exclusive: neutral only sets a grey background and leaves m_type. If
			// the defending tag is present but there is no defending team, the tag is already
			// removed and the attacking-team branch runs instead. Types 13 and 14 tell home from
			// away by comparing team ids.
			if(p_ParseTag(m_TAG_NEUTRAL)!=0){
				m_bgcol="BBBBBB";
			}else if(p_ParseTag(m_TAG_DEFENDING_TEAM)!=0 && c_TMatch.m_defendingteam!= null ){
				m_bgcol=c_TMatch.m_defendingteam.m_labelcolour;
				// parse teamnames
				// defending team
				if(homeid==c_TMatch.m_defendingteam.m_id){
					m_type=13;
				}else{
					m_type=14;
				}
				//attacking team
				p_ParseTag(m_TAG_ATTACKING_TEAM);	
			}else if(c_TMatch.m_attackingteam!=null){
				m_bgcol=c_TMatch.m_attackingteam.m_labelcolour;
				// parse teamnames
				// attacking team
				p_ParseTag(m_TAG_ATTACKING_TEAM);
				
				if(homeid==c_TMatch.m_attackingteam.m_id){
					m_type=13;
				}else{
					m_type=14;
				}
				
			}
			
			// The assistant tag overrides any team type, and a goal overrides both.
			if(p_ParseTag(m_TAG_ASSISTANT)!=0){
				m_type=36;
			}
			
			
			if(m_isgoal){
				m_type=5;
			}
			
			return m_txt;
		}
}
