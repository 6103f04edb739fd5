package uk.seltedor.nsfc;

/**
 * Player-specific state on top of c_Person, plus helpers that build localised display strings from
 * it.
 */
class c_Person_Player extends c_Person{
	int m_position;
	int m_prospect, m_selno;
	int m_ban;
	int m_side;
	float[] m_form;
	int m_careerapps;

	public final String p_GetStringBan(){
		String t_s;
		// Zero and negative bans both read as "None".
		if(m_ban<1){
			return "None";
		}
		// A one-match ban uses the singular locale key.
		if(m_ban==1){
			t_s="1 "+bb_class_locale.g_LText("Match",false,bb_class_locale.g_LLCODE_NONE);
		}else{
			t_s=String.valueOf(m_ban)+" "+bb_class_locale.g_LText("Matches",false,bb_class_locale.g_LLCODE_NONE);
		}
		return t_s;
	}
	
	public final String p_GetStringClubRelunctance(){
		// With no club found, the result is the empty string.
		c_TClub t_club=c_TClub.m_SelectById(m_clubid,false);
		if(t_club!=null){
			int t_amount=p_GetClubReluctancePriceAdjustment();
			String t_localeStr;
			// A negative adjustment means the club wants to sell, a positive one means it resists,
			// and zero means it is happy to sell. The signed amount is substituted into the text.
			if(t_amount<0){
				t_localeStr="CLUBRELUCTANCE_WANTTOSELL";
			}else if(t_amount>0){
				t_localeStr="CLUBRELUCTANCE_DONTWANTTOSELL";
			}else{
				t_localeStr="CLUBRELUCTANCE_HAPPYTOSELL";
			}
			String t_s=bb_class_locale.g_LText(t_localeStr,false,bb_class_locale.g_LLCODE_NONE);
			
			t_s=bb_std_lang.replace(t_s,"$clubname",c_TextLTR.m_LTR(t_club.m_tla));
			t_s=bb_std_lang.replace(t_s,"$amount",c_TextLTR.m_LTR2(t_amount));
			
			return t_s;
		}
		return "";
	}
	
	//Concern Desciption - JUST THE VERY HIGHEST!
	public final String p_GetStringConcern_Highest_Description(){
		//Return further details of WHY the highest concern isare high Example
		//'Highest concern is contract' - so return something like "Wants a new Contract"
	
		float[] t_concerns=new float[]{p_GetPercentageConcern_Contract(),p_GetPercentageConcern_Development(),p_GetPercentageConcern_Form(),p_GetPercentageConcern_Management(true)};
		// Ties keep the earlier index because the test is strictly greater. If every concern is
		// zero or below, index 0 (contract) is reported.
		int t_highest=0;
		float t_highestConcern=0.0f;
		for(int t_i=0;t_i<bb_std_lang.length(t_concerns);t_i=t_i+1){
			if(t_concerns[t_i]>t_highestConcern){
				t_highestConcern=t_concerns[t_i];
				t_highest=t_i;
			}
		}
		
		// This stays empty when the winning concern is 20 or less, unless the contract or
		// happiness override applies.
		String t_s2=bb_empty.g_emptyString;
		if(t_highest==0){
			//Contract
			if(p_WantsToLeave()){
				t_s2=bb_class_locale.g_LText("profile_concern_contract_transfer",false,bb_class_locale.g_LLCODE_NONE);
			}else if(t_concerns[0]>80.0f){
				t_s2=bb_class_locale.g_LText("profile_concern_contract_serious",false,bb_class_locale.g_LLCODE_NONE);
			}else if(t_concerns[0]>60.0f){
				t_s2=bb_class_locale.g_LText("profile_concern_contract_troubled",false,bb_class_locale.g_LLCODE_NONE);		
			}else if(t_concerns[0]>40.0f){
				t_s2=bb_class_locale.g_LText("profile_concern_contract_concerned",false,bb_class_locale.g_LLCODE_NONE);		
			}else if(t_concerns[0]>20.0f){
				t_s2=bb_class_locale.g_LText("profile_concern_contract_slight",false,bb_class_locale.g_LLCODE_NONE);		
			}		
		}else if(t_highest==1){
			//Development
			if(t_concerns[1]>80.0f){
				t_s2=bb_class_locale.g_LText("profile_concern_dev_serious",false,bb_class_locale.g_LLCODE_NONE);			
			}else if(t_concerns[1]>60.0f){
				t_s2=bb_class_locale.g_LText("profile_concern_dev_troubled",false,bb_class_locale.g_LLCODE_NONE);			
			}else if(t_concerns[1]>40.0f){
				t_s2=bb_class_locale.g_LText("profile_concern_dev_concerned",false,bb_class_locale.g_LLCODE_NONE);			
			}else if(t_concerns[1]>20.0f){
				t_s2=bb_class_locale.g_LText("profile_concern_dev_slight",false,bb_class_locale.g_LLCODE_NONE);			
			}		
		
		}else if(t_highest==2){
			//Form
			if(t_concerns[2]>80.0f){
				t_s2=bb_class_locale.g_LText("profile_concern_form_serious",false,bb_class_locale.g_LLCODE_NONE);
			}else if(t_concerns[2]>60.0f){
				t_s2=bb_class_locale.g_LText("profile_concern_form_troubled",false,bb_class_locale.g_LLCODE_NONE);
			}else if(t_concerns[2]>40.0f){
				t_s2=bb_class_locale.g_LText("profile_concern_form_concerned",false,bb_class_locale.g_LLCODE_NONE);		
			}else if(t_concerns[2]>20.0f){
				t_s2=bb_class_locale.g_LText("profile_concern_form_slight",false,bb_class_locale.g_LLCODE_NONE);		
			}			
					
		}else if(t_highest==3){
			//Management
			if(m_affect_happiness<-10){
				t_s2=bb_class_locale.g_LText("profile_concern_management_general",false,bb_class_locale.g_LLCODE_NONE);					
			}else if(t_concerns[3]>80.0f){
				t_s2=bb_class_locale.g_LText("profile_concern_management_serious",false,bb_class_locale.g_LLCODE_NONE);
			}else if(t_concerns[3]>60.0f){
				t_s2=bb_class_locale.g_LText("profile_concern_management_troubled",false,bb_class_locale.g_LLCODE_NONE);
			}else if(t_concerns[3]>40.0f){
				t_s2=bb_class_locale.g_LText("profile_concern_management_concerned",false,bb_class_locale.g_LLCODE_NONE);		
			}else if(t_concerns[3]>20.0f){
				t_s2=bb_class_locale.g_LText("profile_concern_management_slight",false,bb_class_locale.g_LLCODE_NONE);		
			}		
		}
		
		return t_s2;
	}
	
	public final String p_GetStringConcern_Selection(){
		float t_concern=p_GetPercentageConcern_Management(true);
		String t_s2;
		if(t_concern>80.0f){
			t_s2=bb_class_locale.g_LText("profile_concernSerious",false,bb_class_locale.g_LLCODE_NONE);
		}else if(t_concern>60.0f){
			t_s2=bb_class_locale.g_LText("profile_concernTroubled",false,bb_class_locale.g_LLCODE_NONE);
		}else if(t_concern>40.0f){
			t_s2=bb_class_locale.g_LText("profile_concernConcerned",false,bb_class_locale.g_LLCODE_NONE);		
		}else if(t_concern>20.0f){
			t_s2=bb_class_locale.g_LText("profile_concernSlight",false,bb_class_locale.g_LLCODE_NONE);		
		}else{ 
			t_s2=bb_class_locale.g_LText("profile_concernsNone",false,bb_class_locale.g_LLCODE_NONE);		
		}
		return t_s2;
	}	
	

	public final String p_GetStringDislikePeople(boolean t_short){
		String t_s="";
		c_ArrayList10 t_list=p_GetListDislikePeople(3);
		c_IDepEnumerator6 t_enumerator=t_list.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			t_s=t_s+t_enumerator.p_NextObject().m_lname+", ";
		}
		if(t_s.compareTo(bb_empty.g_emptyString)!=0){
			// Strip the trailing ", "
			if(t_short){
				// The trailing ", " is two characters, so length minus 2 removes exactly it.
				t_s=bb_std_lang.slice(t_s,0,t_s.length()-2);
			}else{
				t_s=bb_class_locale.g_LText("personality_Dislikes",false,bb_class_locale.g_LLCODE_NONE)+": "+bb_std_lang.slice(t_s,0,t_s.length()-2)+".";
			}
		}
		return t_s;
	}

	public final String p_GetStringForm(){
		String t_s="";
		// Reads indexes 0 to 4, so m_form must hold at least five entries. Entries of zero or less
		// are skipped. For example, {6.5, 0, 7.0, 0, 0} gives "6.5-7.0".
		for(int t_i=0;t_i<=4;t_i=t_i+1){
			if(m_form[t_i]>0.0f){
				if(t_s.compareTo(bb_empty.g_emptyString)==0){
					t_s=c_TextLTR.m_LTR(bb_various.g_GetFloatAsString(m_form[t_i],1));
				}else{
					t_s=t_s+"-"+c_TextLTR.m_LTR(bb_various.g_GetFloatAsString(m_form[t_i],1));
				}
			}
		}
		return t_s;
	}

	@Override
	public final String p_GetStringHappiness(){
		// An injury overrides whatever happiness text the base class would give.
		if(m_injured>0){
			return bb_class_locale.g_LText("happiness_UnhappyInjured",false,bb_class_locale.g_LLCODE_NONE);
		}
		return super.p_GetStringHappiness();
	}

	public final String p_GetStringInjury(boolean t_localiseLater,String t_code){
		String t_s;
		// Zero or negative injury values give the empty string.
		if(m_injured<1){
			t_s=bb_empty.g_emptyString;
		}else{
			t_s=bb_class_locale.g_LText("injury_"+String.valueOf(p_GetInjuryId()),t_localiseLater,t_code);
		}
		return t_s;
	}

	public final String p_GetStringInjuryDuration(){
		String t_s;
		if(m_injured<1){
			t_s=bb_empty.g_emptyString;
		}else{
			// One match uses the singular key, as the ban text does.
			if(m_injured==1){
				t_s="1 "+bb_class_locale.g_LText("Match",false,bb_class_locale.g_LLCODE_NONE);
			}else{
				t_s=String.valueOf(m_injured)+" "+bb_class_locale.g_LText("Matches",false,bb_class_locale.g_LLCODE_NONE);
			}
		}
		return t_s;
	}

	public final String p_GetStringPositionCombined(String t_posSep,String t_sideSep){
		return m_GetStringPositionCombined(m_position,m_side,t_posSep,t_sideSep);
	}

	public final String p_GetStringSide(boolean t_short,String t_shortSep){
		return m_GetStringSide(m_side,t_short,t_shortSep);
	}

	public final String p_GetStringSkillType(int t_skilltype,boolean t_tla,boolean t_checkKeeper){
		String t_s;
		// Skill types 0 to 4 have names, and anything else gives the empty string. Types 0, 1 and
		// 2 switch to goalkeeper names only when t_checkKeeper is set and the player is a keeper.
		if(t_tla){
			if(t_skilltype==1){
				if(t_checkKeeper && p_IsAGoalKeeper()){
					t_s=bb_class_locale.g_LText("tla_skilltype_Agility",false,bb_class_locale.g_LLCODE_NONE);
				}else{
					t_s=bb_class_locale.g_LText("tla_skilltype_Technique",false,bb_class_locale.g_LLCODE_NONE);
				}
			}else if(t_skilltype==2){
				if(t_checkKeeper && p_IsAGoalKeeper()){
					t_s=bb_class_locale.g_LText("tla_skilltype_Reflexes",false,bb_class_locale.g_LLCODE_NONE);
				}else{
					t_s=bb_class_locale.g_LText("tla_skilltype_Dribbling",false,bb_class_locale.g_LLCODE_NONE);
				}
			}else if(t_skilltype==3){
				t_s=bb_class_locale.g_LText("tla_skilltype_Pace",false,bb_class_locale.g_LLCODE_NONE);
			}else if(t_skilltype==4){
				t_s=bb_class_locale.g_LText("tla_skilltype_Strength",false,bb_class_locale.g_LLCODE_NONE);
			}else if(t_skilltype==0){
				if(t_checkKeeper && p_IsAGoalKeeper()){
					t_s=bb_class_locale.g_LText("tla_skilltype_Handling",false,bb_class_locale.g_LLCODE_NONE);
				}else{
					t_s=bb_class_locale.g_LText("tla_skilltype_Tackling",false,bb_class_locale.g_LLCODE_NONE);
				}
			}else{
				t_s="";
			}
		}else if(t_skilltype==1){
			if(t_checkKeeper && p_IsAGoalKeeper()){
				t_s=bb_class_locale.g_LText("skilltype_Agility",false,bb_class_locale.g_LLCODE_NONE);
			}else{
				t_s=bb_class_locale.g_LText("skilltype_Technique",false,bb_class_locale.g_LLCODE_NONE);
			}
		}else if(t_skilltype==2){
			if(t_checkKeeper && p_IsAGoalKeeper()){
				t_s=bb_class_locale.g_LText("skilltype_Reflexes",false,bb_class_locale.g_LLCODE_NONE);
			}else{
				t_s=bb_class_locale.g_LText("skilltype_Dribbling",false,bb_class_locale.g_LLCODE_NONE);
			}
		}else if(t_skilltype==3){
			t_s=bb_class_locale.g_LText("skilltype_Pace",false,bb_class_locale.g_LLCODE_NONE);
		}else if(t_skilltype==4){
			t_s=bb_class_locale.g_LText("skilltype_Strength",false,bb_class_locale.g_LLCODE_NONE);
		}else if(t_skilltype==0){
			if(t_checkKeeper && p_IsAGoalKeeper()){
				t_s=bb_class_locale.g_LText("skilltype_Handling",false,bb_class_locale.g_LLCODE_NONE);
			}else{
				t_s=bb_class_locale.g_LText("skilltype_Tackling",false,bb_class_locale.g_LLCODE_NONE);
			}
		}else{
			t_s="";
		}
		return t_s;
	}

	public final String p_GetStringStatus(boolean t_player_in_match){
		String t_s;
		if(m_injured>0){
			t_s=bb_class_locale.g_LText("status_Injured",false,bb_class_locale.g_LLCODE_NONE);
		}else if(m_ban>0 && (!t_player_in_match || m_selno>10)){
			t_s=bb_class_locale.g_LText("status_Banned",false,bb_class_locale.g_LLCODE_NONE);
		}else if(p_Retiring()){
			t_s=bb_class_locale.g_LText("status_Retiring",false,bb_class_locale.g_LLCODE_NONE);
		}else if(p_IsRetired()){
			t_s=bb_class_locale.g_LText("status_Retired",false,bb_class_locale.g_LLCODE_NONE);
		}else if(m_prospect==1){
			t_s=bb_class_locale.g_LText("status_YouthProspect",false,bb_class_locale.g_LLCODE_NONE);
		}else if(m_prospect==2){
			t_s=bb_class_locale.g_LText("status_ScoutProspect",false,bb_class_locale.g_LLCODE_NONE);
		}else if(m_prospect==3){
			t_s=bb_class_locale.g_LText("status_FreeAgent",false,bb_class_locale.g_LLCODE_NONE);
		}else if(p_IsRaw()){
			t_s=bb_class_locale.g_LText("status_Raw",false,bb_class_locale.g_LLCODE_NONE);
		}else if(p_IsRookie()){
			t_s=bb_class_locale.g_LText("status_Rookie",false,bb_class_locale.g_LLCODE_NONE);
		}else{
			// Selection numbers up to 10 are first team, 11 to 17 are subs and 18 or more are
			// reserves.
			if(m_selno<=10){
				t_s=bb_class_locale.g_LText("status_FirstTeam",false,bb_class_locale.g_LLCODE_NONE);
			}else if(m_selno<18){
				t_s=bb_class_locale.g_LText("status_Sub",false,bb_class_locale.g_LLCODE_NONE);
			}else{
				t_s=bb_class_locale.g_LText("status_Reserve",false,bb_class_locale.g_LLCODE_NONE);
			}
		}
		return t_s;
	}

	public final String p_GetStringStatusInfo2(boolean t_player_in_match){
		String t_s2;
		String t_injuryType;
		String t_localeStr0;
		// Only players with prospect 0 get any extra status line; every other prospect value gets
		// the empty string.
		if(!(m_prospect==0)){
			t_s2=bb_empty.g_emptyString;
		}else if(m_contract<5){
			t_s2=bb_class_locale.g_LText("statusInfo_ContractExpiring",false,bb_class_locale.g_LLCODE_NONE);
		}else if(m_injured>0){
			if(t_player_in_match){
				t_s2=bb_class_locale.g_LText("stat_Injured",false,bb_class_locale.g_LLCODE_NONE);
			}else{
				t_injuryType=bb_class_locale.g_LText("injury_"+String.valueOf(p_GetInjuryId()),false,bb_class_locale.g_LLCODE_NONE);
				if(m_injured==1){
					t_s2=bb_class_locale.g_LText("statusInfo_InjuredMatch",false,bb_class_locale.g_LLCODE_NONE);
					t_s2=bb_std_lang.replace(t_s2,"$injurytype",t_injuryType);
				}else{
					t_s2=bb_class_locale.g_LText("statusInfo_InjuredMatches",false,bb_class_locale.g_LLCODE_NONE);
					t_s2=bb_std_lang.replace(t_s2,"$injurytype",t_injuryType);
					t_s2=bb_std_lang.replace(t_s2,"$num",c_TextLTR.m_LTR2(m_injured));
				}
			}
		}else if(m_ban>0 && (!t_player_in_match || m_selno>10)){
			if(m_ban==1){
				t_localeStr0=bb_class_locale.g_LText("statusInfo_BannedMatch",false,bb_class_locale.g_LLCODE_NONE);
				t_s2=t_localeStr0;
			}else{
				t_localeStr0=bb_class_locale.g_LText("statusInfo_BannedMatches",false,bb_class_locale.g_LLCODE_NONE);
				t_s2=bb_std_lang.replace(t_localeStr0,"$num",String.valueOf(m_ban));
			}
		}else if(p_Retiring()){
			c_TClub t_club=c_TClub.m_SelectById(m_clubid,false);
			// The season wording is used only when the contract is longer than the fixtures the
			// club has left. A missing club falls back to the plain retiring text.
			if(t_club!=null && m_contract>t_club.p_CountFixturesRemaining()){
				t_s2=bb_class_locale.g_LText("statusInfo_RetiringSeason",false,bb_class_locale.g_LLCODE_NONE);
			}else{
				t_s2=bb_class_locale.g_LText("statusInfo_Retiring",false,bb_class_locale.g_LLCODE_NONE);
			}
		}else if(p_IsRetired()){
			t_s2=bb_class_locale.g_LText("statusInfo_Retired",false,bb_class_locale.g_LLCODE_NONE);
		}else{
			t_s2="";
			int t_daysUntil;
			t_daysUntil=p_GetDaysUntilBirthday();
			// The birthday notice applies within 28 days and shows the age about to be reached.
			// For example, age 24 with 5 days left shows 25 and 5.
			if(t_daysUntil<29){
				t_s2=bb_class_locale.g_LText("statusInfo_DaysUntilBirthday",false,bb_class_locale.g_LLCODE_NONE);
				t_s2=bb_std_lang.replace(t_s2,"$age",c_TextLTR.m_LTR2(p_GetAge()+1));
				t_s2=bb_std_lang.replace(t_s2,"$num",c_TextLTR.m_LTR2(t_daysUntil));
			}
			if(t_s2.compareTo(bb_empty.g_emptyString)==0 && p_IsRookie()){
				t_s2=bb_class_locale.g_LText("statusInfo_RookieAppsRemaining",false,bb_class_locale.g_LLCODE_NONE);
				// Appearances left are counted from 10. For example, 3 career appearances gives 7.
				t_s2=bb_std_lang.replace(t_s2,"$num",c_TextLTR.m_LTR2(10-m_careerapps));
			}
			// Disliked people are listed only for players at the same club as the user's player.
			if(m_clubid==GameState.g_player.m_clubid && t_s2.compareTo(bb_empty.g_emptyString)==0){
				t_s2=p_GetStringDislikePeople(false);
			}
			// Show only the highest concern when nothing else applies or it is significant
			if(t_s2.compareTo(bb_empty.g_emptyString)==0 || p_GetPercentageConcern_Highest()>=35.0f){
				t_s2=p_GetStringConcern_Highest_Description();
			}
		}
		return t_s2;
	}
}
