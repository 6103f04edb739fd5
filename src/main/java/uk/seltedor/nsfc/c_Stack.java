/*
 * Keeps a growable list of c_ConstInfo values in m_data, with m_length counting the slots in use,
 * so m_data can be longer than the list. Bulk pushes go through p_Push one element at a time, and
 * p_ToArray hands back only the used part.
 */
package uk.seltedor.nsfc;

class c_Stack
  {
    public final c_Stack m_Stack_new()
    {
      return this;
    }
    
    c_ConstInfo[] m_data = new c_ConstInfo[0];
    int m_length;
    public final c_Stack m_Stack_new2(c_ConstInfo[] data)
    {
      // The length comes from data itself, so the stack starts full, with no spare capacity.
      this.m_data = bb_std_lang.sliceArray(data,0);
      this.m_length = bb_std_lang.length(data);
      return this;
    }
    
    public final void p_Push(c_ConstInfo value)
    {
      if (m_length==bb_std_lang.length(m_data))
      {
        // Capacity goes from m_length to m_length*2+10, so an empty stack grows to 10 slots, then
        // 30, then 70.
        m_data = bb_std_lang.resize(m_data,m_length*2+10,c_ConstInfo.class);
      }
      m_data[m_length]=value;
      m_length += 1;
    }
    
    public final void p_Push2(c_ConstInfo[] extra, int offset, int count)
    {
      for (int i = 0; i < count; i = i + 1)
      {
        this.p_Push(extra[offset + i]);
      }
    }
    
    public final void p_Push3(c_ConstInfo[] data, int offset)
    {
      // Pushes from offset to the end of data; an offset past the end gives a negative count, so
      // nothing is pushed.
      this.p_Push2(data, offset, bb_std_lang.length(data) - offset);
    }
    
    public final c_ConstInfo[] p_ToArray()
    {
      c_ConstInfo[] out = new c_ConstInfo[m_length];
      for (int i = 0; i < m_length; i = i + 1)
      {
        out[i] = this.m_data[i];
      }
      return out;
    }
  }
