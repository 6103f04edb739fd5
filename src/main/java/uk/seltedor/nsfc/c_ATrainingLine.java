/*
 * Training line segment that joins the shared training-object stack and reports when the active
 * ball crosses it. m_Create stores the endpoints and builds the gadget from the TrainingLine
 * template. It places a locator at the midpoint, stretches a draw element to the segment length,
 * tints fail lines red and attaches the result to the hook. Each update tests the ball's latest
 * step against the segment; a crossing plays a sound, posts a message and returns true.
 */
package uk.seltedor.nsfc;

class c_ATrainingLine extends c_ATrainingObject {
    float m_startx = 0.0f;
    float m_starty = 0.0f;
    float m_endx = 0.0f;
    float m_endy = 0.0f;
    boolean m_failLine = false;

    public final c_ATrainingLine m_ATrainingLine_new() {
        super.m_ATrainingObject_new();
        return this;
    }

    public static c_ATrainingLine m_Create(c_GGadget t_hook, String t_shell, float t_startx, float t_starty, float t_endx, float t_endy, boolean t_failLine) {
        c_ATrainingLine t_line = new c_ATrainingLine().m_ATrainingLine_new();
        t_line.m_startx = t_startx;
        t_line.m_starty = t_starty;
        t_line.m_endx = t_endx;
        t_line.m_endy = t_endy;
        t_line.m_failLine = t_failLine;
        t_line.m_gadg = c_GTemplate.createDisposable2(t_shell, "TrainingLine", 0, 0).p_CloneDurable();
        c_GGadget t_locGadg = t_line.m_gadg.p_CreateDisposableSubGadget("Locator", 0, 0);
        c_Gel3D t_locElem = t_locGadg.p_Get3DElement(0);
        float t_dx = t_endx - t_startx;
        float t_dy = t_endy - t_starty;
        // Midpoint and angle of the segment: start (0,0), end (10,10) puts the locator at (5,5)
        // with atan2(10,10) converted by R2D to 45 degrees.
        t_locElem.p_SetPosX((t_dx / 2.0f) + t_startx);
        t_locElem.p_SetPosY((t_dy / 2.0f) + t_starty);
        t_locElem.p_SetEulerZ((float) (Math.atan2(t_dy, t_dx) * bb_std_lang.R2D));
        c_GelDraw t_gelDraw = (c_GelDraw) t_line.m_gadg.p_CreateDisposableSubGadget("LineDraw", 0, 0).p_GetElement(0);
        t_gelDraw.p_SetWidth(bb_math3.g_GetDistance(t_startx, t_starty, t_endx, t_endy));
        // m_hx is half the width, so that same diagonal of about 14.14 gives about 7.07.
        t_gelDraw.m_hx = t_gelDraw.p_Width() / 2.0f;
        if (t_line.m_failLine) {
            t_gelDraw.p_SetColour3("#FF0000FF");
        }
        t_hook.p_AddChild2(t_line.m_gadg);
        return t_line;
    }

    @Override
    public final void p_Shelve() {
        // Shelves the root and drops the reference, so m_gadg is null afterwards.
        this.m_gadg.p_ShelveRoot();
        this.m_gadg = null;
    }

    @Override
    public final boolean p_Update2() {
        String t_message;
        // A dead ball never counts as crossing.
        if (!bb_class_matchenginesoccer.g_activeball.m_alive) {
            return false;
        }
        // The ball's move from old to current position is intersected with the segment; a nonzero
        // m_intercept marks a crossing.
        if (bb_various.g_Lines_IntersectTmp(this.m_startx, this.m_starty, this.m_endx, this.m_endy, bb_class_matchenginesoccer.g_activeball.m_oldx, bb_class_matchenginesoccer.g_activeball.m_oldy, bb_class_matchenginesoccer.g_activeball.m_x, bb_class_matchenginesoccer.g_activeball.m_y).m_intercept != 0) {
            if (this.m_failLine) {
                bb_data_sounds.g_PostSound(c_AudioData_Training.m_FAIL);
                t_message = c_FTUE.m_MSG_TRAINING_FAILLINECROSSED;
            } else {
                bb_data_sounds.g_PostSound(c_AudioData_Training.m_CONE_SPLIT);
                t_message = c_FTUE.m_MSG_TRAINING_LINECROSSED;
            }
            c_TMatch.m_PostFTUEMessage(t_message, bb_empty.g_emptyString);
            return true;
        }
        return false;
    }
}
