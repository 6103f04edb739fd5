package uk.seltedor.nsfc;

class c_TPlayer
{
c_Person_Staff[] m_coach=new c_Person_Staff[5];
c_TClub m_myclub=null;
int m_clubid=0;
String m_clubTla="NEW STAR";
String m_clubStadiumname="New Star Arena";
int m_clubKitstylehome=0;
String m_clubColshirthome1="FF0000";
String m_clubColshirthome2="FF0000";
String m_clubColshortshome="FFFFFF";
int m_clubKitstyleaway=0;
String m_clubColshirtaway1="FFFFFF";
String m_clubColshirtaway2="FFFFFF";
String m_clubColshortsaway="FF0000";
int m_clubKeeperkitstylehome=0;
String m_clubKeepercolshirthome1="00BE00";
String m_clubKeepercolshirthome2="00BE00";
String m_clubKeepercolshortshome="FFFFFF";
int m_clubKeeperkitstyleaway=0;
String m_clubKeepercolshirtaway1="303030";
String m_clubKeepercolshirtaway2="303030";
String m_clubKeepercolshortsaway="FF0000";
c_TMyDate m_date=null;
c_TweakInterface m_tweaks=new c_TweakInterface().m_TweakInterface_new();
int[] m_facilities=new int[12];
c_ArrayList10 m_list_squad=null;
c_ConstructionCooldown[] m_constructionCooldowns=new c_ConstructionCooldown[12];
float m_relation_Board=50.0f;
float m_relation_Fans=50.0f;
float m_relation_Sponsor=0.0f;
int m_starrating=1;
float m_relation_Press=10.0f;
float m_relation5=0.0f;
int m_bank=1000;
c_DateTime m_openedCareerDateTime=null;
float m_energy=100.0f;
c_ArrayList31 m_list_managercards=null;

public final int p_UpdatePressRelationshipPostMatch(){
// With no previous fixture the -5 baseline is still applied. Example: 2 goals, 1 yellow, a win
// gives -5+2+0.5+1 = -1.5, which the int cast truncates to -1.
float v=-5;
c_TFixture fix=p_GetPrevFixture();
if(fix!=null){
int nRed,nYellow;
if(fix.p_GetHomeTeamId(null)==bb_.g_player.m_myclub.m_id){
v+=fix.m_score1;
nYellow=bb_std_lang.length(bb_std_lang.split(fix.m_yellows1,bb_data_fixture.g_CSCORERS_SEP));
nRed=bb_std_lang.length(bb_std_lang.split(fix.m_reds1,bb_data_fixture.g_CSCORERS_SEP));
}
else{
v+=fix.m_score2;
nYellow=bb_std_lang.length(bb_std_lang.split(fix.m_yellows2,bb_data_fixture.g_CSCORERS_SEP));
nRed=bb_std_lang.length(bb_std_lang.split(fix.m_reds2,bb_data_fixture.g_CSCORERS_SEP));
}
v+=nYellow*0.5f;
v+=nRed;
if(fix.p_GetWinningTeamId()==bb_.g_player.m_myclub.m_id){
v+=1;//win
}
else if(fix.p_GetLosingTeamId()==bb_.g_player.m_myclub.m_id){
v-=1;//loss
}

if(v>3){//relationship gain capped
v=3;
}
}
if(fix!=null && fix.p_IsFriendly()) v*=0.5f;
bb_.g_player.p_UpdateRelationship(4,(int)v,"Post match",true);
return (int)v;
}

/**
 * Types: 1 fans, 2 board, 3 sponsor (only with a sponsor), 4 press, 5 m_relation5, 6 fans, board
 * and sponsor together. Each value is clamped to 1..100, and any other type changes nothing.
 * Always returns 0.
 */
public final int p_UpdateRelationship(int relType,float amt,String reason,boolean resetClubTweaks){
bb_.g_player.m_tweaks.p_UpdateClubTweaks(resetClubTweaks);
String sName="";
if(relType==1){
m_relation_Fans=(float)bb_various.g_ValidateMinMaxFloat(m_relation_Fans+amt,1,100);
sName="Fans";
}
else if(relType==2){
m_relation_Board=(float)bb_various.g_ValidateMinMaxFloat(m_relation_Board+amt,1,100);
sName="Board";
}
else if(relType==3){
if(p_GotSponsor()){
m_relation_Sponsor=(float)bb_various.g_ValidateMinMaxFloat(m_relation_Sponsor+amt,1,100);
sName="Sponsor";
}
else
sName="NO SPONSORS!";
}
else if(relType==4){
m_relation_Press=(float)bb_various.g_ValidateMinMaxFloat(m_relation_Press+amt,1,100);
}
else if(relType==5){
m_relation5=(float)bb_various.g_ValidateMinMaxFloat(m_relation5+amt,1,100);
}
else if(relType==6){
m_relation_Fans=(float)bb_various.g_ValidateMinMaxFloat(m_relation_Fans+amt,1,100);
m_relation_Board=(float)bb_various.g_ValidateMinMaxFloat(m_relation_Board+amt,1,100);
if(p_GotSponsor())
m_relation_Sponsor=(float)bb_various.g_ValidateMinMaxFloat(m_relation_Sponsor+amt,1,100);
sName="FansBoardSponsor";
}

bb_std_lang.print("UpdateRelationship "+sName+" "+String.valueOf(amt)+" "+reason);
// Every relation at 100 fires its achievement on each call, not only the one just changed.
if(m_relation_Board==100)c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("FullBoardRelationship",1,false);
if(m_relation_Fans==100)c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("FullFansRelationship",1,false);
if(m_relation_Sponsor==100)c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("FullSponsorRelationship",1,false);
if(m_relation_Press==100)c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("FullPressRelationship",1,false);
bb_.g_player.m_tweaks.p_UpdateClubTweaks(false);
return 0;
}

public final int p_UpdateSponsorRelationshipPostMatch(){
float v=0;
c_TFixture fix=p_GetPrevFixture();
if(fix!=null){
// A loss keeps -5, except an away non-cup loss, which is softened to -4. A winning team id of 0 is
// treated as a draw.
v=-5;
if(fix.p_GetHomeTeamId(null)==m_clubid){
if(fix.p_GetWinningTeamId()==m_clubid) v=+3;
else if(fix.p_GetWinningTeamId()==0) v=-2;
}
else{
if(fix.p_GetWinningTeamId()==m_clubid){
if(fix.p_IsCup(false)) v=+4;
else v=+3;
}
else if(fix.p_GetWinningTeamId()==0) v=-1;
else if(!fix.p_IsCup(false)) v=-4;
}
}
else{
v=0;
}
if(fix!=null && fix.p_IsFriendly()) v*=0.5f;
bb_.g_player.p_UpdateRelationship(3,(int)v,"Post match",true);
return (int)v;
}

public final int p_UpdateSquadFitnessInjuriesAndBans_PostMatch(){
bb_std_lang.print(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>UpdateSquadFitnessInjuriesAndBans_PostMatch");
c_TFixture nextFix=p_GetNextFixture();
c_IDepEnumerator6 en=m_list_squad.p_ObjectEnumerator();
while(en.p_HasNext()){
c_Person_Player p=en.p_NextObject();
// Prospects skip every step below, including bans, meetings and transfer bids.
if (p.m_prospect!=0) continue;

// Injured players heal one step instead of recovering energy or counting missed training.
if(p.m_injured>0){
p.p_UpdateInjury(-1,false);
}
else{
//Missed training
if(p.p_GetPotentialRemaining()>0) p.m_missedtraining++;
//Energy
if(nextFix!=null){
// Recovery is per day over the gap to the next fixture, clamped to 3..10 days. Example: an output
// of 5 at age 30 gives 3.5 a day, so 7 days add 24.5 before the 1..100 clamp.
float days=bb_various.g_ValidateMinMax(nextFix.m_sdate-this.m_date.m_sdate,3,10);
if(bb_.g_player.m_facilities[7]>1) days++;
p.m_energy=(float)(bb_various.g_ValidateMinMaxFloat(p.m_energy+(bb_math2.g_Max2(0.0f,bb_generated.g_tEconomyBalance_EnergyRecovery.p_Output()-(p.p_GetAge()/20f))*days),1.0f,100));
}
else {
p.m_energy=(float)(bb_various.g_ValidateMinMaxFloat(p.m_energy+50,1.0f,100));
}
}
//Ban
if(p.m_ban>0){
p.p_UpdateBan(-1,false);
}
//Meetings
p.m_meetingeffect_contract=(int)bb_various.g_ValidateMinMaxFloat(p.m_meetingeffect_contract-10,0,100);
p.m_meetingeffect_form=(int)bb_various.g_ValidateMinMaxFloat(p.m_meetingeffect_form-10,0,100);
//Happiness
if(p.m_affect_happiness>0) p.m_affect_happiness=bb_various.g_ValidateMinMaxFloat(p.m_affect_happiness-5,0,100);
else if(p.m_affect_happiness<0) p.m_affect_happiness=bb_various.g_ValidateMinMaxFloat(p.m_affect_happiness+5,-100,0);
if(p.m_transferbid!=null){
// A bid is withdrawn once it is more than 10 days old, or as soon as the window closes.
if(m_date.m_sdate>p.m_transferbid.m_offerdate+10) p.p_Transfer_WithdrawOffer();
else if(!p_TransferWindowIsOpen(false)) p.p_Transfer_WithdrawOffer();
}
}
p_UpdatePlayerHistories();
return 0;
}

public final int p_UpdateStaffDevelopmentConcerns(){
for(int n=0;n<5;n++){
c_Person_Staff p=m_coach[n];
if(p==null) continue;
//C: Missed training
p.m_missedtraining++;
//C: Meetings
p.m_meetingeffect_contract=(int)bb_various.g_ValidateMinMaxFloat(p.m_meetingeffect_contract-10,0,100);
p.m_meetingeffect_form=(int)bb_various.g_ValidateMinMaxFloat(p.m_meetingeffect_form-10,0,100);
//C: Happiness
if(p.m_affect_happiness>0) p.m_affect_happiness=bb_various.g_ValidateMinMaxFloat(p.m_affect_happiness-5,0,100);
else if(p.m_affect_happiness<0) p.m_affect_happiness=bb_various.g_ValidateMinMaxFloat(p.m_affect_happiness+5,-100,0);
}
return 0;
}

public final int p_UpdateStaffHistories(){
int matchesPlayedThisSeason=m_myclub.p_CountFixturesPlayed();
c_Person_Staff[] staff=m_coach;
for(c_Person_Staff p : staff){
if(p==null) continue;
// Indexed by fixtures played this season, so the history arrays must be longer than the season's
// fixture count. A second call before the next fixture overwrites the same slot.
p.m_history_SkillRating[matchesPlayedThisSeason]=(int)p.m_skill;
p.m_history_Value[matchesPlayedThisSeason]=p.p_GetValue();
p.m_history_Happiness[matchesPlayedThisSeason]=(int)p.p_GetHappiness();
}
return 0;
}

public final boolean p_UpdateStarRating(float v){
int prevStarLevel=p_GetAdjustedStarLevel();
int prevStarRating=this.m_starrating;
// Precedence makes the factor 1/level + 1, not 1/(level + 1): at level 2, v=10 adds 10*1.5 = 15.
// Integer division floors the lower bound to the current hundred plus one, so 345 can fall no
// lower than 301.
this.m_starrating=bb_various.g_ValidateMinMax((int)(prevStarRating+v*(1f/prevStarLevel+1)),(prevStarRating/100*100)+1,100000);
boolean nChanged;
// Returns true only when the adjusted star level rose; the level-up is reported with the new
// level.
if(prevStarLevel<p_GetAdjustedStarLevel()){
c_AnalyticsHelper.m_GetInstance().p_ManagerLevelIncreased();
p_LevelUp("Star Level",p_GetAdjustedStarLevel(),true);
nChanged=true;
}
else nChanged=false;
m_tweaks.p_UpdatePlayerTweaks();
return nChanged;
}




/*===============================
Sets team specific tweaks in player
===============================*/public final void p_UpdateTeamTweaks(){
//Strings
bb_generated.g_tPlayer_TeamName.m_value=m_clubTla;
bb_generated.g_tPlayer_StadiumName.m_value=m_clubStadiumname;
//Colours
bb_generated.g_tPlayer_HomeShirtCol1.m_col=new c_GColour().m_GColour_new(m_clubColshirthome1);
bb_generated.g_tPlayer_HomeShirtCol2.m_col=new c_GColour().m_GColour_new(m_clubColshirthome2);
bb_generated.g_tPlayer_HomeShortsCol.m_col=new c_GColour().m_GColour_new(m_clubColshortshome);
bb_generated.g_tPlayer_HomeKitStyle.m_value=m_clubKitstylehome;
bb_generated.g_tPlayer_AwayShirtCol1.m_col=new c_GColour().m_GColour_new(m_clubColshirtaway1);
bb_generated.g_tPlayer_AwayShirtCol2.m_col=new c_GColour().m_GColour_new(m_clubColshirtaway2);
bb_generated.g_tPlayer_AwayShortsCol.m_col=new c_GColour().m_GColour_new(m_clubColshortsaway);
bb_generated.g_tPlayer_AwayKitStyle.m_value=m_clubKitstyleaway;
bb_generated.g_tPlayer_HomeGoalieShirtCol1.m_col=new c_GColour().m_GColour_new(m_clubKeepercolshirthome1);
bb_generated.g_tPlayer_HomeGoalieShirtCol2.m_col=new c_GColour().m_GColour_new(m_clubKeepercolshirthome2);
bb_generated.g_tPlayer_HomeGoalieShortsCol.m_col=new c_GColour().m_GColour_new(m_clubKeepercolshortshome);
bb_generated.g_tPlayer_HomeGoalieKitStyle.m_value=m_clubKeeperkitstylehome;
bb_generated.g_tPlayer_AwayGoalieShirtCol1.m_col=new c_GColour().m_GColour_new(m_clubKeepercolshirtaway1);
bb_generated.g_tPlayer_AwayGoalieShirtCol2.m_col=new c_GColour().m_GColour_new(m_clubKeepercolshirtaway2);
bb_generated.g_tPlayer_AwayGoalieShortsCol.m_col=new c_GColour().m_GColour_new(m_clubKeepercolshortsaway);
bb_generated.g_tPlayer_AwayGoalieKitStyle.m_value=m_clubKeeperkitstyleaway;
// The text colour is read only after p_NewStarFC runs.
m_myclub.p_NewStarFC();
bb_generated.g_tPlayer_TeamTextCol.m_col=new c_GColour().m_GColour_new(m_myclub.p_GetTextColour());
}

public final void p_UpdateTimePlayedCareer(){
if(m_openedCareerDateTime==null) return;
// A zero total means nothing has been accumulated yet, so it is seeded from the stored
// day/hour/minute/second split.
boolean startOfCareerAnalytics=bb_generated.g_tCareerAnalyticsData_CompleteTimePlayedSeconds.m_value==0;
if(startOfCareerAnalytics){
bb_generated.g_tCareerAnalyticsData_CompleteTimePlayedSeconds.m_value=bb_generated.g_tCareerAnalyticsData_TimePlayedSeconds.p_Output()
+bb_generated.g_tCareerAnalyticsData_TimePlayedMinutes.p_Output()*60f
+bb_generated.g_tCareerAnalyticsData_TimePlayedHours.p_Output()*60f*60f
+bb_generated.g_tCareerAnalyticsData_TimePlayedDays.p_Output()*24f*60f*60f;
}

bb_generated.g_tCareerAnalyticsData_CompleteTimePlayedSeconds.m_value=bb_generated.g_tCareerAnalyticsData_CompleteTimePlayedSeconds.m_value+bb_.g_currentDateTime.p_DifferenceSeconds(m_openedCareerDateTime);
// Resetting the mark to now ensures the next call adds only time elapsed since this one.
m_openedCareerDateTime.p_Set29(bb_.g_currentDateTime);
int nTotalSeconds=(int)bb_generated.g_tCareerAnalyticsData_CompleteTimePlayedSeconds.p_Output();
// Split the total into days, hours, minutes and seconds
{
// Example: 90061 seconds splits into 1 day, 1 hour, 1 minute, 1 second.
bb_generated.g_tCareerAnalyticsData_TimePlayedDays.m_value=nTotalSeconds/24/60/60;
int nDayRemainder=(int)(nTotalSeconds-(bb_generated.g_tCareerAnalyticsData_TimePlayedDays.m_value*24.0f*60.0f*60.0f));
{
bb_generated.g_tCareerAnalyticsData_TimePlayedHours.m_value=nDayRemainder/60/60;
int nHourRemainder=(int)(nDayRemainder-(bb_generated.g_tCareerAnalyticsData_TimePlayedHours.m_value*60.0f*60.0f));
{
bb_generated.g_tCareerAnalyticsData_TimePlayedMinutes.m_value=nHourRemainder/60;
int nMinRemainder=(int)(nHourRemainder-(bb_generated.g_tCareerAnalyticsData_TimePlayedMinutes.m_value*60.0f));
{
bb_generated.g_tCareerAnalyticsData_TimePlayedSeconds.m_value=nMinRemainder;
}}}}
}



/*===============================
Constructs buildings, subtracts money and sets cooldown timers
===============================*/public final boolean p_UpgradeFacility(int facId){
// facId indexes m_facilities and m_constructionCooldowns, so it must be 0..11 with a cooldown
// present.
c_FacilityUpgradeInfo f=p_GetFacilityLevelInfo(facId,m_facilities[facId]+1);
if(f.m_upgradelocked) return false;

if(m_constructionCooldowns[facId].p_IsOnCooldown()) return false;
if(m_bank<p_GetNextBuildPrice(facId,-1)){
p_NotEnoughCash();
c_TScreen_Store.m_SetUpForTab(1);
return false;
}
// Charges the same price used in the cash check above.
p_UpdateBank(-p_GetNextBuildPrice(facId,-1),"facilityUpgrade",true,true);
m_constructionCooldowns[facId].p_StartCooldown(m_facilities[facId]+1);
// A cooldown that is not running right after starting is finished at once.
if(!m_constructionCooldowns[facId].p_IsOnCooldown()){
m_constructionCooldowns[facId].p_FinishedCooldown(true);
}
else if(f.m_offerrebuild){
// A rebuild puts facilities 1 to 5 onto a level-6 cooldown.
m_constructionCooldowns[1].p_StartCooldown(6);
m_constructionCooldowns[2].p_StartCooldown(6);
m_constructionCooldowns[3].p_StartCooldown(6);
m_constructionCooldowns[4].p_StartCooldown(6);
m_constructionCooldowns[5].p_StartCooldown(6);
}
bb_data_sounds.g_PostSound("UI_Build");
return true;
}




/*===============================
Used a manager card
===============================*/public final int p_UseManagerCardByType(int cardType,boolean showCard){
c_IDepEnumerator19 en=m_list_managercards.p_ObjectEnumerator();
c_ManagerCard c=null;
while(en.p_HasNext()){
c_ManagerCard card=en.p_NextObject();
// Only the first card of this type is used and removed.
if(card.m_cardtype==cardType){
c=card;
break;
}
}
// Callers must hold a card of this type. Otherwise c stays null and null is passed to analytics,
// display and removal.
c_AnalyticsHelper.m_GetInstance().p_CardUsed(c);
if(showCard) c_TScreen_NewCard.m_ShowCard(c,bb_empty.g_emptyString,bb_empty.g_emptyString,null);
m_list_managercards.p_Remove14(c);
return 0;
}


/*===============================
Checks that every competition holds its required number of teams; returns 1 if valid, else 0
===============================*/public final int p_ValidateClubAndCompData(){
//Skip validation when the manager's club is not in a league
if(bb_.g_player.m_myclub.p_GetActualLeague(false)==null) return 0;

 boolean isValid=true;
c_IDepEnumerator17 en=c_TCompetition.m_glist.p_ObjectEnumerator();
while(en.p_HasNext()){
c_TCompetition comp=en.p_NextObject();
// Competitions with no required count, or with no teams found, are not checked. Every mismatch is
// logged before returning.
if(comp.m_requiredTeamCount>0){
int foundTeamCount=comp.p_CountTeamsInDivision();
if(foundTeamCount>0 && foundTeamCount!=comp.m_requiredTeamCount){
bb_std_lang.print("Validation failed. Competition "+String.valueOf(comp.m_id)+"("+comp.m_name+") should have "+String.valueOf(comp.m_requiredTeamCount)+" teams and actually has "+String.valueOf(foundTeamCount));
 isValid=false;
}
}
}
return isValid?1:0;
}

}
