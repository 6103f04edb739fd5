/*
 * Turns a card pack's rules into awarded cards and applies them to the global player state.
 * p_Award collects every card the rules generate, shuffles them, and wraps each one in an award
 * object chosen by its concrete type. Boost, staff boost and coaching cards are granted at once.
 * Player cards are reserved first, then sorted and signed until the squad limit is reached, and
 * the rest are paid out as cash. Afterwards m_awards lines up with m_cards by index, so the result
 * screen can fetch a card and its award with the same index.
 */
package uk.seltedor.nsfc;

class c_AwardCardPack
{
	/**
	 * Pack data whose rules feed p_Award; the second constructor leaves it null, so p_Award needs
	 * the first constructor.
	 */
	c_CardPackData m_cpd=null;
	c_ICardData[] m_cards=new c_ICardData[0];
	c_IAwardCard[] m_awards=new c_IAwardCard[0];
	public final c_AwardCardPack m_AwardCardPack_new(c_CardPackData t_cpd)
	{
		m_cpd=t_cpd;
		return this;
	}
	public final c_AwardCardPack m_AwardCardPack_new2()
	{
		return this;
	}
	public final void p_AppendCard(c_ICardData t_iCard)
	{
		// Grows the array by exactly one slot per card, so the new card always lands at the last
		// index.
		m_cards=bb_std_lang.resize(m_cards,bb_std_lang.length(m_cards)+1,c_ICardData.class);
		m_cards[bb_std_lang.length(m_cards)-1]=t_iCard;
	}
	public final void p_AppendCards(c_ICardData[] t_icards)
	{
		for(int t_i=0;t_i<bb_std_lang.length(t_icards);t_i=t_i+1){
			p_AppendCard(t_icards[t_i]);
		}
	}
	public final void p_Award()
	{
		// Rules run in order, and a rule that produces no cards adds nothing.
		for(int t_ii=0;t_ii<m_cpd.m_ruleCount;t_ii=t_ii+1){
			c_ICardData[] t_tmpArray=m_cpd.m_rules[t_ii].p_GenerateCards();
			if(bb_std_lang.length(t_tmpArray)!=0){
				p_AppendCards(t_tmpArray);
			}
		}
		// Shuffle the generated cards
		int t_i=bb_std_lang.length(m_cards);
		// Fisher–Yates walk from the last index down to 1, each step swapping slot i with a random
		// slot from 0 to i; with zero or one card it breaks on the first pass.
		do{
			t_i=t_i-1;
			if(t_i<1){
				break;
			}
			// For example, with three cards, i=2 draws from 0.0 to 3.0 and truncates to pick j in
			// 0..2, then i=1 picks j in 0..1.
			int t_j=(int)bb_random.g_Rnd2(0.0f,(float)(t_i+1));
			c_ICardData t_v=m_cards[t_j];
			m_cards[t_j]=m_cards[t_i];
			m_cards[t_i]=t_v;
		}while(!(false));
		c_AwardPlayerCardStack t_playerCards=new c_AwardPlayerCardStack().m_AwardPlayerCardStack_new2();
		int t_numBoostCards=0;
		for(int t_i2=0;t_i2<=bb_std_lang.length(m_cards)-1;t_i2=t_i2+1){
			c_BoostCardData t_boostCd=bb_std_lang.as(c_BoostCardData.class,m_cards[t_i2]);
			c_PlayerCardData t_playerCd=bb_std_lang.as(c_PlayerCardData.class,m_cards[t_i2]);
			c_StaffBoostCardData t_sbcd=bb_std_lang.as(c_StaffBoostCardData.class,m_cards[t_i2]);
			c_CoachingCardData t_coachCd=bb_std_lang.as(c_CoachingCardData.class,m_cards[t_i2]);
			// A slot is added for every card, and an unrecognised type leaves it null, which keeps
			// m_awards index-aligned with m_cards.
			m_awards=bb_std_lang.resize(m_awards,bb_std_lang.length(m_awards)+1,c_IAwardCard.class);
			m_awards[bb_std_lang.length(m_awards)-1]=null;
			if(t_boostCd!=null){
				c_AwardBoostCard t_bc=new c_AwardBoostCard().m_AwardBoostCard_new(t_boostCd);
				t_bc.p_Award2(true);
				m_awards[bb_std_lang.length(m_awards)-1]=t_bc;
				t_numBoostCards+=1;
			}else{
				if(t_playerCd!=null){
					c_AwardPlayerCard t_pc=new c_AwardPlayerCard().m_AwardPlayerCard_new(t_playerCd);
					// The player is created now so it can be reserved and valued; signing waits
					// for the squad-limit check below.
					t_pc.p_UpdatePersonPlayer();
					t_playerCards.p_Push137(t_pc);
					c_Person_Player t_player=t_pc.p_GetPlayer();
					if(t_player!=null){
						// The id stays reserved only until the payout loop, which removes it
						// before signing or paying out.
						bb_gamestate.g_player.m_list_reservedPlayers.p_Add22(new IntObject().initIntObject(t_player.m_id));
						AnalyticsHelper.getInstance().sendPlayerReceivedFromPack(m_cpd.p_GetPackName(),t_player.p_GetStarRating2(false,false,false,-1,-1),t_player.p_GetValue());
					}
					m_awards[bb_std_lang.length(m_awards)-1]=t_pc;
				}else{
					if(t_sbcd!=null){
						c_AwardStaffBoostCard t_sbc=new c_AwardStaffBoostCard().m_AwardStaffBoostCard_new(t_sbcd);
						t_sbc.p_Award2(true);
						m_awards[bb_std_lang.length(m_awards)-1]=t_sbc;
						t_numBoostCards+=1;
					}else{
						if(t_coachCd!=null){
							c_AwardCoachingCard t_cc=new c_AwardCoachingCard().m_AwardCoachingCard_new(t_coachCd);
							t_cc.p_Award2(true);
							m_awards[bb_std_lang.length(m_awards)-1]=t_cc;
							t_numBoostCards+=1;
						}
					}
				}
			}
		}
		int t_playerCardCount=t_playerCards.p_Length2();
		int t_poundsMade=0;
		c_Messages t_msg=null;
		if(t_playerCardCount>0){
			int t_currentSquadSize=bb_gamestate.g_player.p_GetSquadSize();
			int t_squadLimit=bb_gamestate.g_player.p_GetTotalSquadLimit();
			// Sorted with the value comparison of c_AwardPlayerCardStack, so the sort order
			// decides which players are signed and which become cash.
			t_playerCards.p_Sort(false);
			// Players that don't fit in the squad are paid out as cash instead
			for(int t_j2=0;t_j2<t_playerCardCount;t_j2=t_j2+1){
				c_AwardPlayerCard t_pc2=t_playerCards.p_Get6(t_j2);
				c_Person_Player t_player2=t_pc2.p_GetPlayer();
				if(t_player2!=null){
					bb_gamestate.g_player.m_list_reservedPlayers.p_Remove7(new IntObject().initIntObject(t_player2.m_id));
				}
				// For example, a squad of 23 with limit 25 and three player cards: j=0 gives 24
				// and j=1 gives 25, so both are signed, while j=2 gives 26, so that player's value
				// is banked.
				if(t_currentSquadSize+t_j2+1>t_squadLimit){
					if(t_player2!=null){
						t_poundsMade+=t_player2.p_GetValue();
					}
				}else{
					t_pc2.p_Award2(true);
				}
			}
			if(t_poundsMade>0){
				// The cash is banked once as a single total, and the assistant message built here
				// is handed to the result screen.
				bb_gamestate.g_player.p_UpdateBank(t_poundsMade,"ReachedTotalSquadLimit",false,false);
				t_msg=c_Messages.m_CreateSimpleMessage(bb_empty.g_emptyString,c_Messages.m_GetFormattedMessageString("MSGINSTANT_ASSISTANT_PLAYERPACKTOBUX",new String[]{"$num",bb_various.g_GetStringCash(t_poundsMade,true,0)}),bb_gamestate.g_assistant,null);
			}
		}
		if(t_numBoostCards>0){
			AnalyticsHelper.getInstance().sendCardsReceivedShop(t_numBoostCards);
		}
		// The pack is redeemed by name and the overlay cleared before the result screen is set up
		// with this pack.
		bb_gamestate.g_player.p_RedeemCardPack(p_GetPackName());
		c_GShell.m_ClearShell("OverlayLayer3");
		TScreen_BuyPlayerPack.setUpScreen(this,t_msg);
	}
	public final c_IAwardCard p_GetAwardCard(int t_index)
	{
		// The bounds check uses m_cards but reads m_awards at the same index, and the slot is null
		// for an unhandled card type.
		if(t_index>=0 && bb_std_lang.length(m_cards)>t_index){
			return m_awards[t_index];
		}
		return null;
	}
	public final c_ICardData p_GetCard3(int t_index)
	{
		if(t_index>=0 && bb_std_lang.length(m_cards)>t_index){
			return m_cards[t_index];
		}
		return null;
	}
	public final int p_GetNumCards()
	{
		return bb_std_lang.length(m_cards);
	}
	public final String p_GetPackName()
	{
		if(m_cpd!=null){
			return m_cpd.p_GetPackName();
		}
		return bb_empty.g_emptyString;
	}
	public final boolean p_Show3(int t_index)
	{
		bb_std_lang.print(" ---------- Showing card: "+String.valueOf(t_index));
		// Only player and boost awards can be shown; staff boost, coaching and null slots return
		// false.
		if(t_index>=0 && bb_std_lang.length(m_awards)>t_index){
			c_AwardPlayerCard t_pc=bb_std_lang.as(c_AwardPlayerCard.class,m_awards[t_index]);
			c_AwardBoostCard t_bc=bb_std_lang.as(c_AwardBoostCard.class,m_awards[t_index]);
			if(t_pc!=null){
				t_pc.p_Show();
				return true;
			}else{
				if(t_bc!=null){
					t_bc.p_Show();
					return true;
				}
			}
		}
		return false;
	}
}
