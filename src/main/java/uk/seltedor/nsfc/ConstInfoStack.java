package uk.seltedor.nsfc;

class ConstInfoStack
  {
    public final ConstInfoStack init()
    {
      return this;
    }
    
    ConstInfo[] data = new ConstInfo[0];
    int length;
    /**
     * Length starts at the full size of the given array, so every element counts as pushed.
     */
    public final ConstInfoStack initFrom(ConstInfo[] data)
    {
      this.data = (ConstInfo[])bb_std_lang.sliceArray(data,0);
      this.length = bb_std_lang.length(data);
      return this;
    }
    
    public final void push(ConstInfo value)
    {
      // Capacity grows to length*2+10 when full, for example 0, then 10, 30 and 70.
      if (length==bb_std_lang.length(data))
      {
        data = (ConstInfo[])bb_std_lang.resize(data,length*2+10,ConstInfo.class);
      }
      data[length]=value;
      length += 1;
    }
    
    public final void pushRange(ConstInfo[] extra, int offset, int count)
    {
      for (int i = 0; i < count; i = i + 1)
      {
        this.push(extra[offset + i]);
      }
    }
    
    public final void pushFrom(ConstInfo[] data, int offset)
    {
      this.pushRange(data, offset, bb_std_lang.length(data) - offset);
    }
    
    /**
     * Returns only the used slots, never the spare capacity beyond length.
     */
    public final ConstInfo[] toArray()
    {
      ConstInfo[] out = new ConstInfo[length];
      for (int i = 0; i < length; i = i + 1)
      {
        out[i] = this.data[i];
      }
      return out;
    }
  }
