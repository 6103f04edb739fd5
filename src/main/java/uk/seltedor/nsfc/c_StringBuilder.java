/*
 * A mutable string kept as an int array of character codes, where m_length counts the used slots.
 * Every change sets m_dirty, and p_ToString2 rebuilds the cached String only then. Capacity is
 * always a power of two chosen by p_ResizeArray, and it shrinks only through p_Length when
 * m_autoShrink is set. Number appends build digits in reverse in the static m_ichars scratch
 * array, which all builders share.
 */
package uk.seltedor.nsfc;

class c_StringBuilder{
	boolean m_dirty=false;
	int m_length=0;
	int[] m_characters=bb_std_lang.emptyIntArray;
	String m_cache="";
	static int[] m_ichars;
	boolean m_autoShrink=true;
	public final c_StringBuilder m_StringBuilder_new(){
		m_characters=new int[128];
		m_length=0;
		m_dirty=false;
		m_cache="";
		m_autoShrink=true;
		return this;
	}
	public final c_StringBuilder m_StringBuilder_new2(int t_defaultSize){
		m_characters=new int[t_defaultSize>0?t_defaultSize:128];
		m_length=0;
		m_dirty=false;
		m_cache="";
		m_autoShrink=true;
		return this;
	}
	public final c_StringBuilder m_StringBuilder_new3(int t_defaultSize,boolean t_autoShrink){
		m_characters=new int[t_defaultSize>0?t_defaultSize:128];
		m_length=0;
		m_dirty=false;
		m_cache="";
		m_autoShrink=t_autoShrink;
		return this;
	}
	/**
	 * Does not allocate m_characters first, so p_ResizeArray takes its zero-length branch to
	 * create the array.
	 */
	public final c_StringBuilder m_StringBuilder_new4(String t_defaultValue){
		p_SetValue3(t_defaultValue);
		return this;
	}
	/**
	 * Digits go into m_ichars lowest first and are copied back in reverse. For -305 it appends
	 * '-', collects '5','0','3', then writes "305".
	 */
	public final c_StringBuilder p_Append(int t_value){
		int t_i=0;
		if(t_value==0){
			p_AppendChar(48);
			return this;
		}
		if(t_value<0){
			p_AppendChar(45);
			t_value=-t_value;
		}
		while(t_value>0){
			m_ichars[t_i]=t_value%10+48;
			t_value/=10;
			t_i+=1;
		}
		m_dirty=true;
		p_ResizeArray(m_length+t_i,false);
		while(t_i>0){
			t_i-=1;
			m_characters[m_length]=m_ichars[t_i];
			m_length+=1;
		}
		return this;
	}
	public final c_StringBuilder p_Append2(String t_value){
		m_dirty=true;
		p_ResizeArray(m_length+t_value.length(),false);
		for(int t_i=0;t_i<t_value.length();t_i=t_i+1){
			m_characters[m_length+t_i]=(int)t_value.charAt(t_i);
		}
		m_length+=t_value.length();
		return this;
	}
	/**
	 * Copies characters t_s up to t_e-1; equal bounds add nothing.
	 */
	public final c_StringBuilder p_Append3(String t_value,int t_s,int t_e){
		if(t_s==t_e){
			return this;
		}
		m_dirty=true;
		int t_n=t_e-t_s;
		p_ResizeArray(m_length+t_n,false);
		for(int t_i=0;t_i<t_n;t_i=t_i+1){
			m_characters[m_length+t_i]=(int)t_value.charAt(t_i+t_s);
		}
		m_length+=t_n;
		return this;
	}
	public final c_StringBuilder p_Append4(int[] t_value){
		m_dirty=true;
		p_ResizeArray(m_length+bb_std_lang.length(t_value),false);
		Arrays.Copy(t_value,0,m_characters,m_length,bb_std_lang.length(t_value));
		m_length+=bb_std_lang.length(t_value);
		return this;
	}
	public final c_StringBuilder p_Append5(c_StringBuilder t_value){
		return p_Append2(t_value.p_ToString2());
	}
	public final c_StringBuilder p_Append6(boolean t_value){
		return p_Append2(t_value?"True":"False");
	}
	/**
	 * For values between -1 and 0 the whole part is 0 and carries no sign, so '-' is added by
	 * hand: -0.5 gives "-0.5". Seven fractional digits are kept. For 0.0625, t_fv is 625000, the
	 * digits '5','2','6' are collected with t_digits at 6, and one '0' is padded, giving "0.0625".
	 * A whole number gives "2.0".
	 */
	public final c_StringBuilder p_Append7(float t_value){
		int t_i=0;
		int t_intValue=(int)t_value;
		if(t_intValue==0 && t_value<0.0f){
			p_AppendChar(45);
		}
		p_Append(t_intValue);
		float t_floatValue=t_value-(float)t_intValue;
		p_AppendChar(46);
		if(t_floatValue==0.0f){
			p_AppendChar(48);
			return this;
		}
		boolean t_hadNonZero=false;
		if(t_floatValue<0.0f){
			t_floatValue=-t_floatValue;
		}
		// fractional digits are collected least significant first, skipping trailing zeros
		int t_fv=(int)(t_floatValue*1.0E7f);
		int t_digits=0;
		while(t_fv>0){
			int t_c=t_fv%10+48;
			if(t_c!=48){
				t_hadNonZero=true;
			}
			if(t_hadNonZero){
				m_ichars[t_i]=t_c;
				t_i+=1;
			}
			t_fv/=10;
			t_digits+=1;
		}
		// leading zeros of the seven fractional digits
		while(t_hadNonZero && t_digits<7){
			m_ichars[t_i]=48;
			t_i+=1;
			t_digits+=1;
		}
		p_ResizeArray(m_length+t_i,false);
		while(t_i>0){
			t_i-=1;
			m_characters[m_length]=m_ichars[t_i];
			m_length+=1;
		}
		return this;
	}
	public final c_StringBuilder p_AppendChar(int t_value){
		m_dirty=true;
		p_ResizeArray(m_length+1,false);
		m_characters[m_length]=t_value;
		m_length+=1;
		return this;
	}
	/**
	 * Negative lengths become 0. Growing fills the new slots with spaces (32).
	 */
	public final void p_Length(int t_length){
		if(t_length<0){
			t_length=0;
		}
		int t_oldLength=m_length;
		p_ResizeArray(t_length,m_autoShrink);
		if(t_oldLength<t_length){
			for(int t_i=t_oldLength;t_i<t_length;t_i=t_i+1){
				m_characters[t_i]=32;
			}
		}
		m_length=t_length;
		m_dirty=true;
	}
	public final int p_Length2(){
		return m_length;
	}
	/**
	 * Picks the smallest power of two, at least 2, that is not below the target: 130 gives 256. A
	 * smaller size is applied only when t_shrink is true. A negative target uses the current
	 * length.
	 */
	public final void p_ResizeArray(int t_targetSize,boolean t_shrink){
		if(t_targetSize<0){
			t_targetSize=m_length;
		}
		int t_newSize=2;
		while(t_newSize<t_targetSize){
			t_newSize*=2;
		}
		if(t_newSize==bb_std_lang.length(m_characters)){
			return;
		}
		if(t_newSize<bb_std_lang.length(m_characters) && !t_shrink){
			return;
		}
		if(bb_std_lang.length(m_characters)==0){
			m_characters=new int[t_newSize];
		}else{
			m_characters=bb_std_lang.resize(m_characters,t_newSize,int.class);
		}
	}
	public final c_StringBuilder p_SetValue2(int t_value){
		return p_SetValue3(String.valueOf(t_value));
	}
	public final c_StringBuilder p_SetValue3(String t_value){
		m_dirty=true;
		m_length=0;
		return p_Append2(t_value);
	}
	public final c_StringBuilder p_SetValue4(int[] t_value){
		m_dirty=true;
		m_length=0;
		return p_Append4(t_value);
	}
	public final c_StringBuilder p_SetValue5(c_StringBuilder t_value){
		return p_SetValue3(t_value.p_ToString2());
	}
	public final c_StringBuilder p_SetValue6(boolean t_value){
		return p_SetValue3(t_value?"True":"False");
	}
	/**
	 * Formats with String.valueOf, so the text can differ from what p_Append7 produces for the
	 * same value.
	 */
	public final c_StringBuilder p_SetValue7(float t_value){
		return p_SetValue3(String.valueOf(t_value));
	}
	/**
	 * An empty builder returns "" without touching m_cache.
	 */
	public final String p_ToString2(){
		if(m_length<=0){
			return "";
		}
		if(m_dirty){
			m_cache=bb_std_lang.fromCharsRange(m_characters,0,m_length);
			m_dirty=false;
		}
		return m_cache;
	}
}
