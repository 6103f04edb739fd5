/*
 * Holds one slot's card, id, filter, combination tags, enable and lock flags, attributes and shell
 * name. Slots compare its change counter to know when to rebuild their card. Filters and
 * combinations are "|"-separated tag lists matched by p_ExistMatch.
 */
package uk.seltedor.nsfc;

class c_CardSlotData implements c_IDepComparable{
	c_Card m_data;
	int m_changeCounter;
	String m_id;
	String m_filter;
	boolean m_enabled;
	boolean m_locked;
	String m_combination;
	c_StringMap6 m_attributes;
	String m_shell;
	boolean m_instantiated;

	c_CardSlotData(){
		this.m_data = null;
		this.m_changeCounter = 0;
		this.m_id = bb_empty.g_emptyString;
		this.m_filter = bb_empty.g_emptyString;
		this.m_enabled = true;
		this.m_locked = false;
		this.m_combination = bb_empty.g_emptyString;
		this.m_attributes = new c_StringMap6().m_StringMap_new();
		// New data defaults to enabled, unlocked, instantiated and the "GameScreen" shell.
		this.m_shell = "GameScreen";
		this.m_instantiated = true;
	}
	public final c_CardSlotData m_CardSlotData_new(String t_id,String t_filter,c_Card t_data){
		this.m_id=t_id;
		this.m_filter=t_filter;
		this.m_data=t_data;
		return this;
	}
	public final c_CardSlotData m_CardSlotData_new2(){
		return this;
	}
	@Override
	public final int p_Compare8(Object t_o){
		c_Card t_thisCard=this.p_GetCard();
		c_Card t_otherCard=bb_std_lang.as(c_CardSlotData.class,t_o).p_GetCard();
		// A slot with no card sorts first, even when the other slot is also empty; otherwise the
		// comparison is passed on to the cards.
		if(t_thisCard==null){
			return -1;
		}
		if(t_otherCard==null){
			return 1;
		}
		return t_thisCard.p_Compare8(t_otherCard);
	}
	/**
	 * True when any "|"-part of one list equals a part of the other. Example: "red|blue" and
	 * "blue" match.
	 */
	public final boolean p_ExistMatch(String t_filter1,String t_filter2){
		String[] t_parts1=bb_std_lang.split(t_filter1,"|");
		String[] t_parts2=bb_std_lang.split(t_filter2,"|");
		for(int t_i=0;t_i<=bb_std_lang.length(t_parts1)-1;t_i=t_i+1){
			for(int t_i2=0;t_i2<=bb_std_lang.length(t_parts2)-1;t_i2=t_i2+1){
				if(t_parts1[t_i].compareTo(t_parts2[t_i2])==0){
					return true;
				}
			}
		}
		return false;
	}
	public final String p_GetAttribute(String t_id){
		return this.m_attributes.p_Get(t_id);
	}
	public final c_Card p_GetCard(){
		return this.m_data;
	}
	public final int p_GetChangeCounter(){
		return this.m_changeCounter;
	}
	public final String p_GetFilter(){
		return this.m_filter;
	}
	public final String p_GetId(){
		return this.m_id;
	}
	public final String p_GetShell(){
		return this.m_shell;
	}
	public final boolean p_HasChanged(int t_counter){
		return this.m_changeCounter!=t_counter;
	}
	/**
	 * Tests the combination tags, while p_IsSwitchable tests the filter.
	 */
	public final boolean p_IsCombinable(String t_filter){
		if(this.m_data==null){
			//Don't match with empty slots
			return false;
		}
		return this.p_ExistMatch(this.m_combination,t_filter);
	}
	public final boolean p_IsEnabled(){
		return this.m_enabled;
	}
	public final boolean p_IsLocked(){
		return this.m_locked;
	}
	public final boolean p_IsSwitchable(String t_filter){
		return this.p_ExistMatch(this.m_filter,t_filter);
	}
	public final void p_MarkChanged(){
		this.m_changeCounter+=1;
	}
	public final void p_SetAttribute(String t_id,String t_value){
		this.m_attributes.p_Set19(t_id,t_value);
	}
	//markAsChanged bumps the change counter so the slot re-instantiates its card
	public final void p_SetCard2(c_Card t_newData,boolean t_markAsChanged){
		this.m_data=t_newData;
		if(t_markAsChanged){
			this.p_MarkChanged();
		}
	}
	public final void p_SetCombinations(String t_c){
		this.m_combination=t_c;
	}
	public final void p_SetEnabled(boolean t_enabled){
		this.m_enabled=t_enabled;
	}
	public final void p_SetFilter(String t_f){
		this.m_filter=t_f;
	}
	public final void p_SetInstantiated(boolean t_i){
		this.m_instantiated=t_i;
	}
	public final void p_SetLocked(boolean t_locked){
		this.m_locked=t_locked;
	}
	public final void p_SetShell(String t_name){
		this.m_shell=t_name;
	}
}
