/*
 * Keeps a growable stack of c_DirectoryCache entries, with m_data as the backing array and
 * m_length as the count in use. Pushes append and grow the array when it is full. p_Clear and
 * p_Length write m_NIL into every slot they vacate, so the data past m_length holds m_NIL rather
 * than old entries. p_Get6 reads by index and does not check the index against m_length.
 */
package uk.seltedor.nsfc;

class c_Stack10
  {
    static c_DirectoryCache m_NIL;
    public final c_Stack10 m_Stack_new()
    {
      return this;
    }
    
    c_DirectoryCache[] m_data = new c_DirectoryCache[0];
    int m_length;
    public final c_Stack10 m_Stack_new2(c_DirectoryCache[] data)
    {
      this.m_data = bb_std_lang.sliceArray(data,0);
      this.m_length = bb_std_lang.length(data);
      return this;
    }
    
    public final void p_Push29(c_DirectoryCache value)
    {
      if (m_length==bb_std_lang.length(m_data))
      {
        // Growth is m_length*2+10: 0 becomes 10, and 10 becomes 30.
        m_data = bb_std_lang.resize(m_data,m_length*2+10,c_DirectoryCache.class);
      }
      m_data[m_length]=value;
      m_length += 1;
    }
    
    public final void p_Push30(c_DirectoryCache[] extra, int offset, int count)
    {
      for (int i = 0; i < count; i = i + 1)
      {
        this.p_Push29(extra[offset + i]);
      }
    }
    
    public final void p_Push31(c_DirectoryCache[] data, int offset)
    {
      this.p_Push30(data, offset, bb_std_lang.length(data) - offset);
    }
    
    public final void p_Clear()
    {
      for (int i = 0; i < this.m_length; i = i + 1)
      {
        // The array keeps its capacity; only the used slots are reset and the count is zeroed.
        this.m_data[i] = m_NIL;
      }
      this.m_length = 0;
    }
    
    public final void p_Length(int newLength)
    {
      // Shrinking resets the dropped slots to m_NIL. Growing within capacity only raises the
      // count, so the newly counted slots keep what they hold.
      if (newLength < this.m_length)
      {
        for (int i = newLength; i < this.m_length; i = i + 1)
        {
          this.m_data[i] = m_NIL;
        }
      }
      else
      {
        if (newLength > bb_std_lang.length(this.m_data))
        {
          // Takes the larger of doubled growth and the request: length 5 and capacity 10 asked for
          // 12 gives max(20,12)=20, asked for 40 gives 40.
          this.m_data = bb_std_lang.resize(this.m_data,bb_math2.g_Max(this.m_length * 2 + 10, newLength),c_DirectoryCache.class);
        }
      }
      this.m_length = newLength;
    }
    
    public final int p_Length2()
    {
      return this.m_length;
    }
    
    public final c_DirectoryCache p_Get6(int index)
    {
      return this.m_data[index];
    }
  }
