/*
 * Publishes sponsor data to the UI by writing tweak values and generated globals, and keeps no
 * state on the screen instance. ShowCurrentSponsorDetails copies one of the player's current
 * sponsors into the tCurrentSponsor_ globals. UpdateSponsors writes each offered sponsor into
 * "ChooseSponsor" tweaks keyed by a 1-based slot number. The selection, sponsor type and offer
 * count are written to or read from shared tweaks.
 */
package uk.seltedor.nsfc;

class c_UIScreen_ChooseSponsor extends c_GScreen
{
	static c_UIScreen_ChooseSponsor m__inst_pool = null;
	public final c_UIScreen_ChooseSponsor m_UIScreen_ChooseSponsor_new() {
		super.m_GScreen_new();
		return this;
	}

	public final static c_UIScreen_ChooseSponsor m__Inst_CreatePool() {

		return new c_UIScreen_ChooseSponsor().m_UIScreen_ChooseSponsor_new();
	}
	// Methods:
	public final c_Instantiatable p__Inst_Pool() {

		return (c_Instantiatable)c_UIScreen_ChooseSponsor.m__inst_pool;
	}
	public final c_Instantiatable p__Inst_Fact() {

		return (c_Instantiatable)new c_UIScreen_ChooseSponsor().m_UIScreen_ChooseSponsor_new();
	}
	public final int p_Shelve () {
		super.p_Shelve();
		return 0;
	}
	// Functions:
	public final static int m_GetSelected() {
		// The selection is stored as a float, so it is truncated to an int here.
		return (int)bb_generated.g_tChooseSponsor_Selected.m_value;
	}
	public final static int m_ShowCurrentSponsorDetails(int t_sponsorIndex) {
		c_Sponsor t_spon;
		// t_sponsorIndex must be a valid index into the player's m_mysponsors array, or the array
		// access throws.
		t_spon=bb_gamestate.g_player.m_mysponsors[t_sponsorIndex];
		bb_generated.g_tCurrentSponsor_Name.m_value=t_spon.p_GetName2();
		bb_generated.g_tCurrentSponsor_WinBonus.m_value=t_spon.p_GetRealWinBonus();
		bb_generated.g_tCurrentSponsor_GoalBonus.m_value=t_spon.p_GetRealGoalBonus();
		bb_generated.g_tCurrentSponsor_TermRemaining.m_value=t_spon.m_term;
		bb_generated.g_tCurrentSponsor_Id.m_value=t_spon.m_id;
		bb_generated.g_tCurrentSponsor_ContractDuration.m_value=t_spon.m_startterm;
		bb_generated.g_tCurrentSponsor_GoalBonusesEarned.m_value=t_spon.m_earned_bonus_goal;
		bb_generated.g_tCurrentSponsor_WinBonusesEarned.m_value=t_spon.m_earned_bonus_win;
		return 0;
	}
	public final static void m_UpdateSponsor(int t_i,c_Sponsor t_spon,int t_playerSponsorIndex) {
		// Keys join "Sponsor", the slot number and the field. For example, slot 2 writes
		// "Sponsor2WinBonus", "Sponsor2Name" and so on in the "ChooseSponsor" group. Slot numbers
		// start at 1.
		c_TweakValueFloat.m_Set("ChooseSponsor","Sponsor"+String.valueOf(t_i)+"WinBonus",
			t_spon.p_GetRealWinBonus());
		c_TweakValueFloat.m_Set("ChooseSponsor","Sponsor"+String.valueOf(t_i)+"GoalBonus",
			t_spon.p_GetRealGoalBonus());
		c_TweakValueFloat.m_Set("ChooseSponsor","Sponsor"+String.valueOf(t_i)+"Duration",
			t_spon.m_term);
		c_TweakValueString.m_Set("ChooseSponsor","Sponsor"+
			String.valueOf(t_i)+"Name",t_spon.p_GetName2());
		c_TweakValueFloat.m_Set("ChooseSponsor","Sponsor"+String.valueOf(t_i)+"Id",
			t_spon.m_id);
		c_TweakValueFloat.m_Set("ChooseSponsor","Sponsor"+String.valueOf(t_i)+"Upfront",
			t_spon.m_upfrontpayment);
		c_TweakValueFloat.m_Set("ChooseSponsor","Sponsor"+String.valueOf(t_i)+"FanApproval",
			t_spon.p_GetFanApproval());
	}
	public final static void m_UpdateSponsors(int t_playerSponsorIndex,c_Sponsor[] 
		t_spon) {
		// Sponsor slots are numbered from 1
		int t_i=0;
		// The counter is incremented before it is used, so for three offers the array indices 0, 1
		// and 2 fill slots 1, 2 and 3. An empty array writes nothing.
		while(t_i<bb_std_lang.length(t_spon)){
			t_i+=1;
			m_UpdateSponsor(t_i,t_spon[t_i-1],t_playerSponsorIndex);
		}
	}
	public final static int m_SetSelected(int t_index) {
		// Stores the index as a float tweak in the "ChooseSponsor" group under "Selected".
		c_TweakValueFloat.m_Set("ChooseSponsor","Selected",t_index);
		return 0;
	}
	public final static void m_SetSponsorType(int t_type) {
		bb_generated.g_tChooseSponsor_Type.m_value=t_type;
	}
	public final static void m_SetOfferCount(int t_count) {
		bb_generated.g_tChooseSponsor_OfferCount.m_value=t_count;
	}
	public final int p_OnActive () {
		return 0;
	}
}
