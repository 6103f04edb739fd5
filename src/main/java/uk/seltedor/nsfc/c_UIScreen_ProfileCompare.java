/*
 * Drives a screen that compares two players side by side and lists players for selection.
 * p_OnActive caches the dialog root, list hook and two templates in static fields, and p_Shelve
 * clears them. m_SetUpPlayerData fills one comparison slot by writing keys named "P<n>..." into
 * the tcProfileCompare store and building a badge and role markers. m_AddToList adds one
 * selectable row per player, and m_SetSelectedIndex records the chosen row and can scroll to it.
 * Both the slots and the list rows use m_AddRoleMarkers to draw position badges.
 */
package uk.seltedor.nsfc;

//--------------------------------------------------------------------------------------------------------------------
// UI screen for player profile comparison
//--------------------------------------------------------------------------------------------------------------------
class c_UIScreen_ProfileCompare extends c_GScreen{
	public final c_UIScreen_ProfileCompare m_UIScreen_ProfileCompare_new(){
		super.m_GScreen_new();
		return this;
	}
	public static c_UIScreen_ProfileCompare m__Inst_CreatePool(){
		return (new c_UIScreen_ProfileCompare().m_UIScreen_ProfileCompare_new());
	}
	static c_UIScreen_ProfileCompare m__inst_pool;
	@Override
	public final c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	@Override
	public final c_Instantiatable p__Inst_Fact(){
		return (new c_UIScreen_ProfileCompare().m_UIScreen_ProfileCompare_new());
	}
	/**
	 * Valid only between p_OnActive and p_Shelve; m_SetDialogState checks for null, but the other
	 * helpers do not.
	 */
	static c_GGadget m_dialogRoot;
	static c_GGadget m_listHook;
	static c_GTemplate m_playerEntryTemplate;
	static c_GTemplate m_roleMarkerTemplate;
	
	@Override
	public final int p_OnActive(){
		c_UIScreen_ProfileCompare.m_dialogRoot=c_GGadget.m_CreateDurable(this,"DialogRoot",0,0);
		c_UIScreen_ProfileCompare.m_listHook=c_GGadget.m_CreateDurable(this,"ListHook",0,0);
		c_UIScreen_ProfileCompare.m_playerEntryTemplate=c_GTemplate.createDurable(this,"PlayerEntry",0,0);
		c_UIScreen_ProfileCompare.m_roleMarkerTemplate=c_GTemplate.createDurable(this,"RoleMarker",0,0);
		return 0;
	}
	@Override
	public final int p_Shelve(){
		super.p_Shelve();
		c_UIScreen_ProfileCompare.m_dialogRoot=null;
		c_UIScreen_ProfileCompare.m_listHook=null;
		c_UIScreen_ProfileCompare.m_playerEntryTemplate=null;
		c_UIScreen_ProfileCompare.m_roleMarkerTemplate=null;
		return 0;
	}
	/**
	 * Picks a colour by position code, 0 to 3 for keeper, defender, midfielder and attacker; any
	 * other code keeps the initial t_col.
	 */
	public static void m_AddRoleMarkers(c_Person_Player t_p,c_GGadget t_hook){
		String t_col="";
		if(t_p.m_position==0){
			t_col=bb_class_matchformation.g_COL_KEEPER;
		}else{
			if(t_p.m_position==1){
				t_col=bb_class_matchformation.g_COL_DEFENDER;
			}else{
				if(t_p.m_position==2){
					t_col=bb_class_matchformation.g_COL_MIDFIELDER;
				}else{
					if(t_p.m_position==3){
						t_col=bb_class_matchformation.g_COL_ATTACKER;
					}
				}
			}
		}
		String t_pos=c_Person_Player.m_GetStringPosition(t_p.m_position,false,false,bb_class_locale.g_LLCODE_NONE);
		// One marker is drawn per side in the "/"-separated side string, so "L/R" gives two
		// markers and "R" gives one.
		String[] t_sides=bb_std_lang.split(t_p.p_GetStringSide(true,"/"),"/");
		int t_s=0;
		String t_side="";
		int t_sideCount=bb_std_lang.length(t_sides);
		int t_iter=0;
		// t_iter counts passes and t_s indexes t_sides; both rise by one each pass, so each side
		// element gets exactly one marker.
		while(t_iter<t_sideCount){
			t_iter=t_iter+1;
			c_GGadget t_markerInst=c_UIScreen_ProfileCompare.m_roleMarkerTemplate.p_CloneDisposable();
			t_hook.p_AddLocalChild2(t_markerInst);
			t_side=t_sides[t_s];
			// Keepers show the position text alone, with the side dropped.
			if(t_p.m_position==0){
				t_side=bb_empty.g_emptyString;
			}
			t_markerInst.p_CreateDisposableSubGadget("RoleBackground",0,0).p_SetElementColour(0,t_col);
			// The label joins the position and the side, so position "D" with side "L" reads "DL".
			t_markerInst.p_CreateDisposableSubGadget("RoleText",0,0).p_SetText(t_pos+t_side);
			t_s+=1;
		}
	}
	/**
	 * t_compareNum selects the slot, and every key is "P" + number + field, so slot 1 writes
	 * "P1Name", "P1Age" and so on. The badge comes from the club looked up by the person's clubid.
	 */
	public static void m_SetUpPlayerData(c_Person_Player t_person,int t_compareNum){
		c_TClub t_club=c_TClub.m_SelectById(t_person.m_clubid,false);
		c_GameCards.get().setPlayer("ProfileCompareP"+String.valueOf(t_compareNum),t_person,"OverlayLayer3",false,bb_empty.g_emptyString);
		new c_BadgeController().m_BadgeController_new("OverlayLayer3","P"+String.valueOf(t_compareNum)+"Badge",null).p_GenerateBadge2(t_club);
		bb_generated.g_tcProfileCompare.p_SetString("P"+String.valueOf(t_compareNum)+"Name",t_person.p_GetFullName(false));
		// Numeric fields go through p_Set4 and text fields through p_SetString.
		bb_generated.g_tcProfileCompare.p_Set4("P"+String.valueOf(t_compareNum)+"Rating",t_person.p_GetStarRating2(false,false,false,-1,-1));
		bb_generated.g_tcProfileCompare.p_SetString("P"+String.valueOf(t_compareNum)+"PositionType",t_person.p_GetMyStringPosition(false,false,bb_class_locale.g_LLCODE_NONE));
		bb_generated.g_tcProfileCompare.p_SetString("P"+String.valueOf(t_compareNum)+"PositionSide",t_person.p_GetStringSide(false,"/"));
		bb_generated.g_tcProfileCompare.p_Set4("P"+String.valueOf(t_compareNum)+"Age",t_person.p_GetAge());
		bb_generated.g_tcProfileCompare.p_Set4("P"+String.valueOf(t_compareNum)+"Value",t_person.p_GetValue());
		bb_generated.g_tcProfileCompare.p_SetString("P"+String.valueOf(t_compareNum)+"ContractExpires",t_person.p_GetStringContractExpiration(false));
		bb_generated.g_tcProfileCompare.p_Set4("P"+String.valueOf(t_compareNum)+"Energy",t_person.m_energy);
		bb_generated.g_tcProfileCompare.p_SetString("P"+String.valueOf(t_compareNum)+"Happiness",t_person.p_GetStringHappiness());
		// Skill indices 0 to 4 are written as Tackling, Technique, Dribbling, Pace and Strength,
		// in that order.
		bb_generated.g_tcProfileCompare.p_Set4("P"+String.valueOf(t_compareNum)+"Tackling",t_person.p_GetSkill(0,false,false,false,-1,-1));
		bb_generated.g_tcProfileCompare.p_Set4("P"+String.valueOf(t_compareNum)+"Technique",t_person.p_GetSkill(1,false,false,false,-1,-1));
		bb_generated.g_tcProfileCompare.p_Set4("P"+String.valueOf(t_compareNum)+"Dribbling",t_person.p_GetSkill(2,false,false,false,-1,-1));
		bb_generated.g_tcProfileCompare.p_Set4("P"+String.valueOf(t_compareNum)+"Pace",t_person.p_GetSkill(3,false,false,false,-1,-1));
		bb_generated.g_tcProfileCompare.p_Set4("P"+String.valueOf(t_compareNum)+"Strength",t_person.p_GetSkill(4,false,false,false,-1,-1));
		bb_generated.g_tcProfileCompare.p_SetString("P"+String.valueOf(t_compareNum)+"Trait",t_person.p_GetStringTrait2(false,false));
		bb_generated.g_tcProfileCompare.p_SetString("P"+String.valueOf(t_compareNum)+"TraitDesc",t_person.p_GetStringTrait2(true,false));
		c_GGadget t_rolesHook=c_GGadget.m_CreateDisposable2("OverlayLayer3","P"+String.valueOf(t_compareNum)+"RolesHook",0,0);
		// Clearing the hook first stops markers from an earlier call for the same slot from piling
		// up.
		t_rolesHook.m_root.p_ClearChildren();
		c_UIScreen_ProfileCompare.m_AddRoleMarkers(t_person,t_rolesHook);
		// Re-runs the "ChildrenOffset" doodad after the markers are added so they are laid out.
		bb_std_lang.as(c_ChildrenOffset.class,t_rolesHook.p_GetElementDoodadByRef(0,"ChildrenOffset")).p_Update4(t_rolesHook.m_root);
	}
	public static void m_AddToList(c_Person_Player t_p,int t_index){
		c_GGadget t_cloned=c_UIScreen_ProfileCompare.m_playerEntryTemplate.p_CloneDisposable();
		c_UIScreen_ProfileCompare.m_listHook.p_AddLocalChild2(t_cloned);
		// The row's "id" var holds the caller's index, which ties the row back to the player it
		// shows.
		t_cloned.p_Var("id").p_Set18(t_index);
		c_GGadget t_nameSubGadget=t_cloned.p_CreateDisposableSubGadget("Name",0,0);
		t_nameSubGadget.p_SetText(t_p.p_GetName3(true,false));
		c_GGadget t_rolesHook=t_cloned.p_CreateDisposableSubGadget("RoleMarkerHook",0,0);
		c_UIScreen_ProfileCompare.m_AddRoleMarkers(t_p,t_rolesHook);
	}
	/**
	 * The index is stored as a float but cast to int for scrolling, so 2.7 scrolls to item 2.
	 */
	public static void m_SetSelectedIndex(float t_index,boolean t_scrollToItem){
		bb_generated.g_tProfileCompare_SelectedIndex.m_value=t_index;
		if(t_scrollToItem){
			bb_std_lang.as(c_ScrollingList.class,c_UIScreen_ProfileCompare.m_listHook.p_GetElementDoodadByRef(0,"ScrollingList")).p_ScrollTo((int)t_index,2,false,0.0f);
		}
	}
	public static void m_SetDialogState(String t_state){
		if(c_UIScreen_ProfileCompare.m_dialogRoot==null){
			return;
		}
		// The state string is wrapped in c_EX_String because the "state" var is set through
		// p_Set8.
		c_EX_String t_state2=new c_EX_String().m_EX_String_new(t_state);
		c_UIScreen_ProfileCompare.m_dialogRoot.p_Var("state").p_Set8(t_state2);
	}
}
