/*
 * Abstract base for relocation dialogs that holds colour names and texts for the cancel and ok
 * buttons. Subclasses fill them through m_CallFunc_RelocateBase_new, while
 * m_CallFunc_RelocateBase_new2 leaves all four empty.
 */
package uk.seltedor.nsfc;

abstract class c_CallFunc_RelocateBase extends CallFuncBase {

    public final c_CallFunc_RelocateBase m_CallFunc_RelocateBase_new(String cancelColour, String cancelText, String okColour, String okText)
    {
        super.init();
        this.m_cancelColour = cancelColour;
        this.m_cancelText = cancelText;
        this.m_okayColour = okColour;
        this.m_okayText = okText;
        return this;
    }
    public final c_CallFunc_RelocateBase m_CallFunc_RelocateBase_new2()
    {
        super.init();
        return this;
    }

    String m_cancelColour = "", m_cancelText = "";
    String m_okayColour = "", m_okayText = "";
};
