/*
 * Represents a card that boosts one staff attribute, chosen by an attribute type from 0 to 4, with
 * a boost amount and the quality inherited from c_Card. It saves as slash-separated integers
 * ending in '?' and loads back in the same order, from either a split-string reader or a string
 * array. Comparison, grouping, filters, store tweak names and localized labels all switch on the
 * attribute type. Types outside 0 to 4 fall back to empty strings or 0. The card reports type 6,
 * which the mixed-type sort compares against.
 */
package uk.seltedor.nsfc;

class StaffBoostCard extends c_Card {

    /**
     * Type 1, boost 5 and quality 3 are written as "1/5/3/?".
     */
    public final int p_GetWriteData(c_StringBuilder t_buf) {
        t_buf.p_Append(m_attributetype);
        t_buf.p_AppendChar(47);
        t_buf.p_Append(m_skillboost);
        t_buf.p_AppendChar(47);
        t_buf.p_Append(quality);
        t_buf.p_AppendChar(47);
        t_buf.p_AppendChar(63);
        return 0;
    }
    
    public final void p_Load6(c_SplitString t_data) {
        // Fields are read in the order p_GetWriteData writes them: type, boost, quality.
        m_attributetype = t_data.p_PopInt(0);
        m_skillboost = t_data.p_PopInt(0);
        quality = t_data.p_PopInt(0);
    }
    
    public final void p_Load7(String[] t_data) {
        // Each field is trimmed before parsing, so parseInt throws NumberFormatException only on
        // non-numeric text; fewer than three entries throws on the array access.
        m_attributetype = Integer.parseInt(t_data[0].trim());
        m_skillboost = Integer.parseInt(t_data[1].trim());
        quality = Integer.parseInt(t_data[2].trim());
    }
    
    @Override
    public final int p_Compare8(Object t_O) {
        // Key 33 sorts by attribute type alone. Key 36 sorts by card type first (lower types
        // before this card, higher after), then attribute type ascending, quality descending and
        // boost ascending. Ties, and any other key, fall through to cid ascending.
        int t_sortby = c_Card.m_sortby;
        if(t_sortby == 33) {
            if (bb_std_lang.as(StaffBoostCard.class, t_O).m_attributetype < m_attributetype) {
		        return 1;
            } else {
                if (bb_std_lang.as(StaffBoostCard.class, t_O).m_attributetype > m_attributetype) {
                    return -1;
                }
            }
        } else  if (t_sortby == 36) {
            if (((c_Card)t_O).getType() < 6) {
                return 1;
            } else if (((c_Card)t_O).getType() > 6) {
                return -1;
            }
            //We're the same type so check our sort data directly
            if (bb_std_lang.as(StaffBoostCard.class, t_O).m_attributetype < m_attributetype) {
		        return 1;
            } else if(bb_std_lang.as(StaffBoostCard.class, t_O).m_attributetype > m_attributetype) {
                return -1;
            } else if(bb_std_lang.as(StaffBoostCard.class, t_O).quality > quality) {
                return 1;
            } else if(bb_std_lang.as(StaffBoostCard.class, t_O).quality < quality) {
                return -1;
            }else if(bb_std_lang.as(StaffBoostCard.class, t_O).m_skillboost < m_skillboost) {                
                return 1;
            }else if(bb_std_lang.as(StaffBoostCard.class, t_O).m_skillboost > m_skillboost) {                
                return -1;
            }
        }
        if (bb_std_lang.as(c_Card.class, t_O).cid < cid) {
	        return 1;
            }
        else if (bb_std_lang.as(c_Card.class, t_O).cid > cid) {	        
            return -1;
        }
        return 0;
    }
    
    @Override
    public final boolean sameGroup(Object t_o) {
        // Quality is ignored, so cards with the same type and boost group together; a
        // non-StaffBoostCard gives false.
        StaffBoostCard t_A = bb_std_lang.as(StaffBoostCard.class, t_o );

        if(t_A == null) return false;
        if(t_A.m_skillboost != m_skillboost) return false;
        if(t_A.m_attributetype != m_attributetype) return false;
        return true;

    }
    
    @Override
    public final int getType() {
        // Type 6 is the value the key-36 sort compares other cards' types against.
        return 6;
    }

    /**
     * Attribute types 0 to 4 are labelled training, fitness, youth, scouting and physio by the
     * switches below.
     */
    int m_attributetype = 0;
    int m_skillboost = 0;

    public final StaffBoostCard m_StaffBoostCard_new(int t_attributetype, int t_boost, int t_quality) {
        super.init();
        m_attributetype = t_attributetype;
        m_skillboost = t_boost;
        quality = t_quality;
        return this;
    }

    public final StaffBoostCard m_StaffBoostCard_new2() {
        super.init();
        return this;
    }
    

    public static int m_GetRandomSkill() {
        // Returns a random attribute type from bb_various.g_MyRand2 with bounds 0 and 4.
        return bb_various.g_MyRand2(0,4);
    }
    
    @Override
    public final String getTypeFilter() {
        
        // Unknown types give an empty filter string.
        if (m_attributetype == 0) {
            return c_CardFilters.m_STAFFBOOST_SKILLSCOACH;
        }
        if (m_attributetype == 1) {
            return c_CardFilters.m_STAFFBOOST_FITNESSCOACH;
        }
        if (m_attributetype == 2) {
            return c_CardFilters.m_STAFFBOOST_YOUTHCOACH;
        }
        if (m_attributetype == 3) {
            return c_CardFilters.m_STAFFBOOST_SCOUT;
        }
        if (m_attributetype == 4) {
            return c_CardFilters.m_STAFFBOOST_PHYSIO;
        }
        return "";
    }

    @Override
    public final int getCarouselFilter() {
        return m_attributetype;
    }
    
    @Override
    public final boolean isEnabled() {
        // The card is disabled only when the player screen is active and the staff screen is not.
        if((c_Card.m_IsStaffScreenActive(false)) || (!c_Card.m_IsPlayerScreenActive())) {
            return true;
        }
        return false;
    }
 
    // Maps the attribute type to a staff type
    public final int p_GetStaffType() {
        // Types 0 to 4 map to themselves; any other value becomes 0.
        if(m_attributetype == 0) {
            return 0;
        }
        if(m_attributetype == 1) {
            return 1;
        }
        if(m_attributetype == 2) {
            return 2;
        }
        if(m_attributetype == 3) {
            return 3;
        }
        if(m_attributetype == 4) {
            return 4;
        }
        return 0;
    }
    
    @Override
    public final String getStoreTweakName() {
        return m_GetStoreTweakName( m_attributetype);
    }

    public final String p_GetStringSkill() {
        
        if(m_attributetype == 0) {
            return bb_class_locale.g_LText("staff_SkillTraining", false,bb_class_locale.g_LLCODE_NONE);
        }
        if(m_attributetype == 1) {
            return bb_class_locale.g_LText("staff_SkillFitness", false,bb_class_locale.g_LLCODE_NONE);
        }
        if(m_attributetype == 2) {
            return bb_class_locale.g_LText("staff_SkillYouth", false,bb_class_locale.g_LLCODE_NONE);
        }
        if(m_attributetype == 3) {
            return bb_class_locale.g_LText("staff_SkillScouting", false,bb_class_locale.g_LLCODE_NONE);
        }
        if(m_attributetype == 4) {
            return bb_class_locale.g_LText("staff_SkillPhysio", false,bb_class_locale.g_LLCODE_NONE);
        }
        return "";
    }
        public static int m_CalculateQuality(int t_skill) {
        return 0;
    }   

    /**
     * Static, so callers holding only an attribute id can use it. Attribute 3 gives
     * "StaffScoutCard", and an unknown id gives "".
     */
    public static String m_GetStoreTweakName(int t_attribute) {
        if(t_attribute == 0) {
            return "StaffTrainCard";
        }
        if(t_attribute == 1) {
            return "StaffFitnessCard";
        }
        if(t_attribute == 2) {
            return "StaffYouthCard";
        }
        if(t_attribute == 3) {
            return "StaffScoutCard";
        }
        if(t_attribute == 4) {
            return "StaffPhysioCard";
        }
        return "";
    }
}
