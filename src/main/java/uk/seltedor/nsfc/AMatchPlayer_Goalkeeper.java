/*
 * Builds the goalkeeper's gadget like the outfield version but uses the team's keeper kit. It
 * keeps its own static buffer counter, so keeper buffer ids run separately from footballer ones.
 */
package uk.seltedor.nsfc;

class AMatchPlayer_Goalkeeper extends AMatchPlayer {

    static int m_bufferId;

    /**
     * The texture is registered under "Goalkeeper_" plus the buffer id. The model spec passes the
     * same weight and height scales as footballers.
     */
    public static c_GGadget m_ManufactureGadget(c_GScreen t_scrn, int t_bufferId, c_Person_Player t_pp, int t_kitstyle, String t_shirtcol1, String t_shirtcol2, String t_shortscol) {
        String t_skinCol=CustomHead.getSkinColour(t_pp.m_faceseed);
        String t_hairCol=CustomHead.getHairColour(t_pp.m_faceseed);
        String t_btxt="M_GoalkeeperTexture:("+t_bufferId+",#"+t_skinCol+",#"+t_hairCol+","+t_kitstyle+",#";
        t_btxt=t_btxt+t_shirtcol1+"FF,#"+t_shirtcol2+"FF,#"+t_shortscol+"FF)";
        c_TexturePrep.m_AddTexture("Goalkeeper_"+t_bufferId, t_btxt, "Texture", String.valueOf(t_pp.m_id));
        String t_mtxt="M_Goalkeeper:("+t_bufferId+","+m_GetXScaleFromWeight(t_pp)+","+m_GetYScaleFromWeight(t_pp)+","+m_GetZScaleFromHeight(t_pp)+")";

        return( c_GGadget.m_ManufactureDurable(t_scrn, t_mtxt, "Goalkeeper"));
    }

    public final AMatchPlayer_Goalkeeper m_AMatchPlayer_Goalkeeper_new(c_TMatchPlayer t_playerdata) {
        super.m_AMatchPlayer_new();

        this.m_data=t_playerdata;

        c_GScreen t_scrn=c_GShell.m_GetCurrent(c_MatchEngine.m_SHELL);
        // Keeper kit style and the keeper shirt and shorts colours are used in place of the
        // outfield kit.
        this.m_rootGadget=AMatchPlayer_Goalkeeper.m_ManufactureGadget(t_scrn, AMatchPlayer_Goalkeeper.m_bufferId, this.m_data.m_pp, this.m_data.m_myteam.m_keeperkitstyle, this.m_data.m_myteam.m_keepershirtcol1, this.m_data.m_myteam.m_keepershirtcol2, this.m_data.m_myteam.m_keepershortcol);

        this.m_varx=bb_std_lang.as(c_EX_VarFloat.class, this.m_rootGadget.p_Var("x"));
        this.m_vary=bb_std_lang.as(c_EX_VarFloat.class, this.m_rootGadget.p_Var("y"));
        this.m_varz=bb_std_lang.as(c_EX_VarFloat.class, this.m_rootGadget.p_Var("z"));

        // Only this keeper counter advances; the footballer counter is unaffected.
        AMatchPlayer_Goalkeeper.m_bufferId += 1;

        // Goalkeeper models are set up with 20 locators, against 5 for footballers.
        this.p_SetUp13(t_scrn, 20);

        return( this);
    }

    /**
     * Returns a bare instance without gadgets or setup.
     */
    public final AMatchPlayer_Goalkeeper m_AMatchPlayer_Goalkeeper_new2() {
        super.m_AMatchPlayer_new();
        return( this);
    }
}
