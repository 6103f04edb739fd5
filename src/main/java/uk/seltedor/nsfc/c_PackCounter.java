/*
 * Pairs a pack name with a count that can be incremented, and orders counters from highest count
 * to lowest through p_Compare8.
 */
package uk.seltedor.nsfc;

class c_PackCounter
    implements c_IDepComparable
{

    int m_packCount = 0;
    String m_packName = bb_empty.g_emptyString;


    public final c_PackCounter
    m_PackCounter_new(final String name, final int count)
    {
        m_packCount = count;
        m_packName = name;
        return this;
    }


    /**
     * Leaves the count at 0 and the name as the shared empty string.
     */
    public final c_PackCounter
    m_PackCounter_new2()
    {
        return this;
    }


    //------------------------------------------------------------------------------
    //
    // Methods inherited from parent class.
    //
    //------------------------------------------------------------------------------

    // Sorts by descending pack count
    @Override
    public final int
    p_Compare8(final Object obj)
    {
        // The other object is cast with bb_std_lang.as, and the sign is reversed from natural
        // order: 5 against 3 gives -1, so 5 sorts first. Equal counts give 0.
        final c_PackCounter pc = bb_std_lang.as(c_PackCounter.class, obj);
        if (p_GetPackCount() < pc.p_GetPackCount())
        {
            return 1;
        }

        if (p_GetPackCount() > pc.p_GetPackCount())
        {
            return -1;
        }

        return 0;
    }


    //------------------------------------------------------------------------------
    //
    // Other methods.
    //
    //------------------------------------------------------------------------------

    public final int p_GetPackCount()
    {
        return m_packCount;
    }


    public final String p_GetPackName()
    {
        return m_packName;
    }


    /**
     * Adds one with no upper bound.
     */
    public final void p_Increment()
    {
        m_packCount++;
        return;
    }


}
