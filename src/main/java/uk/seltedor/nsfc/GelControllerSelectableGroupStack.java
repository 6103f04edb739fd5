package uk.seltedor.nsfc;

class GelControllerSelectableGroupStack
  {
    public final GelControllerSelectableGroupStack init()
    {
      return this;
    }
    
    /**
     * Written into slots that drop out of use, so removed groups are not kept reachable.
     */
    static GelControllerSelectableGroup NIL;
    GelControllerSelectableGroup[] data = new GelControllerSelectableGroup[0];
    int length;
    public final GelControllerSelectableGroupStack initFrom(GelControllerSelectableGroup[] data)
    {
      this.data = (GelControllerSelectableGroup[])bb_std_lang.sliceArray(data,0);
      this.length = bb_std_lang.length(data);
      return this;
    }
    
    /**
     * Keeps the array capacity. Only the used slots are blanked.
     */
    public final void clear()
    {
      for (int i = 0; i < this.length; i = i + 1)
      {
        this.data[i] = NIL;
      }
      this.length = 0;
    }
    
    public final GelControllerSelectableGroup get(int index)
    {
      return this.data[index];
    }
    
    public final void setLength(int newLength)
    {
      if (newLength < this.length)
      {
        for (int i = newLength; i < this.length; i = i + 1)
        {
          this.data[i] = NIL;
        }
      }
      else
      {
        if (newLength > bb_std_lang.length(this.data))
        {
          // Capacity becomes max(length*2+10, newLength). For example, length 5 and newLength 12
          // gives 20.
          this.data = (GelControllerSelectableGroup[])bb_std_lang.resize(this.data,bb_math2.g_Max(this.length * 2 + 10, newLength),GelControllerSelectableGroup.class);
        }
      }
      this.length = newLength;
    }
    
    public final int length()
    {
      return this.length;
    }
    
    /**
     * Requires a non-empty stack. The slot is blanked after reading, so the popped group is not
     * held by the array.
     */
    public final GelControllerSelectableGroup pop()
    {
      this.length -= 1;
      GelControllerSelectableGroup v = this.data[this.length];
      this.data[this.length] = NIL;
      return v;
    }
    
    public final void push(GelControllerSelectableGroup value)
    {
      if (length==bb_std_lang.length(data))
      {
        // When full, capacity grows to length*2+10: 10, 30, 70 and so on.
        data = (GelControllerSelectableGroup[])bb_std_lang.resize(data,length*2+10,GelControllerSelectableGroup.class);
      }
      data[length]=value;
      length += 1;
    }
    
    public final void pushRange(GelControllerSelectableGroup[] extra, int offset, int count)
    {
      for (int i = 0; i < count; i = i + 1)
      {
        this.push(extra[offset + i]);
      }
    }
    
    public final void pushFrom(GelControllerSelectableGroup[] data, int offset)
    {
      this.pushRange(data, offset, bb_std_lang.length(data) - offset);
    }
    
    /**
     * Requires a non-empty stack. Reads the last entry without removing it.
     */
    public final GelControllerSelectableGroup top()
    {
      return this.data[this.length - 1];
    }
  }
