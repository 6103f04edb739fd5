package uk.seltedor.nsfc;

class DirectoryCacheStack
  {
    /**
     * Written into slots that drop out of use, so removed entries are not kept reachable through
     * the array.
     */
    static DirectoryCache NIL;
    public final DirectoryCacheStack init()
    {
      return this;
    }
    
    DirectoryCache[] data = new DirectoryCache[0];
    int length;
    public final DirectoryCacheStack initFrom(DirectoryCache[] data)
    {
      this.data = (DirectoryCache[])bb_std_lang.sliceArray(data,0);
      this.length = bb_std_lang.length(data);
      return this;
    }
    
    public final void push(DirectoryCache value)
    {
      if (length==bb_std_lang.length(data))
      {
        data = (DirectoryCache[])bb_std_lang.resize(data,length*2+10,DirectoryCache.class);
      }
      data[length]=value;
      length += 1;
    }
    
    public final void pushRange(DirectoryCache[] extra, int offset, int count)
    {
      for (int i = 0; i < count; i = i + 1)
      {
        this.push(extra[offset + i]);
      }
    }
    
    public final void pushFrom(DirectoryCache[] data, int offset)
    {
      this.pushRange(data, offset, bb_std_lang.length(data) - offset);
    }
    
    /**
     * The backing array keeps its capacity. Only the entries and the length are reset.
     */
    public final void clear()
    {
      for (int i = 0; i < this.length; i = i + 1)
      {
        this.data[i] = NIL;
      }
      this.length = 0;
    }
    
    /**
     * Shrinking blanks the dropped slots. Growing leaves the newly exposed slots as they already
     * are in the backing array.
     */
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
          // The new capacity is the larger of length*2+10 and newLength. For example, length 5 and
          // newLength 100 gives 100, while newLength 12 gives 20.
          this.data = (DirectoryCache[])bb_std_lang.resize(this.data,bb_math2.g_Max(this.length * 2 + 10, newLength),DirectoryCache.class);
        }
      }
      this.length = newLength;
    }
    
    public final int length()
    {
      return this.length;
    }
    
    /**
     * The index must be below length(). Only the array's own bounds are checked, so a spare slot
     * can be read.
     */
    public final DirectoryCache get(int index)
    {
      return this.data[index];
    }
  }
