/*
 * Keeps a growable set of bit flags in an int array, with bit b in word b >> 5 at position b & 31.
 * Setting or clearing a bit past the current words grows the array, while testing such a bit just
 * reports false. m_capacity holds the word count, and the clear and combine loops run over it.
 */
package uk.seltedor.nsfc;

// Bits are stored 32 to an int word
class c_Bitfield
{
    int[] m_data;
    /**
     * Number of words in use, not bits.
     */
    int m_capacity;
    
    c_Bitfield()
    {
        this.m_data = bb_std_lang.emptyIntArray;
        this.m_capacity = 0;
    }
    
    public final c_Bitfield m_Bitfield_new(final int c)
    {
        // The argument is a bit count, so 64 bits gives 2 words.
        final int l = c >> 5;
        this.m_data = new int[l];
        this.m_capacity = l;
        return this;
    }
    
    public final c_Bitfield m_Bitfield_new2(final c_Bitfield model)
    {
        // Copies the model's words into a new array of the same length.
        this.m_data = bb_std_lang.resize(model.m_data, bb_std_lang.length(model.m_data), int.class);
        this.m_capacity = model.m_capacity;
        return this;
    }
    
    public final c_Bitfield m_Bitfield_new3()
    {
        return this;
    }
    
    public final int p_Clear()
    {
        for (int i = 0; i < this.m_capacity; ++i) {
            this.m_data[i] = 0;
        }
        return 0;
    }
    
    public final int p_Clone5(final c_Bitfield model)
    {
        this.m_data = bb_std_lang.resize(model.m_data, bb_std_lang.length(model.m_data), int.class);
        this.m_capacity = model.m_capacity;
        return 0;
    }
    
    /**
     * Unions b into this set. It first grows this set to b's word count so that every word of b
     * has a slot; words past b's count are left unchanged.
     */
    public final int p_Combine(final c_Bitfield b)
    {
        final int l = b.m_capacity;
        if (l > this.m_capacity) {
            this.m_capacity = l;
            this.m_data = bb_std_lang.resize(this.m_data, l, int.class);
        }
        final int[] other = b.m_data;
        final int end = l;
        for (int i = 0; i < end; ++i) {
            final int[] data = this.m_data;
            final int n = i;
            data[n] |= other[i];
        }
        return 0;
    }
    
    /**
     * c is a word count, unlike the bit count taken by m_Bitfield_new.
     */
    public final int p_EnsureCapacity(final int c)
    {
        if (c > this.m_capacity) {
            this.m_data = bb_std_lang.resize(this.m_data, c, int.class);
            this.m_capacity = c;
        }
        return 0;
    }
    
    public final int p_Tick(final int b)
    {
        // Bit 37 lands in word 1 at position 5, so 32 is ORed into word 1.
        final int w = b >> 5;
        if (w >= this.m_capacity) {
            this.m_capacity = w + 1;
            this.m_data = bb_std_lang.resize(this.m_data, w + 1, int.class);
        }
        final int[] data = this.m_data;
        final int n = w;
        data[n] |= 1 << (b & 0x1F);
        return 0;
    }
    
    public final boolean p_Ticked(final int b)
    {
        final int w = b >> 5;
        if (w >= this.m_capacity) {
            return false;
        }
        return (this.m_data[w] & 1 << (b & 0x1F)) != 0x0;
    }
    
    public final int p_Untick(final int b)
    {
        final int w = b >> 5;
        // A newly grown word is zero, so the bit is already clear and nothing more is needed.
        if (w >= this.m_capacity) {
            this.m_capacity = w + 1;
            this.m_data = bb_std_lang.resize(this.m_data, w + 1, int.class);
            return 0;
        }
        final int[] data = this.m_data;
        final int n = w;
        // -1 minus the bit value is that value's bitwise complement, so only this bit is cleared.
        data[n] &= -1 - (1 << (b & 0x1F));
        return 0;
    }
}
