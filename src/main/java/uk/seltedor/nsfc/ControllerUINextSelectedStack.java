/*
 * A growable array-backed list of ControllerUINextSelected values that supports appends, inserts
 * and removes at any index, and explicit resizing. The data array holds the items and length
 * counts the slots in use. Slots freed by shrinking or removing are overwritten with NIL. Growth
 * uses the same length*2+10 rule in push, insert and setLength.
 */
package uk.seltedor.nsfc;

class ControllerUINextSelectedStack
  {
    public final ControllerUINextSelectedStack init()
    {
      return this;
    }
    
    static ControllerUINextSelected NIL;
    ControllerUINextSelected[] data = new ControllerUINextSelected[0];
    int length;
    public final ControllerUINextSelectedStack initFrom(ControllerUINextSelected[] data)
    {
      this.data = bb_std_lang.sliceArray(data,0);
      this.length = bb_std_lang.length(data);
      return this;
    }
    
    public final ControllerUINextSelected get(int index)
    {
      return this.data[index];
    }
    
    public final void insert(int index, ControllerUINextSelected value)
    {
      if (length==bb_std_lang.length(data))
      {
        data = bb_std_lang.resize(data,length*2+10,ControllerUINextSelected.class);
      }
      // Shifting runs from the end toward index, so each element is moved before its old slot is
      // overwritten. Index must lie between 0 and length.
      for (int i = length; i > index; i = i + -1)
      {
        data[i]=data[i-1];
      }
      data[index]=value;
      length += 1;
    }
    
    public final void setLength(int newLength)
    {
      if (newLength < this.length)
      {
        for (int i = newLength; i < this.length; i = i + 1)
        {
          // Slots dropped by shrinking are set to NIL, so the array keeps no references past the
          // new length.
          this.data[i] = NIL;
        }
      }
      else
      {
        if (newLength > bb_std_lang.length(this.data))
        {
          // Capacity becomes the larger of length*2+10 and newLength. For example, with length 4,
          // a newLength of 15 gives 18 slots and a newLength of 50 gives 50. Growing within the
          // current capacity leaves the slots as they already were.
          this.data = bb_std_lang.resize(this.data,bb_math2.g_Max(this.length * 2 + 10, newLength),ControllerUINextSelected.class);
        }
      }
      this.length = newLength;
    }
    
    public final int length()
    {
      return this.length;
    }
    
    public final void push(ControllerUINextSelected value)
    {
      if (length==bb_std_lang.length(data))
      {
        data = bb_std_lang.resize(data,length*2+10,ControllerUINextSelected.class);
      }
      data[length]=value;
      length += 1;
    }
    
    public final void pushRange(ControllerUINextSelected[] extra, int offset, int count)
    {
      for (int i = 0; i < count; i = i + 1)
      {
        this.push(extra[offset + i]);
      }
    }
    
    public final void pushFrom(ControllerUINextSelected[] data, int offset)
    {
      this.pushRange(data, offset, bb_std_lang.length(data) - offset);
    }
    
    public final void remove(int index)
    {
      // Each later item moves down one place to close the gap at index.
      while (index < this.length - 1)
      {
        this.data[index] = this.data[index + 1];
        index = index + 1;
      }
      this.length -= 1;
      // The slot vacated at the end is cleared to NIL.
      this.data[this.length] = NIL;
    }
  }
