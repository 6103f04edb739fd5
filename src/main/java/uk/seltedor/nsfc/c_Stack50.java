/*
 * Keeps a growable stack of c_FixtureInfoMatchIncident entries that can be pushed, cleared, read
 * by index and sorted in place. p_Sort chooses a sign of 1 or -1 and calls p__Sort over the whole
 * used range. p__Sort is a recursive quicksort whose helpers scale the result of p_Compare17 by
 * that sign. The base p_Compare17 reports an error and returns 0, so a subclass must override it
 * for the sort to order anything.
 */
package uk.seltedor.nsfc;

class c_Stack50{
	c_FixtureInfoMatchIncident[] m_data=new c_FixtureInfoMatchIncident[0];
	int m_length=0;
	public c_Stack50(){
	}
	public final c_Stack50 m_Stack_new(){
		return this;
	}
	public final c_Stack50 m_Stack_new2(c_FixtureInfoMatchIncident[] t_data){
		this.m_data=bb_std_lang.sliceArray(t_data,0);
		this.m_length=bb_std_lang.length(t_data);
		return this;
	}
	/**
	 * It is not final; a result below zero puts lhs first.
	 */
	public int p_Compare17(c_FixtureInfoMatchIncident t_lhs,c_FixtureInfoMatchIncident t_rhs){
		bb_std_lang.error("Unable to compare items");
		return 0;
	}
	public final void p_Clear(){
		for(int t_i=0;t_i<this.m_length;t_i=t_i+1){
			// Clearing sets the used slots to null but does not shrink the array.
			this.m_data[t_i]=null;
		}
		this.m_length=0;
	}
	public final int p_Length2(){
		return this.m_length;
	}
	public final c_FixtureInfoMatchIncident p_Get6(int t_index){
		return this.m_data[t_index];
	}
	public final void p_Push149(c_FixtureInfoMatchIncident t_value){
		if(this.m_length==bb_std_lang.length(this.m_data)){
			// Growth follows m_length*2+10, so from empty the sizes are 10, 30, then 70.
			this.m_data=bb_std_lang.resize(this.m_data,this.m_length*2+10,c_FixtureInfoMatchIncident.class);
		}
		this.m_data[this.m_length]=t_value;
		this.m_length+=1;
	}
	public final boolean p__Less(int t_x,int t_y,int t_ascending){
		// The sign turns a descending sort into an ascending test on the negated comparison.
		return this.p_Compare17(this.m_data[t_x],this.m_data[t_y])*t_ascending<0;
	}
	public final void p__Swap(int t_x,int t_y){
		c_FixtureInfoMatchIncident t_t=this.m_data[t_x];
		this.m_data[t_x]=this.m_data[t_y];
		this.m_data[t_y]=t_t;
	}
	public final boolean p__LessItem(int t_x,c_FixtureInfoMatchIncident t_y,int t_ascending){
		return this.p_Compare17(this.m_data[t_x],t_y)*t_ascending<0;
	}
	public final boolean p__ItemLess(c_FixtureInfoMatchIncident t_x,int t_y,int t_ascending){
		return this.p_Compare17(t_x,this.m_data[t_y])*t_ascending<0;
	}
	// Quicksort with median-of-three pivot selection
	public final void p__Sort(int t_lo,int t_hi,int t_ascending){
		if(t_hi<=t_lo){
			return;
		}
		// A range of two is ordered directly by one comparison and at most one swap.
		if(t_lo+1==t_hi){
			if(this.p__Less(t_hi,t_lo,t_ascending)){
				this.p__Swap(t_hi,t_lo);
			}
			return;
		}
		// Middle of the range: t_lo 0 and t_hi 4 give index 2.
		int t_pivot=(t_hi-t_lo)/2+t_lo;
		// Orders the lo, mid and hi slots so the ends bound the scans below.
		if(this.p__Less(t_pivot,t_lo,t_ascending)){
			this.p__Swap(t_pivot,t_lo);
		}
		if(this.p__Less(t_hi,t_pivot,t_ascending)){
			this.p__Swap(t_hi,t_pivot);
			if(this.p__Less(t_pivot,t_lo,t_ascending)){
				this.p__Swap(t_pivot,t_lo);
			}
		}
		int t_x=t_lo+1;
		int t_y=t_hi-1;
		do{
			c_FixtureInfoMatchIncident t_p=this.m_data[t_pivot];
			while(this.p__LessItem(t_x,t_p,t_ascending)){
				t_x+=1;
			}
			while(this.p__ItemLess(t_p,t_y,t_ascending)){
				t_y-=1;
			}
			if(t_x>t_y){
				break;
			}
			if(t_x<t_y){
				// When the pivot element is swapped, t_pivot moves with it so the next pass reads
				// the same value.
				this.p__Swap(t_x,t_y);
				if(t_pivot==t_x){
					t_pivot=t_y;
				}else{
					if(t_pivot==t_y){
						t_pivot=t_x;
					}
				}
			}
			t_x+=1;
			t_y-=1;
		}while(t_x<=t_y);
		// Recurses into the two sides that are left once the pointers cross.
		this.p__Sort(t_lo,t_y,t_ascending);
		this.p__Sort(t_x,t_hi,t_ascending);
	}
	public final void p_Sort(boolean t_ascending){
		// An empty stack is skipped, because p__Sort would otherwise get hi = -1.
		if(this.m_length==0){
			return;
		}
		int t_t=1;
		if(!t_ascending){
			t_t=-1;
		}
		this.p__Sort(0,this.m_length-1,t_t);
	}
}
