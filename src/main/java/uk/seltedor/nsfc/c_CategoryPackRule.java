/*
 * A pack rule parsed from one semicolon-separated line of the form tag_category;count followed by
 * optional name;value pairs. Once parsed, it generates count cards of that category. p_Parse must
 * succeed before p_GenerateCards, which sizes its array by cardsCount. Each card draws its boost
 * from the parsed min/max range and its rating from the appropriate-chance table. The static
 * helpers getAdjustedBoost and getEnergy apply the same per-category tweaks for every rule.
 */
package uk.seltedor.nsfc;

class c_CategoryPackRule extends c_PackRule{
	/**
	 * Logs the message together with the raw line and always returns false.
	 */
	public final boolean fail(String msg){
		bb_std_lang.print("Error parsing CategoryPackRule [" + rawLine + "]: " + msg);
		return false;
	}
	
	static String categoryTag;
	static String catNameCoaching;
	static String catNameManager;
	static String catNameStaff;
	
	static int m_CatCoaching;
	static int m_CatManager;
	static int m_CatStaff;
	
	/**
	 * Only a manager card of type 104 is changed: its boost is multiplied by ten, so a raw 3
	 * becomes 30.
	 */
	public static int getAdjustedBoost(int rawBoost, int category, int cardType){
		int to_ret = rawBoost;
		if( category == m_CatManager && cardType == 104 ){
			to_ret *= 10;
		}
		return to_ret;
	}

	/**
	 * The boost is not used. Energy is 75 for a manager card of type 100, 25 for any coaching
	 * card, and 0 otherwise.
	 */
	public static int getEnergy(int boost, int category, int cardType){
		int to_ret = 0;
		if( category == m_CatManager && cardType == 100 ){
			to_ret = 75;
		}else if (category == m_CatCoaching){
			to_ret = 25;
		}else{
			to_ret = 0;
		}
		return to_ret;
	}

	
	String categoryName = "";
	int cardsCount = 0;
	int minValue = 1;
	int maxValue = 1;
	c_AppropriateChance apprChance = null;

	String rawLine = "";
	/**
	 * Nothing here assigns it again, so boosts step by 1.
	 */
	int increment = 1;
	
	public final c_CategoryPackRule init(){
		super.m_PackRule_new();
		return this;
	}

	@Override
	public final int p_GetType() {
		return 3;
	}

	@Override
	public final int p_GetCardCount() {
		return cardsCount;
	}

	@Override
	public final boolean p_Parse(String line) {
		rawLine = line;
		// A fresh chance table is built on every parse, so chance tags from an earlier line do not
		// carry over.
		apprChance = new c_AppropriateChance().m_AppropriateChance_new();
		String lineParts[] = bb_std_lang.split( line, ";");
		String s;
		if( bb_std_lang.length(lineParts) == 0 ){
			s = "Empty line";
			fail(s);
			return false;
		}
		
		if( bb_std_lang.length(lineParts) < 2 ){
			s = "Needs at least tag and card count";
			fail(s);
			return false;
		}
		
		String tagParts[] = bb_std_lang.split(lineParts[0],"_");
		if( bb_std_lang.length( tagParts ) != 2){
			s = "Tag needs to be in the form Cat_NameOfCategory";
			fail(s);
			return false;
		}
		// The tag must match exactly, including case.
		if( tagParts[0].compareTo(categoryTag) != 0){
			s = "Does not start with [" + categoryTag + "] tag";
			fail(s);
			return false;
		}
		if( tagParts[1].compareTo(catNameCoaching) == 0 || 
			tagParts[1].compareTo(catNameManager) == 0 || 
			tagParts[1].compareTo(catNameStaff) == 0 ){
			//Ok
			categoryName = tagParts[1];
		}else{
			s = "Unrecognized category.";
			fail(s);
			return false;
		}
		
		try{
			cardsCount = Integer.parseInt(lineParts[1].trim());
		}catch(NumberFormatException e){
			s = "Invalid card count [" + lineParts[1] + "]";
			fail(s);
			return false;
		}
		
		// cardsCount sizes the result array in generateCards, so a count below one is rejected here.
		if( cardsCount <= 0 ){
			s = "No cards in rule";
			fail(s);
			return false;
		}
		
		// Options start at part 2 and come as name then value, hence the step of two. For example,
		// with "X;MinBoost;2" in parts 2 to 4, X is skipped by the i-- below, and the next pass
		// reads MinBoost with 2.
		for( int i = 2; i < bb_std_lang.length(lineParts); i += 2){
			// A prefix test, so any part beginning with MinBoost also matches.
			if( lineParts[i].startsWith("MinBoost") ){
				if( (i + 1) >= bb_std_lang.length(lineParts)){
					s = "Missing value for [" + lineParts[i] + "]";
					fail(s);
					return false;
				}
				try{
					minValue = Integer.parseInt(lineParts[i + 1].trim());
				}catch(NumberFormatException e){
					s = "Invalid value for [" + lineParts[i] + "]";
					fail(s);
					return false;
				}
				continue;
			}
			
			if( lineParts[i].startsWith("MaxBoost")){
				if( (i + 1) >= bb_std_lang.length(lineParts)){
					s = "Missing value for [" + lineParts[i] + "]";
					fail(s);
					return false;
				}
				try{
					maxValue = Integer.parseInt(lineParts[i + 1].trim());
				}catch(NumberFormatException e){
					s = "Invalid value for [" + lineParts[i] + "]";
					fail(s);
					return false;
				}
				continue;
			}
			if( apprChance.p_ValidTag(lineParts[i] ) ){
				if( (i + 1) >= bb_std_lang.length(lineParts)){
					s = "Missing value for [" + lineParts[i] + "]";
					fail(s);
					return false;
				}
				apprChance.p_SetAppropriateChance(lineParts[i], lineParts[i + 1],rawLine);
				continue;
			}
			//an unknown tag is skipped on its own, without a value
			i--;
		}
		p_PrintPR("Parsed " + toString2());
		return true;
	}
	
	public final int generateRandomBoost(){
		// With min 2, max 9 and increment 1, steps is 7, and the boost is 2 plus a draw from
		// MyRand2(0,7). If max is below min, steps is clamped to 0 and the result is min.
		int steps = (maxValue - minValue)/increment;
		return minValue + bb_various.g_MyRand2(0, steps < 0 ? 0 : steps ) * increment; 
	}
	public final c_ICardData generateCategoryCard(){
		int aboost = generateRandomBoost();
		int arating = apprChance.p_GenerateRandomRating();
				
		if( categoryName.compareTo(catNameCoaching) == 0){
			int askillType = c_CoachingCard.m_GetRandomSkill();
			// Each branch passes its own category id, since the static tweaks key on the category
			// and the card type together.
			int cadjustedBoost = getAdjustedBoost(aboost,m_CatCoaching,askillType);
			int cenergy = getEnergy(aboost,m_CatCoaching,askillType);
			
			c_CoachingCardData cc = new c_CoachingCardData().m_CoachingCardData_new(
					
					askillType,
					cenergy,
					cadjustedBoost,
					c_CoachingCard.m_GetRandomAttempts(),
					c_CoachingCard.m_GetRandomGoalieCard(askillType),
					arating
			);
			
			p_PrintPR("> Generating Category card " + catNameCoaching + ": " + cc.p_GetStringDesc());
			return cc;
		}else if( categoryName.compareTo(catNameManager) == 0){
			int askillType = c_ManagerCard.m_GetRandomSkill();
			int cadjustedBoost = getAdjustedBoost(aboost,m_CatManager,askillType);
			int cenergy = getEnergy(aboost,m_CatManager,askillType);
			
			c_BoostCardData mc = new c_BoostCardData().m_BoostCardData_new(
					c_BoostCardData.m_GetTypeAsString(askillType),
					cenergy,
					cadjustedBoost
			);
			
			p_PrintPR("> Generating Category card " + catNameManager + ": " + mc.p_GetStringDesc());
			return mc;
		}else if( categoryName.compareTo(catNameStaff) == 0){
			// No energy is computed for staff cards.
			int askillType = StaffBoostCard.m_GetRandomSkill();
			int cadjustedBoost = getAdjustedBoost(aboost,m_CatStaff,askillType);
			c_StaffBoostCardData sbcd = new c_StaffBoostCardData().m_StaffBoostCardData_new(
					askillType,
					cadjustedBoost,
					arating
			);
			p_PrintPR("> Generating Category card " + catNameStaff + ": " + sbcd.p_GetStringDesc());
			return sbcd;
		}else{
			// Reached only when categoryName matches none of the three names, as it does while
			// p_Parse has not succeeded. The fallback uses the unadjusted boost and a rating of
			// -1.
			bb_std_lang.print("Error! Unrecognized category! Fallback to Staff card!");
			c_StaffBoostCardData sbcd = new c_StaffBoostCardData().m_StaffBoostCardData_new(
					StaffBoostCard.m_GetRandomSkill(),
					aboost,
					-1
			);
			return sbcd;
		}
	}
	@Override
	public final c_ICardData[] p_GenerateCards(){
		p_PrintPR("CategoryPackRule: GenerateCards start ");
		c_ICardData result[] = new c_ICardData[cardsCount];
		// The chance table is told that a batch is starting before any rating is drawn.
		apprChance.p_StartGeneration();
		for( int i = 0; i < cardsCount; ++i){
			result[i] = generateCategoryCard();
		}
		p_PrintPR("CategoryPackRule: GenerateCards done. Generated " + String.valueOf(cardsCount) + " cards ");
		
		return result;
	}

	public final float[] getRealChances() {
		return apprChance.p_GetRealChances();
	}
	
	public final String toString2(){
		String result = " CategoryPackRule> Cards:[" + String.valueOf(cardsCount) + "] of Category:[" +categoryName 
				+ "] with boost in range [" +  String.valueOf(minValue) + "," +  String.valueOf(maxValue) + "]"
				+ " and " + apprChance.p_ToString2();
		
		return result;
	}
}
