/*
 * Abstract base for pack rules: subclasses parse an input string, report a type and card count,
 * and generate card data. p_PrintPR does nothing.
 */
package uk.seltedor.nsfc;

abstract class c_PackRule
{

    public final void
    p_PrintPR(final String str)
    {
        return;
    }


    public final c_PackRule
    m_PackRule_new()
    {
        return this;
    }

    public abstract int p_GetType();

    public abstract boolean p_Parse(final String inputStr);

    public abstract c_ICardData[] p_GenerateCards();

    public abstract int p_GetCardCount();

}
