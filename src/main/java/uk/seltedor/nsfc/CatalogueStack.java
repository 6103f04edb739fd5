/*
 * A growable array-backed stack of Catalogue values. The data array holds the items and length
 * counts the slots in use, so the array can have spare room past length. Items go in through push,
 * which both range helpers call once per element, and come back out by index through get.
 */
package uk.seltedor.nsfc;

class CatalogueStack
  {
    public final CatalogueStack init()
    {
      return this;
    }
    
    Catalogue[] data = new Catalogue[0];
    int length;
    public final CatalogueStack initFrom(Catalogue[] data)
    {
      // The stack gets a slice of the given array rather than the array itself, and length is set
      // to that array's full size.
      this.data = (Catalogue[])bb_std_lang.sliceArray(data,0);
      this.length = bb_std_lang.length(data);
      return this;
    }
    
    public final void push(Catalogue value)
    {
      if (length==bb_std_lang.length(data))
      {
        // When full, capacity grows to length*2+10, so an empty stack goes to 10 slots and a full
        // one of 10 goes to 30.
        data = (Catalogue[])bb_std_lang.resize(data,length*2+10,Catalogue.class);
      }
      data[length]=value;
      length += 1;
    }
    
    public final void pushRange(Catalogue[] extra, int offset, int count)
    {
      for (int i = 0; i < count; i = i + 1)
      {
        this.push(extra[offset + i]);
      }
    }
    
    public final void pushFrom(Catalogue[] data, int offset)
    {
      // Pushes everything from offset to the end of the array.
      this.pushRange(data, offset, bb_std_lang.length(data) - offset);
    }
    
    public final Catalogue get(int index)
    {
      return this.data[index];
    }
  }
