/*
 * Builds and drives the on-screen model of one match player. m_Create picks a goalkeeper or
 * outfield subclass from whether the player data is in goal. That subclass manufactures the root
 * gadget, binds its x, y and z variables, and then calls SetUp13, which adds the indicator child
 * gadgets and sizes the per-locator position arrays. Each frame, Update2 copies position and
 * facing into the gadget, rebuilds waypoint and path markers, and shows or hides each indicator
 * from shared match, touch and joypad state. All instances share one static waypoint parent, which
 * only m_GlobalRelease clears.
 */
package uk.seltedor.nsfc;

class AMatchPlayer {
    static c_GGadget m_waypointParent;
    c_GGadget m_rootGadget=null;
    c_GGadget m_locGadget=null;
    c_GGadget m_counterGadget=null;
    c_GGadget m_highlightGadget=null;
    c_GGadget m_dribbleIndicatorGadget=null;
    c_GGadget m_runArrowGadget=null;
    c_GGadget m_offsideFlagGadget=null;
    c_GGadget m_ctrlPassButtonGadget=null;
    c_GGadget m_ctrlWaypointButtonGadget=null;
    c_EX_VarFloat m_varx=null;
    c_EX_VarFloat m_vary=null;
    c_EX_VarFloat m_varz=null;

    c_TMatchPlayer m_data=null;

    int m_locatorCount=0;

    c_Vec3[] m_bakedPositions=new c_Vec3[0];
    c_Vec3[] m_lastPositions=new c_Vec3[0];
    c_Vec3[] m_locatorScales=new c_Vec3[0];

    c_Stack26 m_waypointGadgets=null;
    c_Stack26 m_pathGadgets=null;

    /**
     * Only the in-goal test decides the subclass, and each subclass constructor runs the full
     * gadget setup before returning.
     */
    public static AMatchPlayer m_Create(c_TMatchPlayer t_playerdata) {
        if (t_playerdata.p_IsInGoal()) {
            return( new AMatchPlayer_Goalkeeper().m_AMatchPlayer_Goalkeeper_new(t_playerdata));
        } else {
            return( new AMatchPlayer_Footballer().m_AMatchPlayer_Footballer_new(t_playerdata));
        }
    }

    /**
     * The interpolation parameter is (weight-69)/30, between the endpoints 0.1 and 0.12. A weight
     * of 69 gives 0 and a weight of 99 gives 1. For example, 84 gives (84-69)/30 = 0.5.
     */
    public static float m_GetXScaleFromWeight(c_Person_Player t_pp) {
        return( bb_functions.g_Lerp(0.1f, 0.12f, (t_pp.m_weight-69)/30.0f));
    }

    /**
     * Uses the same weight formula as the X scale, so X and Y always come out equal.
     */
    public static float m_GetYScaleFromWeight(c_Person_Player t_pp) {
        return( bb_functions.g_Lerp(0.1f, 0.12f, (t_pp.m_weight-69)/30.0f));
    }

    /**
     * Height drives the parameter as (height-169)/30. For example, 184 gives 0.5 and 169 gives 0.
     */
    public static float m_GetZScaleFromHeight(c_Person_Player t_pp) {
        return( bb_functions.g_Lerp(0.1f, 0.12f, (t_pp.m_height-169)/30.0f));
    }

    // Clears the shared waypoint parent gadget.
    public static void m_GlobalRelease() {
        // The parent's children are cleared before the reference is dropped, so the next SetUp13
        // creates a fresh parent.
        if (m_waypointParent!=null) {
            m_waypointParent.m_root.p_ClearChildren();
            m_waypointParent=null;
        }
    }

    /**
     * Does no work and returns this, so subclass constructors can chain through it.
     */
    public final AMatchPlayer m_AMatchPlayer_new() {
        return( this);
    }

    /**
     * The index must be below the locator count set by SetUp13, because the arrays start empty.
     */
    public final c_Vec3 p_GetBakedPosition(int t_elementIndex) {
        return( m_bakedPositions[t_elementIndex]);
    }

    public final c_Vec3 p_GetLastPosition(int t_elementIndex) {
        return( m_lastPositions[t_elementIndex]);
    }

    public final c_GelLocator p_GetLocator(int t_elementIndex) {
        // Assumes element i of the Loc gadget is a locator; any other element type fails the cast.
        return( (c_GelLocator)this.m_locGadget.p_GetElement(t_elementIndex));
    }

    public final c_GGadget p_GetRootGadget() {
        return( this.m_rootGadget);
    }

    public final c_Vec3 p_GetScale2(int t_elementIndex) {
        return( m_locatorScales[t_elementIndex]);
    }

    public final float p_GetXScaleFromWeight() {
        return( m_GetXScaleFromWeight(m_data.m_pp));
    }

    public final float p_GetYScaleFromWeight() {
        return( m_GetYScaleFromWeight(m_data.m_pp));
    }

    public final float p_GetZScaleFromHeight() {
        return( m_GetZScaleFromHeight(m_data.m_pp));
    }

    /**
     * Only drops the gadget and variable references. The waypoint and path stacks and the position
     * arrays are untouched, and Update2 or UpdatePosition2 must not run afterwards.
     */
    public final void p_Release() {
        this.m_rootGadget=null;
        this.m_locGadget=null;
        this.m_counterGadget=null;
        this.m_highlightGadget=null;
        this.m_dribbleIndicatorGadget=null;
        this.m_runArrowGadget=null;
        this.m_offsideFlagGadget=null;
        this.m_ctrlPassButtonGadget=null;
        this.m_ctrlWaypointButtonGadget=null;
        this.m_varx=null;
        this.m_vary=null;
        this.m_varz=null;
    }

    /**
     * Requires m_data, m_rootGadget and m_varx, m_vary and m_varz to be set already, as both
     * subclass constructors do before calling this.
     */
    public final void p_SetUp13(c_GScreen t_scrn, int t_locatorCount) {
        // The durable parent is created once, by whichever player sets up first, and later players
        // reuse it.
        if (m_waypointParent==null) {
            m_waypointParent=c_GGadget.m_CreateDurable(t_scrn, "Waypoints", 0, 0);
        }

        // The root gadget is reparented under a fresh disposable SpawnHook gadget.
        this.m_rootGadget.p_SetParent2(c_GGadget.m_CreateDisposable(t_scrn, "SpawnHook", 0, 0));

        this.m_locGadget=this.m_rootGadget.p_CreateDurableSubGadget("Loc", 0, 0);
        this.m_counterGadget=this.m_rootGadget.p_CreateDurableSubGadget("Counter", 0, 0);
        this.m_highlightGadget=this.m_rootGadget.p_CreateDurableSubGadget("Highlight", 0, 0);
        this.m_dribbleIndicatorGadget=this.m_rootGadget.p_CreateDurableSubGadget("DribbleIndicator", 0, 0);
        this.m_runArrowGadget=this.m_rootGadget.p_CreateDurableSubGadget("RunArrow", 0, 0);
        this.m_offsideFlagGadget=this.m_rootGadget.p_CreateDurableSubGadget("OffsideFlag", 0, 0);
        this.m_ctrlPassButtonGadget=this.m_rootGadget.p_CreateDurableSubGadget("CTRLPassButton", 0, 0);

        // Every indicator starts hidden, and Update2 decides each frame which ones to show.
        this.m_counterGadget.p_Hide();
        this.m_highlightGadget.p_Hide();
        this.m_dribbleIndicatorGadget.p_Hide();
        this.m_runArrowGadget.p_Hide();
        this.m_offsideFlagGadget.p_Hide();
        this.m_ctrlPassButtonGadget.p_Hide();
        c_GGadget t_counter;
        String t_counterCol;
        // Both branches pick the same gadget and differ only in using the keeper shirt colour or
        // the outfield shirt colour.
        if (m_data.p_IsInGoal()) {
            t_counter=this.m_counterGadget;
            t_counterCol=m_data.m_myteam.m_keepershirtcol1;
        } else {
            t_counter=this.m_counterGadget;
            t_counterCol=m_data.m_myteam.m_shirtcol1;
        }
        t_counter.p_SetElementColour(0, t_counterCol);
        this.m_counterGadget.p_SetElementAlpha(0, 0.7f);
        this.m_counterGadget.p_SetElementScale2(0, 0.8f);
        this.m_highlightGadget.p_SetElementAlpha(0, 0.6f);
        // A 720 by 720 element with its handle at 360, 360 is anchored at its centre.
        this.m_dribbleIndicatorGadget.p_SetElementWidth(0, 720.0f);
        this.m_dribbleIndicatorGadget.p_SetElementHeight(0, 720.0f);
        this.m_dribbleIndicatorGadget.p_SetElementHandle(0, 360.0f, 360.0f);

        // Only players on the human team get a name label. Its text goes in element 1, and the
        // gadget is not kept in a field.
        if (m_data.m_humanteam) {
            c_GGadget t_nmLabelGadget=this.m_rootGadget.p_CreateDisposableSubGadget("PlayerName", 0, 0);
            t_nmLabelGadget.p_SetElementText(1, m_data.m_pp.p_GetLastName(true));
            t_nmLabelGadget.p_Show();
        }

        this.m_locatorCount=t_locatorCount;
        this.m_bakedPositions=new c_Vec3[t_locatorCount];
        this.m_lastPositions=new c_Vec3[t_locatorCount];
        this.m_locatorScales=new c_Vec3[t_locatorCount];
        // Each locator's starting scale is copied once here; the baked and last positions start as
        // fresh vectors.
        for (int i=0; i<t_locatorCount; i += 1) {
            this.m_bakedPositions[i]=new c_Vec3().m_Vec3_new();
            this.m_lastPositions[i]=new c_Vec3().m_Vec3_new();
            this.m_locatorScales[i]=new c_Vec3().m_Vec3_new3(p_GetLocator(i).p_GetScale());
        }

        this.m_waypointGadgets=new c_Stack26().m_Stack_new();
        this.m_pathGadgets=new c_Stack26().m_Stack_new();
        // The waypoint button is cloned from a template, parented to the shared waypoint parent,
        // and kept hidden until the player has waypoints.
        this.m_ctrlWaypointButtonGadget=c_GTemplate.createDisposable(t_scrn, "PathPointWithButton", 0, 0).p_CloneDurable();
        this.m_ctrlWaypointButtonGadget.p_SetParent2(AMatchPlayer.m_waypointParent);
        this.m_ctrlWaypointButtonGadget.m_root.p_Hide();

        // Syncs the gadget to the player's current position so it is correct before the first
        // Update2.
        this.p_UpdatePosition2();
    }

    public final void p_Update2() {
        this.p_UpdatePosition2();

        // The pool of waypoint gadgets is matched against the waypoint list. Index t_wpi walks
        // both, growing the pool where the list is longer.
        if (this.m_data.m_waypoints!=null) {
            c_Node49 t_wpn=this.m_data.m_waypoints.p_FirstNode();
            int t_wpi=0;
            while (t_wpn!=null){
                c_GGadget t_wpg;
                if (t_wpi>=this.m_waypointGadgets.p_Length2()){
                    // New gadgets are cloned from the shared path template and parented to the
                    // waypoint parent.
                    t_wpg=c_CRomSpline.pathTemplate.p_CloneDurable();
                    t_wpg.p_SetParent2(AMatchPlayer.m_waypointParent);
                    this.m_waypointGadgets.p_Push78(t_wpg);
                    if (t_wpg.m_hidden!=0){
                        t_wpg.p_Show();
                    }
                } else {
                    t_wpg=this.m_waypointGadgets.p_Get6(t_wpi);
                    // A reused gadget is reshown only if it is not the last waypoint, because the
                    // last one is covered by the button below.
                    if (t_wpg.m_hidden!=0 && t_wpn.p_NextNode()!=null){
                        t_wpg.p_Show();
                    }
                }
                t_wpg.p_SetPosition2(t_wpn.p_Value().m_x, t_wpn.p_Value().m_y, true);
                t_wpn=t_wpn.p_NextNode();
                t_wpi += 1;
            }

            // Surplus gadgets are shelved from the top. For example, 3 waypoints with a pool of 5
            // pops 2 gadgets.
            while (t_wpi<this.m_waypointGadgets.p_Length2()){
                this.m_waypointGadgets.p_Pop().p_ShelveRoot();
            }

            // The button sits on the final waypoint and hides that waypoint's own marker.
            if (this.m_waypointGadgets.p_Length2()>0){
                c_Gel t_bt=this.m_ctrlWaypointButtonGadget.m_root;
                t_bt.p_Show();
                c_GGadget t_wp=this.m_waypointGadgets.p_Top();
                if (t_wp.m_hidden==0){
                    t_wp.p_Hide();
                }
                // This applies when the joypad UI is on, a human-side player holds the ball, and
                // this player is the joypad highlight. Only the 3D marker in element 2 is shown,
                // placed at the last waypoint.
                if (ControllerUI.enabled() && bb_class_matchenginesoccer.g_activeball.m_controlledby!=null && bb_class_matchenginesoccer.g_activeball.m_controlledby.m_humanteam==this.m_data.m_humanteam && c_TMatchJoy.m_highlightplayer==this.m_data){
                    // Swap to just the 3D marker, for joypad highlight and ready to input specially.
                    this.m_ctrlWaypointButtonGadget.p_GetElement(1).p_Hide();
                    c_Gel3D t_e30=this.m_ctrlWaypointButtonGadget.p_Get3DElement(2);
                    t_e30.p_SetPos2(t_wp.p_X(), t_wp.p_Y(), 0);
                    t_e30.p_Show();
                }else{
                    // Otherwise element 1 is shown, element 2 is hidden, and the whole button is
                    // moved to the waypoint.
                    this.m_ctrlWaypointButtonGadget.p_GetElement(1).p_Show();
                    this.m_ctrlWaypointButtonGadget.p_GetElement(2).p_Hide();
                    t_bt.p_SetPosition(t_wp.p_X(), t_wp.p_Y());
                }
            }else{
                this.m_ctrlWaypointButtonGadget.m_root.p_Hide();
            }
        }else{
            // With no waypoints, every pooled gadget is shelved and the button is hidden.
            while (this.m_waypointGadgets.p_Length2()>0){
                this.m_waypointGadgets.p_Pop().p_ShelveRoot();
            }
            this.m_ctrlWaypointButtonGadget.m_root.p_Hide();
        }

        if (this.m_data.m_path!=null){
            // Path smoothing is handed the path gadget stack to fill; with no path, that stack is
            // emptied instead.
            this.m_data.m_path.p_SmoothPath(true, this.m_pathGadgets);
        }else{
            while (this.m_pathGadgets.p_Length2()>0){
                this.m_pathGadgets.p_Pop().p_ShelveRoot();
            }
        }

        // The counter shows for the touched player, the team's pass target, the ball controller or
        // the joypad highlight.
        boolean t_showcounter=(c_TMatchControl.m_touchplayer==this.m_data || this.m_data.m_myteam.m_passtoplayer==this.m_data || bb_class_matchenginesoccer.g_activeball.m_controlledby==this.m_data || c_TMatchJoy.m_highlightplayer==this.m_data);
        // A player counts as dribbling when controlling the ball at a game speed below 1 and not
        // jump-heading.
        boolean t_dribbling=(this.m_data==bb_class_matchenginesoccer.g_activeball.m_controlledby && c_MatchEngine.m_gamespeed<1.0f && !this.m_data.p_IsJumpHeading());
        boolean t_cameraControl=false;
        // Camera control means a touch held more than 250 ms with no player touched, or joypad
        // rotation or zoom. It only takes effect when facility 6 is above level 1 and not locked
        // from construction.
        if ((c_TMatchTouch.m_touching==1 && c_TMatch.m_CachedMillisecs>c_TMatchTouch.m_touchtime+250 && c_TMatchControl.m_touchplayer==null) || c_TMatchJoy.m_RotatingCamera() || c_TMatchJoy.m_ZoomingCamera()) {
            if (bb_gamestate.g_player.m_facilities[6]>1 && !bb_gamestate.g_player.p_LockedFromConstruction(6)) {
                t_showcounter=true;
                t_cameraControl=true;
            }
        }
        // Match state 11 hides the counter regardless of the checks above.
        if (c_TMatch.m_matchstate==11) {
            t_showcounter=false;
        }

        if (t_showcounter){
            // Show and Hide are called only when the hidden flag must change; the other indicators
            // follow the same pattern.
            if (this.m_counterGadget.m_hidden!=0){
                this.m_counterGadget.p_Show();
            }
        }else{
            if (this.m_counterGadget.m_hidden==0){
                this.m_counterGadget.p_Hide();
            }
        }

        // The pass button also needs the counter shown, plus the same joypad and human-side
        // conditions as the 3D waypoint marker.
        if (t_showcounter && ControllerUI.enabled() && bb_class_matchenginesoccer.g_activeball.m_controlledby!=null && bb_class_matchenginesoccer.g_activeball.m_controlledby.m_humanteam==this.m_data.m_humanteam && c_TMatchJoy.m_highlightplayer==this.m_data){
            if (this.m_ctrlPassButtonGadget.m_hidden!=0){
                this.m_ctrlPassButtonGadget.p_Show();
            }
        }else{
            if (this.m_ctrlPassButtonGadget.m_hidden==0){
                this.m_ctrlPassButtonGadget.p_Hide();
            }
        }

        boolean t_hidehighlight;
        // The highlight stays hidden during camera control or a long touch. Otherwise it shows
        // only for a human-team dribbler outside state 11, or for the swap kicker.
        if ((t_showcounter && t_cameraControl) || (c_TMatchTouch.m_touching==1 && c_TMatch.m_CachedMillisecs>c_TMatchTouch.m_touchtime+250) || c_TMatchJoy.m_RotatingCamera() || c_TMatchJoy.m_ZoomingCamera() || (!(t_dribbling && this.m_data.m_humanteam && c_TMatch.m_matchstate!=11) && c_TMatchTeam.m_swapkicker!=this.m_data)){
            t_hidehighlight=true;
        }else{
            // The spin angle comes from shared team state, so all highlights rotate together.
            this.m_highlightGadget.p_SetAngle(c_TMatchTeam.m_highlightspin);
            if (this.m_highlightGadget.m_hidden!=0){
                this.m_highlightGadget.p_Show();
            }
            t_hidehighlight=false;
        }

        if (t_hidehighlight && this.m_highlightGadget.m_hidden==0){
            this.m_highlightGadget.p_Hide();
        }

        // Dribble indicator for the ball controller.
        if ((!ControllerUI.enabled() && this.m_data==bb_class_matchenginesoccer.g_activeball.m_controlledby) && (!this.m_data.p_IsHeading(true)) && c_TMatch.m_matchstate!=11){
            // The alpha is refreshed every frame from the shared lowlight value.
            this.m_dribbleIndicatorGadget.p_SetElementAlpha(0, c_TMatchTeam.m_lowlightalf);
            if (this.m_dribbleIndicatorGadget.m_hidden!=0){
                this.m_dribbleIndicatorGadget.p_Show();
            }
        }else{
            if (this.m_dribbleIndicatorGadget.m_hidden==0){
                this.m_dribbleIndicatorGadget.p_Hide();
            }
        }

        // The run arrow is drawn only for players with a run target who do not hold the ball.
        if (this.m_data.m_runtopoint!=null && this.m_data!=bb_class_matchenginesoccer.g_activeball.m_controlledby){
            float t_ang=bb_various.g_GetDirection(this.m_data.m_x, this.m_data.m_y, this.m_data.m_runtopoint.m_x, this.m_data.m_runtopoint.m_y);
            float t_len=bb_math3.g_GetDistance(this.m_data.m_x, this.m_data.m_y, this.m_data.m_runtopoint.m_x, this.m_data.m_runtopoint.m_y);
            this.m_runArrowGadget.p_SetAngle(-t_ang);
            // The length is scaled by 0.01 along X. For example, a distance of 250 gives an X
            // scale of 2.5. The angle is negated before it is applied.
            this.m_runArrowGadget.p_SetElementScale(0, t_len*0.01f, 1.0f);

            // The arrow is red when the player can make a defensive slide and white otherwise.
            this.m_runArrowGadget.p_SetElementColour(0, m_data.m_defensiveCanSlide ? "#FF0000FF" : "#FFFFFFFF");

            if (this.m_runArrowGadget.m_hidden!=0){
                this.m_runArrowGadget.p_Show();
            }
        }else{
            if (this.m_runArrowGadget.m_hidden==0){
                this.m_runArrowGadget.p_Hide();
            }
        }

        // Offside flags appear only while a human-team player holds the ball and that player's
        // trait is 7.
        if (this.m_data.m_offside && bb_class_matchenginesoccer.g_activeball.m_controlledby!=null && bb_class_matchenginesoccer.g_activeball.m_controlledby.m_humanteam && bb_class_matchenginesoccer.g_activeball.m_controlledby.m_pp.p_GetTrait(true)==7){
            if (this.m_offsideFlagGadget.m_hidden!=0){
                this.m_offsideFlagGadget.p_Show();
            }
        }else{
            if (this.m_offsideFlagGadget.m_hidden==0){
                this.m_offsideFlagGadget.p_Hide();
            }
        }
    }

    /**
     * Copies each locator's baked 3D translation into the matching entry of m_bakedPositions.
     */
    public final void p_UpdateBakedPositions() {
        for (int i=0; i<this.m_locatorCount; i += 1) {
            c_GelLocator t_locEl=p_GetLocator(i);
            m_bakedPositions[i].p_Set30(t_locEl.m_bakedTrans3D.m_tx, t_locEl.m_bakedTrans3D.m_ty, t_locEl.m_bakedTrans3D.m_tz);
        }
    }

    public final void p_UpdateLastPositions() {
        // Keeps the previous frame's values only if it is called before the baked positions are
        // refreshed.
        for (int i=0; i<this.m_locatorCount; i += 1) {
            m_lastPositions[i].p_Set31(m_bakedPositions[i]);
        }
    }

    public final void p_UpdatePosition2() {
        m_varx.p_Set9(m_data.m_x);
        m_vary.p_Set9(m_data.m_y);
        // Z is negated when written to the gadget, while X and Y are copied as they are.
        m_varz.p_Set9(-m_data.m_z);

        // Only locator 0 is rotated, offset by 90 degrees from the player's raw direction.
        this.p_GetLocator(0).p_SetEulerZ(m_data.p_GetRawDirection()+90.0f);
    }
}
