/*
 * Walks a string piece by piece between separators without copying it: m_s..m_e marks the current
 * piece inside the window m_min..m_max. The constructor, p_Split, p_Split2 and p_Split3 set a
 * window, and the last two narrow it to a parent splitter's current piece. Each advance then steps
 * past the separator to the next piece, and the Get and Pop methods read that piece as text, a
 * float or an int.
 */
package uk.seltedor.nsfc;

class c_SplitString
{
	int m_min=0;
	int m_max=0;
	String m_str=bb_empty.g_emptyString;
	String m_sep=bb_empty.g_emptyString;
	int m_s=0;
	int m_e=0;
	
	/**
	 * Returns the separator's position when it lies within end; otherwise it returns end itself,
	 * which marks the last piece.
	 */
	public static int m_FindNextOrEnd(String s,String sep,int start,int end){
		int sp=s.indexOf(sep,start);
		if(sp>=0 && sp<=end){
			return sp;
		}
		return end;
	}
	
	public final int p_Reset3(){
		m_s=m_min;
		// m_e is placed one separator before the start so that the first advance lands m_s on
		// m_min.
		m_e=m_s-m_sep.length();
		return 0;
	}
	
	public final c_SplitString m_SplitString_new(String s,String sep2){
		m_min=0;
		m_max=s.length();
		m_str=s;
		m_sep=sep2;
		m_s=0;
		m_e=0-sep2.length();
		return this;
	}
	
	/**
	 * Makes the whole string the current piece at once; it needs no advance first.
	 */
	public final int wrap(String s){
		m_str=s;
		m_s=0;
		m_e=s.length();
		m_min=0;
		m_max=m_e;
		return 0;
	}
	
	public final c_SplitString m_SplitString_new2(String sep2){
		m_sep=sep2;
		return this;
	}
	
	public final c_SplitString m_SplitString_new3(){
		return this;
	}
	
	public final int p_Split(String s){
		m_min=0;
		m_max=s.length();
		m_str=s;
		m_s=0;
		m_e=0-m_sep.length();
		return 0;
	}
	
	public final boolean p_Split2(c_SplitString ps,String sep2){
		m_str=ps.m_str;
		m_sep=sep2;
		m_min=ps.m_s;
		m_max=ps.m_e;
		m_s=m_min;
		m_e=m_s-sep2.length();
		return m_max>m_min;
	}
	
	public final boolean p_Split3(c_SplitString ps){
		m_str=ps.m_str;
		m_min=ps.m_s;
		m_max=ps.m_e;
		m_s=m_min;
		m_e=m_s-m_sep.length();
		return m_max>m_min;
	}
	
	public final boolean advance(){
		// With "a,b" and a "," separator, m_e starts at -1, so the first call gives 0..1 and the
		// second gives 2..3. The third gives m_s 4, which exceeds the max of 3 and returns false.
		m_s=m_e+m_sep.length();
		// A trailing separator still yields a final empty piece, because an m_s equal to m_max
		// passes.
		if(m_s>m_max){
			return false;
		}
		m_e=m_FindNextOrEnd(m_str,m_sep,m_s,m_max);
		return true;
	}

	public final boolean p_StartsWith(String s){
		int sl=s.length();
		if(sl>m_e-m_s){
			return false;
		}
		int i=0;
		int lstart=m_s;
		while(i<sl){
			if(m_str.charAt(lstart)!=s.charAt(i)){
				return false;
			}
			i+=1;
			lstart+=1;
		}
		return true;
	}
	
	/**
	 * Reading past the end of the piece returns 0 instead of a character.
	 */
	public final int p_At(int i){
		if(m_s+i>=m_e){
			return 0;
		}
		return m_str.charAt(m_s+i);
	}
	
	public final boolean p_Contains(String f){
		return p_Find2(f,0)>=0;
	}
	
	/**
	 * Naive substring search inside the current piece; a found position is relative to m_s, and -1
	 * means no match.
	 */
	public final int p_Find2(String f,int offset){
		int fl=f.length();
		int l=m_e-fl;
		int i=m_s+offset;
		int j=0;
		while(i-j<=l){
			if(m_str.charAt(i)!=f.charAt(j)){
				// Restart the match one character after where it began
				i-=j;
				j=0;
			}else{
				j+=1;
				if(j==fl){
					// i is at the last matched character, so i+1-fl is the match start, and m_s is
					// taken off to make it relative.
					return i+1-(m_s+fl);
				}
			}
			i+=1;
		}
		return -1;
	}
	
	public final int p_Trim(){
		while(m_s<m_e){
			int tc=m_str.charAt(m_s);
			if(tc!=32 && tc!=9){
				break;
			}
			m_s+=1;
		}
		return 0;
	}
	
	public final boolean p_Empty(){
		return m_s>=m_e;
	}
	
	public final boolean p_More(){
		// True while another separator-delimited piece can still follow the current one.
		return m_e+m_sep.length()<=m_max;
	}
	
	public final String p_GetString2(){
		return bb_std_lang.slice(m_str,m_s,m_e);
	}
	
	public final float p_GetFloat(){
		// Character 45 is '-': the rest of the piece is parsed and then negated.
		if(m_s<m_e && m_str.charAt(m_s)==45){
			return -c_MathUtils.m_ParseFloat3(m_str,m_s+1,m_e);
		}
		return c_MathUtils.m_ParseFloat3(m_str,m_s,m_e);
	}
	
	/**
	 * Parses decimal digits and consumes the piece by moving m_s up to m_e, so the piece is empty
	 * afterwards; characters are not checked to be digits.
	 */
	public final int p_GetInt(){
		boolean neg=false;
		int amt=0;
		if(m_s<m_e && m_str.charAt(m_s)==45){
			neg=true;
			m_s+=1;
		}
		while(m_s<m_e){
			// For example, "-42" sets neg, builds 4 then 42, and returns -42.
			amt=(amt*10+(m_str.charAt(m_s)-48));
			m_s+=1;
		}
		if(neg){
			amt=-amt;
		}
		return amt;
	}
	
	public final String p_PopString(String def){
		// When no piece is left, the given default is returned instead.
		if(!advance()){
			return def;
		}
		return p_GetString2();
	}
	
	public final float p_PopFloat(float def){
		if(!advance()){
			return def;
		}
		return p_GetFloat();
	}
	
	public final int p_PopInt(int def){
		if(!advance()){
			return def;
		}
		return p_GetInt();
	}
	
	public final String p_Remainder(){
		// Everything from the current piece's start to the window end, separators included.
		return bb_std_lang.slice(m_str,m_s,m_max);
	}
	
	public final String p_SubString(int pstart,int pend){
		// Offsets are relative to the current piece's start.
		return bb_std_lang.slice(m_str,pstart+m_s,m_s+pend);
	}
}
