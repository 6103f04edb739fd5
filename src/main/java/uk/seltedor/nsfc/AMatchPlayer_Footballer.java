/*
 * Builds the outfield player's gadget from a texture spec and a model spec. Both specs are keyed
 * by a static buffer id that the constructor advances after each player, so each footballer gets
 * its own texture buffer.
 */
package uk.seltedor.nsfc;

class AMatchPlayer_Footballer extends AMatchPlayer {
    static int m_bufferId;

    /**
     * Skin and hair colours come from the face seed. Kit colours are written with a leading # and
     * FF appended, and the texture is registered under "Footballer_" plus the buffer id.
     */
    public static c_GGadget m_ManufactureGadget(c_GScreen t_scrn, int t_bufferId, c_Person_Player t_pp, int t_kitstyle, String t_shirtcol1, String t_shirtcol2, String t_shortscol){
        String t_skinCol=CustomHead.getSkinColour(t_pp.m_faceseed);
        String t_hairCol=CustomHead.getHairColour(t_pp.m_faceseed);
        String t_btxt="M_FootballerTexture:("+t_bufferId+",#"+t_skinCol+",#"+t_hairCol+",";
        t_btxt=t_btxt+(t_kitstyle)+",#"+t_shirtcol1+"FF,#"+t_shirtcol2+"FF,#"+t_shortscol+"FF)";
        c_TexturePrep.m_AddTexture("Footballer_"+t_bufferId, t_btxt, "Texture", String.valueOf(t_pp.m_id));
        String t_mtxt="M_Footballer:("+t_bufferId+","+m_GetXScaleFromWeight(t_pp)+","+m_GetYScaleFromWeight(t_pp)+","+m_GetZScaleFromHeight(t_pp)+")";

        return c_GGadget.m_ManufactureDurable(t_scrn, t_mtxt, "Footballer");
    }

    public final AMatchPlayer_Footballer m_AMatchPlayer_Footballer_new(c_TMatchPlayer t_playerdata) {
        super.m_AMatchPlayer_new();

        this.m_data=t_playerdata;

        c_GScreen t_scrn=c_GShell.m_GetCurrent(c_MatchEngine.m_SHELL);
        this.m_rootGadget=AMatchPlayer_Footballer.m_ManufactureGadget(t_scrn, AMatchPlayer_Footballer.m_bufferId, this.m_data.m_pp, this.m_data.m_myteam.m_kitstyle, this.m_data.m_myteam.m_shirtcol1, this.m_data.m_myteam.m_shirtcol2, this.m_data.m_myteam.m_shortcol);

        this.m_varx=bb_std_lang.as(c_EX_VarFloat.class, this.m_rootGadget.p_Var("x"));
        this.m_vary=bb_std_lang.as(c_EX_VarFloat.class, this.m_rootGadget.p_Var("y"));
        this.m_varz=bb_std_lang.as(c_EX_VarFloat.class, this.m_rootGadget.p_Var("z"));

        // The counter advances only after the current id has been used, so the next footballer
        // gets the next buffer.
        AMatchPlayer_Footballer.m_bufferId += 1;

        // Footballer models are set up with 5 locators.
        this.p_SetUp13(t_scrn, 5);

        return( this);
    }

    /**
     * Returns a bare instance with no gadgets, so SetUp13 and Update2 cannot be used on it.
     */
    public final AMatchPlayer_Footballer m_AMatchPlayer_Footballer_new2() {
        super.m_AMatchPlayer_new();
        return( this);
    }
}
