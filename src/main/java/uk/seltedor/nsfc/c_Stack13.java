/*
 * Keeps a stack of c_GelControllerSelectableGroup entries that is used from the top with p_Push39,
 * p_Pop and p_Top. It can also be read by index or resized with p_Length. Any slot the stack gives
 * up, through p_Clear, p_Pop or shrinking, is reset to m_NIL, so the array holds nothing past
 * m_length.
 */
package uk.seltedor.nsfc;

class c_Stack13
  {
    public final c_Stack13 m_Stack_new()
    {
      return this;
    }
    
    static c_GelControllerSelectableGroup m_NIL;
    c_GelControllerSelectableGroup[] m_data = new c_GelControllerSelectableGroup[0];
    int m_length;
    public final c_Stack13 m_Stack_new2(c_GelControllerSelectableGroup[] data)
    {
      this.m_data = bb_std_lang.sliceArray(data,0);
      this.m_length = bb_std_lang.length(data);
      return this;
    }
    
    public final void p_Clear()
    {
      for (int i = 0; i < this.m_length; i = i + 1)
      {
        // Only the used slots are reset; the capacity stays as it is.
        this.m_data[i] = m_NIL;
      }
      this.m_length = 0;
    }
    
    public final c_GelControllerSelectableGroup p_Get6(int index)
    {
      return this.m_data[index];
    }
    
    public final void p_Length(int newLength)
    {
      if (newLength < this.m_length)
      {
        // Shrinking resets the dropped slots. Growing beyond capacity allocates max(m_length*2+10,
        // newLength), so length 5 and capacity 10 asked for 40 get 40 slots.
        for (int i = newLength; i < this.m_length; i = i + 1)
        {
          this.m_data[i] = m_NIL;
        }
      }
      else
      {
        if (newLength > bb_std_lang.length(this.m_data))
        {
          this.m_data = bb_std_lang.resize(this.m_data,bb_math2.g_Max(this.m_length * 2 + 10, newLength),c_GelControllerSelectableGroup.class);
        }
      }
      this.m_length = newLength;
    }
    
    public final int p_Length2()
    {
      return this.m_length;
    }
    
    public final c_GelControllerSelectableGroup p_Pop()
    {
      // The stack must not be empty. The count is decremented before the read, so an empty stack
      // would read index -1.
      this.m_length -= 1;
      c_GelControllerSelectableGroup v = this.m_data[this.m_length];
      this.m_data[this.m_length] = m_NIL;
      return v;
    }
    
    public final void p_Push39(c_GelControllerSelectableGroup value)
    {
      if (m_length==bb_std_lang.length(m_data))
      {
        // An empty array grows to 10 slots, then to 30, then to 70.
        m_data = bb_std_lang.resize(m_data,m_length*2+10,c_GelControllerSelectableGroup.class);
      }
      m_data[m_length]=value;
      m_length += 1;
    }
    
    public final void p_Push40(c_GelControllerSelectableGroup[] extra, int offset, int count)
    {
      for (int i = 0; i < count; i = i + 1)
      {
        this.p_Push39(extra[offset + i]);
      }
    }
    
    public final void p_Push41(c_GelControllerSelectableGroup[] data, int offset)
    {
      this.p_Push40(data, offset, bb_std_lang.length(data) - offset);
    }
    
    public final c_GelControllerSelectableGroup p_Top()
    {
      // Returns the top entry without removing it. Like p_Pop, it needs at least one entry.
      return this.m_data[this.m_length - 1];
    }
  }
