/*
 * Applies the drag-and-drop rules of the card engine to staff cards. A slot accepts a staff card
 * only when the slot's filter string contains the staff member's filter token. Combining either
 * swaps two staff members, moves one into an empty slot, or applies a non-staff card to the
 * focused staff member. Each staff member's m_currentSlot is kept in step with every swap. After a
 * drop, the dragging staff type is reset to -1 and occupied facilities to null.
 */
package uk.seltedor.nsfc;

class c_StaffCardsListener implements c_CardEngineListener{
	public final c_StaffCardsListener m_StaffCardsListener_new(){
		return this;
	}
	
	@Override
	public final boolean p_CheckCombinable( c_CardSlotData focused,c_CardSlotData dragged ){
		c_StaffCard draggedstaff = bb_std_lang.as(c_StaffCard.class,dragged.p_GetCard());
		
		// Cards that are not staff cards pass this check unrestricted.
		if( draggedstaff == null ){ return true; }
		
		// indexOf is a substring test, so the filter can list several tokens and a match anywhere
		// accepts the card.
		if( focused.p_GetFilter().indexOf(draggedstaff.p_GetStaff().p_GetFilterFromType()) != -1 ){
			return true;
		}
		
		return false;
	}
	
	@Override
	public final boolean p_CheckSwitchable( c_CardSlotData focused,c_CardSlotData dragged ){
		c_StaffCard draggedstaff = bb_std_lang.as(c_StaffCard.class,dragged.p_GetCard());
		
		if( draggedstaff == null ){ return true; }
		
		// Same filter rule as p_CheckCombinable.
		if( focused.p_GetFilter().indexOf(draggedstaff.p_GetStaff().p_GetFilterFromType()) != -1 ){
			return true;
		}
		
		return false;
	}
	
	@Override
	public final boolean p_OnCombine( c_CardSlotData focused,c_CardSlotData dragged ){
		// focused -> card  being dragged on to
		// dragged -> card  being pulled around the deck.

		c_StaffCard focused_staff = bb_std_lang.as(c_StaffCard.class,focused.p_GetCard());
		c_StaffCard dragged_staff = bb_std_lang.as(c_StaffCard.class,dragged.p_GetCard());
		
		if( focused_staff != null && dragged_staff != null ){ // Switch
			c_Person_Staff fps = focused_staff.p_GetStaff();
			c_Person_Staff dps = dragged_staff.p_GetStaff();
			
			if( focused.p_GetFilter().indexOf(dps.p_GetFilterFromType()) == -1 ) {
				return false;
			}

			// A resting focused staff member of a different type is moved out. The dragged staff
			// member takes its slot and the resting one goes to the first empty slot of its own
			// type. The card engine swaps the focused card there, then the dragged slot is emptied
			// and the focused slot is given the dragged card.
			if( fps.p_IsResting() && fps.m_stafftype != dps.m_stafftype ){
				dps.m_currentSlot = fps.m_currentSlot;
				fps.m_currentSlot = c_Person_Staff.m_FindFirstEmptySlot( fps.m_stafftype );
			
				c_CardEngine.m_Get().p_DoSwap( c_CardEngine.m_Get().p_GetFocusedSlot(),c_UIScreen_Staff.m_GetCardSlot( fps.m_currentSlot ) );

				dragged.p_SetCard2( null,true );
				focused.p_SetCard2(dragged_staff,true);
				return true;
			} else {
				// Otherwise the two slot ids are exchanged in the model before the engine swaps
				// the cards, so m_currentSlot matches where each card ends up.
				String tmp = fps.m_currentSlot;
				fps.m_currentSlot = dps.m_currentSlot;
				dps.m_currentSlot = tmp;
				c_CardEngine.m_Get().p_DoSwap( c_CardEngine.m_Get().p_GetFocusedSlot(),c_CardEngine.m_Get().p_GetDraggedSlot() );
				return true;
			}
		}
		
		// This branch does not return. With an empty focused slot there is no focused staff card,
		// so the method falls through and ends with false.
		if( dragged_staff != null ){ // Move
			if( focused.p_GetCard() == null ){
				dragged_staff.p_GetStaff().m_currentSlot = focused.p_GetId();
				c_CardEngine.m_Get().p_DoSwap( c_CardEngine.m_Get().p_GetFocusedSlot(),c_CardEngine.m_Get().p_GetDraggedSlot() );
				c_UIScreen_Staff.m_SetDraggingStaffType( -1 );
				c_TScreen_Staff.m_coachingLayout.p_SetFacilitiesOccupied( null );
			}
		}

		// The focused card is staff and the dragged card is not, since two staff cards already
		// returned above. The player applies the dragged card to that staff member, and the slot
		// is marked changed and tweaks refreshed whatever the outcome.
		c_Card alt_card = dragged.p_GetCard();
		
		if( focused_staff != null && alt_card != null ){
			boolean ok = bb_gamestate.g_player.p_ApplyCardToStaff(focused_staff.p_GetStaff(),alt_card,focused.p_GetId());
			focused.p_MarkChanged();
			bb_gamestate.g_player.m_tweaks.p_UpdateCardTweaks();
			return ok;
		}
		
		return false;
	}
	
	@Override
	public final boolean p_OnDrag( c_CardSlotData dragged ){
		return false;
	}
	
	@Override
	public final void p_OnDropEnded( c_CardSlotData dragged ){
		c_UIScreen_Staff.m_SetDraggingStaffType( -1 );
		c_TScreen_Staff.m_coachingLayout.p_SetFacilitiesOccupied( null );
	}
	
	@Override
	public final boolean p_OnSwap( c_CardSlotData dropzone,c_CardSlotData dragged ){
		// The dragged slot must hold a staff card; the result of the cast is used without a null
		// check.
		c_Person_Staff staff = bb_std_lang.as(c_StaffCard.class,dragged.p_GetCard()).p_GetStaff();
		
		if( dropzone.p_GetFilter().indexOf(staff.p_GetFilterFromType()) == -1 ){
			return false;
		}
		
		// A swap succeeds only into an empty slot that passed the filter, and the staff member
		// records that slot id.
		if( dropzone.p_GetCard() == null ){
			staff.m_currentSlot = dropzone.p_GetId();
			c_UIScreen_Staff.m_SetDraggingStaffType( -1 );
			c_TScreen_Staff.m_coachingLayout.p_SetFacilitiesOccupied( null );
			return true;
		} else{
			return false;
		}
	}
	
	@Override
	public final boolean p_OnTap( c_CardSlotData slot ){
		// Taps are ignored only when the post-match value is exactly 1.0. Otherwise the drag state
		// is cleared and the profile screen opens for the tapped staff member with the player's
		// full staff list.
		if( c_UIScreen_Staff.m_GetPostMatch() == 1.0f ){
			return false;
		}
		
		c_UIScreen_Staff.m_SetDraggingStaffType( -1 );
		c_TScreen_Staff.m_coachingLayout.p_SetFacilitiesOccupied( null );
		
		c_StaffCard c = bb_std_lang.as( c_StaffCard.class, slot.p_GetCard() );
		
		c_TScreen_ProfileStaff.m_SetUpScreen( c.p_GetStaff(), bb_gamestate.g_player.p_GetStaffList(), "staff", true );
		return true;
	}

}
