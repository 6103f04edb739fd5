/*
 * Defines a macro from the parse buffer. After the opening parenthesis it reads the macro name and
 * comma-separated parameter names, and registers the macro under the name followed by a colon. It
 * then records where the body starts and skips lines until one begins with the end marker. The
 * macro also keeps its source file, first line and the current master loading index.
 */
package uk.seltedor.nsfc;

class c_MacroMaker extends c_BufferParsable{
	static String m_s_EndM;
	public final c_MacroMaker m_MacroMaker_new(){
		super.m_BufferParsable_new();
		return this;
	}
	@Override
	public final int p_Parse(String word){
		c_ParseBuffer.m_SkipPast(40);
		int at=c_ParseBuffer.m_at;
		String bf=c_ParseBuffer.m_source;
		char c=bf.charAt(at);
		BufferedMacro bm=new BufferedMacro().m_BufferedMacro_new();
		bm.m_loadIndex=BufferedMacro.m_masterLoadingIndex;
		int p=at;
		// Macro name runs up to the first separator
		while(true){
			if(c==','){
				break;
			}
			if(c==')'){
				break;
			}
			if(c=='\r'){
				break;
			}
			if(c=='\n'){
				break;
			}
			p=p+1;
			c=bf.charAt(p);
		}
		bm.m_name=bb_std_lang.slice(bf,at,p);
		c_ParseBuffer.m_words.p_Set5(bm.m_name+":",bm);
		p=p+1;
		c=bf.charAt(p);
		// Comma-separated parameter names up to the closing parenthesis or end of line
		while(c != 0){
			if(c==')'){
				break;
			}
			if(c=='\r'){
				break;
			}
			if(c=='\n'){
				break;
			}
			// p2 counts one parameter's characters; in "size,colour)" the first pass gives "size",
			// and p then moves past the comma.
			int p2=0;
			while(true){
				if(c==','){
					break;
				}
				if(c==')'){
					break;
				}
				if(c=='\r'){
					break;
				}
				if(c=='\n'){
					break;
				}
				p2=p2+1;
				c=bf.charAt(p+p2);
			}
			String nam=bb_std_lang.slice(bf,p,p+p2);
			bm.m_paramOrder.p_AddLast36(bm.m_params.p_SetGetNode(nam,0));
			// At ')' p stays on the parenthesis, and the next-line call moves on from there.
			if(c==')'){
				p=p+p2;
				break;
			}
			p=p+p2+1;
			c=bf.charAt(p);
		}
		c_ParseBuffer.m_at=p;
		c_ParseBuffer.m_NextLine();
		c_ParseBuffer.m_Trim();
		bm.m_sourcefile=c_ParseBuffer.m_sourcefile;
		bm.m_start=c_ParseBuffer.m_at;
		bm.m_linestart=c_ParseBuffer.m_linecount;
		// The macro body extends to the end marker line
		while(c_ParseBuffer.m_CompareAt(c_MacroMaker.m_s_EndM)!=0){
			c_ParseBuffer.m_NextLine();
			c_ParseBuffer.m_Trim();
		}
		bm.m_stop=c_ParseBuffer.m_at;
		// Steps four characters past the start of the end marker before moving to the next line.
		c_ParseBuffer.m_at=c_ParseBuffer.m_at+4;
		c_ParseBuffer.m_NextLine();
		return 0;
	}
}
