/*
 * Builds the display gadget for a staff card. The staff type picks a template name, the colour ref
 * and HD or SD card data are added, and the three go into both the template string and the
 * reference key of a disposable gadget. The face and details are then filled in. p_SetStaffDetails
 * adds age and role for any staff member. It adds skill, construction lock and star rating only on
 * the "staff" shell when the post-match value is non-zero.
 */
package uk.seltedor.nsfc;

class c_StaffCardInstantiator extends c_PersonCardInstantiator{
	static String m_REF_STAFFCARD;
	
	public final c_StaffCardInstantiator m_StaffCardInstantiator_new(){
		super.m_PersonCardInstantiator_new();
		return this;
	}
	
	@Override
	public final c_GGadget p_Instantiate( c_CardSlotData cardslot,boolean hd ){
		c_StaffCard stc = bb_std_lang.as( c_StaffCard.class,cardslot.p_GetCard() );
		c_Person_Staff stf = stc.p_GetStaff();
		
		String colorref = bb_empty.g_emptyString;
		String stafftype = bb_empty.g_emptyString;
		
		colorref = stf.p_GetCardColourRef();
		
		// Case 4 is listed before case 3, which makes no difference to a switch. Types not listed
		// here leave stafftype empty.
		switch( stf.m_stafftype ){
			case 0:
				stafftype = "SkillsCoach";
				break;
			case 1:
				stafftype = "FitnessCoach";
				break;
			case 2:
				stafftype = "YouthCoach";
				break;
			case 4:
				stafftype = "Physio";
				break;
			case 3:
				stafftype = "Scout";
				break;
		}
		
		// Any stafftype outside 0 to 4 falls back to the generic "Coach" template.
		if( stafftype.compareTo( bb_empty.g_emptyString ) == 0 ){
			stafftype = "Coach";
		}
		
		String carddata = bb_empty.g_emptyString;
		if( hd ){
			carddata = c_CardInstantiator.m_HD_CARD;
		} else{
			carddata = c_CardInstantiator.m_SD_CARD;
		}
		
		// The template string carries the slot id, but the reference key joins m_REF_STAFFCARD
		// with only type, colour and card data. Two slots with the same kind of card therefore
		// produce the same key.
		c_GGadget card = c_GGadget.m_ManufactureDisposable( c_GShell.m_GetCurrent( cardslot.p_GetShell() ),
				"M_StaffCardTemplate:("+cardslot.p_GetId()+","+stafftype+","+colorref+"," + carddata + ")" ,
				c_StaffCardInstantiator.m_REF_STAFFCARD + stafftype+colorref+carddata);
		
		setPersonFace( card,stc.p_GetStaff(),"FFFFFF" );
		p_SetStaffDetails( card,stc.p_GetStaff(),cardslot.p_GetShell() );
		
		return card;
	}
	
	@Override
	public final c_GGadget p_InstantiateBack( c_CardSlotData cardslot ){
		bb_std_lang.error("Instantiate Back not set up for Staff Cards");
		return null;
	}
	
	public final void p_SetStaffDetails( c_GGadget card,c_Person stf,String shell ){
		// Person details are set for any person before the cast, so a non-staff person still gets
		// them and returns at the null check.
		p_SetPersonDetails( card,stf );
		
		c_Person_Staff staff = bb_std_lang.as( c_Person_Staff.class,stf );
		
		if( staff == null ){ return; }

		// Shared
		c_GGadget sub = null;
		
		sub = card.p_CreateDisposableSubGadget( "Age",0,0 );
		sub.p_SetText( c_TextLTR.m_LTR2(stf.p_GetAge()) );
		
		// Detailed Staff
		sub = card.p_CreateDisposableSubGadget("DetailsParent",0,0);
		sub.p_Var("role").p_Set18( staff.m_stafftype );
		
		// Skill, the construction flag and star rating appear only when the current shell is named
		// "staff" and the post-match value is non-zero. bUnderConstruction feeds both the
		// construction var and p_CardRating, so the two stay consistent.
		if( c_GShell.m_GetCurrent( shell ).name.compareTo( "staff" ) == 0 ){
			if( c_UIScreen_Staff.m_GetPostMatch() != 0.0f ){
				boolean bUnderConstruction = bb_gamestate.g_player.p_LockedFromConstruction2( staff.m_currentSlot );
				sub.p_Var("skill").p_Set18(staff.p_GetDiscipline());
				sub.p_Var("construction").p_Set18(bUnderConstruction?1:0);
				
				sub = card.p_CreateDisposableSubGadget( "StarRating",0,0 );
				sub.p_SetText( String.valueOf( staff.p_CardRating( bUnderConstruction ) ) );
			}
		}
	}
}
