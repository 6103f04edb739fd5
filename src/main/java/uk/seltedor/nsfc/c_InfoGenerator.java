/*
 * Builds the rows of a pack's odds display. For each card a pack rule yields, it makes one
 * container holding localized type rows, quality rows and an optional disclaimer, and each row
 * pairs a g_LText result with a percentage string. Four Details methods handle category,
 * single-card, player and energy rules. Each returns an empty array for a null rule and otherwise
 * one container per p_GetCardCount. Type odds come from a category's localization key list.
 * Manager quality odds come from the rule's boost range, and the other quality odds come from the
 * rule's real chances.
 */
package uk.seltedor.nsfc;

class c_InfoGenerator{
    /**
     * Each card slot gets its own container, but nothing inside the loop depends on i, so every
     * entry holds the same rows built from the same rule.
     */
    public static c_InfoGeneratorContainer[] m_DetailsCategory(c_CategoryPackRule _rule){
        int i;
        int j;
        
        
        // A null rule gives an empty array, never null.
        if(_rule==null){
            return new c_InfoGeneratorContainer[0];
        }
        
        int count=_rule.p_GetCardCount();
        c_InfoGeneratorContainer[] out=new c_InfoGeneratorContainer[count];
        for(i=0; i<count; i++){
            c_InfoGeneratorContainer oNew=new c_InfoGeneratorContainer().m_InfoGeneratorContainer_new();
            // The category name becomes a category constant, and a name that matches none of the
            // three gives -1.
            int cat=m_GetPackCategoryFromName(_rule.categoryName);
            String aTn[]=m_GetTypeNamesFromCategory(cat);
            float[] chances=m_GetChancesForCategory(cat);
            
            // chances is built from the same key list as aTn, so both arrays have the same length
            // and indexing aTn by j stays in range.
            int count2=bb_std_lang.length(chances);
            oNew.m_types=new c_InfoGeneratorOptionData[count2];
            for(j=0; j<count2; j++){
                // The percent text is truncated by the int cast: a nine-way coaching split of
                // 11.11 shows as 11%.
                c_InfoGeneratorOptionData oData=new c_InfoGeneratorOptionData().m_InfoGeneratorOptionData_new2(bb_class_locale.g_LText(aTn[j], false, bb_class_locale.g_LLCODE_NONE), c_TextLTR.m_LTR(String.valueOf((int)(((double)chances[j]))) + "%"));
                oNew.m_types[j]=oData;
            }
            
            //--- qualities or stats
            if(cat==c_CategoryPackRule.m_CatManager){
                // The boost range becomes three quality shares labelled by the C keys suffixed 1
                // to 3; with min 2 and max 5 the shares are 0, 15 and 85.
                float _chances[]=m_GetQualityChancesForManagerCategory(_rule.minValue, _rule.maxValue);
                count2=bb_std_lang.length(_chances);
                oNew.m_qualities=new c_InfoGeneratorOptionData[count2];
                for(j=0; j<count2; j++){
                    c_InfoGeneratorOptionData oData=new c_InfoGeneratorOptionData().m_InfoGeneratorOptionData_new2(bb_class_locale.g_LText("LOOT_SECTION_2_CARDQUALITY_METRIC_C_" + String.valueOf(j + 1), false, bb_class_locale.g_LLCODE_NONE), c_TextLTR.m_LTR(String.valueOf((int)(((double)_chances[j]))) + "%"));
                    oNew.m_qualities[j]=oData;
                }
                //--- attached disclaimer "C" version
                oNew.m_disclaimer=bb_class_locale.g_LText("LOOT_SECTION_2_CARDQUALITY_METRIC_C_DISCLAIMER", false, bb_class_locale.g_LLCODE_NONE);
            }
            else if(cat==c_CategoryPackRule.m_CatStaff){
                // Staff cards show no quality rows: m_qualities keeps the empty array the
                // container starts with, and only the D disclaimer is set.
                m_GetQualityChancesForManagerCategory(_rule.minValue, _rule.maxValue);
                //--- attached disclaimer "D" version
                oNew.m_disclaimer=bb_class_locale.g_LText("LOOT_SECTION_2_CARDQUALITY_METRIC_D_DISCLAIMER", false, bb_class_locale.g_LLCODE_NONE);
            }
            else{
                // Any other category lists the rule's real chances under the A keys, numbered from
                // 1.
                float _chances[]=_rule.getRealChances();
                count2=bb_std_lang.length(_chances);
                oNew.m_qualities=new c_InfoGeneratorOptionData[count2];
                for(j=0; j<count2; j++){
                    c_InfoGeneratorOptionData oData=new c_InfoGeneratorOptionData().m_InfoGeneratorOptionData_new2(bb_class_locale.g_LText("LOOT_SECTION_2_CARDQUALITY_METRIC_A_" + String.valueOf(j + 1), false, bb_class_locale.g_LLCODE_NONE), c_TextLTR.m_LTR(String.valueOf((int)(((double)_chances[j]))) + "%"));
                    oNew.m_qualities[j]=oData;
                }
            }
            
            //--- card options
            out[i]=oNew;
        }   
        return out;
    }
    
    
    /**
     * Uses the same per-card layout as m_DetailsCategory, but the type odds put 100% on the card's
     * own info name, and the manager quality odds also depend on the card type.
     */
    public static c_InfoGeneratorContainer[] m_DetailsCard(c_CardPackRule _rule){
        
        if(_rule==null){
            return new c_InfoGeneratorContainer[0];
        }
        
        int i;
        int j;
        
        int count=_rule.p_GetCardCount();
        c_InfoGeneratorContainer[] out=new c_InfoGeneratorContainer[count];
        for(i=0; i<count; i++){
            c_InfoGeneratorContainer oNew=new c_InfoGeneratorContainer().m_InfoGeneratorContainer_new();
            
            // Here the category is read from the card itself rather than looked up from a name.
            int catType=_rule.m_card.m_categoryType;
            
            String[] _typeNames=m_GetTypeNamesFromCategory(catType);
            float[] _chances=m_GetChancesForCard(_rule.m_card);
            
            // _chances comes from the same key list as _typeNames, so indexing it by j stays in
            // range.
            int count2=bb_std_lang.length(_typeNames);
            oNew.m_types=new c_InfoGeneratorOptionData[count2];
            for(j=0; j<count2; j++){
                c_InfoGeneratorOptionData oData=new c_InfoGeneratorOptionData().m_InfoGeneratorOptionData_new2(bb_class_locale.g_LText(_typeNames[j], false, bb_class_locale.g_LLCODE_NONE), c_TextLTR.m_LTR(String.valueOf((int)(((double)_chances[j]))) + "%"));
                oNew.m_types[j]=oData;
            }
            
            //--- qualities or stats
            if(_rule.m_card.m_categoryType==c_CategoryPackRule.m_CatManager){
                // Card types 101 and 103 give 0, 0 and 100. Other types split the boost range
                // directly, without the top-level blend that the category version adds.
                float _chances2[]=m_GetQualityChancesForManagerCard(_rule.m_card.m_cardType, _rule.m_minValue, _rule.m_maxValue);
                count2=bb_std_lang.length(_chances2);
                oNew.m_qualities=new c_InfoGeneratorOptionData[count2];
                for(j=0; j<count2; j++){
                    c_InfoGeneratorOptionData oData=new c_InfoGeneratorOptionData().m_InfoGeneratorOptionData_new2(bb_class_locale.g_LText("LOOT_SECTION_2_CARDQUALITY_METRIC_C_" + String.valueOf(j + 1), false, bb_class_locale.g_LLCODE_NONE), c_TextLTR.m_LTR(String.valueOf((int)(((double)_chances2[j]))) + "%"));
                    oNew.m_qualities[j]=oData;
                }
                //--- attached disclaimer "C" version
                oNew.m_disclaimer=bb_class_locale.g_LText("LOOT_SECTION_2_CARDQUALITY_METRIC_C_DISCLAIMER", false, bb_class_locale.g_LLCODE_NONE);
            }
            else if(_rule.m_card.m_categoryType==c_CategoryPackRule.m_CatStaff){
                // As in the category case, staff cards keep an empty quality list and only get the
                // D disclaimer.
                m_GetQualityChancesForManagerCard(_rule.m_card.m_cardType, _rule.m_minValue, _rule.m_maxValue);
                //--- attached disclaimer "D" version
                oNew.m_disclaimer=bb_class_locale.g_LText("LOOT_SECTION_2_CARDQUALITY_METRIC_D_DISCLAIMER", false, bb_class_locale.g_LLCODE_NONE);
            }
            else{
                // Any other category shows the rule's real chances under the A keys.
                float _chances2[]=_rule.p_GetRealChances();
                count2=bb_std_lang.length(_chances2);
                oNew.m_qualities=new c_InfoGeneratorOptionData[count2];
                for(j=0; j<count2; j++){
                    c_InfoGeneratorOptionData oData=new c_InfoGeneratorOptionData().m_InfoGeneratorOptionData_new2(bb_class_locale.g_LText("LOOT_SECTION_2_CARDQUALITY_METRIC_A_" + String.valueOf(j + 1), false, bb_class_locale.g_LLCODE_NONE), c_TextLTR.m_LTR(String.valueOf((int)(((double)_chances2[j]))) + "%"));
                    oNew.m_qualities[j]=oData;
                }
            }
            
            
            //--- card options
            out[i]=oNew;
        }
        
        return out;
    }
    
    /**
     * Type rows depend on the position picker's config name, while quality rows always come from
     * the rule's real chances under the A keys.
     */
    public static c_InfoGeneratorContainer[] m_DetailsPlayer(PlayerPackRule _rule){
        
        if(_rule==null){
            return new c_InfoGeneratorContainer[0];
        }
        int i;
        int j;
        
        
        int count=_rule.p_GetCardCount();
        c_InfoGeneratorContainer[] out=new c_InfoGeneratorContainer[count];
        
        for(i=0; i<count; i++){
            c_InfoGeneratorContainer oNew=new c_InfoGeneratorContainer().m_InfoGeneratorContainer_new();
            
            //-- card types/positions
            PlayerPositionPicker pos=_rule.posPicker;
            String configName=pos.configName;
            float out4[]=pos.getPPPChance().m_chances;
            // The exact "Player" test runs before the prefix tests. "Player_GK" matches none of
            // the F, M or D prefixes, so it reaches its own exact test.
            if(configName.compareTo("Player")==0){
                //ANY
                oNew.m_types=new c_InfoGeneratorOptionData[1];
                oNew.m_types[0]=new c_InfoGeneratorOptionData().m_InfoGeneratorOptionData_new2(bb_class_locale.g_LText("LOOT_SECTION_2_CARDTYPE_PLAYER_ANY", false, bb_class_locale.g_LLCODE_NONE), c_TextLTR.m_LTR("100%"));
            }
            else if(configName.startsWith("Player_F")){
                // Each prefix config lists seven positions with keys suffixed 0 to 6 and reads the
                // picker's chances by the same index, so m_chances needs at least seven entries.
                oNew.m_types=new c_InfoGeneratorOptionData[7];
                for(j=0; j<7; j++){
                    c_InfoGeneratorOptionData oData=new c_InfoGeneratorOptionData().m_InfoGeneratorOptionData_new2(bb_class_locale.g_LText("LOOT_SECTION_2_CARDTYPE_PLAYER_F_" + String.valueOf(j), false, bb_class_locale.g_LLCODE_NONE), c_TextLTR.m_LTR(String.valueOf((int)(((double)out4[j]))) + "%"));
                    oNew.m_types[j]=oData;
                }
            }
            else if(configName.startsWith("Player_M")){
                oNew.m_types=new c_InfoGeneratorOptionData[7];
                for(j=0; j<7; j++){
                    c_InfoGeneratorOptionData oData=new c_InfoGeneratorOptionData().m_InfoGeneratorOptionData_new2(bb_class_locale.g_LText("LOOT_SECTION_2_CARDTYPE_PLAYER_M_" + String.valueOf(j), false, bb_class_locale.g_LLCODE_NONE), c_TextLTR.m_LTR(String.valueOf((int)(((double)out4[j]))) + "%"));
                    oNew.m_types[j]=oData;
                }
            }
            else if(configName.startsWith("Player_D")){
                oNew.m_types=new c_InfoGeneratorOptionData[7];
                for(j=0; j<7; j++){
                    c_InfoGeneratorOptionData oData=new c_InfoGeneratorOptionData().m_InfoGeneratorOptionData_new2(bb_class_locale.g_LText("LOOT_SECTION_2_CARDTYPE_PLAYER_D_" + String.valueOf(j), false, bb_class_locale.g_LLCODE_NONE), c_TextLTR.m_LTR(String.valueOf((int)(((double)out4[j]))) + "%"));
                    oNew.m_types[j]=oData;
                }
            }
            else if(configName.compareTo("Player_GK")==0){
                //GK
                oNew.m_types=new c_InfoGeneratorOptionData[1];
                oNew.m_types[0]=new c_InfoGeneratorOptionData().m_InfoGeneratorOptionData_new2(bb_class_locale.g_LText("LOOT_SECTION_2_CARDTYPE_PLAYER_GK", false, bb_class_locale.g_LLCODE_NONE), c_TextLTR.m_LTR("100%"));
            }
            else{
                //ANY
                oNew.m_types=new c_InfoGeneratorOptionData[1];
                // Any config name not matched above is shown as a single ANY row at 100%.
                oNew.m_types[0]=new c_InfoGeneratorOptionData().m_InfoGeneratorOptionData_new2(bb_class_locale.g_LText("LOOT_SECTION_2_CARDTYPE_PLAYER_ANY", false, bb_class_locale.g_LLCODE_NONE), c_TextLTR.m_LTR("100%"));
            }
            
            
            // Quality rows do not depend on position, so this runs the same for every config name.
            float _chances6[]=_rule.getRealChances();
            int _count=bb_std_lang.length(_chances6);
            oNew.m_qualities=new c_InfoGeneratorOptionData[_count];
            for(j=0; j<_count; j++){
                c_InfoGeneratorOptionData oData=new c_InfoGeneratorOptionData().m_InfoGeneratorOptionData_new2(bb_class_locale.g_LText("LOOT_SECTION_2_CARDQUALITY_METRIC_A_" + String.valueOf(j + 1), false, bb_class_locale.g_LLCODE_NONE), c_TextLTR.m_LTR(String.valueOf((int)(((double)_chances6[j]))) + "%"));
                oNew.m_qualities[j]=oData;
            }
            
            //--- card options
            out[i]=oNew;
        }
        return out;
    }
    
    /**
     * Energy packs always show one fixed type row at 100%, and their quality rows are the rule's
     * possible energy values.
     */
    public static c_InfoGeneratorContainer[] m_DetailsNRG(c_NrgPackRule _rule){
        
        if(_rule==null){
            return new c_InfoGeneratorContainer[0];
        }
        int i;
        int j;
        
        int count=_rule.p_GetCardCount();
        c_InfoGeneratorContainer[] out=new c_InfoGeneratorContainer[count];
        for(i=0; i<count; i++){
            c_InfoGeneratorContainer oNew=new c_InfoGeneratorContainer().m_InfoGeneratorContainer_new();
            
            //--- card types (limited to a specific card type)
            oNew.m_types=new c_InfoGeneratorOptionData[1];
            c_InfoGeneratorOptionData oLabel=new c_InfoGeneratorOptionData().m_InfoGeneratorOptionData_new2(bb_class_locale.g_LText("LOOT_SECTION_2_CARDTYPE_NRG", false, bb_class_locale.g_LLCODE_NONE), c_TextLTR.m_LTR("100%"));
            oNew.m_types[0]=oLabel;
            
            //--- card qualities: all possible energy values, each equally likely
            int _chances3[]=_rule.p_GetPossibleEnergyValues();
            int count2=bb_std_lang.length(_chances3);
            oNew.m_qualities=new c_InfoGeneratorOptionData[count2];
            for(j=0; j<count2; j++){
                // Each label is the number followed by the B unit text. Each value gets an equal
                // float share that is then truncated, so three values give 33.33, shown as 33%.
                // With no values the loop never runs.
                c_InfoGeneratorOptionData oData=new c_InfoGeneratorOptionData().m_InfoGeneratorOptionData_new2(c_TextLTR.m_LTR2(_chances3[j]) + " " + bb_class_locale.g_LText("LOOT_SECTION_2_CARDQUALITY_METRIC_B_1", false, bb_class_locale.g_LLCODE_NONE), c_TextLTR.m_LTR(String.valueOf((int)(((double)(100.0f / (float)(count2))))) + "%"));
                oNew.m_qualities[j]=oData;
            }
            
            //--- card options
            out[i]=oNew;
        }
        return out;
        
    }
    
    /**
     * A category rule is resolved by its name and a card rule by its card's category type. When
     * neither cast gives a non-null result, the method prints a message and returns -1.
     */
    public static int m_GetPackCategory(c_PackRule _rule){
        c_CategoryPackRule cpr=bb_std_lang.as(c_CategoryPackRule.class, _rule);
        if(cpr!=null){
            return m_GetPackCategoryFromName(cpr.categoryName);
        }
        else{
            c_CardPackRule cardpr=bb_std_lang.as(c_CardPackRule.class, _rule);
            if(cardpr!=null){
                return cardpr.p_GetCardCategoryType();
            }
        }
        bb_std_lang.print("!! GetPackCategory failed");	
        return -1;
    }
    
    /**
     * Matches exactly and case-sensitively against the three known names, and anything else
     * returns -1. A null name throws on compareTo.
     */
    public static int m_GetPackCategoryFromName(String _name){
        if(_name.compareTo(c_CategoryPackRule.catNameCoaching)==0){
            return c_CategoryPackRule.m_CatCoaching;
        }
        else if(_name.compareTo(c_CategoryPackRule.catNameManager)==0){
            return c_CategoryPackRule.m_CatManager;
        }
        else if(_name.compareTo(c_CategoryPackRule.catNameStaff)==0){
            return c_CategoryPackRule.m_CatStaff;
        }
        else{
            return -1;
        }
        
    }
    
    
    /**
     * Returns shares for quality levels 1 to 3. Each boost from min to max adds 100/divs to index
     * boost-1, clamped to 0..2. For min 2 and max 5, divs is 4 and the boosts map to indexes 1, 2,
     * 2, 2, giving 0, 25 and 75. When max is below min, the loop never runs and all shares stay 0.
     */
    public static float[] m_GetQualityChancesForManagerCard(int _cardType, int _minBoost, int _maxBoost){
        int i;
        
        // These card types ignore the boost range and put the whole 100 on the top level.
        if(_cardType==103 || _cardType==101){
            //-- these card types always show the top quality
            float[] out2=new float[3];
            out2[2]=100.0f;
            return out2;
        }
        else{
            float[] out3={0, 0, 0};
            int divs=(_maxBoost - _minBoost) + 1;
            if(divs<0) divs=0;
            for(i=0; i<divs; i++){
                int q=(_minBoost + i) - 1;
                if(q>2) q=2;
                if(q<0) q=0;
                // This is integer division: with three boosts each adds 33, so the total is 99,
                // not 100.
                out3[q]+=100 / divs;
            }
            return out3;
        }
    }
    
    
    /**
     * Scales each per-card share by 3/5 and adds 200/5 = 40 to the top level. Card type 100 is
     * passed, so the boost path is always taken. From 0, 25 and 75 this gives 0, 15 and 85, and
     * any input that sums to 100 still sums to 100.
     */
    public static float[] m_GetQualityChancesForManagerCategory(int _minBoost, int _maxBoost){
        float[] chances=m_GetQualityChancesForManagerCard(100, _minBoost, _maxBoost);
        float[] out={(chances[0] * 3.0f / 5.0f), (chances[1] * 3.0f / 5.0f), ((chances[2] * 3.0f + 200.0f) / 5.0f)};
        return out;
    }
    
    
    /**
     * Splits evenly across the category's type keys. Five manager keys give 20 each and nine
     * coaching keys give 11.11 each. An unknown category has one empty key, so it gets 100.
     */
    public static float[] m_GetChancesForCategory(int categoryType){
        int i;
        
        
        String aList[]=m_GetTypeNamesFromCategory(categoryType);
        int count=bb_std_lang.length(aList);
        float[] out=new float[count];
        for(i=0; i<count; i++){
            out[i]=100.0f / (float)(count);
        }
        
        return out;
    }
    
    /**
     * Puts 100 on the key equal to the card's m_infoName and 0 on every other key; if no key
     * matches, every entry stays 0.
     */
    public static float[] m_GetChancesForCard(c_CardRuleInfo _card){
        int i;
        
        String names[]=m_GetTypeNamesFromCategory(_card.m_categoryType);
        int count=bb_std_lang.length(names);
        float[] out=new float[count];
        for(i=0; i<count; i++){
            if(names[i].compareTo(_card.m_infoName)==0){
                out[i]=100.0f;
            }
        }
        
        return out;
    }
    
    /**
     * Uses the id with _S appended only when the value is exactly 1; 0 and every other count use
     * the plain id.
     */
    public static String m_LTextNumb(String p_id, int p_val){
        return bb_class_locale.g_LText((p_val==1 ? p_id + "_S" : p_id), false, bb_class_locale.g_LLCODE_NONE);
    }
    
    /**
     * Returns localization keys, not display text, and callers pass them through g_LText. An
     * unknown category gets a one-element array holding the empty string, so the result is never
     * zero-length.
     */
    public static String[] m_GetTypeNamesFromCategory(int categoryType){
        String[] types={bb_empty.g_emptyString};
        
        if(categoryType==c_CategoryPackRule.m_CatCoaching){
            //-- coaching
            types=new String[]{"LOOT_SECTION_2_CARDTYPE_COACHING_TACK", "LOOT_SECTION_2_CARDTYPE_COACHING_TECH", "LOOT_SECTION_2_CARDTYPE_COACHING_DRIB", "LOOT_SECTION_2_CARDTYPE_COACHING_PACE", "LOOT_SECTION_2_CARDTYPE_COACHING_STRN", "LOOT_SECTION_2_CARDTYPE_COACHING_SIDE", "LOOT_SECTION_2_CARDTYPE_COACHING_GKHAN", "LOOT_SECTION_2_CARDTYPE_COACHING_GKAGI", "LOOT_SECTION_2_CARDTYPE_COACHING_GKRFL"};
        }
        else if(categoryType==c_CategoryPackRule.m_CatManager){
            //-- management
            types=new String[]{"LOOT_SECTION_2_CARDTYPE_MANAGEMENT_TREATMENT", "LOOT_SECTION_2_CARDTYPE_MANAGEMENT_APPEAL", "LOOT_SECTION_2_CARDTYPE_MANAGEMENT_CONTRACT", "LOOT_SECTION_2_CARDTYPE_MANAGEMENT_MEETING", "LOOT_SECTION_2_CARDTYPE_MANAGEMENT_TEAM TALK"};
        }
        else if(categoryType==c_CategoryPackRule.m_CatStaff){
            //-- staff
            types=new String[]{"LOOT_SECTION_2_CARDTYPE_STAFF_SKILL", "LOOT_SECTION_2_CARDTYPE_STAFF_FITNESS", "LOOT_SECTION_2_CARDTYPE_STAFF_YOUTH", "LOOT_SECTION_2_CARDTYPE_STAFF_SCOUT", "LOOT_SECTION_2_CARDTYPE_STAFF_PHYSIO"};
        }
        return types;
        
        
    }
}
