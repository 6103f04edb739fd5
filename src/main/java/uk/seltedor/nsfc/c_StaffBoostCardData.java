package uk.seltedor.nsfc;

class c_StaffBoostCardData implements c_ICardData {

    int m_skill = -1; //id of skill (-1 random)
    int m_boost = 0; //amount the skill increases by
    /**
     * A negative value is resolved in p_CreateCard.
     */
    int m_quality = -1;

    public final float p_GetBoost() {
        return (float)m_boost;
    }

    @Override
    public final c_Card p_CreateCard() {
        
        // A negative m_skill picks a random skill per card and is left negative. A negative
        // m_quality is computed per card from that card's skill and is left negative too.
        int t_skill = p_GetSkill2();
        if(t_skill < 0) {
            t_skill = StaffBoostCard.m_GetRandomSkill();
        }
        int t_quality = m_quality;
        if(t_quality < 0) {
            t_quality = StaffBoostCard.m_CalculateQuality(t_skill);
        }
        return (new StaffBoostCard()).m_StaffBoostCard_new(t_skill, (int)p_GetBoost(), t_quality);
    }

    @Override
    public final void p_Load8(c_TweakCategory t_twkCat, String t_productName) {
        
        // Without a category the current values stay. Keys are the product name plus "_Skill" or
        // "_Boost". Quality is not read here.
        if(t_twkCat == null) return;
        
        // Floats are truncated toward zero, e.g. 2.9 → 2.
        m_skill = (int)c_ProductHelper.m_GetTweakFloat(t_twkCat, t_productName + "_Skill", (float)m_skill);
        m_boost = (int)c_ProductHelper.m_GetTweakFloat(t_twkCat, t_productName + "_Boost", (float)m_boost);
    }

    public final void p_SetBoost(float t_val) {
        m_boost = (int)t_val;
    }

    public final void p_SetSkill(int t_val) {
        m_skill = t_val;
    }

    public final int p_GetSkill2() {
        return m_skill;
    }

    public final void p_SetQuality(float t_val) {
        m_quality = (int)t_val;
    }
    
    public final String p_GetStringDesc() {
        return ("[StaffBoostCardData " + StaffBoostCard.m_GetStoreTweakName(m_skill) + " boost: " + String.valueOf(m_boost) + " quality: " + String.valueOf(m_quality) + "]" );
    }

    public final c_StaffBoostCardData m_StaffBoostCardData_new(int t_type, int t_boost, int t_quality) {
        p_SetSkill(t_type);
        p_SetBoost((float)t_boost);
        p_SetQuality((float)t_quality);
        return this;
    }

}
