/*
 * Models a club staff member with five attribute ratings, indexed 0 skill, 1 fitness, 2 youth, 3
 * scouting and 4 physio; the staff type picks which one gives the star rating, which in turn
 * drives card colour, value, contract demands and card effects. Generation methods build random
 * candidates, and m_GetList seeds the generator so the same player level and type give the same
 * list. Happiness is derived by averaging concern percentages, each of which IAP staff reduce to
 * zero. p_Compare8 reads the static m_sortby, so that key must be set before any sort, as
 * m_GetList does.
 */
package uk.seltedor.nsfc;

class c_Person_Staff extends c_Person{
   
/**
 * Shared by every comparison in a sort, and it stays in force for later sorts until someone
 * changes it.
 */
static int m_sortby;

/**
 * Staff types outside 0–4 get the empty string, so callers can test for an unknown type by
 * checking for an empty result.
 */
public static String m_FindFirstEmptySlot(int t_stafftype){ 
	if(t_stafftype==0){ 
		 return c_FacilitySlot.m_TRAINING_GROUND;
	}else if(t_stafftype==1){
		return c_FacilitySlot.m_FITNESS_CENTRE;
	}else if(t_stafftype==2){
		return c_FacilitySlot.m_YOUTH_ACADEMY;
	}
	else if(t_stafftype==3){
		return c_FacilitySlot.m_SCOUT_OFFICE;
	}
	else if(t_stafftype==4){
		return c_FacilitySlot.m_MEDICAL_UNIT;
	}
	return bb_empty.g_emptyString;
}

/**
 * The age is stored relative to the game year: a roll of 40 in year 3 stores 40 − 2 = 38, and
 * m_storedage caches what p_GetAge makes of that. The slot starts empty, energy starts full and
 * there is no contract, so a new candidate is unassigned and unsigned.
 */
public static c_Person_Staff m_GenerateStaffMember(int t_stafftype,int t_minstrength,int t_maxstrength){ 
	c_Person_Staff t_s=(new c_Person_Staff()).m_Person_Staff_new();
	t_s.p_GenerateNameAndPersonality();
	t_s.p_SetStrength(t_minstrength,t_maxstrength);
	t_s.m_stafftype=t_stafftype;
	t_s.m_startage=bb_various.g_MyRand2(35,58);
	t_s.m_startage-=bb_gamestate.g_player.m_date.p_GetYear()-1;
	t_s.m_storedage=t_s.p_GetAge();
	t_s.m_missedtraining=0.0f;
	t_s.m_currentSlot=bb_empty.g_emptyString;
	t_s.m_energy=100.0f;
	t_s.m_contract=0;
	t_s.p_Retiring();
	return t_s;
}
/**
 * The call with range 0–100 becomes 10–100 inside p_SetStrength; all five ratings are then zeroed
 * so only the type's own rating holds the cached value. Unknown types end with every rating at
 * zero.
 */
public static c_Person_Staff m_GenerateStaffMemberFromIAPCache(int t_stafftype,c_StaffIAPCache t_cache){ 
	c_Person_Staff t_s=c_Person_Staff.m_GenerateStaffMember(t_stafftype,0,100);
	t_s.m_fname=t_cache.m_fname;
	t_s.m_lname=t_cache.m_lname;
	t_s.m_contract=t_cache.m_contract;
	t_s.m_faceseed=t_cache.m_faceseed;
	t_s.m_ego=t_cache.m_ego;
	t_s.m_flamboyance=t_cache.m_flamboyance;
	t_s.m_intelligence=t_cache.m_intelligence;
	t_s.m_skill=0.0f;
	t_s.m_fitness=0.0f;
	t_s.m_youth=0.0f;
	t_s.m_scouting=0.0f;
	t_s.m_physio=0.0f;
	if(t_stafftype==0){
		t_s.m_skill=t_cache.m_rating;
	}else if(t_stafftype==1){
		t_s.m_fitness=t_cache.m_rating;
	}else if(t_stafftype==2){
		t_s.m_youth=t_cache.m_rating;
	}else if(t_stafftype==3){
		t_s.m_scouting=t_cache.m_rating;
	}else if(t_stafftype==4){
		t_s.m_physio=t_cache.m_rating;
	}
	t_s.m_stafftype=t_stafftype;
	// The cached start age replaces the random one, so the stored age must be recomputed after it.
	t_s.m_startage=t_cache.m_startage;
	t_s.m_storedage=t_s.p_GetAge();
	return t_s;
}
/**
 * Produces exactly t_num candidates, and t_num must be at least 1 because the size is checked only
 * after each add. With a positive price limit, each candidate is regenerated with a range lowered
 * by one per try until its value fits. The lowered range carries over to later candidates in the
 * same call.
 */
public static c_ArrayList33 m_GetList(int t_num,int t_stafftype,int t_minstrength,int t_maxstrength,int t_pricelimit){ 
	bb_various.g_Applog("Person_Staff.GetList");
	// Example: raw star level 5 with type 2 gives seed 5 + 198 = 203, so revisiting at the same
	// level shows the same candidates.
	bb_random.g_Seed=bb_gamestate.g_player.p_GetRawStarLevel()+t_stafftype*99;
	c_ArrayList33 t_list=(new c_ArrayList33()).m_ArrayList_new();
	do{ 
		c_Person_Staff t_staff=c_Person_Staff.m_GenerateStaffMember(t_stafftype,t_minstrength,t_maxstrength);
		if(t_pricelimit>0){
			// Lower the strength range until the staff member fits the price limit
			do{ 
				if(t_staff.p_GetValue()<=t_pricelimit){
					break;
				}
				t_maxstrength-=1;
				t_minstrength-=1;
				if(t_maxstrength<1){
					t_maxstrength=1;
				}
				if(t_minstrength<1){
					t_minstrength=1;
				}
				t_staff=c_Person_Staff.m_GenerateStaffMember(t_stafftype,t_minstrength,t_maxstrength);
			}while(!(t_maxstrength+t_minstrength==2));
		}
		t_list.p_AddLast54(t_staff);
	}while(t_list.p_Size()!=t_num);
	// Key 10 makes p_Compare8 order by p_GetValue.
	c_Person_Staff.m_sortby=10;
	t_list.p_Sort2(true,null);
	// Reseeding from the clock stops later random rolls from repeating the fixed list seed.
	bb_random.g_Seed=bb_app.g_Millisecs();
	return t_list;
}
/**
 * Ratings are read and changed by index through p_GetSkillRating and p_UpdateSkill, and each gain
 * is capped at 99.
 */
float m_skill=0.0f;
float m_fitness=0.0f;
float m_youth=0.0f;
float m_scouting=0.0f;
float m_physio=0.0f;
boolean m_isIAP=false;
/**
 * Holds a facility slot name; p_IsResting and p_GetDiscipline compare it against the
 * c_FacilitySlot constants.
 */
String m_currentSlot=bb_empty.g_emptyString;
/**
 * Every one of the 100 entries in each history array is written on save, whether filled or not.
 */
int m_history_SkillRating[]=new int[100];
int m_history_Value[]=new int[100];
int m_history_Happiness[]=new int[100];
int m_affect_management=0;
public final c_Person_Staff m_Person_Staff_new(){ 
	super.m_Person_new();
	return this;
}
// Serialises the staff member as '/'-separated values terminated by '?'
public final int p_GetWriteData(c_StringBuilder t_buf){ 
	// Field order is the record layout: inserting, removing or moving a field shifts every later
	// field for whatever parses the record.
	t_buf.p_Append(this.m_id);
	t_buf.p_AppendChar(47);
	t_buf.p_Append2(this.m_fname);
	t_buf.p_AppendChar(47);
	t_buf.p_Append2(this.m_lname);
	t_buf.p_AppendChar(47);
	t_buf.p_Append(this.m_faceseed);
	t_buf.p_AppendChar(47);
	t_buf.p_Append(this.m_startage);
	t_buf.p_AppendChar(47);
	t_buf.p_Append7(this.m_missedtraining);
	t_buf.p_AppendChar(47);
	t_buf.p_Append(this.m_contract);
	t_buf.p_AppendChar(47);
	t_buf.p_Append(this.m_contractattemptdate);
	t_buf.p_AppendChar(47);
	t_buf.p_Append(this.m_contractattemptcount);
	t_buf.p_AppendChar(47);
	t_buf.p_Append(this.m_stafftype);
	t_buf.p_AppendChar(47);
	t_buf.p_Append7(this.m_skill);
	t_buf.p_AppendChar(47);
	t_buf.p_Append7(this.m_fitness);
	t_buf.p_AppendChar(47);
	t_buf.p_Append7(this.m_youth);
	t_buf.p_AppendChar(47);
	t_buf.p_Append7(this.m_scouting);
	t_buf.p_AppendChar(47);
	t_buf.p_Append7(this.m_physio);
	t_buf.p_AppendChar(47);
	t_buf.p_Append2(this.m_currentSlot);
	t_buf.p_AppendChar(47);
	t_buf.p_Append(this.m_ego);
	t_buf.p_AppendChar(47);
	t_buf.p_Append(this.m_flamboyance);
	t_buf.p_AppendChar(47);
	t_buf.p_Append(this.m_intelligence);
	t_buf.p_AppendChar(47);
	// The three histories are interleaved per index, giving 300 fields: skill rating, value, then
	// happiness for slot 0, then slot 1, and so on.
	for(int t_i=0;t_i<100;t_i=t_i+1){
		t_buf.p_Append(this.m_history_SkillRating[t_i]);
		t_buf.p_AppendChar(47);
		t_buf.p_Append(this.m_history_Value[t_i]);
		t_buf.p_AppendChar(47);
		t_buf.p_Append(this.m_history_Happiness[t_i]);
		t_buf.p_AppendChar(47);
	}
	// Booleans are written as 1 or 0.
	int t_unlocked=0;
	if(this.m_unlockedDetails){
		t_unlocked=1;
	}
	t_buf.p_Append(t_unlocked);
	t_buf.p_AppendChar(47);
	t_buf.p_Append(this.m_meetingeffect_contract);
	t_buf.p_AppendChar(47);
	t_buf.p_Append(this.m_meetingeffect_form);
	t_buf.p_AppendChar(47);
	t_buf.p_Append(this.m_contractsigneddate);
	t_buf.p_AppendChar(47);
	t_buf.p_Append7(this.m_affect_happiness);
	t_buf.p_AppendChar(47);
	t_buf.p_Append(this.m_affect_management);
	t_buf.p_AppendChar(47);
	t_buf.p_Append(this.m_storedage);
	t_buf.p_AppendChar(47);
	int t_iap=0;
	if(this.m_isIAP){
		t_iap=1;
	}
	t_buf.p_Append(t_iap);
	t_buf.p_AppendChar(47);
	t_buf.p_Append(this.m_nationality);
	t_buf.p_AppendChar(47);
	// The last field keeps its '/' separator, so the record ends in "/?".
	t_buf.p_AppendChar(63);
	return 0;
}
String m_sku=bb_empty.g_emptyString;
String m_uid=bb_empty.g_emptyString;
public final boolean p_IsIAP(){ 
	return this.m_isIAP;
}
/**
 * The lower bound is raised to 10 and the upper capped at 100, then each of the five ratings is
 * rolled on its own within that range. For example, (0, 100) rolls each rating in 10–100.
 */
public final void p_SetStrength(int t_minrating,int t_maxrating){ 
	if(t_minrating<10){
		t_minrating=10;
	}
	if(t_maxrating>100){
		t_maxrating=100;
	}
	this.m_skill=(float)(bb_various.g_MyRand2(t_minrating,t_maxrating));
	this.m_fitness=(float)(bb_various.g_MyRand2(t_minrating,t_maxrating));
	this.m_youth=(float)(bb_various.g_MyRand2(t_minrating,t_maxrating));
	this.m_scouting=(float)(bb_various.g_MyRand2(t_minrating,t_maxrating));
	this.m_physio=(float)(bb_various.g_MyRand2(t_minrating,t_maxrating));
	this.m_skill=bb_various.g_ValidateMinMaxFloat(this.m_skill,1.0f,100.0f);
	this.m_fitness=bb_various.g_ValidateMinMaxFloat(this.m_fitness,1.0f,100.0f);
	this.m_youth=bb_various.g_ValidateMinMaxFloat(this.m_youth,1.0f,100.0f);
}
/**
 * Example: a concern of 30 with a modifier output of 2 gives 100 − 60 = 40. The scaled concern is
 * capped at 100 and the result is held to at least 1, so happiness never reads 0.
 */
@Override public final float p_GetHappiness(){ 
	float t_happyz=100.0f-(bb_various.g_ValidateMinMaxFloat(this.p_GetPercentageConcern_All()*bb_generated.g_tEconomyBalance_StaffHappinessModifier.p_Output(),0.0f,100.0f));
	t_happyz=bb_math2.g_Clamp2(t_happyz,1.0f,100.0f);
	return t_happyz;
}
/**
 * On failure the card stays in the player's list and a message is chosen from the failure code. On
 * success the card is removed, a quick save is queued and missed training is reset.
 */
public final boolean p_DoStaffBoostCard(StaffBoostCard t_sbc){ 
	int t_v=this.p_GetStaffBoostCardFailure(t_sbc);
	if(t_v==0){
		this.p_UpdateSkill(t_sbc.m_attributetype,t_sbc.m_skillboost,true);
		this.m_missedtraining=0.0f;
		bb_data_sounds.g_PostSound(c_AudioData_General.m_POSITIVE);
		c_TQuickMessage.m_Create(0,0,"+"+bb_class_locale.g_LText("coaching_Abilities",false,bb_class_locale.g_LLCODE_NONE),1500,2,null,1.0f,"FFFFFF");
		c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("UseStaffCard",1.0f,false);
		bb_gamestate.g_player.m_list_staffboostcards.p_Remove15(t_sbc);
		bb_gamestate.g_player.p_QueueQuickSave(true);
		return true;
	}
	if(t_v==1){
		c_Messages.m_InstantMessage(bb_gamestate.g_assistant,"MSGINSTANT_ASSISTANT_STAFFRATING_MAX",null,bb_empty.g_emptyString,1,null,0);
	}else{
		if(t_v==2){
			c_Messages.m_InstantMessage(bb_gamestate.g_assistant,"MSGINSTANT_PERSON_CARDFAIL_DOESNTHAVESKILL",this,bb_empty.g_emptyString,1,null,0);
		}else{
			if(t_v==3){
				c_Messages.m_InstantMessage(this,"MSGINSTANT_STAFF_CARDFAIL_NOTHIRED",null,bb_empty.g_emptyString,1,null,0);
			}else{
				if(t_v==4){
					c_Messages.m_InstantMessage(this,"MSGINSTANT_PERSON_CARDFAIL_NOTRIGHTQUALITY",this,bb_empty.g_emptyString,1,null,0);
				}
			}
		}
	}
	return false;
}
/**
 * Any index outside 0–4 gives 0.
 */
public final float p_GetSkillRating(int t_skll){ 
	if(t_skll==0){
		return this.m_skill;
	}else if(t_skll==1){
		return this.m_fitness;
	}else if(t_skll==2){
		return this.m_youth;
	}else if(t_skll==3){
		return this.m_scouting;
	}else if(t_skll==4){
		return this.m_physio;
	}
	return 0.0f;
}
/**
 * Card colour is read before and after the change, so an achievement fires only when the change
 * crosses a band. Example: skill 73 + 5 = 78 moves colour 2 to 3 and counts the gold achievement.
 * The result is capped at 99 but has no floor, and an unknown index changes nothing.
 */
public final void p_UpdateSkill(int t_skll,float t_val,boolean t_checkQualityAchievement){ 
	int t_qualityBefore=this.p_GetCardColourId();
	if(t_skll==0){
		this.m_skill=bb_math2.g_Min2(99.0f,this.m_skill+t_val);
	}else if(t_skll==1){
		this.m_fitness=bb_math2.g_Min2(99.0f,this.m_fitness+t_val);
	}else if(t_skll==2){
		this.m_youth=bb_math2.g_Min2(99.0f,this.m_youth+t_val);
	}else if(t_skll==3){
		this.m_scouting=bb_math2.g_Min2(99.0f,this.m_scouting+t_val);
	}else if(t_skll==4){
		this.m_physio=bb_math2.g_Min2(99.0f,this.m_physio+t_val);
	}
	int t_qualityAfter=this.p_GetCardColourId();
	if(t_checkQualityAchievement){
		if(t_qualityBefore!=t_qualityAfter){
			if(t_qualityAfter==4){
				c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("UpgradeAStaffToBlack",1.0f,false);
			}else if(t_qualityAfter==3){
				c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("UpgradeAStaffToGold",1.0f,false);
			}else if(t_qualityAfter==2){
				c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("UpgradeAStaffToSilver",1.0f,false);
			}else if(t_qualityAfter==1){
				c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("UpgradeAStaffToBronze",1.0f,false);
			}
			bb_gamestate.g_player.p_CheckStaffAchievements();
		}
	}
}
@Override public final c_Card p_ToCard(){ 
	return new c_StaffCard().m_StaffCard_new(this);
}
@Override public final int p_StarRating(){ 
	return this.p_GetStarRating();
}
/**
 * Four concerns are averaged, with slot b fixed at 0. Example: management 20, development 40,
 * contract 0 and form 20 give 80 / 4 = 20.
 */
@Override public final float p_GetPercentageConcern_All(){ 
	float t_a=this.p_GetPercentageConcern_Management(true);
	float t_b=0.0f;
	float t_c=this.p_GetPercentageConcern_Development();
	float t_d=this.p_GetPercentageConcern_Contract();
	float t_e=this.p_GetPercentageConcern_Form();
	float t_t=(t_a+t_b+t_c+t_d+t_e)/4.0f;
	return t_t;
}
/**
 * Returns the negated happiness effect, so a negative m_affect_happiness shows as positive
 * concern.
 */
@Override public final float p_GetPercentageConcern_Management(boolean t_inc_general){ 
	if(this.m_isIAP){
		return 0.0f;
	}
	return -this.m_affect_happiness;
}
/**
 * Age minus 44 is clamped to 1–15 and subtracted from 16, giving a factor from about 0.127 to 0.5.
 * Ages up to 45 give 0.5, ages 59 and over give about 0.127, and age 50 gives 10 × 0.026666667 +
 * 0.1 ≈ 0.367.
 */
public final float p_GetAgeEffectOnTraining(){ 
	float t_=16.0f-bb_various.g_ValidateMinMaxFloat((float)(this.p_GetAge()-44),1.0f,15.0f);
	t_=t_*0.026666667f+0.1f;
	return t_;
}
/**
 * The result is missed training × balance output × age factor, clamped to 0–100. Example: 10
 * missed, output 5, age 50 gives 10 × 5 × 0.367 ≈ 18.3. A star rating of 99 or more shows no
 * concern.
 */
@Override public final float p_GetPercentageConcern_Development(){ 
	if(this.m_isIAP){
		return 0.0f;
	}
	if(this.p_Retiring()){
		return 0.0f;
	}
	if(this.m_missedtraining==0.0f){
		return 0.0f;
	}
	if(this.p_GetStarRating()>=99){
		return 0.0f;
	}
	float t_effectuse=bb_various.g_ValidateMinMaxFloat(this.p_GetAgeEffectOnTraining(),0.1f,0.5f);
	float t_devconcern=this.m_missedtraining*bb_generated.g_tEconomyBalance_ConcernEffectTraining.p_Output()*t_effectuse;
	t_devconcern=bb_various.g_ValidateMinMaxFloat(t_devconcern,0.0f,100.0f);
	return t_devconcern;
}
@Override public final float p_GetPercentageConcern_Form(){ 
	if(this.m_isIAP){
		return 0.0f;
	}
	return super.p_GetPercentageConcern_Form();
}
/**
 * Longer contracts reduce concern. Example: contract 10 with output 5 gives 100 − 50 = 50, and a
 * meeting effect of 20 removes 20% of that, leaving 40. A contract of 0 shows no concern.
 */
@Override public final float p_GetPercentageConcern_Contract(){ 
	if(this.m_isIAP){
		return 0.0f;
	}
	if(this.p_Retiring()){
		return 0.0f;
	}
	if(this.m_contract==0){
		return 0.0f;
	}
	float t_expiringPercentage=bb_various.g_ValidateMinMaxFloat(100.0f-(float)(this.m_contract)*bb_generated.g_tEconomyBalance_ConcernEffectContract.p_Output(),0.0f,100.0f);
	t_expiringPercentage-=t_expiringPercentage/100.0f*(float)(this.m_meetingeffect_contract);
	return t_expiringPercentage;
}
/**
 * The base is raised to the star rating and scaled, then halved and multiplied by 1 + 0.0333 × (66
 * − age), so staff under 66 gain value and older staff lose it. Example: raw 1000 at age 46 gives
 * 500 + 0.0333 × 500 × 20 ≈ 833. Anything under 100 is raised to 100.
 */
@Override public final int p_GetIntrinsicValue(){ 
	float t_value=(float)(Math.pow((double)(bb_generated.g_tEconomyBalance_StaffIntrinsicValueValPowerBase.p_Output()),(double)(this.p_StarRating())))*bb_generated.g_tEconomyBalance_StaffIntrinsicValueValModifier.p_Output();
	float t_age=(float)(this.p_GetAge());
	t_value=t_value*0.5f;
	t_value=t_value+0.0333f*t_value*(66.0f-t_age);
	if(t_value<100.0f){
		t_value=100.0f;
	}else{
		t_value=10.0f*(t_value/10.0f);
	}
	return (int)t_value;
}
/**
 * Rounds down to a step that grows with size. Example: 12345 is over 10000 and rounds to a
 * multiple of 500, giving 12000; 833 rounds to 830.
 */
@Override public final int p_GetValue(){ 
	float t_value=(float)(this.p_GetIntrinsicValue());
	if(t_value<100.0f){
		return 100;
	}
	if(t_value>100000.0f){
		return ((int)(t_value))/10000*10000;
	}
	if(t_value>50000.0f){
		return ((int)(t_value))/1000*1000;
	}
	if(t_value>10000.0f){
		return ((int)(t_value))/500*500;
	}
	if(t_value>5000.0f){
		return ((int)(t_value))/100*100;
	}
	if(t_value>1000.0f){
		return ((int)(t_value))/50*50;
	}
	return ((int)(t_value))/10*10;
}
/**
 * Thresholds are strict, so exactly 80 reads as troubled rather than serious.
 */
public final String p_GetStringConcern_Management(){ 
	float t_val=this.p_GetPercentageConcern_Management(true);
	String t_texid=bb_class_locale.g_LLCODE_NONE;
	String t_id=bb_empty.g_emptyString;
	if(t_val>80.0f){
		t_id="profile_concernSerious";
	}else if(t_val>60.0f){
		t_id="profile_concernTroubled";
	}else if(t_val>40.0f){
		t_id="profile_concernConcerned";
	}else if(t_val>20.0f){
		t_id="profile_concernSlight";
	}else{
		t_id="profile_concernsNone";
	}
	return bb_class_locale.g_LText(t_id,false,t_texid);
}
public final boolean p_IsResting(){ 
	return this.m_currentSlot.compareTo(c_FacilitySlot.m_REST)==0;
}
/**
 * Slot names map to the staff-type numbering, with 5 for rest; an empty or unknown slot returns 0.
 */
public final int p_GetDiscipline(){ 
	if(this.m_currentSlot.compareTo(c_FacilitySlot.m_TRAINING_GROUND)==0){
		return 0;
	}else if(this.m_currentSlot.compareTo(c_FacilitySlot.m_FITNESS_CENTRE)==0){
		return 1;
	}else if(this.m_currentSlot.compareTo(c_FacilitySlot.m_YOUTH_ACADEMY)==0){
		return 2;
	}else if(this.m_currentSlot.compareTo(c_FacilitySlot.m_MEDICAL_UNIT)==0){
		return 4;
	}else if(this.m_currentSlot.compareTo(c_FacilitySlot.m_SCOUT_OFFICE)==0){
		return 3;
	}else if(this.m_currentSlot.compareTo(c_FacilitySlot.m_REST)==0){
		return 5;
	}
	return 0;
}
/**
 * The result is truncated, so 74.9 gives 74; an unknown staff type gives 0.
 */
public final int p_GetStarRating(){ 
	float t_rating=0.0f;
	int t_stafftype=this.m_stafftype;
	if(t_stafftype==0){
		t_rating=this.m_skill;
	}else{
		if(t_stafftype==1){
			t_rating=this.m_fitness;
		}else{
			if(t_stafftype==2){
				t_rating=this.m_youth;
			}else{
				if(t_stafftype==3){
					t_rating=this.m_scouting;
				}else{
					if(t_stafftype==4){
						t_rating=this.m_physio;
					}else{
						return 0;
					}
				}
			}
		}
	}
	return (int)(t_rating);
}
/**
 * Person type 2 marks staff, which p_Compare8 key 330 uses to group persons.
 */
@Override public final int p_GetPersonType(){ 
	return 2;
}
/**
 * The colour band sets a cap: black 99, gold 89, silver 74, bronze 49, grey 24. That cap is
 * lowered to star rating plus the balance output when smaller. Example: star 60 (silver, 74) with
 * output 10 gives 70.
 */
public final int p_GetMaxPlayerRatingByMyRating(){ 
	int t_maxRating=99;
	int t_colour=this.p_GetCardColourId();
	if(t_colour==4){
		t_maxRating=99;
	}else if(t_colour==3){
		t_maxRating=89;
	}else if(t_colour==2){
		t_maxRating=74;
	}else if(t_colour==1){
		t_maxRating=49;
	}else{
		t_maxRating=24;
	}
	t_maxRating=bb_math2.g_Min(this.p_StarRating()+(int)(bb_generated.g_tEconomyBalance_GeneratedPlayersMaxSkill.p_Output()),t_maxRating);
	return t_maxRating;
}
/**
 * A roll from g_MyRand on the star rating is banded: 90 and up gives 100, then 75, 50 and 25, and
 * anything below 25 gives 0.
 */
public final int p_GetTreatmentCardEnergy(){ 
	int t_rval=bb_various.g_MyRand(this.p_GetStarRating());
	if(t_rval>=90){
		return 100;
	}else if(t_rval>=75){
		return 75;
	}else if(t_rval>=50){
		return 50;
	}else if(t_rval>=25){
		return 25;
	}else{
		return 0;
	}
}
/**
 * Uses the same roll bands as p_GetTreatmentCardEnergy, but maps them to boosts of 1 to 5.
 */
public final int p_GetTreatmentCardBoost(){ 
	int t_min=bb_gamestate.g_player.p_GetMaximumTreatmentCardBoostByFacility();
	int t_rval=bb_various.g_MyRand(this.p_GetStarRating());
	int t_value=1;
	if(t_rval>=90){
		t_value=5;
	}else if(t_rval>=75){
		t_value=4;
	}else if(t_rval>=50){
		t_value=3;
	}else if(t_rval>=25){
		t_value=2;
	}else{
		// Rolls under 25 return 1 and skip the facility cap in t_min.
		return 1;
	}
	return bb_math2.g_Min(t_value,t_min);
}
/**
 * Checks run in order and the first failure wins. A rating already at 99 reports 1 even when the
 * card is for another staff type; 2 means a type mismatch; 3 means the member is not at the
 * player's club.
 */
public final int p_GetStaffBoostCardFailure(StaffBoostCard t_cardTypeE){ 
	if(this.p_GetSkillRating(t_cardTypeE.m_attributetype)>=99.0f){
		return 1;
	}
	if(t_cardTypeE.p_GetStaffType()!=this.m_stafftype){
		return 2;
	}
	if(this.m_clubid!=bb_gamestate.g_player.m_clubid){
		return 3;
	}
	int t_quality=t_cardTypeE.quality;
	int t_rating=this.p_GetCardColourId();
	return 0;
}
/**
 * Staff outside the player's club get no status text. m_stafftype indexes m_AllStaffSlots, so it
 * must be a valid index.
 */
public final String p_GetStringStatusInfo(){ 
	if(this.m_clubid!=bb_gamestate.g_player.m_clubid){
		return bb_empty.g_emptyString;
	}
	String t_slotid=c_FacilitySlot.m_AllStaffSlots[this.m_stafftype];
	int t_facilityid=c_FacilitySlot.m_GetFacilityId(t_slotid);
	int t_qualityLimit=bb_gamestate.g_player.p_GetCardQualityLimitByFacility(t_facilityid);
	int t_colourId=this.p_GetCardColourId();
	// For physios, status text appears only when the card's boost cap and the facility's cap
	// differ, and the wording depends on which side is lower.
	if(this.m_stafftype==4){
		int t_facilityMax=bb_gamestate.g_player.p_GetMaximumTreatmentCardBoostByFacility();
		int t_cardMax=this.p_GetMaximumTreatmentCardBoost();
		if(t_cardMax>t_facilityMax){
			String t_facilityStr=bb_class_locale.g_LText("PHYSIO_STATUSINFO_CARDQUALITYLIMITED",false,bb_class_locale.g_LLCODE_NONE);
			t_facilityStr=bb_std_lang.replace(t_facilityStr,"$facility",bb_gamestate.g_player.p_GetStringFacilityName(t_facilityid,false));
			return t_facilityStr;
		}else if(t_facilityMax>t_cardMax){
			return bb_class_locale.g_LText("PHYSIO_STATUSINFO_CARDQUALITYLIMITEDBYSELF",false,bb_class_locale.g_LLCODE_NONE);
		}
		return "";
	}else{
		// For other staff, a facility quality cap below the card colour takes priority over the
		// happiness cooldown notice.
		if(t_qualityLimit<t_colourId){
			String t_facilityStr2=bb_class_locale.g_LText("STAFF_STATUSINFO_QUALITYLIMITED",false,bb_class_locale.g_LLCODE_NONE);
			t_facilityStr2=bb_std_lang.replace(t_facilityStr2,"$facility",bb_gamestate.g_player.p_GetStringFacilityName(t_facilityid,false));
			return t_facilityStr2;
		}else if(bb_gamestate.g_player.p_GetCoachingHappinessCooldown(this.m_stafftype)>0){
			String t_cooldownStr=bb_class_locale.g_LText("STAFF_STATUSINFO_COOLDOWNHAPPINESS",false,bb_class_locale.g_LLCODE_NONE);
			return t_cooldownStr;
		}
	}
	return bb_empty.g_emptyString;
}
/**
 * The star rating is jittered by ±5. At 90 and above the cost is 75; otherwise the rating is
 * reduced to its position inside its 25-wide band, and a higher position costs less. Example: 62 +
 * 3 = 65 → 15 → cost 50. Ratings below 25 are not reduced, so 20 gives 25 and negative values give
 * 75.
 */
public final int p_GetCardEnergyCost(){ 
	int t_rating=this.p_GetStarRating()+bb_various.g_MyRand2(-5,5);
	if(t_rating>=90){
		return 75;
	}else{
		if(t_rating>=75){
			t_rating-=75;
		}else if(t_rating>=50){
			t_rating-=50;
		}else if(t_rating>=25){
			t_rating-=25;
		}
		float t_f=(float)(t_rating);
		if(t_f>16.5f){
			return 25;
		}
		if(t_f>8.25f){
			return 50;
		}
		return 75;
	}
}
/**
 * Bands of 25 from 0, with black starting at 90: 0–24 grey 0, 25–49 bronze 1, 50–74 silver 2,
 * 75–89 gold 3, 90 and up black 4.
 */
public final int p_GetCardColourId(){ 
	int t_rating=this.p_GetStarRating();
	if(t_rating>=90){
		return 4;
	}else if(t_rating>=75){
		return 3;
	}else if(t_rating>=50){
		return 2;
	}else if(t_rating>=25){
		return 1;
	}
	return 0;
}
public final String p_GetCardColourRef(){ 
	int t_colorid=this.p_GetCardColourId();
	if(t_colorid==4){
		return c_PersonCardInstantiator.m_C_Q_BLACK;
	}else if(t_colorid==3){
		return c_PersonCardInstantiator.m_C_Q_GOLD;
	}else if(t_colorid==2){
		return c_PersonCardInstantiator.m_C_Q_SILVER;
	}else if(t_colorid==1){
		return c_PersonCardInstantiator.m_C_Q_BRONZE;
	}else if(t_colorid==0){
		return c_PersonCardInstantiator.m_C_Q_GREY;
	}
	return "";
}
/**
 * Boost cap is colour id plus one, from 1 for grey to 5 for black.
 */
public final int p_GetMaximumTreatmentCardBoost(){ 
	int t_rating=this.p_GetCardColourId();
	if(t_rating==4){
		return 5;
	}else if(t_rating==3){
		return 4;
	}else if(t_rating==2){
		return 3;
	}else if(t_rating==1){
		return 2;
	}
	return 1;
}
/**
 * System use halves the rating, as do the other p_GetSkill getters.
 */
public final float p_GetSkillPhysio(boolean t_fromSystem){ 
	if(t_fromSystem){
		return this.m_physio*0.5f;
	}
	return this.m_physio;
}
/**
 * Staff types outside 0–4 get an empty title without a locale lookup.
 */
public final String p_GetStringCardType(boolean t_late,String t_langcode){ 
	int t_stafftype=this.m_stafftype;
	String t_title="";
	if(t_stafftype==0){
		t_title="cardtype_Skill";
	}else if(t_stafftype==1){
		t_title="cardtype_Fitness";
	}else if(t_stafftype==2){
		t_title="cardtype_YouthPlayer";
	}else if(t_stafftype==4){
		t_title="cardtype_Treatment";
	}else if(t_stafftype==3){
		t_title="cardtype_ScoutedPlayer";
	}else{
		return "";
	}
	return bb_class_locale.g_LText(t_title,t_late,t_langcode);
}
/**
 * The halved value is truncated, so a star rating of 75 gives 37.
 */
public final int p_CardRating(boolean t_fromsystem){ 
	if(t_fromsystem){
		return (int)((float)(this.p_GetStarRating())*0.5f);
	}
	return this.p_GetStarRating();
}
/**
 * Returns a fixed filter tag per staff type, and an empty string for others.
 */
public final String p_GetFilterFromType(){ 
	int t_stafftype=this.m_stafftype;
	if(t_stafftype==0){
		return "SKILLSCOACH";
	}else if(t_stafftype==1){
		return "FITNESSCOACH";
	}else if(t_stafftype==2){
		return "YOUTHCOACH";
	}else if(t_stafftype==3){
		return "SCOUT";
	}else if(t_stafftype==4){
		return "PHYSIO";
	}else{
		return "";
	}
}
/**
 * For each numbered key, this returns 1 when its key value is higher than the other's and −1 when
 * lower. Example under key 10: this at 830 against the other at 500 returns 1. Equal keys and
 * unknown keys fall through to the initials comparison at the end. Key 330 instead compares person
 * type, then full last name, then full first name, and returns directly.
 */
@Override public final int p_Compare8(Object t_other){ 
	c_Person_Staff t_staff=bb_std_lang.as(c_Person_Staff.class,t_other);
	if(c_Person_Staff.m_sortby==1){
		if(t_staff.m_id<this.m_id){
			return 1;
		}else if(t_staff.m_id>this.m_id){
			return -1;
		}
	}else if(c_Person_Staff.m_sortby==2){
		if(t_staff.m_lname.compareTo(this.m_lname)<0){
			return 1;
		}else if(t_staff.m_lname.compareTo(this.m_lname)>0){
			return -1;
		}
	}else if(c_Person_Staff.m_sortby==6){
		if(t_staff.p_GetStarRating()<this.p_GetStarRating()){
			return 1;
		}else if(t_staff.p_GetStarRating()>this.p_GetStarRating()){
			return -1;
		}
	}else if(c_Person_Staff.m_sortby==10){
		if(t_staff.p_GetValue()<this.p_GetValue()){
			return 1;
		}else if(t_staff.p_GetValue()>this.p_GetValue()){
			return -1;
		}
	}else if(c_Person_Staff.m_sortby==52){
		if(t_staff.p_GetAge()<this.p_GetAge()){
			return 1;
		}else if(t_staff.p_GetAge()>this.p_GetAge()){
			return -1;
		}
	}else if(c_Person_Staff.m_sortby==53){
		if(t_staff.m_contract<this.m_contract){
			return 1;
		}else if(t_staff.m_contract>this.m_contract){
			return -1;
		}
	}else if(c_Person_Staff.m_sortby==320){
		if(t_staff.p_GetSkillTraining(false)<this.p_GetSkillTraining(false)){
			return 1;
		}else if(t_staff.p_GetSkillTraining(false)>this.p_GetSkillTraining(false)){
			return -1;
		}
	}else if(c_Person_Staff.m_sortby==321){
		if(t_staff.p_GetSkillFitness(false)<this.p_GetSkillFitness(false)){
			return 1;
		}else if(t_staff.p_GetSkillFitness(false)>this.p_GetSkillFitness(false)){
			return -1;
		}
	}else if(c_Person_Staff.m_sortby==322){
		if(t_staff.p_GetSkillYouth(false)<this.p_GetSkillYouth(false)){
			return 1;
		}else if(t_staff.p_GetSkillYouth(false)>this.p_GetSkillYouth(false)){
			return -1;
		}
	}else if(c_Person_Staff.m_sortby==323){
		if(t_staff.p_GetSkillPhysio(false)<this.p_GetSkillPhysio(false)){
			return 1;
		}else if(t_staff.p_GetSkillPhysio(false)>this.p_GetSkillPhysio(false)){
			return -1;
		}
	}else if(c_Person_Staff.m_sortby==324){
		if(t_staff.p_GetSkillScouting(false)<this.p_GetSkillScouting(false)){
			return 1;
		}else if(t_staff.p_GetSkillScouting(false)>this.p_GetSkillScouting(false)){
			return -1;
		}
	}else if(c_Person_Staff.m_sortby==330){
		if(this.p_GetPersonType()>((c_Person)(t_other)).p_GetPersonType()){
			return 1;
		}
		if(this.p_GetPersonType()<((c_Person)(t_other)).p_GetPersonType()){
			return -1;
		}
		int t_c=this.m_lname.compareTo(((c_Person)(t_other)).m_lname);
		if(t_c!=0){
			return t_c;
		}
		return this.m_fname.compareTo(((c_Person)(t_other)).m_fname);
	}
	// Only the first letters of last name and then first name are compared, so both names must be
	// non-empty, or charAt(0) throws.
	if(this.m_lname.charAt(0)>bb_std_lang.as(c_Person_Staff.class,t_other).m_lname.charAt(0)){
		return 1;
	}
	if(this.m_lname.charAt(0)<bb_std_lang.as(c_Person_Staff.class,t_other).m_lname.charAt(0)){
		return -1;
	}
	if(this.m_fname.charAt(0)>bb_std_lang.as(c_Person_Staff.class,t_other).m_fname.charAt(0)){
		return 1;
	}
	if(this.m_fname.charAt(0)<bb_std_lang.as(c_Person_Staff.class,t_other).m_fname.charAt(0)){
		return -1;
	}
	return 0;
}
public final float p_GetSkillScouting(boolean t_fromSystem){ 
	if(t_fromSystem){
		return this.m_scouting*0.5f;
	}
	return this.m_scouting;
}
public final float p_GetSkillTraining(boolean t_fromSystem){ 
	if(t_fromSystem){
		return this.m_skill*0.5f;
	}
	return this.m_skill;
}
public final float p_GetSkillFitness(boolean t_fromSystem){ 
	if(t_fromSystem){
		return this.m_fitness*0.5f;
	}
	return this.m_fitness;
}
public final float p_GetSkillYouth(boolean t_fromSystem){ 
	if(t_fromSystem){
		return this.m_youth*0.5f;
	}
	return this.m_youth;
}
/**
 * Demand scales value by matches over 40, then rounds down by size. Example: value 830 over 20
 * matches gives 415, which rounds to 400. Demands under 100 round to 0.
 */
@Override public final int p_GetContractDemands(int t_matches){ 
	float t_demand=(float)(this.p_GetValue())*((float)(t_matches)/40.0f);
	int t_demand2=(int)(t_demand);
	if(t_demand2>100000){
		t_demand2=t_demand2/10000*10000;
	}else if(t_demand2>50000){
		t_demand2=t_demand2/1000*1000;
	}else if(t_demand2>10000){
		t_demand2=t_demand2/500*500;
	}else{
		t_demand2=t_demand2/100*100;
	}
	return t_demand2;
}
}
