/*
 * Imports comma-separated source files named in "(...)". Each name not already in
 * m_importedSourceFiles is appended to m_imported. Its SourceFile is taken from the shared cache
 * or built, and is cached only if its language enables it. If its source is non-empty it is parsed
 * immediately by pushing it onto the buffer, running m_Go and popping it.
 */
package uk.seltedor.nsfc;

class c_ParseImport extends c_BufferParsable{
	static c_StringMap5 m_importedSourceFiles;
	static c_List8 m_imported;
	public final c_ParseImport m_ParseImport_new(){
		super.m_BufferParsable_new();
		return this;
	}
	@Override
	public int p_Parse(String t_p){
		c_ParseBuffer.m_SkipPast(40);
		String t_buf=c_ParseBuffer.m_source;
		int t_at=c_ParseBuffer.m_at;
		int t_start=t_at;
		int t_ch=0;
		// t_ch starts at 0 so the loop is entered; it also stops at a line end (10 or 13) if no
		// ')' is found.
		while(t_ch!=41 && t_ch!=10 && t_ch!=13){
			t_ch=t_buf.charAt(t_at);
			if(t_ch==44 || t_ch==41){
				// The range lookup finds earlier imports without building a substring. Registering
				// at the next step, before parsing, means a file that imports the same name again
				// skips it.
				if(!((m_importedSourceFiles.p_GetNodeMatchingRange(t_buf,t_start,t_at))!=null)){
					String t_classname=bb_std_lang.slice(t_buf,t_start,t_at);
					String t_found=t_classname;
					m_imported.p_AddLast9(t_found);
					SourceFile t_fileIn=null;
					c_Node8 t_fileInNode=c_ParseBuffer.m_sourceFileCache.p_GetNodeMatchingRange(t_buf,t_start,t_at);
					if((t_fileInNode)!=null){
						t_fileIn=(SourceFile)t_fileInNode.p_Value();
					}else{
						t_fileIn=(new SourceFile()).initSourceFile(t_classname);
						if(t_fileIn.lang.m_useCache){
							c_ParseBuffer.m_sourceFileCache.p_Set5(t_classname,t_fileIn);
						}
					}
					m_importedSourceFiles.p_Set5(t_classname,t_fileIn);
					if(t_fileIn.source.length()>0){
						c_ParseBuffer.m_PushSourceFile(t_fileIn,0,0,null,1);
						c_ParseBuffer.m_Go();
						c_ParseBuffer.m_PopSourceFile();
					}
				}
				t_start=t_at+1;
			}
			t_at+=1;
			// This guards against reading past the buffer when the line is not terminated.
			if(t_at>c_ParseBuffer.m_length){
				break;
			}
		}
		c_ParseBuffer.m_at=t_at;
		c_ParseBuffer.m_NextLine();
		return 0;
	}
}
