/*
 * Describes a coaching card to create, can be loaded from a tweak category, and builds
 * c_CoachingCard instances from it. Skill, attempts and goalie flag left negative are rolled
 * afresh on each p_CreateCard call. A quality below 1 is derived from the rolled skill, so one
 * data object can yield different cards.
 */
package uk.seltedor.nsfc;

class c_CoachingCardData implements c_ICardData {
    float m_energy = 0.0F;
    int m_boost = 0;
    /**
     * The -1 defaults on skill, attempts, goalie and quality mark a value to be chosen when a card
     * is created.
     */
    int m_skill = -1;
    int m_attempts = -1;
    int m_goalieCard = -1;
    int m_quality = -1;
    
    public final float p_GetEnergy() {
        return m_energy;
    }
    
    public final void p_SetEnergy2(float t_energy) {
        this.m_energy = t_energy;
    }
    
    public final float p_GetBoost() {
        return (float)m_boost;
    }
    
    /**
     * Boost is kept as an int, so a fractional value is truncated: 2.7 becomes 2.
     */
    public final void p_SetBoost(float t_boost) {
        this.m_boost = (int)t_boost;
    }
    
    public final int p_GetSkill2() {
        return this.m_skill;
    }
    
    public final void p_SetSkill(int t_skill) {
        this.m_skill = t_skill;
    }
    
    public final int p_GetAttempts() {
        return this.m_attempts;
    }
    
    public final void p_SetAttempts(int t_attempts) {
        this.m_attempts = t_attempts;
    }
    
    public final int p_GetGoalieCard() {
        return this.m_goalieCard;
    }
    
    public final void p_SetGoalieCard(int t_goalie) {
        this.m_goalieCard = t_goalie;
    }
    
    public final void p_SetQuality2(int t_quality) {
        this.m_quality = t_quality;
    }
    
    /**
     * Builds a debug line from store name, skill, boost and goalie flag. While skill is still -1,
     * the store name part is empty.
     */
    public final String p_GetStringDesc() {
        String t_ret = "[CoachingCardData ";
        t_ret += c_CoachingCard.m_GetStoreTweakName(m_skill, m_goalieCard);
        t_ret += " skill: " + this.m_skill;
        t_ret += " boost: " + this.m_boost;
        t_ret += " goalie:" + this.m_goalieCard + "]";
        return t_ret;
    }
    
    /**
     * Goes through the setters, so the boost is converted to float and back to int.
     */
    public final c_CoachingCardData m_CoachingCardData_new(int t_skill, float t_energy, int t_boost, int t_attempts, int t_goalieCard, int t_quality) {
        this.p_SetEnergy2(t_energy);
        this.p_SetBoost(t_boost);
        this.p_SetSkill(t_skill);
        this.p_SetAttempts(t_attempts);
        this.p_SetGoalieCard(t_goalieCard);
        this.p_SetQuality2(t_quality);
        return this;
    }
    
    public c_CoachingCardData() {}
    
    public final c_Card p_CreateCard() {
        //negative values are replaced with random ones
        int t_skill = p_GetSkill2();
        int t_attempts = p_GetAttempts();
        int t_goalie = p_GetGoalieCard();
        
        if (t_skill < 0) {
            t_skill = c_CoachingCard.m_GetRandomSkill();
        }
        
        if (t_attempts < 0) {
            t_attempts = c_CoachingCard.m_GetRandomAttempts();
        }
        
        if (t_goalie < 0) {
            t_goalie = c_CoachingCard.m_GetRandomGoalieCard(t_skill);
        }
        
        // Quality below 1 (the default -1 or 0) is computed per card from that card's skill, and
        // this data keeps its own value, as skill, attempts and goalie are re-rolled on each call.
        int t_quality = this.m_quality;
        if(t_quality < 1) {
            t_quality = c_CoachingCard.m_CalculateQuality(t_skill);
        }
        
        // Energy and boost are truncated to ints, and only a goalie value of exactly 1 makes a
        // goalie card.
        c_Card t_card = new c_CoachingCard().m_CoachingCard_new(t_skill, (int)p_GetEnergy(), (int)p_GetBoost(), t_attempts, t_quality, t_goalie == 1);
        
        return t_card;
    }
    
    /**
     * Reads energy, boost, skill, attempts and goalie flag from keys built from the product name,
     * such as productName + "_Skill". Each key defaults to the current value, so absent keys leave
     * fields unchanged. Quality is not loaded, and a null category changes nothing. Values are
     * read as floats and truncated for the int fields.
     */
    public final void p_Load8(c_TweakCategory t_twkCat, String t_productName) {
        if (t_twkCat == null) {
            return;
        }
        
        m_energy = c_ProductHelper.m_GetTweakFloat(t_twkCat, t_productName + "_Energy", m_energy);
        
        m_boost = (int)c_ProductHelper.m_GetTweakFloat(t_twkCat, t_productName + "_Boost", (float)m_boost);
        
        m_skill = (int)c_ProductHelper.m_GetTweakFloat(t_twkCat, t_productName + "_Skill", (float)m_skill);
        
        m_attempts = (int)c_ProductHelper.m_GetTweakFloat(t_twkCat, t_productName + "_Attempts", (float)m_attempts);
        
        m_goalieCard = (int)c_ProductHelper.m_GetTweakFloat(t_twkCat, t_productName + "_GoalieCard", (float)m_goalieCard);
    }
    
}
