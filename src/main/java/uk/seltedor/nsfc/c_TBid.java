/*
 * Tracks transfer bids from clubs for a player across 11 stages. Bids are kept in the shared
 * static list m_list_bids, which m_ClearAll resets. m_CreateNewBid picks a club that has no bid
 * yet, gives it a colour unlike those of earlier bids, and sets an opening offer; p_IncreaseOffer
 * and p_WithdrawOffer write later stages. A -1 at any stage marks the bid withdrawn, so the
 * getters report 0 for it. p_GetWriteData2 and m_LoadFromData convert a bid to and from
 * pipe-joined fields.
 */
package uk.seltedor.nsfc;

class c_TBid
{
	/**
	 * One offer per stage, indexes 0 to 10: 0 means no offer at that stage and -1 means withdrawn.
	 */
	int[] m_offer=new int[11];
	String m_clubname;
	String m_clubcol;
	int m_clubid;
	int m_offerdate;
	
	public c_TBid()
	{
		this.m_clubname=bb_empty.g_emptyString;
		this.m_clubcol=bb_empty.g_emptyString;
		this.m_clubid=0;
		this.m_offerdate=0;
	}
	public final c_TBid m_TBid_new(){
		return this;
	}
	static c_List28 m_list_bids;
	public static int m_ClearAll(){
		c_TBid.m_list_bids=new c_List28().m_List_new();
		return 0;
	}
	/**
	 * A single shared splitter is reused by every load, so each call overwrites its contents.
	 */
	static c_SplitString m_split;
	/**
	 * Advances to the bid's field; an empty field yields null. Fields follow the p_GetWriteData2
	 * order, and missing trailing offers stay 0.
	 */
	public static c_TBid m_LoadFromData(c_SplitString t_data){
		t_data.advance();
		if(t_data.p_Empty()){
			return null;
		}
		c_TBid.m_split.p_Split3(t_data);
		c_TBid t_bid=(new c_TBid()).m_TBid_new();
		t_bid.m_clubid=c_TBid.m_split.p_PopInt(0);
		t_bid.m_clubname=c_TBid.m_split.p_PopString(bb_empty.g_emptyString);
		t_bid.m_clubcol=c_TBid.m_split.p_PopString(bb_empty.g_emptyString);
		t_bid.m_offerdate=c_TBid.m_split.p_PopInt(0);
		int t_length=bb_std_lang.length(t_bid.m_offer);
		for(int t_i=0;t_i<t_length;t_i=t_i+1){
			if(c_TBid.m_split.p_More()){
				t_bid.m_offer[t_i]=c_TBid.m_split.p_PopInt(0);
			}
		}
		return t_bid;
	}
	public static c_TBid m_CreateNewBid(int t_stg,c_Person_Player t_player,int t_offerAmount){
		bb_various.g_Applog("CreateNewBid:"+String.valueOf(t_stg));
		// The list is created on demand, so bids can be made before m_ClearAll has run.
		if(c_TBid.m_list_bids==null){
			c_TBid.m_list_bids=new c_List28().m_List_new();
		}
		c_TBid t_bid=(new c_TBid()).m_TBid_new();
		int t_sr=t_player.p_GetStarRating2(false,false,false,-1,-1);
		int t_count=0;
		c_TClub t_club;
		int t_joiner;
		// pick a club that has not already made a bid
		while(true){
			t_club=c_TClub.m_GetProspectiveClub(t_sr,0);
			t_joiner=0;
			c_Enumerator13 t_enum=c_TBid.m_list_bids.p_ObjectEnumerator();
			while(t_enum.p_HasNext()){
				c_TBid t_bid1=t_enum.p_NextObject();
				if(t_bid1.m_clubid==t_club.m_id){
					t_joiner=1;
					break;
				}
			}
			t_count=t_count+1;
			// The count is checked before the uniqueness result, so only the first 99 draws can
			// produce a bid; the 100th draw returns null.
			if(t_count>99){
				return null;
			}
			if(t_joiner==0){
				break;
			}
		}
		t_bid.m_clubid=t_club.m_id;
		t_bid.m_clubname=t_club.m_tla;
		t_bid.m_clubcol=t_club.m_colshirthome1;
		t_bid.m_offerdate=bb_gamestate.g_player.m_date.m_sdate;
		// For each existing bid in list order, a clashing colour steps through home shirt 2, home
		// shorts, away shirt 1, away shirt 2 and away shorts. Each check compares the current
		// colour only against that one bid.
		if(c_TBid.m_list_bids!=null){
			c_Enumerator13 t_others=c_TBid.m_list_bids.p_ObjectEnumerator();
			while(t_others.p_HasNext()){
				c_TBid t_bid2=t_others.p_NextObject();
				if(t_bid.m_clubcol.compareTo(t_bid2.m_clubcol)==0){
					t_bid.m_clubcol=t_club.m_colshirthome2;
				}
				if(t_bid.m_clubcol.compareTo(t_bid2.m_clubcol)==0){
					t_bid.m_clubcol=t_club.m_colshortshome;
				}
				if(t_bid.m_clubcol.compareTo(t_bid2.m_clubcol)==0){
					t_bid.m_clubcol=t_club.m_colshirtaway1;
				}
				if(t_bid.m_clubcol.compareTo(t_bid2.m_clubcol)==0){
					t_bid.m_clubcol=t_club.m_colshirtaway2;
				}
				if(t_bid.m_clubcol.compareTo(t_bid2.m_clubcol)==0){
					t_bid.m_clubcol=t_club.m_colshortsaway;
				}
			}
		}
		if(t_offerAmount==0){
			// Example: a value of 300 is raised to the floor of 500, and a random factor of 0.8
			// gives 400 before rounding. Only generated offers are added to the list; with an
			// explicit amount the bid is returned without being listed.
			t_bid.m_offer[t_stg]=bb_various.g_RoundAmount((int)((bb_math2.g_Max(t_player.p_GetValue(),500)*bb_random.g_Rnd2(0.5f,1.0f))));
			c_TBid.m_list_bids.p_AddLast45(t_bid);
		}else{
			t_bid.m_offer[t_stg]=t_offerAmount;
		}
		return t_bid;
	}
	public static c_TBid m_GetBestOffer(){
		c_TBid t_bestBid=null;
		int t_bestValue=0;
		if(c_TBid.m_list_bids!=null){
			c_Enumerator13 t_enum=c_TBid.m_list_bids.p_ObjectEnumerator();
			while(t_enum.p_HasNext()){
				c_TBid t_b=t_enum.p_NextObject();
				// The highest positive offer wins and ties keep the earlier bid. Withdrawn bids
				// score 0, so they cannot win, and null is returned when no bid is positive.
				int t_val2=t_b.p_GetOffer();
				if(t_val2>t_bestValue){
					t_bestBid=t_b;
					t_bestValue=t_val2;
				}
			}
		}
		return t_bestBid;
	}
	public final int p_GetOffer(){
		int t_val=0;
		for(int t_i=0;t_i<=10;t_i=t_i+1){
			// a withdrawn offer counts as no offer
			if(this.m_offer[t_i]==-1){
				return 0;
			}
			if(this.m_offer[t_i]>t_val){
				t_val=this.m_offer[t_i];
			}
		}
		return t_val;
	}
	public final int p_GetOfferByStage(int t_stg){
		// Clamping keeps the loop inside the 11 slots of m_offer.
		if(t_stg>10){
			t_stg=10;
		}
		int t_val=0;
		for(int t_i=0;t_i<=t_stg;t_i=t_i+1){
			if(this.m_offer[t_i]==-1){
				return 0;
			}
			if(this.m_offer[t_i]>t_val){
				t_val=this.m_offer[t_i];
			}
		}
		return t_val;
	}
	public final String p_GetWriteData2(){
		c_StringStack t_text=(new c_StringStack().m_StringStack_new2());
		t_text.p_Push26(String.valueOf(this.m_clubid));
		t_text.p_Push26(this.m_clubname);
		t_text.p_Push26(this.m_clubcol);
		t_text.p_Push26(String.valueOf(this.m_offerdate));
		int t_length=bb_std_lang.length(this.m_offer);
		for(int t_i=0;t_i<t_length;t_i=t_i+1){
			t_text.p_Push26(String.valueOf(this.m_offer[t_i]));
		}
		return t_text.p_Join("|");
	}
	public final String p_IncreaseOffer(int t_stg,int t_BVal){
		// Stage 0 is never raised and gives an empty message.
		if(t_stg==0){
			return bb_empty.g_emptyString;
		}
		// The new offer is the best offer so far plus 10% of t_BVal times g_MyRand(3), capped at
		// twice t_BVal. Example: best 1000, t_BVal 2000 and a draw of 2 give 1400 before rounding.
		this.m_offer[t_stg]=bb_various.g_RoundAmount((int)((float)p_GetOffer()+(float)(t_BVal)*0.1f*(float)(bb_various.g_MyRand(3))));
		if(this.m_offer[t_stg]>t_BVal*2){
			this.m_offer[t_stg]=t_BVal*2;
		}
		String t_result=bb_class_locale.g_LText("transfer_OfferIncreased",false,bb_class_locale.g_LLCODE_NONE);
		t_result=bb_std_lang.replace(t_result,"$clubname",c_TextLTR.m_LTR(this.m_clubname));
		t_result=bb_std_lang.replace(t_result,"$amount",bb_various.g_GetStringCash(this.m_offer[t_stg],true,0));
		return t_result;
	}
	public final String p_WithdrawOffer(int t_stg){
		// Setting -1 makes p_GetOffer report 0 for this bid from then on.
		this.m_offer[t_stg]=-1;
		String t_result=bb_class_locale.g_LText("transfer_OfferWithdrawn",false,bb_class_locale.g_LLCODE_NONE);
		t_result=bb_std_lang.replace(t_result,"$clubname",c_TextLTR.m_LTR(this.m_clubname));
		return t_result;
	}
}
