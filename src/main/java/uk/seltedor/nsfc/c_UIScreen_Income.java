/*
 * Static helpers fill the income screen's disposable gadgets: description, player and club name,
 * prize money and sponsorship details. The amount goes into a generated global. The activation and
 * shelve hooks only delegate to the base screen.
 */
package uk.seltedor.nsfc;

class c_UIScreen_Income extends c_GScreen{
	public final c_UIScreen_Income m_UIScreen_Income_new(){
		super.m_GScreen_new();
		return this;
	}
	public static void m_SetDescription(String t_description){
		c_GGadget.m_CreateDisposable3("Description",0,0).p_SetText(t_description);
	}
	public static void m_SetIncomeAmount(int t_amount){
		bb_generated.g_tIncome_IncomeAmount.m_value=t_amount;
	}
	public static void m_SetPlayerName(String t_fullname,String t_clubname){
		// Both names pass through LTR before joining; for example, "A B" and "C" give "A B / C".
		c_GGadget.m_CreateDisposable3("PlayerName",0,0).p_SetText(c_TextLTR.m_LTR(t_fullname)+" / "+c_TextLTR.m_LTR(t_clubname));
	}
	public static void m_ShowPrizeMoney(){
		c_GGadget.m_CreateDisposable3("PrizeMoney",0,0).p_Show();
	}
	public static void m_ShowSponsor(c_Sponsor t_sponsor){
		c_GGadget t_gadget=c_GGadget.m_CreateDisposable3("Sponsorship",0,0);
		t_gadget.p_Show();
		// The logo image name is built from the sponsor id; an id of 7 gives "Sponsor_7".
		t_gadget.p_CreateDisposableSubGadget("SponsorLogo",0,0).p_SetElementImage(0,"Sponsor_"+String.valueOf(t_sponsor.m_id));
		t_gadget.p_CreateDisposableSubGadget("SponsorName",0,0).p_SetText(t_sponsor.p_GetName2());
	}
	static c_UIScreen_Income m__inst_pool;
	@Override
	public final c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	@Override
	public final c_Instantiatable p__Inst_Fact(){
		return new c_UIScreen_Income().m_UIScreen_Income_new();
	}
	public static c_UIScreen_Income m__Inst_CreatePool(){
		return new c_UIScreen_Income().m_UIScreen_Income_new();
	}
	@Override
	public final int p_OnActive(){
		// There is no screen-specific state, so both lifecycle hooks simply call the base versions
		// and return 0.
		super.p_OnActive();
		return 0;
	}
	@Override
	public final int p_Shelve(){
		super.p_Shelve();
		return 0;
	}
	public c_UIScreen_Income(){
	}
}
