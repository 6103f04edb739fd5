package uk.seltedor.nsfc;

class IntStack
  {
    public final IntStack init()
    {
      return this;
    }
    
    /**
     * Written into slots that are cleared or dropped. As an int field it is 0 unless assigned
     * elsewhere.
     */
    static int NIL;
    int[] data = bb_std_lang.emptyIntArray;
    int length = 0;
    public final IntStack initFrom(int[] data)
    {
      this.data = (int[])bb_std_lang.sliceArray(data,0);
      this.length = bb_std_lang.length(data);
      return this;
    }
    
    /**
     * Keeps the array capacity. Only the used slots are overwritten with NIL.
     */
    public final void clear()
    {
      for (int i = 0; i < this.length; i = i + 1)
      {
        this.data[i] = NIL;
      }
      this.length = 0;
    }
    
    public final boolean contains(int value)
    {
      for (int i = 0; i < this.length; i = i + 1)
      {
        if (equalsValue(this.data[i], value))
        {
          return true;
        }
      }
      return false;
    }
    
    /**
     * Overridable. contains, find and removeFirst all compare through it.
     */
    public boolean equalsValue(int x, int y)
    {
      return x == y;
    }
    
    /**
     * Scans from start up to length-1. Returns -1 when there is no match or when start is at or
     * past length.
     */
    public final int find(int value, int start)
    {
      for (int i = start; i < this.length; i = i + 1)
      {
        if (equalsValue(this.data[i], value))
        {
          return i;
        }
      }
      return -1;
    }
    
    public final int get(int index)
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
          // Capacity becomes max(length*2+10, newLength). For example, length 5 and newLength 100
          // gives 100.
          this.data = (int[])bb_std_lang.resize(this.data,bb_math2.g_Max(this.length * 2 + 10, newLength),int.class);
        }
      }
      this.length = newLength;
    }
    
    public final int length()
    {
      return this.length;
    }
    
    /**
     * Requires a non-empty stack. The vacated slot is reset to NIL.
     */
    public final int pop()
    {
      this.length -= 1;
      int v = this.data[this.length];
      this.data[this.length] = NIL;
      return v;
    }
    
    public final void push(int value)
    {
      if (length==bb_std_lang.length(data))
      {
        data = (int[])bb_std_lang.resize(data,length*2+10,int.class);
      }
      data[length]=value;
      length += 1;
    }
    
    public final void pushRange(int[] extra, int offset, int count)
    {
      for (int i = 0; i < count; i = i + 1)
      {
        this.push(extra[offset + i]);
      }
    }
    
    public final void pushFrom(int[] data, int offset)
    {
      this.pushRange(data, offset, bb_std_lang.length(data) - offset);
    }
    
    /**
     * The index must be below length. Later values move down by one and the old last slot is set
     * to NIL.
     */
    public final void remove(int index)
    {
      while (index < this.length - 1)
      {
        this.data[index] = this.data[index + 1];
        index = index + 1;
      }
      this.length -= 1;
      this.data[this.length] = NIL;
    }
    
    /**
     * Removes only the first match, so later duplicates stay. A missing value leaves the stack
     * unchanged.
     */
    public final void removeFirst(int value)
    {
      int index = this.find(value, 0);
      if (index!=-1)
      {
        this.remove(index);
      }
    }
    
    /**
     * The index must be below length for the value to be part of the stack.
     */
    public final void set(int index, int value)
    {
      this.data[index] = value;
    }
    
    /**
     * Copies only the used slots into a new array of exactly length elements.
     */
    public final int[] toArray()
    {
      int[] out = new int[length];
      for (int i = 0; i < length; i = i + 1)
      {
        out[i] = this.data[i];
      }
      return out;
    }
    
    /**
     * Requires a non-empty stack. Reads the last value without removing it.
     */
    public final int top()
    {
      return this.data[this.length - 1];
    }
  }
