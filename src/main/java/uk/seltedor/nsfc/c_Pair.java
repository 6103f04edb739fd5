/*
 * Holds two ints; the no-argument constructor leaves both at 0.
 */
package uk.seltedor.nsfc;

class c_Pair
{

    int m_item1 = 0, m_item2 = 0;


    public final c_Pair
    m_Pair_new(final int int1, final int int2)
    {
        m_item1 = int1;
        m_item2 = int2;
        return this;
    }


    public final c_Pair
    m_Pair_new2()
    {
        return this;
    }

}
