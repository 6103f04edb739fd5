/*
 * Elements live in m_data from index 0 up to m_length; p_Push158 grows the array to twice the
 * count plus ten when it is full, so capacity goes 0, 10, 30, 70. p_Sort reorders those elements
 * in place through the recursive p__Sort, whose index helpers all compare through p_Compare18
 * multiplied by the order sign.
 */
package uk.seltedor.nsfc;

/**
 * Stack of end-of-season award rows that sorts itself with p_Compare18, which a subclass
 * overrides.
 */
class SortableStack
  {
    public final SortableStack m_Stack_new()
    {
      return this;
    }
    
    EndSeasonAwardsData[] m_data = new EndSeasonAwardsData[0];
    int m_length;
    
    public final void p_Push158(EndSeasonAwardsData value)
    {
      if (m_length==bb_std_lang.length(m_data))
      {
        m_data = bb_std_lang.resize(m_data,m_length*2+10,EndSeasonAwardsData.class);
      }
      m_data[m_length]=value;
      m_length += 1;
    }
    
    
    
    /**
     * Must be overridden; this base version raises an error, so sorting a plain SortableStack
     * holding two or more items fails.
     */
    public int p_Compare18(EndSeasonAwardsData lhs, EndSeasonAwardsData rhs)
    {
      bb_std_lang.error("Unable to compare items");
      return 0;
    }
    
    /**
     * Multiplying by order flips the test for a descending sort: if p_Compare18 gives -2 for the
     * items at x and y, order 1 yields true and order -1 yields false.
     */
    public final boolean p__Less(int x, int y, int order)
    {
      return p_Compare18(this.m_data[x], this.m_data[y]) * order < 0;
    }
    
    public final void p__Swap(int x, int y)
    {
      EndSeasonAwardsData t = this.m_data[x];
      this.m_data[x] = this.m_data[y];
      this.m_data[y] = t;
    }
    
    public final boolean p__LessItem(int x, EndSeasonAwardsData item, int order)
    {
      return p_Compare18(this.m_data[x], item) * order < 0;
    }
    
    public final boolean p__ItemLess(EndSeasonAwardsData item, int y, int order)
    {
      return p_Compare18(item, this.m_data[y]) * order < 0;
    }
    
    // Quicksort with median-of-three pivot selection
    public final void p__Sort(int lo, int hi, int order)
    {
      // Ranges of zero or one element are already sorted; a two-element range needs one compare
      // and at most one swap.
      if (hi <= lo)
      {
        return ;
      }
      if (lo + 1 == hi)
      {
        if (this.p__Less(hi, lo, order))
        {
          this.p__Swap(hi, lo);
        }
        return ;
      }
      // Median of three: after these swaps the items at lo, pivot and hi are in order, so the
      // items at lo and hi bound the scans and partitioning starts just inside them.
      int pivot = (hi - lo) / 2 + lo;
      if (this.p__Less(pivot, lo, order))
      {
        this.p__Swap(pivot, lo);
      }
      if (this.p__Less(hi, pivot, order))
      {
        this.p__Swap(hi, pivot);
        if (this.p__Less(pivot, lo, order))
        {
          this.p__Swap(pivot, lo);
        }
      }
      int left = lo + 1;
      int right = hi - 1;
      do
      {
        // Read inside the loop because a swap can move the pivot item, and pivot follows it to its
        // new index.
        EndSeasonAwardsData p = this.m_data[pivot];
        while (this.p__LessItem(left, p, order))
        {
          left += 1;
        }
        while (this.p__ItemLess(p, right, order))
        {
          right -= 1;
        }
        if (left > right)
        {
          break;
        }
        if (left < right)
        {
          this.p__Swap(left, right);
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
      // When the loop ends right is below left, so the two recursive ranges do not overlap.
      this.p__Sort(lo, right, order);
      this.p__Sort(left, hi, order);
    }
    
    public final void p_Sort(boolean ascending)
    {
      if (this.m_length == 0)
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
      this.p__Sort(0, this.m_length - 1, order);
    }
    
    public final EndSeasonAwardsData p_Get6(int index)
    {
      return this.m_data[index];
    }
  
    public final int p_Length2()
    {
      return this.m_length;
    }
    
    /**
     * Nulls each used slot so the rows can be garbage collected, but keeps the array's capacity.
     */
    public final void p_Clear()
    {
      for (int i = 0; i < this.m_length; i = i + 1)
      {
        this.m_data[i] = null;
      }
      this.m_length = 0;
    }
  }
