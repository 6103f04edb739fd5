/*
 * Turns one semicolon-separated rule line into a card count, a position configuration and rating
 * chances, then generates that many player cards. p_Parse must run before p_GenerateCards, because
 * it creates apprChance and posPicker. In the rule line, the first field must begin with playerTag
 * and also names the position configuration, the second field is the count, and the remaining
 * fields are read as tag/value pairs. Each generated card takes its rating from apprChance and its
 * position and side from posPicker, which recalculates them for every card.
 */
package uk.seltedor.nsfc;

class PlayerPackRule extends c_PackRule{
	static String playerTag;
	c_AppropriateChance apprChance=null;
	PlayerPositionPicker posPicker=null;
	
	
	int cardsCount=0;
	String rawLine="";
	
	public final PlayerPackRule init(){
		super.m_PackRule_new();
		return this;
	}
	
	/**
	 * Logs the message together with the raw line and returns false, so any parse branch can
	 * return its result directly.
	 */
	public final boolean fail(String errMsg){
		bb_std_lang.print("Error parsing PlayerPackRule ["+rawLine+"]: "+errMsg);
		return false;
	}
	
	@Override
	public final c_ICardData[] p_GenerateCards(){
		p_PrintPR("PlayerPackRule: GenerateCards start ");
		// After a successful parse cardsCount is at least 1, and the array has exactly one slot
		// per card.
		c_ICardData[] res = new c_ICardData[this.cardsCount];
		apprChance.p_StartGeneration();
		for(int i=0;i <= this.cardsCount - 1;i=i+1){
			// calculatePosition overwrites calcPos and calcSide on every call, so they are read at
			// once for this card.
			posPicker.calculatePosition();
			res[i] = new c_PlayerCardData().m_PlayerCardData_new(apprChance.p_GenerateRandomRating(),posPicker.calcPos,posPicker.calcSide);
		}
		p_PrintPR("PlayerPackRule: GenerateCards done. Generated "+String.valueOf(this.cardsCount)+" cards ");
		return res;
		
	}
	
	@Override
	public final int p_GetCardCount(){
		return cardsCount;
	}
	
	public final float[] getRealChances(){
		return apprChance.p_GetRealChances();
	}
	
	@Override
	public final int p_GetType(){
		return 1;
	}
	
	@Override
	public final boolean p_Parse(String ln){
		rawLine=ln;
		
		// Fresh objects on every parse mean values from an earlier line are not carried over.
		apprChance=new c_AppropriateChance().m_AppropriateChance_new();
		posPicker=new PlayerPositionPicker().init();
		String[] parts=bb_std_lang.split(ln,";");
		
		if(bb_std_lang.length(parts)==0){return fail("Empty line");}
		else{
			if(bb_std_lang.length(parts)<2){return fail("Needs at least Player tag and card count");}
			else{
				if(!(parts[0].startsWith(playerTag))){
						return fail("Does not start with ["+playerTag+"] tag");
				}else{
					// This fails when the whole first field is not a dictionary key, such as
					// "Player_FX"; no message is logged by this class then.
					if(!posPicker.setPositionConfig(parts[0])){return false;}
					
					try{cardsCount=Integer.parseInt(parts[1].trim());}catch(NumberFormatException e){return fail("Card count is not a whole number");}
					// Zero and negative counts are rejected, such as "Player;0".
					if(cardsCount<=0){return fail("No cards in rule");}
					
					
					// An unrecognised field is skipped on its own, while a recognised tag consumes
					// the following field as its value, so "tag;value" pairs must stay adjacent.
					for(int pi=2;pi <bb_std_lang.length(parts);pi=pi+1){
						//go through tuples part by part
						String tag=parts[pi];
						if(apprChance.p_ValidTag(tag)){
							
							if((pi+1)>=bb_std_lang.length(parts)){	//we check that next part exists, if not error
								return fail("Missing value for ["+tag+"]");
							}else{
								apprChance.p_SetAppropriateChance(tag, parts[pi+1],rawLine);

								
							}
							// Steps past the value field just consumed.
							pi+=1;
						}
					}
				}
			}
		}
		
		
		p_PrintPR("Parsed "+toString2());
		return true;
	}
	
	public final String toString2(){
    	return " PlayerPackRule> Cards:["+String.valueOf(cardsCount)+"] "+this.apprChance.p_ToString2();	
	}
}
