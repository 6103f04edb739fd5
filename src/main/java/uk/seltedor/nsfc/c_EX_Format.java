/*
 * Formats the first child's number as text using the second child's pattern string, and returns
 * the result from p_AsString. An optional leading letter (P, U or Z) picks the sign rule, and a
 * following D turns on digit grouping. The count of pattern characters before '.' sets the minimum
 * number of integer digits, padded with leading zeros. The count after '.' sets the number of
 * decimals. The text is built in the shared static m_builder, p_AsFloat parses that text back into
 * a number, and p_Make advances the phrase cursor past the token before taking an instance from
 * the pool.
 */
package uk.seltedor.nsfc;

class c_EX_Format extends c_Expression_2{
	static c_StringBuilder m_builder;
	static int[] m_digitchars;
	static int m_C_DPOINT;
	static int m_C_DELIMITER;
	static c_EX_Format m__inst_pool;
	public final c_Instantiatable p__Inst_Fact(){
		return new c_EX_Format().m_EX_Format_new();
	}
	public final c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	/**
	 * Reuses the node that follows the pool head when there is one, clearing its flags before
	 * unlinking it; when the pool is alone it builds a fresh instance through the factory.
	 */
	public static c_EX_Format m__Inst_Allocate(){
		c_Instantiatable inst;
		if(m__inst_pool.p_Alone()){
			inst=m__inst_pool.p__Inst_Fact();
		}else{
			m__inst_pool.m_nxt.m__flags=0;
			inst=m__inst_pool.m_nxt.p_Remove3();
		}
		return (c_EX_Format)inst;
	}
	public static c_EX_Format m__Inst_CreatePool(){
		return new c_EX_Format().m_EX_Format_new();
	}
	public final c_EX_Format m_EX_Format_new(){
		super.m_Expression_2_new();
		return this;
	}
	static c_EX_Format m_inst;
	static int m_tokenLength;
	public final boolean p_AsBool(){
		return p_AsFloat()!=0.0f;
	}
	public final float p_AsFloat(){
		return bb_numberparser.g_TryStrToFloat(p_AsString());
	}
	public final String p_AsString(){
		int i,j,l,parsestart,digitsneeded,forcesign,forceunsigned,alwayspos,dp,useSeparator;
		float cvar,div;
		cvar=m_children0.p_AsFloat();
		String format=m_children1.p_AsString();
		forcesign=0;
		forceunsigned=0;
		alwayspos=1;
		parsestart=0;
		// Optional prefix: P signs positives, U drops the minus, Z signs positives and zero; then D groups digits
		if(format.length()>0 && format.charAt(0)==80/*'P'*/){
			forcesign=1;alwayspos=1;
			parsestart=1;
		}else if(format.length()>0 && format.charAt(0)==85/*'U'*/){
			alwayspos=0;
			parsestart=1;
		}else if(format.length()>0 && format.charAt(0)==90/*'Z'*/){
			forcesign=1;
			parsestart=1;
			forceunsigned=1;
		}
		if(format.length()>parsestart && format.charAt(parsestart)==68/*'D'*/){
			parsestart+=1;
			useSeparator=m_C_DELIMITER;
		}else{
			useSeparator=0;
		}
		// The builder is static and shared, so it is emptied before every format; the string is
		// taken from it at the end.
		m_builder.p_Length(0);
		if(cvar>0){
			if(forcesign!=0){
				m_builder.p_AppendChar(43/*'+'*/);
			}
		}else if(cvar<0){
			if(alwayspos!=0){
				m_builder.p_AppendChar(45/*'-'*/);
			}
			cvar=-cvar;
		}else{
			if(forceunsigned!=0){
				m_builder.p_AppendChar(43/*'+'*/);
			}
		}
		dp=0;
		// Counts the pattern characters before '.' into dp and leaves parsestart just past the
		// dot. With no dot, parsestart ends at the pattern's length, so no decimals are written.
		for(i=parsestart;i<format.length();i+=1){
			parsestart=i+1;
			if(format.charAt(i)==46/*'.'*/){
				break;
			}
			dp+=1;
		}
		digitsneeded=format.length()-parsestart;
		// Half the last decimal place is added once up front, so rounding carries into higher
		// digits: 0.25 with one decimal gives 0.3, and 0.99 gives 1.0.
		if(digitsneeded>0){
			div=0.5f;
			for(i=0;i<digitsneeded;i+=1) div/=10.0f;
			cvar+=div;
		}
		// Finds l, the number of integer digits, and leaves div at the place value of the top
		// digit. Zero gives l=0, so no integer digit is written unless dp pads one.
		l=0;
		div=1.0f;
		while(div<=cvar){
			div*=10.0f;
			l+=1;
		}
		div/=10.0f;
		// Pads with zeros up to dp digits: 7 with pattern "000" has l=1, so two zeros are written,
		// giving "007".
		for(i=dp;i>l;i-=1){
			m_builder.p_AppendChar(48/*'0'*/);
		}
		while(l>0){
			j=(int)(cvar/div);
			m_builder.p_AppendChar(m_digitchars[j]);
			cvar-=(float)j*div;
			div/=10.0f;
			l-=1;
			if(useSeparator!=0){
				// Places a separator before each group of three remaining digits: 1234 with D
				// writes 1, then the separator, then 234.
				if((l!=0) && l%3==0) m_builder.p_AppendChar(useSeparator);
			}
		}
		if(digitsneeded>0){
			m_builder.p_AppendChar(m_C_DPOINT);
			while(digitsneeded>0){
				// Uses the remainder and place value left by the integer loop; m_digitchars is
				// indexed by the digit value j.
				j=(int)(cvar/div);
				m_builder.p_AppendChar(m_digitchars[j]);
				cvar-=(float)j*div;
				div/=10.0f;
				digitsneeded-=1;
			}
		}
		return m_builder.p_ToString2();
	}
	public final c_Expression p_Evaluate2(){
		return new c_EX_String().m_EX_String_new(p_AsString());
	}
	public final c_Expression p_Make(){
		c_Phrase.m_toke+=m_tokenLength;
		return m__Inst_Allocate();
	}
	public final int p_ParamsAfter(){
		return 2;
	}
	public final String p_token(){
		return m_TOKEN;
	}
	static String m_TOKEN;
}
