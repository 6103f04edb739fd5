package uk.seltedor.nsfc;

/**
 * The script reader. One source file (or a region of one, such as a macro body) is read at a
 * time, line by line: m_Go looks up the keyword at m_at in the file's language (then among the
 * macros in m_words) and hands the rest of the line to its parser, which moves on with
 * m_NextLine. Sources nest through m_PushSourceFile / m_PopSourceFile (imports, macro bodies).
 * m_ExpandLine copies the rest of the current line into a buffer of char codes, replacing each
 * parameter marker followed by a macro parameter or constant name with its value; parsers read
 * the expanded line from m_activeBuff between m_parse and m_endparse.
 */
class c_ParseBuffer
{
	static SourceFile m_sourcefile;
	static String m_source;
	static int m_at;
	static int m_length;
	static int m_linecount;
	static int m_indent;
	static int m_minIndent;
	static boolean m_earlyOut;
	static c_Language m_language;
	static c_IParseExceptionHandler m_exceptionHandler;
	static int m_parameterMarkerChar=63;
	static c_StringMap7 m_params;
	static String m_filter="";
	// macros defined by the scripts, keyed by name and colon
	static c_StringMap5 m_words=(new c_StringMap5()).m_StringMap_new();
	static c_StringMap5 m_sourceFileCache=(new c_StringMap5()).m_StringMap_new();
	// constants: each name maps to the offset of its zero-terminated value in m_constvals; 0 is
	// the empty value and a negative offset leaves the name unbound
	static c_StringMap7 m_consts=(new c_StringMap7()).m_StringMap_new();
	static int[] m_constvals=new int[65536];
	static int m_constunp=1;
	static int[] m_activeBuff=new int[8192];
	static int m_parse;
	static int m_endparse;
	static int[] m_paramBuff=new int[16384];
	static int m_paramBase;
	static int m_paramTop;
	static int[] m_paramBases=new int[64];
	static int m_paramDepth;
	static SourceFile[] m_stackFile=new SourceFile[64];
	static c_StringMap7[] m_stackParams=new c_StringMap7[64];
	static int[] m_stackState=new int[64*6];
	static int m_stackTop;

	public static SourceFile m_sourceFileCacheGet(String t_ref){
		return (SourceFile)m_sourceFileCache.p_Get(t_ref);
	}
	/**
	 * Makes t_sf the source being read, from t_start up to t_stop (0: its end), counting lines
	 * from t_linestart; t_params are the parameters of the macro whose body this is, or null.
	 */
	public static int m_PushSourceFile(SourceFile t_sf,int t_start,int t_stop,c_StringMap7 t_params,int t_linestart){
		int t_s=m_stackTop*6;
		m_stackFile[m_stackTop]=m_sourcefile;
		m_stackParams[m_stackTop]=m_params;
		m_stackState[t_s]=m_at;
		m_stackState[t_s+1]=m_length;
		m_stackState[t_s+2]=m_linecount;
		m_stackState[t_s+3]=m_indent;
		m_stackState[t_s+4]=m_minIndent;
		m_stackState[t_s+5]=m_earlyOut?1:0;
		m_stackTop+=1;
		m_sourcefile=t_sf;
		m_source=t_sf.source;
		m_at=t_start;
		if(t_stop==0){
			t_stop=m_source.length();
		}
		m_length=t_stop;
		m_linecount=t_linestart;
		m_indent=0;
		m_minIndent=0;
		m_earlyOut=false;
		m_params=t_params;
		m_SetLanguage(t_sf.lang);
		return 0;
	}
	public static int m_PopSourceFile(){
		m_stackTop-=1;
		int t_s=m_stackTop*6;
		m_sourcefile=m_stackFile[m_stackTop];
		m_params=m_stackParams[m_stackTop];
		m_stackFile[m_stackTop]=null;
		m_stackParams[m_stackTop]=null;
		m_at=m_stackState[t_s];
		m_length=m_stackState[t_s+1];
		m_linecount=m_stackState[t_s+2];
		m_indent=m_stackState[t_s+3];
		m_minIndent=m_stackState[t_s+4];
		m_earlyOut=m_stackState[t_s+5]!=0;
		if(m_sourcefile!=null){
			m_source=m_sourcefile.source;
			m_SetLanguage(m_sourcefile.lang);
		}else{
			m_source=bb_empty.g_emptyString;
		}
		return 0;
	}
	public static int m_SetLanguage(c_Language t_lang){
		m_language=t_lang;
		if(t_lang!=null){
			m_exceptionHandler=t_lang.m_exceptionHandler;
			m_parameterMarkerChar=t_lang.m_parameterMarkerChar;
		}
		return 0;
	}
	/**
	 * Only lines tagged for the given platform letters are read: a line that starts with a tag
	 * list in square brackets, "[A]...", is skipped unless one of its letters is in the filter.
	 */
	public static int m_SetFilter(String t_filter){
		m_filter=t_filter;
		return 0;
	}
	static boolean m_IsLineEnd(int t_c){
		return t_c==10 || t_c==13;
	}
	/**
	 * Reads statements until the source ends, a parser sets m_earlyOut, or a line is indented
	 * less than m_minIndent (that line is left for the caller).
	 */
	public static int m_Go(){
		while(!m_earlyOut && m_at<m_length && !c_Language.m_pauseParsing){
			if(m_at==0 || m_source.charAt(m_at-1)==10){
				int t_i=m_at;
				while(t_i<m_length && (m_source.charAt(t_i)==32 || m_source.charAt(t_i)==9)){
					t_i+=1;
				}
				if(t_i>=m_length || m_IsLineEnd(m_source.charAt(t_i))){
					m_at=t_i;
					m_NextLine();
					continue;
				}
				if(t_i-m_at<m_minIndent){
					return 0;
				}
				m_indent=t_i-m_at;
				m_at=t_i;
			}else{
				m_Trim();
				if(m_at>=m_length){
					break;
				}
				if(m_IsLineEnd(m_source.charAt(m_at))){
					m_NextLine();
					continue;
				}
			}
			if(m_CompareAt("//")==0){
				m_NextLine();
				continue;
			}
			if(m_filter.length()>0 && m_source.charAt(m_at)==91 && !m_PassFilter()){
				m_NextLine();
				continue;
			}
			if(m_language!=null && m_language.m_prefixParser!=null){
				m_at=m_language.m_prefixParser.p_ParsePrefix(m_source,m_at);
			}
			c_Node8 t_node=null;
			if(m_language!=null){
				t_node=m_language.p_GetNodeMatchingAt(m_source,m_at);
			}
			if(t_node==null){
				t_node=m_words.p_GetNodeMatchingAt(m_source,m_at);
			}
			if(t_node==null){
				if(m_language==null || m_language.m_logUnparsedLines){
					c_Language.m_ParseError("Unknown command: "+bb_std_lang.slice(m_source,m_at,m_LineEnd()),!c_Language.m_strictparsing);
				}
				m_NextLine();
				continue;
			}
			// A keyword that ends with '(' leaves the bracket to its parameters.
			String t_key=t_node.p_Key();
			m_at+=t_key.length();
			if(t_key.length()>1 && t_key.charAt(t_key.length()-1)==40){
				m_at-=1;
			}
			try{
				((c_BufferParsable)t_node.p_Value()).p_Parse(t_key);
			}catch(ThrowableObject t_e){
				if(m_exceptionHandler!=null){
					m_exceptionHandler.p_Handle(t_e,m_sourcefile.file,m_linecount);
				}
				m_NextLine();
			}
		}
		return 0;
	}
	static boolean m_PassFilter(){
		int t_i=m_at+1;
		boolean t_pass=false;
		while(t_i<m_length){
			int t_c=m_source.charAt(t_i);
			if(t_c==93 || m_IsLineEnd(t_c)){
				break;
			}
			if(m_filter.indexOf(t_c)!=-1){
				t_pass=true;
			}
			t_i+=1;
		}
		if(t_pass && t_i<m_length && m_source.charAt(t_i)==93){
			m_at=t_i+1;
		}
		return t_pass;
	}
	static int m_LineEnd(){
		int t_i=m_at;
		while(t_i<m_length && !m_IsLineEnd(m_source.charAt(t_i))){
			t_i+=1;
		}
		return t_i;
	}
	/**
	 * Moves to the start of the next line and tells the language's next-line callback.
	 */
	public static int m_NextLine(){
		int t_i=m_at;
		while(t_i<m_length && m_source.charAt(t_i)!=10){
			t_i+=1;
		}
		m_at=t_i+1;
		if(m_at>m_length){
			m_at=m_length;
		}
		m_linecount+=1;
		if(m_language!=null && m_language.m_nextLineCallback!=null){
			m_language.m_nextLineCallback.p_NextLine();
		}
		return 0;
	}
	public static int m_Trim(){
		while(m_at<m_length && (m_source.charAt(m_at)==32 || m_source.charAt(m_at)==9)){
			m_at+=1;
		}
		return 0;
	}
	/**
	 * 0 when the source holds t_s at m_at, else the difference of the first unequal character.
	 */
	public static int m_CompareAt(String t_s){
		int t_n=t_s.length();
		for(int t_i=0;t_i<t_n;t_i=t_i+1){
			if(m_at+t_i>=m_length){
				return -1;
			}
			int t_d=m_source.charAt(m_at+t_i)-t_s.charAt(t_i);
			if(t_d!=0){
				return t_d;
			}
		}
		return 0;
	}
	public static int m_CompareCharAt(int t_c){
		if(m_at>=m_length){
			return -1;
		}
		return m_source.charAt(m_at)-t_c;
	}
	/**
	 * The character at m_at, stepping past it; 0 at the end of the line, which is not passed.
	 */
	public static int m_NextCharOnSourceLine(){
		if(m_at>=m_length){
			return 0;
		}
		int t_c=m_source.charAt(m_at);
		if(m_IsLineEnd(t_c)){
			return 0;
		}
		m_at+=1;
		return t_c;
	}
	/**
	 * Moves m_at back to the last occurrence of t_s before it.
	 */
	public static int m_RewindTo(String t_s){
		int t_i=m_at-t_s.length();
		while(t_i>0 && !m_source.startsWith(t_s,t_i)){
			t_i-=1;
		}
		if(t_i<0){
			t_i=0;
		}
		m_at=t_i;
		return 0;
	}
	/**
	 * Moves m_at just past the next t_c on the line.
	 */
	public static int m_SkipPast(int t_c){
		while(m_at<m_length && m_source.charAt(m_at)!=t_c && !m_IsLineEnd(m_source.charAt(m_at))){
			m_at+=1;
		}
		if(m_at<m_length && m_source.charAt(m_at)==t_c){
			m_at+=1;
		}
		return 0;
	}
	/**
	 * Copies the line from m_at into t_dest from t_pos, up to the line's end or the first t_stop,
	 * with the parameters and constants named after a parameter marker replaced by their values;
	 * t_trim drops trailing blanks. A 0 follows the text; the result is the index of that 0.
	 */
	public static int m_ExpandLine(int[] t_dest,int t_pos,boolean t_trim,int t_stop){
		int t_i=m_at;
		while(t_i<m_length){
			int t_c=m_source.charAt(t_i);
			if(m_IsLineEnd(t_c) || t_c==t_stop){
				break;
			}
			if(t_c==m_parameterMarkerChar){
				int t_from=-1;
				int[] t_vals=null;
				int t_len=0;
				if(m_params!=null){
					c_Node12 t_p=m_params.p_GetNodeMatchingAt(m_source,t_i+1);
					if(t_p!=null && t_p.p_Value()>=0){
						t_from=t_p.p_Value();
						t_vals=m_paramBuff;
						t_len=m_params.m_matchedLen;
					}
				}
				if(t_vals==null){
					c_Node12 t_k=m_consts.p_GetNodeMatchingAt(m_source,t_i+1);
					if(t_k!=null && t_k.p_Value()>=0){
						t_from=t_k.p_Value();
						t_vals=m_constvals;
						t_len=m_consts.m_matchedLen;
					}
				}
				if(t_vals!=null){
					while(t_vals[t_from]!=0){
						t_dest[t_pos]=t_vals[t_from];
						t_pos+=1;
						t_from+=1;
					}
					t_i+=1+t_len;
					continue;
				}
			}
			t_dest[t_pos]=t_c;
			t_pos+=1;
			t_i+=1;
		}
		if(t_trim){
			while(t_pos>0 && (t_dest[t_pos-1]==32 || t_dest[t_pos-1]==9)){
				t_pos-=1;
			}
		}
		t_dest[t_pos]=0;
		t_dest[t_pos+1]=0;
		return t_pos;
	}
	/**
	 * Expands the rest of the line into m_activeBuff: m_parse is 0 and m_endparse its end.
	 */
	public static int m_ExpandLine2(boolean t_trim){
		m_endparse=m_ExpandLine(m_activeBuff,0,t_trim,-1);
		m_parse=0;
		return 0;
	}
	/**
	 * Expands a macro call's line into m_paramBuff above the lines of the calls it runs in;
	 * m_paramBase is where it starts. m_DiscardExpandedParameterLine gives the room back.
	 */
	public static int m_ExpandParameterLine(boolean t_trim){
		m_paramBases[m_paramDepth]=m_paramBase;
		m_paramDepth+=1;
		m_paramBase=m_paramTop;
		m_paramTop=m_ExpandLine(m_paramBuff,m_paramBase,t_trim,-1)+1;
		return 0;
	}
	public static int m_DiscardExpandedParameterLine(){
		m_paramTop=m_paramBase;
		m_paramDepth-=1;
		m_paramBase=m_paramBases[m_paramDepth];
		return 0;
	}
	/**
	 * The start of t_s in m_activeBuff between m_parse and m_endparse, or -1.
	 */
	public static int m_FindUnparsed(String t_s){
		int t_n=t_s.length();
		for(int t_i=m_parse;t_i+t_n<=m_endparse;t_i=t_i+1){
			int t_j=0;
			while(t_j<t_n && m_activeBuff[t_i+t_j]==t_s.charAt(t_j)){
				t_j+=1;
			}
			if(t_j==t_n){
				return t_i;
			}
		}
		return -1;
	}
	/**
	 * Where parsing stands: the file and line being read, then those of the files it was
	 * reached from.
	 */
	public static String m_GetStack(){
		String t_r="  at "+(m_sourcefile!=null?m_sourcefile.file:bb_empty.g_emptyString)+" line "+String.valueOf(m_linecount);
		for(int t_i=m_stackTop-1;t_i>=0;t_i=t_i-1){
			if(m_stackFile[t_i]!=null){
				t_r=t_r+"\n  from "+m_stackFile[t_i].file+" line "+String.valueOf(m_stackState[t_i*6+2]);
			}
		}
		return t_r;
	}
}
