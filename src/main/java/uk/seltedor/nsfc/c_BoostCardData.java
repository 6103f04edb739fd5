/*
 * Holds a boost card's type name, energy and boost, which can be loaded from tweak settings, and
 * builds a manager card from them. p_GetTypeInt maps type names to the integer codes 100 to 105,
 * and m_GetTypeAsString maps them back. A name that matches none of them yields -1 and no card.
 */
package uk.seltedor.nsfc;

class c_BoostCardData implements c_ICardData
{
    String m_type;
    float m_energy;
    /**
     * Stored as an int, so a fractional boost passed in is truncated, for example 2.9 becomes 2.
     */
    int m_boost;
    
    c_BoostCardData()
    {
        this.m_type = bb_empty.g_emptyString;
        this.m_energy = 0.0f;
        this.m_boost = 0;
    }
    
    /**
     * Any other code gives the empty string, which p_GetTypeInt maps back to -1.
     */
    public static String m_GetTypeAsString(final int boostCardType)
    {
        switch (boostCardType) {
            case 105: {
                return "nrg";
            }
            case 100: {
                return "physio";
            }
            case 101: {
                return "teamtalk";
            }
            case 102: {
                return "appeal";
            }
            case 103: {
                return "meeting";
            }
            case 104: {
                return "contract";
            }
            default: {
                return bb_empty.g_emptyString;
            }
        }
    }
    
    public final c_BoostCardData m_BoostCardData_new(final String type, final float energy, final int boost)
    {
        this.p_SetType(type);
        this.p_SetEnergy2(energy);
        this.p_SetBoost(boost);
        return this;
    }
    
    @Override
    public final c_Card p_CreateCard()
    {
        // An unrecognised type gives null instead of a card.
        final int typeInt = this.p_GetTypeInt();
        if (-1 != typeInt) {
            // Energy is truncated to an int here, so 2.7 becomes 2.
            return new c_ManagerCard().m_ManagerCard_new(typeInt, (int)this.p_GetEnergy(), (int)this.p_GetBoost());
        }
        return null;
    }
    
    public final float p_GetBoost()
    {
        return this.m_boost;
    }
    
    public final float p_GetEnergy()
    {
        return this.m_energy;
    }
    
    public final String p_GetStringDesc()
    {
        return "[BoostCardData " + this.m_type + " boost: " + String.valueOf(this.m_boost) + " energy: " + String.valueOf(this.m_energy) + "]";
    }
    
    public final int p_GetTypeInt()
    {
        // Matching uses the lowercased type, so "Physio" and "physio" both give 100.
        final String typeString = this.p_GetTypeString(true);
        if (typeString.compareTo("nrg") == 0) {
            return 105;
        }
        if (typeString.compareTo("physio") == 0) {
            return 100;
        }
        if (typeString.compareTo("teamtalk") == 0) {
            return 101;
        }
        if (typeString.compareTo("appeal") == 0) {
            return 102;
        }
        if (typeString.compareTo("meeting") == 0) {
            return 103;
        }
        if (typeString.compareTo("contract") == 0) {
            return 104;
        }
        return -1;
    }
    
    public final String p_GetTypeString(final boolean lowerCase)
    {
        return lowerCase ? this.m_type.toLowerCase() : this.m_type;
    }
    
    @Override
    public final void p_Load8(final c_TweakCategory cat, final String unitKey)
    {
        // A null category leaves every field unchanged.
        if (cat == null) {
            return;
        }
        final StringBuilder sb = new StringBuilder().append(unitKey);
        final String type = this.m_type;
        // With unitKey "card1", the keys are "card1_Type", "card1_Energy" and "card1_Boost", and
        // each field's current value serves as its default.
        this.m_type = c_ProductHelper.m_GetTweakString(cat, sb.append("_Type").toString(), type);
        this.m_energy = c_ProductHelper.m_GetTweakFloat(cat, unitKey + "_Energy", this.m_energy);
        // The boost tweak is read as a float and then truncated.
        this.m_boost = (int)c_ProductHelper.m_GetTweakFloat(cat, unitKey + "_Boost", this.m_boost);
    }
    
    public final void p_SetBoost(final float boost)
    {
        this.m_boost = (int)boost;
    }
    
    public final void p_SetEnergy2(final float energy)
    {
        this.m_energy = energy;
    }
    
    public final void p_SetType(final String type)
    {
        this.m_type = type;
    }
}
