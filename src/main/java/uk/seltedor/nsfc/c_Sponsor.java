/*
 * One sponsorship offer or deal: an id, a term, win and goal bonus levels, and an upfront payment
 * worked out from the club's average player value. Each constructed sponsor is appended to the
 * static m_glist, and the uniqueness checks for id, term and win bonus scan that list; the id
 * check also scans the player's signed sponsors. m_Create builds and generates one. p_Signed
 * records the starting term, p_ReduceTerm counts it down and picks between a departure tweet and a
 * loyalty bonus, and p_RenewContract regenerates the term and the payment.
 */
package uk.seltedor.nsfc;

class c_Sponsor
{
	int m_id=0;
	/**
	 * Stays at -1 until a term is generated; p_IsValid2 needs both the id and the term to be
	 * positive.
	 */
	int m_term=-1;
	int m_bonus_win=0;
	int m_bonus_goal=0;
	int m_startterm=0;
	int m_earned_bonus_win=0;
	int m_earned_bonus_goal=0;
	int m_upfrontpayment=0;
	int m_sponsortype=0;
	boolean m_loyaltybonus=false;

	static c_List43 m_glist;
  
  	public final c_Sponsor m_Sponsor_new(){
  		// The first sponsor constructed creates the shared list.
  		if(m_glist==null){
  			m_glist=new c_List43().m_List_new();
  		}
  		m_glist.p_AddLast65(this);
  		return this;
  	}
  
  	public static int m_AddSponsor(c_Sponsor s){
  		// Uses the list the constructor creates, so at least one sponsor must have been
  		// constructed before this is called.
  		m_glist.p_AddLast65(s);
  		return 0;
  	}
  
  	public static int m_ClearAll(){
  		if(m_glist==null){
  		return 0;	
  		}
  		m_glist.p_Clear();
  		return 0;
  	}
  
  	public static c_Sponsor m_Create(int index){
  		c_Sponsor sponsor=new c_Sponsor().m_Sponsor_new();
  		sponsor.p_Generate2(index);
  		bb_std_lang.print("Sponsor.Create: bonus_goal="+String.valueOf(sponsor.m_bonus_goal));
  		return sponsor;
  	}
  
  	public final int p_GenerateTerm(){
  		int minTermValue=0;
  		int maxTermValue=0;
  		// After the first year, options 2..4 give terms of 10, 15 or 20; before that, options 1..3
  		// give 5, 10 or 15.
  		if(bb_gamestate.g_player.m_date.p_GetYear()>1){
  			minTermValue=2;
  			maxTermValue=4;
  		}else{
  			minTermValue=1;
  			maxTermValue=3;
  		}
  		// This sponsor is already in m_glist, so the term is only stored once accepted
  		int newTerm=0;
  		do{
  			int termOption=bb_various.g_MyRand2(minTermValue,maxTermValue);
  			if(termOption==1){
  				newTerm=5;
  			}else if(termOption==2){
  				newTerm=10;
  			}else if(termOption==3){
  				newTerm=15;
  			}else if(termOption==4){
  				newTerm=20;
  			}
  		}while(!(c_Sponsor.m_TermIsUnique(newTerm)));
  		m_term=newTerm;
  		return 0;
  	}
  
  	public final void p_ReduceTerm(int amt){
  		// Clamped at 0 so that repeated reductions never go negative.
  		m_term=bb_math2.g_Max(0,m_term-amt);
  		if(m_term==0){
  			// When the term hits zero, a relationship under 50 gives a departure tweet, which also
  			// clears the loyalty flag. Otherwise the loyalty flag is set, which adds 10% to later
  			// bonuses.
  			if(bb_gamestate.g_player.p_GetRelationship(3)<50.0f){
  				p_DoTweet_NoDeal();
  			}else{
  				m_loyaltybonus=true;
  			}
  		}
  	}
  
  	public final int p_DoTweet_NewDeal(){
  		c_Person_Character character=bb_gamestate.g_player.p_GetCharacterByType(5);
  		String msg=character.p_TweetRand("TWEET_SPONSOR_NEW",null,null,null,m_id);
  		c_Messages.m_CreateTweet(character,msg,0,0.0f,null,true);
  		return 0;
  	}
  
  	public final int p_DoTweet_NoDeal(){
  		c_Person_Character character=bb_gamestate.g_player.p_GetCharacterByType(5);
  		String msg=character.p_TweetRand("TWEET_SPONSOR_DEPART",null,null,null,m_id);
  		c_Messages.m_CreateTweet(character,msg,0,0.0f,null,true);
  		m_loyaltybonus=false;
  		return 0;
  	}
  
  	public final int p_DoTweet_Renewal(){
  		c_Person_Character character=bb_gamestate.g_player.p_GetCharacterByType(5);
  		String msg=character.p_TweetRand("TWEET_SPONSOR_RENEWEL",null,null,null,m_id);
  		c_Messages.m_CreateTweet(character,msg,0,0.0f,null,true);
  		return 0;    
  	}
  
  	public final int p_GetFanApproval(){
  		int tmpId=m_id;
  		int tmpClubId=bb_gamestate.g_player.m_myclub.m_id;
  		// Gives 1..10 for non-negative ids; for example, sponsor 12 with club 7 gives 19%10+1 =
  		// 10.
  		int res=((tmpId+tmpClubId)%10+1);
  		return res;
  	}
  
  	public final String p_GetName2(){
  		// The display name is a localisation key built from the id.
  		String cname="CSPONSORNAME_"+String.valueOf(m_id);
  		String tmpName=bb_class_locale.g_LText(cname,false,bb_class_locale.g_LLCODE_NONE);
  		return tmpName;
  	}
  
  	public static boolean m_IdIsUnique(int val){
  		c_Enumerator27 it=m_glist.p_ObjectEnumerator();
  		while(it.p_HasNext()){
  			c_Sponsor s=it.p_NextObject();
  			if(val==s.m_id){
  				return false;
  			}
  		}
  		// Ids already signed by the player are refused as well as those on offer in m_glist.
  		c_Sponsor[] mysponsors=bb_gamestate.g_player.m_mysponsors;
  		int i=0;
  		while(i<bb_std_lang.length(mysponsors)){
  			c_Sponsor s2=mysponsors[i];
  			i+=1;
  			if(val==s2.m_id){
  			return false;
  			}
  		}
  		return true;
  	}
  
  	public static boolean m_TermIsUnique(int val){
  		c_Enumerator27 it=m_glist.p_ObjectEnumerator();
  		while(it.p_HasNext()){
  			c_Sponsor s=it.p_NextObject();
  			if(val==s.m_term){
  				return false;
	  		}
  		}
  	return true;
  	}
  
	public static boolean m_WinBonusIsUnique(int val){
		c_Enumerator27 it=m_glist.p_ObjectEnumerator();
		while(it.p_HasNext()){
			c_Sponsor s=it.p_NextObject();
				if(val==s.m_bonus_win){
					return false;
				}
			}
			return true;
		}
	
	public final int p_Generate2( int sponsorType){
		
      
	  m_sponsortype=sponsorType;
      
      // This sponsor is already in m_glist, so values are only stored once accepted
      int newId;
      do{
          newId=bb_various.g_MyRand(55);
      }while(!(c_Sponsor.m_IdIsUnique(newId)));
      m_id=newId;
      
      int newWinBonus;
      do{
          newWinBonus=bb_various.g_MyRand(5);
      }while(!(c_Sponsor.m_WinBonusIsUnique(newWinBonus)));
      m_bonus_win=newWinBonus;
      
      // A lower win level gets a higher goal level: 1 maps to 9 and 5 maps to 1. Any other value
      // leaves m_bonus_goal as it was.
      switch (m_bonus_win) {
		case 1:
			m_bonus_goal=9;
			break;
		case 2:
			m_bonus_goal=7;
			break;
		case 3:
			m_bonus_goal=5;
			break;
		case 4:
			m_bonus_goal=3;
			break;
		case 5:
			m_bonus_goal=1;
			break;
		}
      
      // Type 0 gets a fixed term of 99, without any uniqueness check.
      if(m_sponsortype==0){
    	  m_term=99;
      }else{
    		p_GenerateTerm();
      }
      
      // Payment is term times the real goal bonus, for example 10 × 2000 = 20000. When the player
      // already has a sponsor it is scaled by 0.5+relationship×0.005, so a relationship of 60
      // gives 0.8 and 16000 before rounding.
      m_upfrontpayment=m_term*p_GetRealGoalBonus();
      if(bb_gamestate.g_player.p_GotSponsor()){
    	  m_upfrontpayment=(int)((float)m_upfrontpayment*(0.50f+(bb_gamestate.g_player.p_GetRelationship(3)*0.005f))); 	  
      }
      m_upfrontpayment = bb_various.g_RoundAmount(m_upfrontpayment);
      return 0;
  	}
  
  	public final int p_RenewContract(){
  		if(m_sponsortype==0){
  			m_term=99;
  		}else{
  			p_GenerateTerm();
  		}
  		
  		// Renewal pays 10% more than term × goal bonus and skips the relationship scaling.
  		m_upfrontpayment = (int)((float)(m_term * p_GetRealGoalBonus()) * 1.1f );
  		m_upfrontpayment = bb_various.g_RoundAmount(m_upfrontpayment);
      return 0;
  }
  
	public final boolean p_IsValid2(){
		return m_id>0 && m_term>0;
	}
  
	public final void p_Signed(){
		// Earned bonuses restart at zero and the starting term is kept for later comparison.
		m_startterm=m_term;
		m_earned_bonus_win=0;
		m_earned_bonus_goal=0;
	}
  
 	public final int p_GetRealGoalBonus(){
 		// The average player value times a league modifier times the goal level is clamped between
 		// the table bounds. Loyalty then adds 10%, and the result is truncated to an int before
 		// rounding.
 		float val=bb_math2.g_Clamp2(bb_gamestate.g_player.m_myclub.p_GetAveragePlayerValueByLeagueId() * bb_generated.g_tEconomyBalance_SponsorGoalBonusLeagueModifier.p_Output() * m_bonus_goal,bb_generated.g_tEconomyBalance_SponsorGoalBonusLowerClamp.p_Output(),bb_generated.g_tEconomyBalance_SponsorGoalBonusUpperClamp.p_Output());
		if(m_loyaltybonus){
			val+=(val*0.1f);
		}
 		return bb_various.g_RoundAmount((int)val);
 	}
  
 	public final int p_GetRealWinBonus(){
 		// Same as the goal bonus, using the win modifier, the win bounds and the win level.
 		float val=bb_math2.g_Clamp2(bb_gamestate.g_player.m_myclub.p_GetAveragePlayerValueByLeagueId() * bb_generated.g_tEconomyBalance_SponsorWinBonusLeagueModifier.p_Output() * m_bonus_win,bb_generated.g_tEconomyBalance_SponsorWinBonusLowerClamp.p_Output(),bb_generated.g_tEconomyBalance_SponsorWinBonusUpperClamp.p_Output());
		if(m_loyaltybonus){
			val+=(val*0.1f);
		}
 		return bb_various.g_RoundAmount((int)val);
 	}
  
  
}
