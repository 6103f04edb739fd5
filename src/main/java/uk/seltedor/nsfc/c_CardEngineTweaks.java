/*
 * Bundles references to the card engine's tweakable values, which live as globals in bb_generated.
 * The constructor leaves every field null, and only m_CardEngineTweaks_new binds them. Callers
 * must therefore run that initializer before reading any m_value, as c_CardFace does for focus
 * scaling.
 */
package uk.seltedor.nsfc;

class c_CardEngineTweaks {

    c_TweakValueFloat m_focusScale;
    c_TweakValueFloat m_focusScaleUpSpeed;
    c_TweakValueFloat m_focusScaleDownSpeed;

    c_TweakValueFloat m_swapAnim;
    c_TweakValueFloat m_draggingCard;
    c_TweakValueFloat m_draggingCardX;
    c_TweakValueFloat m_draggingCardY;
    c_TweakValueString m_draggingSlot;
    c_TweakValueFloat m_joyDragSpeed;
    c_TweakValueFloat m_soldCard;

    c_CardEngineTweaks() {
        m_focusScale = null;
        m_focusScaleUpSpeed = null;
        m_focusScaleDownSpeed = null;

        m_swapAnim = null;
        m_draggingCard = null;
        m_draggingCardX = null;
        m_draggingCardY = null;
        m_draggingSlot = null;
        m_joyDragSpeed = null;
        m_soldCard = null;
    }

    /**
     * The fields hold the same objects as the globals, so later changes to their m_value are seen
     * here. Replacing a global with a new object later is not.
     */
    public final c_CardEngineTweaks m_CardEngineTweaks_new() {
        m_focusScale = bb_generated.g_tCardEngine_FocusScale;
        m_focusScaleUpSpeed = bb_generated.g_tCardEngine_FocusScaleUpSpeed;
        m_focusScaleDownSpeed = bb_generated.g_tCardEngine_FocusScaleDownSpeed;

        m_swapAnim = bb_generated.g_tCardEngine_AnimSwap;
        m_draggingCard = bb_generated.g_tCardEngine_DraggingCard;
        m_draggingCardX = bb_generated.g_tCardEngine_DraggingCardX;
        m_draggingCardY = bb_generated.g_tCardEngine_DraggingCardY;
        m_draggingSlot = bb_generated.g_tCardEngine_DraggingSlot;
        m_joyDragSpeed = bb_generated.g_tCardEngine_JoyDragSpeed;
        m_soldCard = bb_generated.g_tCardEngine_SoldCard;

        return this;
    }


}
