/*
 * Represents a manager card whose numeric type drives its store tweak name, localized label,
 * carousel group, sort order, enablement on the player and staff screens, and grouping with
 * similar cards. Types 100 to 105 are handled; other types get empty names and keep their own code
 * as carousel group. Energy and boost qualify the type: grouping compares energy for type 105 and
 * boost for the other types that are not grouped by type alone. p_GetWriteData writes the three
 * fields plus the inherited quality to a string builder.
 */
package uk.seltedor.nsfc;

class c_ManagerCard extends c_Card {
    /**
     * m_ManagerCard_new sets the type, energy and boost; m_ManagerCard_new2 leaves all three at 0.
     */
    int m_cardtype = 0;
    int m_boost = 0;
    int m_energy = 0;

    c_ManagerCard() {
    }

    /**
     * Passes the bounds 100 and 104 to g_MyRand2, matching the Physio to Contract type codes.
     */
    public static int m_GetRandomSkill() {
        return bb_various.g_MyRand2(100, 104);
    }

    /**
     * Only Physio (100) and Appeal (102) have a boost-3 variant. Any other boost, including the -1
     * passed by getStoreTweakName, gives the 1 variant, and unknown types give an empty name.
     */
    public static String m_GetStoreTweakName(int t_cardtype, int t_boost) {
        if (t_cardtype == 100) {
            if (t_boost == 3) {
                return "PhysioCard3";
            }
            return "PhysioCard1";
        } else if (t_cardtype == 101) {
            return "TeamTalkCard";
        } else {
            if (t_cardtype == 102) {
                if (t_boost == 3) {
                    return "AppealCard3";
                }
                return "AppealCard1";
            } else if (t_cardtype == 103) {
                return "MeetingCard";
            } else {
                if (t_cardtype == 104) {
                    return "ContractCard";
                }
                if (t_cardtype == 105) {
                    return "NRGCard";
                }
                return "";
            }
        }
    }

    public final c_ManagerCard m_ManagerCard_new(int t_cardtype, int t_energy, int t_boost) {
        super.init();
        this.m_cardtype = t_cardtype;
        this.m_energy = t_energy;
        this.m_boost = t_boost;
        return this;
    }

    public final c_ManagerCard m_ManagerCard_new2() {
        super.init();
        return this;
    }

    /**
     * The ordering depends on the shared static c_Card.m_sortby. Mode 33 compares type, then
     * energy. Mode 36 first places the card by the other card's type relative to 3, then compares
     * carousel group, energy and boost. Every mode ends by comparing cid, and the result is 1 when
     * this card's key is larger.
     */
    @Override
    public final int p_Compare8(Object t_o) {
        int i = c_Card.m_sortby;
        if (i == 33) {
            c_ManagerCard t_other = bb_std_lang.as(c_ManagerCard.class, t_o);
            if (t_other.m_cardtype < this.m_cardtype) {
                return 1;
            }
            if (t_other.m_cardtype > this.m_cardtype) {
                return -1;
            }
            if (t_other.m_energy < this.m_energy) {
                return 1;
            }
            if (t_other.m_energy > this.m_energy) {
                return -1;
            }
        } else if (i == 36) {
            c_Card t_mCard = (c_Card) t_o;
            // In mode 36 this card sorts after another card whose type is below 3 and before one
            // whose type is above 3; only another type-3 card is compared field by field.
            if (t_mCard.getType() < 3) {
                return 1;
            }
            if (t_mCard.getType() > 3) {
                return -1;
            }
            c_ManagerCard t_other2 = bb_std_lang.as(c_ManagerCard.class, t_o);
            if (t_other2.getCarouselFilter() < getCarouselFilter()) {
                return 1;
            }
            if (t_other2.getCarouselFilter() > getCarouselFilter()) {
                return -1;
            }
            if (t_other2.m_energy < this.m_energy) {
                return 1;
            }
            if (t_other2.m_energy > this.m_energy) {
                return -1;
            }
            if (t_other2.m_boost < this.m_boost) {
                return 1;
            }
            if (t_other2.m_boost > this.m_boost) {
                return -1;
            }
        }
        c_Card t_other3 = bb_std_lang.as(c_Card.class, t_o);
        if (t_other3.cid < this.cid) {
            return 1;
        }
        if (t_other3.cid > this.cid) {
            return -1;
        }
        return 0;
    }

    /**
     * Example: an NRG card (105) gets group 0 and a Team Talk card (101) gets group 5, so in mode
     * 36 NRG compares lower than Team Talk. Unknown types keep their own code as their group.
     */
    @Override
    public final int getCarouselFilter() {
        int i = this.m_cardtype;
        if (i == 105) {
            return 0;
        }
        if (i == 100) {
            return 1;
        }
        if (i == 102) {
            return 2;
        }
        if (i == 104) {
            return 3;
        }
        if (i == 103) {
            return 4;
        }
        return i == 101 ? 5 : i;
    }

    @Override
    public final int p_GetSellPrice() {
        return 500;
    }

    @Override
    public final String getStoreTweakName() {
        return m_GetStoreTweakName(this.m_cardtype, -1);
    }

    /**
     * Looks up a localized label only for known types; an unknown type returns an empty string
     * without any lookup.
     */
    public final String p_GetStringType() {
        String t_code = "";
        int i = this.m_cardtype;
        if (i == 100) {
            t_code = "Manage_Injury";
        } else if (i == 101) {
            t_code = "teamtalk_TeamTalk";
        } else if (i == 102) {
            t_code = "ban_Appeal";
        } else if (i == 103) {
            t_code = "staff_Meeting";
        } else if (i == 104) {
            t_code = "Contract";
        } else if (i == 105) {
            t_code = "drink_NRG1";
        }
        if (t_code.compareTo("") != 0) {
            return bb_class_locale.g_LText(t_code, false, bb_class_locale.g_LLCODE_NONE);
        }
        return "";
    }

    @Override
    public final int getType() {
        return 3;
    }

    // Serialises as "type/energy/boost/quality/?"
    public final int p_GetWriteData(c_StringBuilder t_buf) {
        t_buf.p_Append(this.m_cardtype);
        t_buf.p_AppendChar(47);
        t_buf.p_Append(this.m_energy);
        t_buf.p_AppendChar(47);
        t_buf.p_Append(this.m_boost);
        t_buf.p_AppendChar(47);
        t_buf.p_Append(this.quality);
        t_buf.p_AppendChar(47);
        t_buf.p_AppendChar(63);
        return 0;
    }

    /**
     * The player-screen check comes first. There every type except Team Talk (101) is enabled; on
     * the staff screen only Contract (104) and Meeting (103) are; on any other screen all are.
     */
    @Override
    public final boolean isEnabled() {
        if (c_Card.m_IsPlayerScreenActive()) {
            if (this.m_cardtype == 101) {
                return false;
            }
            return true;
        } else if (!c_Card.m_IsStaffScreenActive(true)) {
            return true;
        } else {
            if (this.m_cardtype == 104 || this.m_cardtype == 103) {
                return true;
            }
            return false;
        }
    }

    /**
     * Meeting and Team Talk cards group by type alone, NRG cards also need equal energy, and other
     * types need equal boost. An object for which the cast gives null never groups.
     */
    @Override
    public final boolean sameGroup(Object t_o) {
        c_ManagerCard t_sh = bb_std_lang.as(c_ManagerCard.class, t_o);
        if (t_sh == null) {
            return false;
        }
        if (this.m_cardtype != t_sh.m_cardtype) {
            return false;
        }
        if (this.m_cardtype == 103 || this.m_cardtype == 101) {
            return true;
        }
        if (this.m_cardtype == 105) {
            if (t_sh.m_energy != this.m_energy) {
                return false;
            }
        } else if (t_sh.m_boost != this.m_boost) {
            return false;
        }
        return true;
    }
}
