/*
 * Parses a tupled phrase into a new animation instance and appends it to the screen. The phrase
 * gives x and y, placed relative to the current origin through the inverse of the top origin
 * transform. It then gives an optional animation ref looked up on the loading screen, a start
 * frame, a speed and a playing flag.
 */
package uk.seltedor.nsfc;

class AnimInstanceFactory extends c_SceneFactory {
    public final AnimInstanceFactory init() {
        super.m_SceneFactory_new();
        return this;
    }

    @Override
    public final int p_Parse(String verb) {
        c_GelAnimInstance anim = c_GelAnimInstance.m__Inst_Allocate();

        c_Phrase phrase = c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();    // tupled
        // Reset to identity first so translation from earlier parses is not kept.
        c_SceneFactory.m_workTrans.p_SetIdentity();        // note: sharing SceneFactory's work matrix!

        c_SceneFactory.m_workTrans.m_x = phrase.p_PopFloat(0.0f);
        c_SceneFactory.m_workTrans.m_y = phrase.p_PopFloat(0.0f);

        c_SceneFactory.m_workTrans.p_InvConcat(c_SceneFactory.m_origin[c_SceneFactory.m_originstack]);

        String ref = phrase.p_PopString(bb_empty.g_emptyString);
        if (ref.length() > 0) {
            anim.p_SetAnim2(c_GScreen.m_loading.getAnimation(ref));
        }

        anim.m_frame = phrase.p_PopFloat(0.0f);
        anim.m_speed = phrase.p_PopFloat(1.0f);

        // The playing flag defaults to 1, so playback starts unless the phrase gives 0.
        int playing = phrase.p_PopInt(1);
        if (playing != 0) {
            anim.p_Play3(anim.m_frame, anim.m_speed);
        }

        anim.m_trans.p_Clone3(c_SceneFactory.m_workTrans);

        c_SceneFactory.m_AppendToScreen(anim);

        phrase.p_Shelve();

        return 0;
    }
}
