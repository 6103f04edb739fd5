package uk.seltedor.nsfc;

/** General-purpose container for left/right/top/bottom padding. */
class c_PaddingInfo
{

    /** Left padding. */
    float m_Left = 0.0F;

    /** Right padding. */
    float m_Right = 0.0F;

    /** Top padding. */
    float m_Top = 0.0F;

    float m_Middle = 0.0F;

    /** Bottom padding. */
    float m_Bottom = 0.0F;

    //------------------------------------------------------------------------------
    //
    // Constructor and initialisation.
    //
    //------------------------------------------------------------------------------

    public final c_PaddingInfo
    m_PaddingInfo_new()
    {
        // All paddings start at zero.
        return this;
    }

}
