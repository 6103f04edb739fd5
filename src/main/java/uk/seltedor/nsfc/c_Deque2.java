package uk.seltedor.nsfc;

/**
 * Ring buffer of strings: items run from m__first up to, but not including, m__last, wrapping at
 * m__capacity. One slot always stays free, so m__first==m__last means empty.
 */
class c_Deque2{
	String[] m__data=bb_std_lang.stringArray(4);
	int m__capacity=4;
	int m__first=0;
	int m__last=0;
	public c_Deque2(){
	}
	public final c_Deque2 m_Deque_new(){
		return this;
	}
	public final c_Deque2 m_Deque_new2(String[] t_arr){
		this.m__capacity=bb_std_lang.length(t_arr)+1;
		this.m__data=bb_std_lang.stringArray(this.m__capacity);
		for(int t_i=0;t_i<bb_std_lang.length(t_arr);t_i=t_i+1){
			this.m__data[t_i]=t_arr[t_i];
		}
		this.m__first=0;
		this.m__last=bb_std_lang.length(t_arr);
		return this;
	}
	public final int p_Length2(){
		if(this.m__last>=this.m__first){
			return this.m__last-this.m__first;
		}
		return this.m__capacity-this.m__first+this.m__last;
	}
	public final boolean p_IsEmpty(){
		return this.m__first==this.m__last;
	}
	/**
	 * Copies the items, in order, to the start of an array twice as large plus ten.
	 */
	public final void p_Grow(){
		int t_length=this.p_Length2();
		String[] t_data=bb_std_lang.stringArray(this.m__capacity*2+10);
		for(int t_i=0;t_i<t_length;t_i=t_i+1){
			t_data[t_i]=this.m__data[(this.m__first+t_i)%this.m__capacity];
		}
		this.m__data=t_data;
		this.m__capacity=bb_std_lang.length(t_data);
		this.m__first=0;
		this.m__last=t_length;
	}
	public final void p_PushLast(String t_value){
		if(this.p_Length2()+1>=this.m__capacity){
			this.p_Grow();
		}
		this.m__data[this.m__last]=t_value;
		this.m__last=(this.m__last+1)%this.m__capacity;
	}
	/**
	 * Takes the first item off; the deque must not be empty.
	 */
	public final String p_PopFirst(){
		if(this.p_IsEmpty()){
			bb_std_lang.error("Illegal operation on empty deque");
		}
		String t_v=this.m__data[this.m__first];
		this.m__data[this.m__first]="";
		this.m__first=(this.m__first+1)%this.m__capacity;
		return t_v;
	}
}
