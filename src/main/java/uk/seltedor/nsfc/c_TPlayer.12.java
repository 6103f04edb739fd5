package uk.seltedor.nsfc;

// The player's string formatting, statistics, squad and transfer queries,
// facility costs and card and board loading.
class c_TPlayer
{

c_TMyDate m_date=null;
c_ArrayList10 m_list_squad=null;

c_ArchivedPlayerDataMap m_map_archive=null;
c_IntArrayList m_list_reservedPlayers=(new c_IntArrayList()).m_IntArrayList_new();
float m_relation_Fans=50.0f;

c_Sponsor[] m_mysponsors=new c_Sponsor[3];
float m_relation_Sponsor=0.0f;
float m_relation_Press=10.0f;

/**
 * Index 0 and index 1 are separate tallies, so t_career must be 0 or 1.
 */
int[] m_stats_Drawn=new int[2];
int[] m_stats_Lost=new int[2];
int[] m_stats_TransfersIn=new int[2];
int[] m_stats_TransfersInTotal=new int[2];
int[] m_stats_TransfersOut=new int[2];
int[] m_stats_TransfersOutTotal=new int[2];
int[] m_stats_GoalsFor=new int[2];
int[] m_stats_GoalsAgainst=new int[2];
int[] m_stats_LongestWinningStreak=new int[2];
int[] m_stats_LongestUnbeatenStreak=new int[2];
int[] m_stats_LongestLosingStreak=new int[2];
/**
 * Thresholds are strict: below 30, 50, 70 and 90, then the top band. The starting value of 50
 * reads as Happy.
 */
public final String p_GetStringFanRelationship(){
if(m_relation_Fans<30.0f){
return bb_class_locale.g_LText("relationship_VeryUnhappy",false,bb_class_locale.g_LLCODE_NONE);
}
if(m_relation_Fans<50.0f){
return bb_class_locale.g_LText("relationship_Unhappy",false,bb_class_locale.g_LLCODE_NONE);
}
if(m_relation_Fans<70.0f){
return bb_class_locale.g_LText("relationship_Happy",false,bb_class_locale.g_LLCODE_NONE);
}
if(m_relation_Fans<90.0f){
return bb_class_locale.g_LText("relationship_VeryHappy",false,bb_class_locale.g_LLCODE_NONE);
}
return bb_class_locale.g_LText("relationship_ExtremelyHappy",false,bb_class_locale.g_LLCODE_NONE);
}
/**
 * A streak of zero shows as "-" rather than "0 games".
 */
public final String p_GetStringLongestLosingStreak(int t_career){
if(m_stats_LongestLosingStreak[t_career]==0){
return "-";
}
return String.valueOf(m_stats_LongestLosingStreak[t_career])+" "+bb_class_locale.g_LText("games",false,bb_class_locale.g_LLCODE_NONE);
}
public final String p_GetStringLongestUnbeatenStreak(int t_career){
if(m_stats_LongestUnbeatenStreak[t_career]==0){
return "-";
}
return c_TextLTR.m_LTR2(m_stats_LongestUnbeatenStreak[t_career])+" "+bb_class_locale.g_LText("games",false,bb_class_locale.g_LLCODE_NONE);
}
public final String p_GetStringLongestWinningStreak(int t_career){
if(m_stats_LongestWinningStreak[t_career]==0){
return "-";
}
return c_TextLTR.m_LTR2(m_stats_LongestWinningStreak[t_career])+" "+bb_class_locale.g_LText("games",false,bb_class_locale.g_LLCODE_NONE);
}
public final String p_GetStringPressRelationship(){
if(m_relation_Press<30.0f){
return bb_class_locale.g_LText("relationship_Uninterested",false,bb_class_locale.g_LLCODE_NONE);
}
if(m_relation_Press<50.0f){
return bb_class_locale.g_LText("relationship_Unimpressed",false,bb_class_locale.g_LLCODE_NONE);
}
if(m_relation_Press<70.0f){
return bb_class_locale.g_LText("relationship_Curious",false,bb_class_locale.g_LLCODE_NONE);
}
if(m_relation_Press<90.0f){
return bb_class_locale.g_LText("relationship_Impressed",false,bb_class_locale.g_LLCODE_NONE);
}
return bb_class_locale.g_LText("relationship_Obsessed",false,bb_class_locale.g_LLCODE_NONE);
}
public final String p_GetStringRandomHorseName(){
String[] t_names=bb_std_lang.split(bb_app.g_LoadString("MyData/Names/Horse.txt"),"\n");
// MyRand(n) yields 1..n, so subtracting 1 gives a valid index. Trim drops a trailing carriage
// return left by splitting on newlines.
String t_horsename=t_names[(bb_various.g_MyRand(bb_std_lang.length(t_names))-1)].trim();
return c_NameMappings.m_GetMappedName(t_horsename);
}
public final String p_GetStringSponsorRelationship(){
// No valid sponsor takes precedence over any relationship value.
if(!GameState.g_player.p_GotSponsor()){
return bb_class_locale.g_LText("finances_NoSponsor",false,bb_class_locale.g_LLCODE_NONE);
}
if(m_relation_Sponsor<30.0f){
return bb_class_locale.g_LText("relationship_VeryUnhappy",false,bb_class_locale.g_LLCODE_NONE);
}
if(m_relation_Sponsor<50.0f){
return bb_class_locale.g_LText("relationship_Unhappy",false,bb_class_locale.g_LLCODE_NONE);
}
if(m_relation_Sponsor<70.0f){
return bb_class_locale.g_LText("relationship_Happy",false,bb_class_locale.g_LLCODE_NONE);
}
if(m_relation_Sponsor<90.0f){
return bb_class_locale.g_LText("relationship_VeryHappy",false,bb_class_locale.g_LLCODE_NONE);
}
return bb_class_locale.g_LText("relationship_ExtremelyHappy",false,bb_class_locale.g_LLCODE_NONE);
}
public final String p_GetStringStatsDrawn(int t_career){
int t_percentage=p_GetPercentageStatsDrawn(t_career);
return String.valueOf(m_stats_Drawn[t_career])+" ("+String.valueOf(t_percentage)+"%)";
}
public final String p_GetStringStatsLost(int t_career){
int t_percentage=p_GetPercentageStatsLost(t_career);
return String.valueOf(m_stats_Lost[t_career])+" ("+String.valueOf(t_percentage)+"%)";
}
public final String p_GetStringStatsPlayed(int t_career){
return String.valueOf(p_GetMatchesPlayed(1));
}
public final String p_GetStringStatsWon(int t_career){
return String.valueOf(p_GetPercentageStatsWon(t_career))+"%";
}
public final String p_GetStringTimeOfDayGreeting(){
// Picks at random, not by the clock. The empty string is reached only if MyRand goes outside 1..3.
int t_rand=bb_various.g_MyRand(3);
if(t_rand==1){
return bb_class_locale.g_LText("greeting_GoodMorning",false,bb_class_locale.g_LLCODE_NONE);
}
if(t_rand==2){
return bb_class_locale.g_LText("greeting_GoodAfternoon",false,bb_class_locale.g_LLCODE_NONE);
}
if(t_rand==3){
return bb_class_locale.g_LText("greeting_GoodEvening",false,bb_class_locale.g_LLCODE_NONE);
}
return "";
}
public final String p_GetStringTransferWindowStatus(){
// The sign carries the state. Positive is weeks left while open, 0 opens next season, and negative
// counts matches until it opens. For example, -3 fills $num with 3.
int t_weeksRemaining=p_TransferWindowRemaining(true);
if(t_weeksRemaining>0){
if(t_weeksRemaining==1){
return bb_class_locale.g_LText("TICKER_TRANSFERWINDOW_CLOSESNEXTMATCH",false,bb_class_locale.g_LLCODE_NONE);
}else{
return bb_std_lang.replace(bb_class_locale.g_LText("TICKER_TRANSFERWINDOW_CLOSESXMATCHES",false,bb_class_locale.g_LLCODE_NONE),"$num",c_TextLTR.m_LTR2(t_weeksRemaining));
}
}else{
if(t_weeksRemaining==0){
return bb_class_locale.g_LText("TICKER_TRANSFERWINDOW_OPENSNEXTSEASON",false,bb_class_locale.g_LLCODE_NONE);
}else{
if(t_weeksRemaining==-1){
return bb_class_locale.g_LText("TICKER_TRANSFERWINDOW_OPENSNEXTMATCH",false,bb_class_locale.g_LLCODE_NONE);
}else{
return bb_std_lang.replace(bb_class_locale.g_LText("TICKER_TRANSFERWINDOW_OPENSXMATCHES",false,bb_class_locale.g_LLCODE_NONE),"$num",c_TextLTR.m_LTR2(-t_weeksRemaining));
}
}
}
}
public final String p_GetStringTransfersIn(int t_career){
return c_TextLTR.m_LTR(String.valueOf(m_stats_TransfersIn[t_career])+" ("+String.valueOf(m_stats_TransfersInTotal[t_career])+")");
}
public final String p_GetStringTransfersOut(int t_career){
return c_TextLTR.m_LTR(String.valueOf(m_stats_TransfersOut[t_career])+" ("+String.valueOf(m_stats_TransfersOutTotal[t_career])+")");
}
c_Person_Staff[] m_coach=new c_Person_Staff[5];
c_ArrayList30 m_list_coachingcards=null;
c_ArrayList31 m_list_managercards=null;
c_ArrayList32 m_list_staffboostcards=null;
c_List8 m_list_shortlisted=null;
/**
 * All three card lists must already be loaded, or the size calls fail on null.
 */
public final int p_GetTotalCardsValue(){
int t_val=0;
int t_len=m_list_coachingcards.p_Size();
for(int t_i=0;t_i<t_len;t_i=t_i+1){
t_val+=m_list_coachingcards.p_Get6(t_i).p_GetSellPrice();
}
t_len=m_list_managercards.p_Size();
for(int t_i2=0;t_i2<t_len;t_i2=t_i2+1){
t_val+=m_list_managercards.p_Get6(t_i2).p_GetSellPrice();
}
t_len=m_list_staffboostcards.p_Size();
for(int t_i3=0;t_i3<t_len;t_i3=t_i3+1){
t_val+=m_list_staffboostcards.p_Get6(t_i3).p_GetSellPrice();
}
return t_val;
}
/**
 * Sums the build price of every level already built, for the first 12 entries of t_f. For example,
 * level 3 adds the prices for levels 1, 2 and 3. Level 6 adds nothing for facilities 2, 3 and 4.
 */
public final int p_GetTotalFacilityCost(int[] t_f){
int t_cost=0;
for(int t_i=0;t_i<12;t_i=t_i+1){
int t_lvl=t_f[t_i];
if(t_i==5){
// facility 5 is costed from level 3, and not at all at level 6
int t_j=3;
while(t_j<=t_lvl){
if(t_lvl==6){
}else{
t_cost+=p_GetNextBuildPrice(t_i,t_j);
}
t_j+=1;
}
}else{
for(int t_j2=1;t_j2<=t_lvl;t_j2=t_j2+1){
if(t_lvl==6 && (t_i==2 || t_i==3 || t_i==4)){
}else{
t_cost+=p_GetNextBuildPrice(t_i,t_j2);
}
}
}
}
return t_cost;
}
public final int p_GetTotalFacilityCost2(){
return p_GetTotalFacilityCost(m_facilities);
}
/**
 * Players with any nonzero prospect value are excluded.
 */
public final float p_GetTotalSquadEnergy(){
float t_val=0.0f;
c_IDepEnumerator6 t_=m_list_squad.p_ObjectEnumerator();
while(t_.p_HasNext()){
c_Person_Player t_pp=t_.p_NextObject();
if(t_pp.m_prospect!=0){
continue;
}
t_val+=t_pp.m_energy;
}
return t_val;
}
public final int p_GetTotalSquadLimit(){
int t_limit=(int)(bb_generated.g_tEconomyBalance_TotalSquadSizeCap.p_Output());
return t_limit;
}
int[] m_facilities=new int[12];
public final c_Person_Player p_GetTransferOffer(){
if(!p_TransferWindowIsOpen(false)){
return null;
}
// Changes the shared sort key and reorders the squad itself, so the first player to pass every
// check below is the one offered.
c_Person_Player.m_sortby=26;
m_list_squad.p_Sort2(false,null);
c_IDepEnumerator6 t_=m_list_squad.p_ObjectEnumerator();
while(t_.p_HasNext()){
c_Person_Player t_pp=t_.p_NextObject();
if(t_pp.m_prospect>0){
continue;
}
int t_tempval=t_pp.p_GetValue();
if(t_tempval<100){
continue;
}
if(t_pp.p_IsRaw()){
continue;
}
if(t_pp.m_transferbid!=null){
continue;
}
// Each player who gets this far has a one-in-three chance, so the result can differ between calls.
if(bb_various.g_MyRand(3)!=1){
continue;
}
if(t_pp.m_apps<=0){
continue;
}
if(t_pp.m_injured!=0){
continue;
}
// Players signed within the last 90 days are kept.
if(GameState.g_player.m_date.m_sdate<=t_pp.m_contractsigneddate+90){
continue;
}
// A position 0 player is never offered while the squad has two or fewer at that position.
if(t_pp.m_position==0 && GameState.g_player.p_CountPlayersByPosition(0,false,false,-1)<=2){
continue;
}
if(t_pp.p_Retiring()){
continue;
}
return t_pp;
}
return null;
}

public final String p_GetTwitterHandle(){
String t_twitterhandle="";
// When text is inverted, the @ goes at the end. Spaces become underscores and apostrophes are
// dropped, so "A B'C" gives "@A_BC".
if(c_TextLTR.m_invertText){
t_twitterhandle=bb_std_lang.replace(bb_std_lang.replace(p_GetName(false)," ","_"),"'",bb_empty.g_emptyString)+"@";
}else{
t_twitterhandle="@"+bb_std_lang.replace(bb_std_lang.replace(p_GetName(false)," ","_"),"'",bb_empty.g_emptyString);
}
return t_twitterhandle;
}
public final c_Person_Player p_GetUnhappiestPlayer(){
c_Person_Player t_plr=null;
// Only happiness below 100 counts. The result is null if nobody is under 100 or there are no
// non-prospects. On a tie, the first player found is kept.
int t_lowesthappiness=100;
c_IDepEnumerator6 t_=m_list_squad.p_ObjectEnumerator();
while(t_.p_HasNext()){
c_Person_Player t_sp=t_.p_NextObject();
if(t_sp.m_prospect!=0){
continue;
}
int t_high2=(int)(t_sp.p_GetHappiness());
if(t_high2<t_lowesthappiness){
t_plr=t_sp;
t_lowesthappiness=t_high2;
}
}
return t_plr;
}

public final int p_GetUnoccupiedFacility(){
// Pairs each facility with its coach slot: 6→0, 7→1, 8→2, 11→3, 9→4. The first built facility with
// an empty slot wins, and -1 means none.
if(m_facilities[6]>0 && m_coach[0]==null){
return 6;
}
if(m_facilities[7]>0 && m_coach[1]==null){
return 7;
}
if(m_facilities[8]>0 && m_coach[2]==null){
return 8;
}
if(m_facilities[11]>0 && m_coach[3]==null){
return 11;
}
if(m_facilities[9]>0 && m_coach[4]==null){
return 9;
}
return -1;
}
public final int p_GetValidUnopenedPacksCount(){
return c_PendingPackSave.m_GetValidUnopenedPacksCount();
}

public final int p_GetWeatherSeason(){
// Week bands: under 5 is 1, 5–17 is 2, 18–30 is 3, 31–42 is 0, and 43 onward returns to 1.
int t_currentWeek=m_date.p_GetWeek();
if(t_currentWeek<5){
return 1;
}
if(t_currentWeek<18){
return 2;
}
if(t_currentWeek<31){
return 3;
}
if(t_currentWeek<43){
return 0;
}
return 1;
}
public final c_Person p_GetYouthCoach(){
if(m_coach[2]!=null){
return m_coach[2];
}
// Without a coach in slot 2, the assistant stands in.
return GameState.g_assistant;
}
public final boolean p_GotSponsor(){
// Any one of the three slots with a valid sponsor is enough.
for(int t_i=0;t_i<3;t_i=t_i+1){
if(m_mysponsors[t_i]!=null){
if(m_mysponsors[t_i].p_IsValid2()){
return true;
}
}
}
return false;
}
public final boolean p_HasPhysio(){
if(m_coach[4]!=null){
return true;
}
return false;
}
public final boolean p_HasScout(){
if(m_coach[3]!=null){
return true;
}
return false;
}
public final int p_IncreaseSquadFitness(float t_amt){
c_IDepEnumerator6 t_=m_list_squad.p_ObjectEnumerator();
while(t_.p_HasNext()){
c_Person_Player t_sp=t_.p_NextObject();
if(t_sp.m_prospect>0){
continue;
}
t_sp.p_UpdateEnergy(t_amt);
}
return 0;
}
/**
 * Both tallies grow together.
 */
public final void p_IncreaseStatGoalsAgainst(int t_amt){
m_stats_GoalsAgainst[0]+=t_amt;
m_stats_GoalsAgainst[1]+=t_amt;
}
public final void p_IncreaseStatGoalsFor(int t_amt,boolean t_checkAchievements){
m_stats_GoalsFor[0]+=t_amt;
m_stats_GoalsFor[1]+=t_amt;
}

public final boolean p_IsDoingFinalStadiumRebuild(){
int t_level=m_facilities[1];
boolean t_locked=GameState.g_player.p_LockedFromConstruction(1);
return t_level==5 && t_locked;
}
public final boolean p_IsIdReserved(int t_id){
return m_list_reservedPlayers.p_ContainsInt(t_id);
}
public final boolean p_IsInArchive(int t_id){
return m_map_archive.p_Contains2(t_id);
}
public final boolean p_IsInSquad(int t_id){
c_Person_Player t_sp=p_GetSquadPlayer(t_id);
if(t_sp!=null){
return true;
}
return false;
}
public final boolean p_IsShortlisted(int t_id){
c_Node18 t_=m_list_shortlisted.p_FirstNode();
while(t_!=null){
c_Node18 t_node=t_;
t_=t_.p_NextNode();
String t_name=t_node.p_Value();
String[] t_parts=bb_std_lang.split(t_name,"/");
// Entries hold the id before the first "/". Comparing whole strings keeps id 12 from matching
// "120/...".
if(t_parts[0].compareTo(String.valueOf(t_id))==0){
return true;
}
}
return false;
}
public final void p_LevelUp(String t_skill,float t_value,boolean t_showScreen){
c_TweakValueFloat.m_Set("Player","LevelUp",1.0f);
c_TweakValueFloat.m_Set("Player","LevelUpInt",t_value);
c_TweakValueString.m_Set("Player","LevelUpText","Congratulations! You've reached "+t_skill+" "+String.valueOf((int)t_value));
c_TScreen_StaffHireList.m_RefreshAvailableStaff(true);
if(t_showScreen){
// The level-up screen is skipped while the FTUE is active, but the tweak values above are still
// set.
if(!c_FTUE.m_Get().p_IsEnabled()){
c_TScreen_LevelUp.m_SetUpScreen();
}
}
}
public final int p_LoadBoardTargetData(){
bb_various.g_Applog("LoadBoardTargetData");
// Replaces the global list, so loading twice does not duplicate targets.
c_BoardTarget.m_glist=(new c_ArrayList16()).m_ArrayList_new();
c_SplitString t_stringsplitter=(new c_SplitString()).m_SplitString_new(c_GameSave.m_GetCareerSlotData(11),"?");
c_SplitString t_datasplitter=(new c_SplitString()).m_SplitString_new2("/");
while(t_stringsplitter.p_Advance()){
// Records are separated by "?" and fields by "/". Records that cannot be split are skipped, and
// fields run in a fixed order, with 0 for any missing one.
if(!t_datasplitter.p_Split3(t_stringsplitter)){
continue;
}
c_BoardTarget t_bt=(new c_BoardTarget()).m_BoardTarget_new();
t_bt.m_targettype=t_datasplitter.p_PopInt(0);
t_bt.m_matchlimit=t_datasplitter.p_PopInt(0);
t_bt.m_targetnum=t_datasplitter.p_PopInt(0);
t_bt.m_oppid=t_datasplitter.p_PopInt(0);
t_bt.m_compid=t_datasplitter.p_PopInt(0);
t_bt.m_facility=t_datasplitter.p_PopInt(0);
t_bt.m_completed=t_datasplitter.p_PopInt(0);
t_bt.m_reward=t_datasplitter.p_PopInt(0);
c_BoardTarget.m_glist.p_AddLast29(t_bt);
}
return 0;
}
public final int p_LoadClubData(String t_clubData){
bb_various.g_Applog("LoadClubData");
c_SplitString t_stringsplitter=(new c_SplitString()).m_SplitString_new(t_clubData,",");
// The sort must match the order the data was saved in. Otherwise each value triple lands on the
// wrong club.
c_TClub.m_SortListBy(1,false);
c_IDepEnumerator16 t_=c_TClub.m_glist.p_ObjectEnumerator();
while(t_.p_HasNext()){
c_TClub t_cl=t_.p_NextObject();
// When the data runs out, the current club may keep only part of its triple, and later clubs keep
// their old values.
if(!t_stringsplitter.p_Advance()){
break;
}
t_cl.m_leagueid=t_stringsplitter.p_GetInt();
if(!t_stringsplitter.p_Advance()){
break;
}
t_cl.m_strength=t_stringsplitter.p_GetInt();
if(!t_stringsplitter.p_Advance()){
break;
}
t_cl.m_continentalcompid=t_stringsplitter.p_GetInt();
}
return 0;
}
public final int p_LoadClubData2(){
String t_data=c_GameSave.m_GetCareerSlotData(3);
p_LoadClubData(t_data);
return 0;
}
public final int p_LoadCoachingCardData(){
bb_various.g_Applog("Load Coach Card Data");
// Starts a fresh list so stale cards from a previous load do not remain.
m_list_coachingcards=(new c_ArrayList30()).m_ArrayList_new();
c_SplitString t_data=(new c_SplitString()).m_SplitString_new(c_GameSave.m_GetCareerSlotData(6),"?");
c_SplitString t_split=(new c_SplitString()).m_SplitString_new2("/");
while(t_data.p_Advance()){
if(!t_split.p_Split3(t_data)){
continue;
}
c_CoachingCard t_c=(new c_CoachingCard()).m_CoachingCard_new2();
t_c.m_attributetype=t_split.p_PopInt(0);
t_c.m_energycost=t_split.p_PopInt(0);
t_c.m_skillboost=t_split.p_PopInt(0);
t_c.m_attempts=t_split.p_PopInt(0);
t_c.m_quality=t_split.p_PopInt(0);
boolean t_goalie=false;
// Only a literal 1 marks a goalkeeper card. A missing field reads as 0.
if(t_split.p_PopInt(0)==1){
t_goalie=true;
}
t_c.m_goaliecard=t_goalie;
m_list_coachingcards.p_AddLast50(t_c);
}
return 0;
}
}
