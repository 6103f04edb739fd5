/*
 * Keeps a growable list of int values that works as a stack (push, pop, top) and as a searchable
 * list (contains, find, remove, set). Every equality test goes through p_Equals8, which subclasses
 * can override, so p_Contains2, p_Find and p_RemoveFirst all follow it. Slots given up by p_Clear,
 * p_Pop, p_Remove and shrinking are reset to m_NIL.
 */
package uk.seltedor.nsfc;

class c_Stack15
  {
    public final c_Stack15 m_Stack_new()
    {
      return this;
    }
    
    static int m_NIL;
    int[] m_data = bb_std_lang.emptyIntArray;
    int m_length = 0;
    public final c_Stack15 m_Stack_new2(int[] data)
    {
      this.m_data = bb_std_lang.sliceArray(data,0);
      this.m_length = bb_std_lang.length(data);
      return this;
    }
    
    public final void p_Clear()
    {
      for (int i = 0; i < this.m_length; i = i + 1)
      {
        this.m_data[i] = m_NIL;
      }
      this.m_length = 0;
    }
    
    public final boolean p_Contains2(int value)
    {
      for (int i = 0; i < this.m_length; i = i + 1)
      {
        // This is a linear scan over the used slots only; slots past m_length are never looked at.
        if (p_Equals8(this.m_data[i], value))
        {
          return true;
        }
      }
      return false;
    }
    
    /**
     * Plain integer equality by default. It is not final, so a subclass can change what counts as
     * a match for searches and removal.
     */
    public boolean p_Equals8(int x, int y)
    {
      return x == y;
    }
    
    public final int p_Find(int value, int start)
    {
      // Returns the first matching index at or after start, or -1. A start at or past m_length
      // also gives -1.
      for (int i = start; i < this.m_length; i = i + 1)
      {
        if (p_Equals8(this.m_data[i], value))
        {
          return i;
        }
      }
      return -1;
    }
    
    public final int p_Get6(int index)
    {
      return this.m_data[index];
    }
    
    public final void p_Length(int newLength)
    {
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
          this.m_data = bb_std_lang.resize(this.m_data,bb_math2.g_Max(this.m_length * 2 + 10, newLength),int.class);
        }
      }
      this.m_length = newLength;
    }
    
    public final int p_Length2()
    {
      return this.m_length;
    }
    
    /**
     * The stack must not be empty. The count drops first, and then the old top slot is read and
     * reset.
     */
    public final int p_Pop()
    {
      this.m_length -= 1;
      int v = this.m_data[this.m_length];
      this.m_data[this.m_length] = m_NIL;
      return v;
    }
    
    public final void p_Push45(int value)
    {
      if (m_length==bb_std_lang.length(m_data))
      {
        m_data = bb_std_lang.resize(m_data,m_length*2+10,int.class);
      }
      m_data[m_length]=value;
      m_length += 1;
    }
    
    public final void p_Push46(int[] extra, int offset, int count)
    {
      for (int i = 0; i < count; i = i + 1)
      {
        this.p_Push45(extra[offset + i]);
      }
    }
    
    public final void p_Push47(int[] data, int offset)
    {
      this.p_Push46(data, offset, bb_std_lang.length(data) - offset);
    }
    
    public final void p_Remove(int index)
    {
      // Shifts every later element down by one, keeping order: removing index 1 from [4,7,9] gives
      // [4,9], and slot 2 is reset to m_NIL.
      while (index < this.m_length - 1)
      {
        this.m_data[index] = this.m_data[index + 1];
        index = index + 1;
      }
      this.m_length -= 1;
      this.m_data[this.m_length] = m_NIL;
    }
    
    public final void p_RemoveFirst(int value)
    {
      // Only the first match is removed; later duplicates stay.
      int index = this.p_Find(value, 0);
      if (index!=-1)
      {
        this.p_Remove(index);
      }
    }
    
    public final void p_Set13(int index, int value)
    {
      // Writes without checking the index against m_length and does not change the count.
      this.m_data[index] = value;
    }
    
    public final int[] p_ToArray()
    {
      // The result has exactly m_length elements, whatever the capacity.
      int[] out = new int[m_length];
      for (int i = 0; i < m_length; i = i + 1)
      {
        out[i] = this.m_data[i];
      }
      return out;
    }
    
    public final int p_Top()
    {
      return this.m_data[this.m_length - 1];
    }
  }
