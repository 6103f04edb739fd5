package uk.seltedor.nsfc;

class CatalogueListenerStack
  {
    public final CatalogueListenerStack init()
    {
      return this;
    }
    
    CatalogueListener[] data = new CatalogueListener[0];
    int length;
    public final CatalogueListenerStack initFrom(CatalogueListener[] data)
    {
      this.data = (CatalogueListener[])bb_std_lang.sliceArray(data,0);
      this.length = bb_std_lang.length(data);
      return this;
    }
    
    public final void push(CatalogueListener value)
    {
      if (length==bb_std_lang.length(data))
      {
        data = (CatalogueListener[])bb_std_lang.resize(data,length*2+10,CatalogueListener.class);
      }
      data[length]=value;
      length += 1;
    }
    
    public final void pushRange(CatalogueListener[] extra, int offset, int count)
    {
      for (int i = 0; i < count; i = i + 1)
      {
        this.push(extra[offset + i]);
      }
    }
    
    public final void pushFrom(CatalogueListener[] data, int offset)
    {
      this.pushRange(data, offset, bb_std_lang.length(data) - offset);
    }
    
    /**
     * The base version always raises an error, so sort works only when a subclass overrides
     * compare.
     */
    public int compare(CatalogueListener lhs, CatalogueListener rhs)
    {
      bb_std_lang.error("Unable to compare items");
      return 0;
    }
    
    public final boolean less(int x, int y, int order)
    {
      // order is 1 or -1. Multiplying by it flips the result so the same compare serves a
      // descending sort.
      return compare(this.data[x], this.data[y]) * order < 0;
    }
    
    public final void swap(int x, int y)
    {
      CatalogueListener t = this.data[x];
      this.data[x] = this.data[y];
      this.data[y] = t;
    }
    
    public final boolean lessThanItem(int x, CatalogueListener item, int order)
    {
      return compare(this.data[x], item) * order < 0;
    }
    
    public final boolean itemLessThan(CatalogueListener item, int y, int order)
    {
      return compare(item, this.data[y]) * order < 0;
    }
    
    // Quicksort with median-of-three pivot selection
    public final void sortRange(int lo, int hi, int order)
    {
      // Both bounds are inclusive. Empty and single-element ranges return at once.
      if (hi <= lo)
      {
        return ;
      }
      // Two elements are ordered with one comparison, because the median-of-three step needs three
      // distinct positions.
      if (lo + 1 == hi)
      {
        if (this.less(hi, lo, order))
        {
          this.swap(hi, lo);
        }
        return ;
      }
      // Midpoint without adding lo and hi together. For example, lo 4 and hi 9 gives 6.
      int pivot = (hi - lo) / 2 + lo;
      if (this.less(pivot, lo, order))
      {
        this.swap(pivot, lo);
      }
      if (this.less(hi, pivot, order))
      {
        this.swap(hi, pivot);
        if (this.less(pivot, lo, order))
        {
          this.swap(pivot, lo);
        }
      }
      // After the three-way ordering, lo and hi already lie on the correct sides of the pivot. The
      // scans start inside them and stop on them.
      int left = lo + 1;
      int right = hi - 1;
      do
      {
        // Re-read on every pass because a swap may have moved the pivot element.
        CatalogueListener p = this.data[pivot];
        while (this.lessThanItem(left, p, order))
        {
          left += 1;
        }
        while (this.itemLessThan(p, right, order))
        {
          right -= 1;
        }
        if (left > right)
        {
          break;
        }
        if (left < right)
        {
          this.swap(left, right);
          // Keeps pivot indexing the pivot element when a swap moves it to the other side.
          if (pivot == left)
          {
            pivot = right;
          }
          else
          {
            if (pivot == right)
            {
              pivot = left;
            }
          }
        }
        left += 1;
        right -= 1;
      } while (left <= right);
      this.sortRange(lo, right, order);
      this.sortRange(left, hi, order);
    }
    
    public final void sort(boolean ascending)
    {
      // An empty stack would pass hi = -1. The early return skips that call.
      if (this.length == 0)
      {
        return ;
      }
      int order = 0;
      if (ascending)
      {
        order = 1;
      }
      else
      {
        order = -1;
      }
      this.sortRange(0, this.length - 1, order);
    }
    
    public final CatalogueListener get(int index)
    {
      return this.data[index];
    }
  }
