/*
 * Expands a loop by replaying the buffered lines that follow it. For each pass it rewinds m_at and
 * m_linecount to just after the loop header and calls m_Go. Loop variables are constants in
 * m_consts whose values are offsets into m_constvals, and each variable gets its own 64-slot
 * region starting at the current m_constunp. When the first parameter is a OneOf the loop runs
 * over option lists; otherwise it is a numeric range.
 */
package uk.seltedor.nsfc;

class c_ParseForNext extends c_BufferParsable{
	/**
	 * Static and shared; filled until a null parameter, so it must hold the parameter count plus
	 * one.
	 */
	static c_Expression[] m_loopVars;
	public final c_ParseForNext m_ParseForNext_new(){
		super.m_BufferParsable_new();
		return this;
	}
	@Override
	public final int p_Parse(String t_word){
		c_Phrase t_phr=c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
		int t_at=c_ParseBuffer.m_at;
		int t_linecount=c_ParseBuffer.m_linecount;
		int t_loopStart=c_ParseBuffer.m_constunp;
		int[] t_strip=c_ParseBuffer.m_constvals;
		int t_varCount=-1;
		// After this loop, t_varCount equals the number of non-null parameters read.
		do{
			t_varCount+=1;
			m_loopVars[t_varCount]=t_phr.p_PopParameter(null);
		}while(!(m_loopVars[t_varCount]==null));
		c_EX_OneOf t_option=bb_std_lang.as(c_EX_OneOf.class, m_loopVars[0]);
		t_phr.p_Shelve();
		// Child 0 of each OneOf is the variable name and children 1..n are its values. The j-th
		// value of every variable is pasted into that variable's region before each replay.
		if(t_option!=null){
			c_ParseBuffer.m_constunp+=t_varCount*64;
			for(int t_i=0;t_i<t_varCount;t_i=t_i+1){
				t_option=bb_std_lang.as(c_EX_OneOf.class, m_loopVars[t_i]);
				c_ParseBuffer.m_consts.p_SetGetNode(t_option.m_children[0].p_AsString(),t_i*64+t_loopStart);
			}
			int t_optionCount=bb_std_lang.length(t_option.m_children);
			for(int t_j=1;t_j<t_optionCount;t_j=t_j+1){
				c_ParseBuffer.m_at=t_at;
				c_ParseBuffer.m_linecount=t_linecount;
				for(int t_i2=0;t_i2<t_varCount;t_i2=t_i2+1){
					t_option=bb_std_lang.as(c_EX_OneOf.class, m_loopVars[t_i2]);
					t_option.m_children[t_j].p_PasteInto(t_strip,t_i2*64+t_loopStart);
				}
				c_ParseBuffer.m_Go();
				c_ParseBuffer.m_earlyOut=false;
			}
			// Setting each name to -1 after the loop marks the variable as no longer pointing into
			// the strip.
			for(int t_i3=0;t_i3<t_varCount;t_i3=t_i3+1){
				t_option=bb_std_lang.as(c_EX_OneOf.class, m_loopVars[t_i3]);
				c_ParseBuffer.m_consts.p_SetGetNode(t_option.m_children[0].p_AsString(),-1);
			}
			return 0;
		}
		// In the numeric form the parameters are name, start, end and an optional step (default
		// 1). The digits are written backwards so that they end at slot loopStart+32, which holds
		// the terminating 0.
		c_ParseBuffer.m_constunp+=64;
		c_Node12 t_star3=c_ParseBuffer.m_consts.p_SetGetNode(m_loopVars[0].p_AsString(),0);
		int t_buf=t_loopStart+32;
		t_strip[t_buf]=0;
		int t_iterator=m_loopVars[1].p_AsInt();
		int t_end=m_loopVars[2].p_AsInt();
		int t_inc=1;
		if(m_loopVars[3]!=null){
			t_inc=m_loopVars[3].p_AsInt();
		}
		do{
			int t_p=-1;
			c_ParseBuffer.m_at=t_at;
			c_ParseBuffer.m_linecount=t_linecount;
			// Zero gives no digits from the loop below, so '0' (48) is written directly. For -25
			// the digits are -25%10=-5 giving '5' at +31, then '2' at +30 and '-' at +29; the
			// variable is then set to loopStart+29.
			if(t_iterator==0){
				t_p=t_buf-1;
				t_strip[t_p]=48;
			}else{
				t_buf=t_loopStart+32;
				t_p=t_buf;
				int t_i4=t_iterator;
				while(t_i4!=0){
					int t_j2=t_i4%10;
					t_p=t_p-1;
					t_strip[t_p]=Math.abs(t_j2)+48;
					t_i4/=10;
				}
				if(t_iterator<0){
					t_p=t_p-1;
					t_strip[t_p]=45;
				}
			}
			t_star3.p_SetValue2(t_p);
			c_ParseBuffer.m_Go();
			c_ParseBuffer.m_earlyOut=false;
			t_iterator+=t_inc;
		}while(t_inc>0 ? t_iterator<=t_end : t_iterator>=t_end);
		t_star3.p_SetValue2(-1);
		return 0;
	}
}
