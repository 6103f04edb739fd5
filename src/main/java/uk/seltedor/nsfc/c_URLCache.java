/*
 * Keeps a map from download URLs to local file paths, persists that map to a cache file under
 * m_dlcPath, and tracks asynchronous downloads. p_StartUpdate raises m_pending and starts a
 * download that reports back through p_DownloadUpdate. That callback writes the finished data to
 * m_dlcPath plus the download's reference name, records it with p_Add4, and saves the cache once
 * nothing is pending. p_LoadIfNotLoadedYet reads the saved map once, and p_AddSkipped records an
 * entry without downloading. m_state and m_pending together give the load state reported to
 * callers, and the static m_cacheFile and m_versionStr are read by both load and save.
 */
package uk.seltedor.nsfc;

class c_URLCache implements c_IOnDownloadUpdate{
	static String m_cacheFile;
	static String m_versionStr;
	/**
	 * Last load state set by the download, skip and refresh calls, using the bb_dlcservice DLC_
	 * constants.
	 */
	int m_state=0;
	/**
	 * Number of downloads started but not yet written or failed. p_StartUpdate raises it, and both
	 * successful writes and p_DownloadFailed lower it.
	 */
	int m_pending=0;
	boolean m_loaded=false;
	String m_dlcPath=bb_empty.g_emptyString;
	/**
	 * URL-to-local-path map. Each local path sits under at most one URL, because p_Add4 removes
	 * any earlier entries with the same path before inserting.
	 */
	c_StringMap6 m_urlToLocal=new c_StringMap6().m_StringMap_new();
	public c_URLCache m_URLCache_new(){
		return this;
	}
	/**
	 * Stores localName as given and does not save the cache, so callers save when needed.
	 */
	public void p_Add4(String url,String localName){
		p_RemoveFilesWithSameLocalName(url,localName);
		p_DebugPrint("Add: ["+url+"] - ["+localName+"]");
		m_urlToLocal.p_Set19(url,localName);
	}
	/**
	 * Prefixes the name with m_dlcPath and saves at once; for example, path "dlc/" and ref "a.png"
	 * store "dlc/a.png" for url.
	 */
	public void p_AddSkipped(String url,String localNameRef){
		String t_localName=m_dlcPath+localNameRef;
		p_RemoveFilesWithSameLocalName(url,t_localName);
		p_DebugPrint("AddSkipped: ["+url+"] - ["+t_localName+"]");
		m_urlToLocal.p_Set19(url,t_localName);
		p_SaveCache();
	}
	/**
	 * Reports Loading while any download is pending and otherwise the stored m_state, without
	 * changing m_state.
	 */
	public int p_AssetsGetLoadState(){
		int t_state=m_state;
		if(m_pending>0){
			t_state=bb_dlcservice.g_DLC_Loading;
		}
		return t_state;
	}
	public boolean p_Contains(String url){
		if(m_urlToLocal.p_Contains(url)){
			return true;
		}
		return false;
	}
	/**
	 * Linear scan over every stored path; it returns true on the first one equal by compareTo.
	 */
	public boolean p_ContainsName(String localName){
		c_NodeEnumerator2 t_enumerator=m_urlToLocal.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			c_Node11 e=t_enumerator.p_NextObject();
			int t_diff=localName.compareTo(e.p_Value());
			if(t_diff==0){
				return true;
			}
		}
		return false;
	}
	public int p_DebugPrint(String s){
		bb_std_lang.print("URLCache: "+s);
		return 0;
	}
	/**
	 * A finished download that wrote nothing: it stops counting as pending, the state becomes
	 * LoadFail, and the cache is saved once none are left.
	 */
	void p_DownloadFailed(String t_why){
		p_DebugPrint(t_why);
		m_state=bb_dlcservice.g_DLC_LoadFail;
		m_pending-=1;
		if(m_pending<=0){
			p_SaveCache();
		}
	}
	/**
	 * Listener callback for the downloads started in p_StartUpdate, which pass this object as
	 * their c_IOnDownloadUpdate. It does nothing until the download is finished, apart from the
	 * liveness check at the end.
	 */
	public void p_DownloadUpdate(c_AsyncDownload D){
		if(D.p_Finished()){
			p_DebugPrint(" DownloadUpdate finished for "+D.m_refUrl);
			c_DataBuffer t_W=D.p_File();
			// On an empty or missing buffer the download stops counting as pending and the state
			// becomes LoadFail.
			if(t_W==null || t_W.Length()<=0){
				p_DownloadFailed("NOT writing to file. Invalid buffer for "+D.m_refUrl);
				return;
			}
			// Only the first 512 bytes, or the whole buffer if it is shorter, are logged as a
			// preview; a 100-byte file shows all 100.
			int t_LEN_TO_SHOW=512;
			int t_len=t_LEN_TO_SHOW;
			if(t_W.Length()<t_LEN_TO_SHOW){
				t_len=t_W.Length();
			}
			String t_newFile=m_dlcPath+D.m_ref;
			p_DebugPrint(" Writing to file START: "+t_newFile+"::: File[len:"+String.valueOf(t_W.Length())+"]:::\n"+t_W.peekString2(0,t_len,"utf8"));
			c_FileStream t_F=c_FileStream.m_Open(t_newFile,"w");
			if(t_F==null){
				p_DownloadFailed("NOT writing to file. Could not open "+t_newFile);
				return;
			}
			t_F.p_WriteAll(t_W,0,t_W.Length());
			t_F.p_Close2();
			p_DebugPrint(" Writing to file DONE");
			// The state below depends on the remaining count. With two pending, the first success
			// leaves 1 and Loading; the second leaves 0, sets LoadSuccess and saves.
			m_pending-=1;
			p_Add4(D.m_refUrl,t_newFile);
			if(m_pending>0){
				m_state=bb_dlcservice.g_DLC_Loading;
			}else{
				m_state=bb_dlcservice.g_DLC_LoadSuccess;
				p_SaveCache();
			}
		}
		// This check also runs after a finished write, so a finished download that is no longer
		// alive ends with LoadFail in place of the success state.
		if(!D.p_Alive()){
			p_DebugPrint("DownloadUpdate failed for "+D.m_refUrl);
			m_state=bb_dlcservice.g_DLC_LoadFail;
		}
	}
	/**
	 * Reads the ASCII version string followed by records, each a 4-byte length plus an ASCII key
	 * and then a 4-byte length plus an ASCII value, which is the layout p_SaveCache writes. A
	 * missing file only logs and returns, and a short or mismatched version discards the whole
	 * file. Entries go through p_Add4, so a later entry with the same path replaces an earlier
	 * one.
	 */
	public void p_LoadCache(){
		p_DebugPrint("LoadCache..");
		c_FileStream t_F=c_FileStream.m_Open(m_dlcPath+m_cacheFile,"r");
		if(t_F==null){
			p_DebugPrint("Warning! URLCache LoadCache failed. Ignore this warning if there was no previous cache.");
			return;
		}
		c_DataBuffer t_BUF=t_F.p_ReadAll2();
		int t_cacheSize=t_F.p_Length2();
		int[] t_tmplen=new int[1];
		int t_seek=0;
		boolean t_needsClean=true;
		if(t_cacheSize>=m_versionStr.length()){
			String t_readVersion=t_BUF.peekString2(0,m_versionStr.length(),"ascii");
			if(t_readVersion.compareTo(m_versionStr)==0){
				p_DebugPrint("... savedVersion["+t_readVersion+"] matches current version["+m_versionStr+"]. Loading rest of cache.");
				t_seek=m_versionStr.length()+0;
				t_needsClean=false;
			}else{
				p_DebugPrint("... savedVersion["+t_readVersion+"] does NOT match current version["+m_versionStr+"]. . Deprecated data, discarding saved cache.");
			}
		}else{
			p_DebugPrint("... no version string saved in cache. Deprecated data, discarding saved cache.");
		}
		if(!t_needsClean){
			// Example: with version "v1", key "u" and value "p", seek moves 2, 6, 7, 11, 12 and
			// stops at the file size of 12.
			while(t_seek<t_cacheSize){
				t_BUF.peekInts(t_seek,t_tmplen,0,1);
				t_seek+=4;
				// An overrun is logged and stops reading.
				if(t_seek+t_tmplen[0]+4>t_cacheSize){
					p_DebugPrint("Error! Reading LoadCache cache file");
					break;
				}
				String t_key=t_BUF.peekString2(t_seek,t_tmplen[0],"ascii");
				t_seek+=t_tmplen[0];
				t_BUF.peekInts(t_seek,t_tmplen,0,1);
				t_seek+=4;
				// The value must fit entirely inside the file; entries added before an overrun
				// stay in the map.
				if(t_seek+t_tmplen[0]>t_cacheSize){
					p_DebugPrint("Error! Reading LoadCache cache file");
					break;
				}
				String t_val=t_BUF.peekString2(t_seek,t_tmplen[0],"ascii");
				t_seek+=t_tmplen[0];
				p_DebugPrint(".. cache line: ["+t_key+"]: "+t_val);
				p_Add4(t_key,t_val);
			}
		}
		t_F.p_Close2();
		t_BUF.Discard();
	}
	/**
	 * m_loaded is set even when no cache file existed, so the file is read at most once.
	 */
	public void p_LoadIfNotLoadedYet(){
		if(!m_loaded){
			p_LoadCache();
			m_loaded=true;
		}
	}
	/**
	 * Removes every entry whose value equals localName, whatever its URL, including an entry
	 * stored under url itself.
	 */
	public void p_RemoveFilesWithSameLocalName(String url,String localName){
		c_NodeEnumerator2 t_enumerator=m_urlToLocal.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			c_Node11 e=t_enumerator.p_NextObject();
			String t_key=e.p_Key();
			String t_val=e.p_Value();
			if(localName.compareTo(t_val)==0){
				p_DebugPrint("Removing ["+t_key+"] because new ["+url+"] has same local name: ["+t_val+"]");
				m_urlToLocal.p_Remove2(t_key);
			}
		}
	}
	/**
	 * A first pass over the map sizes the buffer; a second pass writes the version followed by a
	 * length-prefixed key and value for each entry, overwriting the cache file. Sizes use
	 * String.length(), which matches the byte count for ASCII text.
	 */
	public void p_SaveCache(){
		p_DebugPrint("SaveCache");
		int t_lens=0;
		int t_ints=0;
		c_NodeEnumerator2 t_enumerator=m_urlToLocal.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			c_Node11 e=t_enumerator.p_NextObject();
			String t_key=e.p_Key();
			String t_val=e.p_Value();
			t_ints+=2;
			t_lens+=t_key.length()+t_val.length();
		}
		// Example: version "v1" and one entry "u" to "p" give 2 + 2 + 2*4 = 12 bytes.
		int t_fileSize=m_versionStr.length()+t_lens+t_ints*4;
		c_DataBuffer t_BUF=(new c_DataBuffer().init(t_fileSize,false));
		if(t_BUF==null){
			p_DebugPrint("Error! URLCache SaveCache failed. Could not create DataBuffer.");
			t_BUF.Discard();
			return;
		}
		int[] t_tmplen=new int[1];
		int t_seek=0;
		t_BUF.pokeString2(t_seek,m_versionStr,"ascii");
		t_seek+=m_versionStr.length();
		c_NodeEnumerator2 t_writeEnumerator=m_urlToLocal.p_ObjectEnumerator();
		while(t_writeEnumerator.p_HasNext()){
			c_Node11 e=t_writeEnumerator.p_NextObject();
			String t_key=e.p_Key();
			t_tmplen[0]=t_key.length();
			t_BUF.pokeInts(t_seek,t_tmplen,0,1);
			t_seek+=4;
			t_BUF.pokeString2(t_seek,t_key,"ascii");
			t_seek+=t_tmplen[0];
			String t_val=e.p_Value();
			t_tmplen[0]=t_val.length();
			t_BUF.pokeInts(t_seek,t_tmplen,0,1);
			t_seek+=4;
			t_BUF.pokeString2(t_seek,t_val,"ascii");
			t_seek+=t_tmplen[0];
		}
		// A failed open only logs; the in-memory map is unchanged.
		c_FileStream t_F=c_FileStream.m_Open(m_dlcPath+m_cacheFile,"w");
		if(t_F!=null){
			t_F.p_WriteAll(t_BUF,0,t_BUF.Length());
			t_F.p_Close2();
		}else{
			p_DebugPrint("Error! URLCache SaveCache failed. Could not create FileStream.");
		}
		t_BUF.Discard();
		return;
	}
	/**
	 * Sets m_state from the pending count alone: Loading while any download is pending, otherwise
	 * LoadSuccess, which replaces an earlier LoadFail.
	 */
	public void p_SkipLoadRefreshState(){
		int t_state=bb_dlcservice.g_DLC_LoadSuccess;
		if(m_pending>0){
			t_state=bb_dlcservice.g_DLC_Loading;
		}
		m_state=t_state;
	}
	/**
	 * The download counts as pending before it starts, and its completion arrives through
	 * p_DownloadUpdate.
	 */
	public void p_StartUpdate(String localFilename,String urlToDownload){
		m_pending+=1;
		new c_AsyncDownload().m_AsyncDownload_new(localFilename,urlToDownload,(c_IOnDownloadUpdate)this,1<<16);
		m_state=bb_dlcservice.g_DLC_Loading;
	}
}
