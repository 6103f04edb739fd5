package uk.seltedor.nsfc;

/**
 * Chances for a position, one for each of seven side combinations
 * (C, L, R, LC, RC, LR, LRC), with their sum.
 */

class PPPChance
{
    /** Position this entry provides chances for. */
    int m_pos = 0;

    /** Chances in the order C, L, R, LC, RC, LR, LRC. */
    float[] m_chances = new float[7];

    /** Sum of the chances in <code>m_chances</code>. */
    float m_chanceSum = 0.0F;


    //------------------------------------------------------------------------------
    //
    // Constructor and initialisation.
    //
    //------------------------------------------------------------------------------

    public final PPPChance
    m_PPPChance_new(
        final int posT,
        final float cC,
        final float cL,
        final float cR,
        final float cLC,
        final float cRC,
        final float cLR,
        final float cLRC)
    {
        m_pos = posT;
        m_chances[0] = cC;
        m_chances[1] = cL;
        m_chances[2] = cR;
        m_chances[3] = cLC;
        m_chances[4] = cRC;
        m_chances[5] = cLR;
        m_chances[6] = cLRC;

        // The sum is recomputed from the seven values and not normalised. For example, 0.5, 0.2,
        // 0.2 and four zeros give 0.9.
        m_chanceSum = 0;
        for (int i=0; i<7; i++)
        {
            m_chanceSum += m_chances[i];
        }
        return this;
    }


    public final PPPChance
    m_PPPChance_new2()
    {
        // Leaves all seven chances and the sum at zero.
        return this;
    }

}
