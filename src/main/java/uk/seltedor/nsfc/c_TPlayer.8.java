package uk.seltedor.nsfc;

/**
 * Club state for one player: 12 facility levels indexed by facility id (0 pitch, 1-4 stands, 5
 * corners, 6 training ground, 7 fitness centre, 8 youth academy, 9 medical unit, 10 club shop, 11
 * scouts office), plus squad, finances, characters and manager cards.
 */
class c_TPlayer extends Object{
	int m_facilities[] = new int[12];
	c_ArrayList10 m_list_squad = null;
	c_List20 m_list_finances = null;
	c_ArrayList27 m_list_characters = null;
	c_ArrayList31 m_list_managercards = null;

	/**
	 * Builds display and lock info for one facility at one level. Levels outside 0..6 return null.
	 * t_facility must be 0..11, or the m_facilities lookup below throws. The price is the build
	 * price from level t_level-1.
	 */
	public final c_FacilityUpgradeInfo p_GetFacilityLevelInfo(int t_facility,int t_level){
		if(t_level<0 || t_level>6){return null;}
		
		c_FacilityUpgradeInfo f=(new c_FacilityUpgradeInfo()).m_FacilityUpgradeInfo_new();
		f.m_price=p_GetNextBuildPrice(t_facility,t_level - 1);
		
		// ****************** Text **************** //
		if((t_facility==0)){
			f.m_facilityname=bb_class_locale.g_LText("facilities_Pitch",false,bb_class_locale.g_LLCODE_NONE);
			f.m_desc=bb_class_locale.g_LText("facilitiesdesc_Pitch"+String.valueOf(t_level),false,bb_class_locale.g_LLCODE_NONE);
			// A per-level description containing "@" falls back to the generic text, with $num set
			// to t_level-1. For example, level 4 shows 3.
			if(f.m_desc.indexOf("@")!=-1){
				String str=bb_class_locale.g_LText("facilitiesdesc_Pitch",false,bb_class_locale.g_LLCODE_NONE);
				f.m_desc=bb_std_lang.replace(str,"$num",c_TextLTR.m_LTR2(t_level - 1));
			}
		
		}else if((t_facility==1)){
			f.m_facilityname=bb_class_locale.g_LText("facilities_NorthStand",false,bb_class_locale.g_LLCODE_NONE);
			f.m_desc=bb_class_locale.g_LText("facilitiesdesc_Stand"+String.valueOf(t_level),false,bb_class_locale.g_LLCODE_NONE);
			
		}else if((t_facility==2)){
			f.m_facilityname=bb_class_locale.g_LText("facilities_SouthStand",false,bb_class_locale.g_LLCODE_NONE);
			f.m_desc=bb_class_locale.g_LText("facilitiesdesc_Stand"+String.valueOf(t_level),false,bb_class_locale.g_LLCODE_NONE);

		}else if((t_facility==3)){
			f.m_facilityname=bb_class_locale.g_LText("facilities_EastStand",false,bb_class_locale.g_LLCODE_NONE);
			f.m_desc=bb_class_locale.g_LText("facilitiesdesc_Stand"+String.valueOf(t_level),false,bb_class_locale.g_LLCODE_NONE);	

		}else if((t_facility==4)){
			f.m_facilityname=bb_class_locale.g_LText("facilities_WestStand",false,bb_class_locale.g_LLCODE_NONE);
			f.m_desc=bb_class_locale.g_LText("facilitiesdesc_Stand"+String.valueOf(t_level),false,bb_class_locale.g_LLCODE_NONE);

		}else if((t_facility==5)){
			f.m_price=p_GetNextBuildPrice(t_facility,t_level - 1);
			
			f.m_facilityname=bb_class_locale.g_LText("facilities_CornerStands",false,bb_class_locale.g_LLCODE_NONE);
			f.m_desc=bb_class_locale.g_LText("facilitiesdesc_Corners"+String.valueOf(t_level),false,bb_class_locale.g_LLCODE_NONE);
			
			if(p_CanBuiltNextStadiumCorners()==false){
				f.m_upgradelocked=true;
				String str=bb_class_locale.g_LText("facilitiesdesc_StadiumCornersLocked",false,bb_class_locale.g_LLCODE_NONE);
				f.m_locktxt=bb_std_lang.replace(str,"$num",c_TextLTR.m_LTR2(GameState.g_player.m_facilities[5]+1));
			}
			
		}else if((t_facility==6)){
			f.m_facilityname=bb_class_locale.g_LText("facilities_TrainingGround",false,bb_class_locale.g_LLCODE_NONE);
			f.m_desc=bb_class_locale.g_LText("facilitiesdesc_TrainingGround"+String.valueOf(t_level),false,bb_class_locale.g_LLCODE_NONE);		
		
			if(f.m_desc.indexOf("@")!=-1){
				String str=bb_class_locale.g_LText("facilitiesdesc_TrainingGround",false,bb_class_locale.g_LLCODE_NONE);
				f.m_desc=bb_std_lang.replace(str,"$num",c_TextLTR.m_LTR2(t_level - 1));
			}
		
		}else if((t_facility==7)){
			f.m_facilityname=bb_class_locale.g_LText("facilities_FitnessCentre",false,bb_class_locale.g_LLCODE_NONE);
			f.m_desc=bb_class_locale.g_LText("facilitiesdesc_FitnessCentre"+String.valueOf(t_level),false,bb_class_locale.g_LLCODE_NONE);		
			if(f.m_desc.indexOf("@")!=-1){
				String str=bb_class_locale.g_LText("facilitiesdesc_FitnessCentre",false,bb_class_locale.g_LLCODE_NONE);
				f.m_desc=bb_std_lang.replace(str,"$num",c_TextLTR.m_LTR2(t_level - 1));
			}
		
		}else if((t_facility==8)){
			f.m_facilityname=bb_class_locale.g_LText("facilities_YouthAcademy",false,bb_class_locale.g_LLCODE_NONE);
			f.m_desc=bb_class_locale.g_LText("facilitiesdesc_YouthAcademy"+String.valueOf(t_level),false,bb_class_locale.g_LLCODE_NONE);		
			if(f.m_desc.indexOf("@")!=-1){
				f.m_desc=bb_class_locale.g_LText("facilitiesdesc_YouthAcademy",false,bb_class_locale.g_LLCODE_NONE);
			}
			// Only level 5 fills $num, and it fills it with 80.
			if(t_level==5){
				f.m_desc=bb_std_lang.replace(f.m_desc,"$num",c_TextLTR.m_LTR2(80));
			}
		
		}else if((t_facility==9)){
			// Levels 0 and 1 use the base name. Higher levels use the Lvl2 name.
			f.m_facilityname=bb_class_locale.g_LText((t_level<=1)? "facilities_MedicalUnit" : "facilities_MedicalUnitLvl2",false,bb_class_locale.g_LLCODE_NONE);
			f.m_desc=bb_class_locale.g_LText("facilitiesdesc_MedicalUnit"+String.valueOf(t_level),false,bb_class_locale.g_LLCODE_NONE);		
			if(f.m_desc.indexOf("@")!=-1){
				String str=bb_class_locale.g_LText("facilitiesdesc_MedicalUnit",false,bb_class_locale.g_LLCODE_NONE);
				// Unlike the other fallbacks, $num here is the medical match boost for t_level
				// itself, not t_level-1.
				f.m_desc=bb_std_lang.replace(str,"$num",c_TextLTR.m_LTR2(m_GetMedicalMatchBoost(t_level)));
			}
		
		}else if((t_facility==10)){
			f.m_facilityname=bb_class_locale.g_LText((t_level<=1)? "facilities_ClubShop" : "facilities_ClubShopLvl2",false,bb_class_locale.g_LLCODE_NONE);
			f.m_desc=bb_class_locale.g_LText("facilitiesdesc_ClubShop"+String.valueOf(t_level),false,bb_class_locale.g_LLCODE_NONE);		
			if(f.m_desc.indexOf("@")!=-1){
				f.m_desc=bb_class_locale.g_LText("facilitiesdesc_ClubShop",false,bb_class_locale.g_LLCODE_NONE);	
			}
	
		}else if((t_facility==11)){
			f.m_facilityname=bb_class_locale.g_LText("facilities_ScoutsOffice",false,bb_class_locale.g_LLCODE_NONE);
			f.m_desc=bb_class_locale.g_LText("facilitiesdesc_ScoutsOffice"+String.valueOf(t_level),false,bb_class_locale.g_LLCODE_NONE);		
			if(f.m_desc.indexOf("@")!=-1){
				f.m_desc=bb_class_locale.g_LText("facilitiesdesc_ScoutsOffice",false,bb_class_locale.g_LLCODE_NONE);		
			}
		}
		
		// ****************** Locks **************** //
		if (m_facilities[t_facility]>=6){	// All done
			f.m_upgradelocked=true;
		}

		// The training ground never has a prerequisite. Below level 2, the fitness centre needs
		// the training ground one level above it. For example, fitness 1 with training 1 is locked
		// and asks for training level 2. From fitness level 2 on there is no requirement. All
		// other facilities need training ground level 1.
		if(t_facility!=6){	// Training ground - no prerequisite
			if(t_facility==7){	// Fitness Centre has its own requirement (Tr Grd +1)
				if((m_facilities[7]<2) && (this.m_facilities[6]<m_facilities[7] + 1)){
					f.m_upgradelocked=true;
					String str=bb_class_locale.g_LText("CMESSAGE_REQUIRESFACILITY",false,bb_class_locale.g_LLCODE_NONE);
					str=bb_std_lang.replace(str,"$facility",bb_class_locale.g_LText("facilities_TrainingGround",false,bb_class_locale.g_LLCODE_NONE));
					f.m_locktxt=bb_std_lang.replace(str,"$num",c_TextLTR.m_LTR2(m_facilities[7] + 1));
				}
			}else{
				if((this.m_facilities[6]<1)){
					f.m_upgradelocked=true;
					String str=bb_class_locale.g_LText("CMESSAGE_REQUIRESFACILITY",false,bb_class_locale.g_LLCODE_NONE);
					str=bb_std_lang.replace(str,"$facility",bb_class_locale.g_LText("facilities_TrainingGround",false,bb_class_locale.g_LLCODE_NONE));
					f.m_locktxt=bb_std_lang.replace(str,"$num",c_TextLTR.m_LTR2(1));
				}
			}
		}
		
		
	
		// Runs after the other locks, so a locked upgrade never offers a rebuild. Level 6 of a
		// stand or the corners offers a rebuild only when all five stadium facilities are at 5 or
		// more. Otherwise it is locked with the rebuild text.
		if((f.m_upgradelocked!=true) && (t_facility!=0) && c_FacilityUtils.m_GetRef(t_facility,false).compareTo(c_FacilityRef.m_Stadium)==0 && (t_level==6)){
			if(((m_facilities[1]>=5) && (m_facilities[3]>=5) && (m_facilities[2]>=5) && (m_facilities[4]>=5) && (m_facilities[5]>=5))){
				f.m_offerrebuild=true;
			}else{
				f.m_upgradelocked=true;
				f.m_locktxt=bb_class_locale.g_LText("facilitiesdesc_StadiumRebuildLocked",false,bb_class_locale.g_LLCODE_NONE);
			}
		}
		
		// Only the level directly after the current one can be upgraded. Any other level is
		// returned locked, and earlier lock text is kept.
		if(t_level!=(m_facilities[t_facility]+1)){
			f.m_upgradelocked=true;
		}

		return f;
	}

	/**
	 * Fills the character list first if it is null or empty. Returns the first fan whose face seed
	 * matches, or null if none does.
	 */
	public final c_Person_Character p_GetFanByFaceseed(int t_faceseed){
		if((m_list_characters==null) || (m_list_characters.p_IsEmpty())){
			p_CreateCharacters();
		}
		c_IDepEnumerator14 cle=m_list_characters.p_ObjectEnumerator();
		while(cle.p_HasNext()){
			c_Person_Character chr=cle.p_NextObject();
			if(chr.m_chartype==2){	// Fans
				if(chr.m_faceseed==t_faceseed){
					return chr;
				}
			}
		}
	
		return null;	 
	}

	// *********** Finance records ************* //
	public final String p_GetFinanceData(){
		bb_various.g_Applog("Save:GetFinanceData");
		c_StringBuilder p=bb_stringbuilder.g_GlobalStringBuilder();
		c_Enumerator9 e=m_list_finances.p_ObjectEnumerator();
		while(e.p_HasNext()){
			c_FinanceRecord record=e.p_NextObject();
			record.p_GetWriteData(p);
		}
		
		return p.p_ToString2();
	} 

	/**
	 * A null or empty list gives 0, and the result never drops below 0.
	 */
	public final int p_GetHighestAttendance(boolean t_ignoreaway){
		if(m_list_finances==null || m_list_finances.p_Count()==0){
			return 0;
		}
		int att=0;
		
		for(c_Node47 n=m_list_finances.p_FirstNode();n!=null;n=n.p_NextNode()){
			c_FinanceRecord f=n.p_Value();
			if((t_ignoreaway==false) || (t_ignoreaway && f.m_homematch!=0)){	// non-zero = home match
				att=bb_math2.g_Max(att,f.m_attendance);
			}
		}
		
		return att;
	}

	/**
	 * An empty list gives a new blank record, never null. When away matches are ignored and the
	 * last record is not a home match, the last home record is returned. If there is none, the
	 * last record is returned as it is.
	 */
	public final c_FinanceRecord p_GetLastFinanceRecord(boolean t_ignoreaway){
		if(m_list_finances==null || m_list_finances.p_Count()==0){
			return (new c_FinanceRecord()).m_FinanceRecord_new();
		}
		c_FinanceRecord rec=m_list_finances.p_Last();
		
		if((t_ignoreaway) && (rec.m_homematch!=1)){	// 1 = home match
			
			c_Enumerator9 e=m_list_finances.p_ObjectEnumerator();
			while(e.p_HasNext()){
				c_FinanceRecord f=e.p_NextObject();
				if((f.m_homematch==1)){
					rec=f;
				}
			}		
		}
		
		return rec;
	}

	// **********************************************************
	public final c_ArrayList10 p_GetInjuredPlayers(){
		c_ArrayList10 list=(new c_ArrayList10()).m_ArrayList_new();
		
		// Prospects are left out, matching p_GetInjuredPlayersCount.
		int size=m_list_squad.p_Size();
		for(int i=0;i<size;i=i+1){
			c_Person_Player obj=m_list_squad.p_Get6(i);
			if(obj.m_prospect!=0){continue;}
			
			if(obj.m_injured>0){
				list.p_Add21(obj);
			}
		}
		
		return list;
	}
	
	public final int p_GetInjuredPlayersCount(){
		int size=m_list_squad.p_Size();
		int tot=0;
		for(int i=0;i<size;i=i+1){
			c_Person_Player obj=m_list_squad.p_Get6(i);
			if(obj.m_prospect!=0){continue;}	// Ignore prospects
			
			if(obj.m_injured>0){
				tot=tot+1;
			}
		}
		
		return tot;
	}
	
	public final String p_GetInjuriesString(boolean t_forceShort){
		int size=GameState.g_player.m_list_squad.p_Size();
		String s="";
		String s2="";
		int tot=0;
		// Prospects are not skipped here, unlike the injury list and count.
		for(int i=0;i<size;i=i+1){
			c_Person_Player p=m_list_squad.p_Get6(i);
			
			if(p.m_injured>0){
				tot=tot+1;
				if(tot>1){
					s=s+(", ");
					s2=s2+(", ");
				}
				
				s=s+(p.m_lname+c_TextLTR.m_LTR(" ("+String.valueOf(p.m_injured)+")"));
				s2=s2+(p.m_lname+c_TextLTR.m_LTR(" ("+String.valueOf(p.m_injured)+" "+bb_class_locale.g_LText("matches_LC",false,bb_class_locale.g_LLCODE_NONE)+")"));
			}
		}
		// One or two injuries use the long form, e.g. "Name (2 <matches>)". Three or more, or
		// t_forceShort, use "Name (2)".
		if(tot==0){
			s=bb_empty.g_emptyString;
		}else if(tot<3 && t_forceShort==false){
			s=s2;
		}
		
		return s;
	}	

	// Return the stadium facility (stands and corners) with the lowest level
	public final int p_GetLowestStadiumFacility(){
		// Strict < keeps the lowest index on ties. -1 is returned only if every level is 1000 or
		// more.
		int lowest = -1;
		int lowlvl = 1000;
		for (int i = 1; i <= 5; i = i + 1) {
			if (m_facilities[i] < lowlvl) {
				lowlvl = m_facilities[i];
				lowest = i;						
			}
		}
		return lowest;
	}

	// **********************************************************
	public final c_List16 p_GetListTopAssister(){
		// Collects every non-prospect sharing the highest assist count, in squad order. A higher
		// count clears the list. Because diff starts at 0, players with 0 assists are never added,
		// and the list is empty if nobody has an assist. The squad used is GameState.g_player's.
		c_List16 l=(new c_List16()).m_List_new();
		
		int diff=0;
		c_IDepEnumerator6 e=GameState.g_player.m_list_squad.p_ObjectEnumerator();
		while(e.p_HasNext()){
			c_Person_Player p=e.p_NextObject();
			if(p.m_prospect!=0){continue;}
			
			if((diff<=0) || (p.m_assists!=diff)){
				if(p.m_assists>diff){
					diff=p.m_assists;
					l.p_Clear();
				}else{
					continue;
				}
			}
			
			l.p_AddLast19(p);
		}
		
		return l;
	}
	
	public final String p_GetListTopAssisterString(){
		c_List16 l=p_GetListTopAssister();
		if((l==null) || l.p_IsEmpty()){return bb_empty.g_emptyString;}
		
		String s=bb_empty.g_emptyString;
		c_Enumerator8 e=l.p_ObjectEnumerator();
		int count=0;
		int tot=0;
		while(e.p_HasNext()){
			c_Person_Player p=e.p_NextObject();
			if(s.compareTo(bb_empty.g_emptyString)!=0){
				s=s+(", ");
			}
			s=s+(p.m_lname);
			tot=p.m_assists;
			count=count+1;
			// Shows at most three names. All listed players share one total, so the last one read
			// gives the number, e.g. "A, B, C (7)".
			if(count>2){break;}	// Just show 3
		}
		
		s=s+(c_TextLTR.m_LTR(" ("+String.valueOf(tot)+")"));
		
		return s;
	}

	// **********************************************************
	public final c_List16 p_GetListTopRedCards(){
		// Same selection as p_GetListTopAssister, using red cards.
		c_List16 l=(new c_List16()).m_List_new();
		
		int diff=0;
		c_IDepEnumerator6 e=GameState.g_player.m_list_squad.p_ObjectEnumerator();
		while(e.p_HasNext()){
			c_Person_Player p=e.p_NextObject();
			if(p.m_prospect!=0){continue;}
			
			if((diff<=0) || (p.m_reds!=diff)){
				if(p.m_reds>diff){
					diff=p.m_reds;
					l.p_Clear();
				}else{
					continue;
				}
			}
			
			l.p_AddLast19(p);
		}
		
		return l;
	}

	// **********************************************************
	public final c_List16 p_GetListTopScorer(){
		// Same selection as p_GetListTopAssister, using goals.
		c_List16 l=(new c_List16()).m_List_new();
		int diff=0;
		c_IDepEnumerator6 e=GameState.g_player.m_list_squad.p_ObjectEnumerator();
		while(e.p_HasNext()){
			c_Person_Player p=e.p_NextObject();
			if(p.m_prospect!=0){continue;}
			
			if((diff<=0) || (p.m_goals!=diff)){
				if(p.m_goals>diff){
					diff=p.m_goals;
					l.p_Clear();
				}else{
					continue;
				}
			}
			
			l.p_AddLast19(p);
		}
		
		return l;
	}
	
	public final String p_GetListTopScorerString(){
		c_List16 l=p_GetListTopScorer();
		if((l==null) || l.p_IsEmpty()){return bb_empty.g_emptyString;}
		
		String s=bb_empty.g_emptyString;
		c_Enumerator8 e=l.p_ObjectEnumerator();
		int count=0;
		int tot=0;
		while(e.p_HasNext()){
			c_Person_Player p=e.p_NextObject();
			if(s.compareTo(bb_empty.g_emptyString)!=0){
				s=s+(", ");
			}
			s=s+(p.m_lname);
			tot=p.m_goals;
			count=count+1;
			// All listed scorers share one goal total, so the last one read gives the number
			// shown.
			if(count>2){break;} // Show just 3
		}
		
		s=s+(c_TextLTR.m_LTR(" ("+String.valueOf(tot)+")"));
		
		return s;
	}

	// **********************************************************
	public final c_List16 p_GetListTopYellowCards(){
		// Same selection as p_GetListTopAssister, using yellow cards.
		c_List16 l=(new c_List16()).m_List_new();
		
		int diff=0;
		c_IDepEnumerator6 e=GameState.g_player.m_list_squad.p_ObjectEnumerator();
		while(e.p_HasNext()){
			c_Person_Player p=e.p_NextObject();
			if(p.m_prospect!=0){continue;}
			
			if((diff<=0) || (p.m_yellows!=diff)){
				if(p.m_yellows>diff){
					diff=p.m_yellows;
					l.p_Clear();
				}else{
					continue;
				}
			}
			
			l.p_AddLast19(p);
		}
		
		return l;
	}

	// **********************************************************
	public final String p_GetManagerCardData(){
		// Writes into the shared global builder. m_list_managercards must not be null.
		c_StringBuilder p=bb_stringbuilder.g_GlobalStringBuilder();
		c_IDepEnumerator19 e=m_list_managercards.p_ObjectEnumerator();
		while(e.p_HasNext()){
			c_ManagerCard card=e.p_NextObject();
			card.p_GetWriteData(p);
	
		}
		
		return p.p_ToString2();
	} 
	
	public final c_ArrayList36 p_GetManagerCards(int t_cardtype){
		c_ArrayList36 sel=(new c_ArrayList36()).m_ArrayList_new();
		for (int i = 0; i < m_list_managercards.p_Size(); i = i + 1) {
			c_ManagerCard card = m_list_managercards.p_Get6(i);
			// A negative card type selects every card.
			if((t_cardtype<0) || (t_cardtype==card.m_cardtype)){
				sel.p_Add51(card);
			}
		}
		return sel;
	}
}
