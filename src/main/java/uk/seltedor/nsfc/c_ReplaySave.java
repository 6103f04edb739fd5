/*
 * Keeps the replay index for the active career in the static m_infoSplit array, and writes each
 * replay's bytes to a separate file. The index is one saved state of three career sections, each
 * followed by "]-P-["; a section holds one info string per replay slot, each followed by
 * m_CREPLAY_SEP. m_SetUpInfo or m_Reset must fill m_infoSplit before any slot method indexes it.
 * Every edit goes through m_UpdateInfoSave, which rewrites only the active career's section.
 */
package uk.seltedor.nsfc;

class c_ReplaySave extends Object
{
	static String []m_infoSplit;
	
	/**
	 * True only when the slot lies inside the loaded index and holds a non-empty info string.
	 */
	static public boolean m_CanDelete(int replayslotno)
	{
		if(replayslotno<bb_std_lang.length(m_infoSplit) && m_infoSplit[replayslotno].compareTo(bb_empty.g_emptyString)!=0){
			return true;
		}
		return false;
	}//end
	
	static public void m_CheckLegacySaves()
	{
		return;
	}//end
	
	/**
	 * Blanks the slot and resaves the index, then overwrites the data file with a fresh c_PeePok
	 * built by init2(0,"unidentified").
	 */
	static public void m_Delete(int replayslotno,String datafilename)
	{
		m_infoSplit[replayslotno] = bb_empty.g_emptyString;
		m_UpdateInfoSave();
		m_UpdateDataSave(datafilename,new c_PeePok().init2(0,"unidentified"));
	}//end
	
	static public void m_DeleteSlotCareer(int careerslot)
	{
		String infostr = bb_app.g_LoadState2("replaysinfo.monkeystate");
		if(infostr.compareTo(bb_empty.g_emptyString)==0){
			return;
		}
		String content = bb_std_lang.split(infostr,"]-P-[")[careerslot];
		if(content.compareTo(bb_empty.g_emptyString)==0){
			return;
		}
		m_infoSplit = bb_std_lang.split(content,c_TReplayContainer.m_CREPLAY_SEP);
		int length = bb_std_lang.length(m_infoSplit);
		//clear the data file of every stored replay 
		for(int i=0;i<length;i+=1){
			String info = m_infoSplit[i];
			if(info.compareTo(bb_empty.g_emptyString)!=0){
				// The second field of an info string, split by m_COBJECT_SEP, is the replay's data
				// file name.
				m_UpdateDataSave(bb_std_lang.split(info,c_TReplayContainer.m_COBJECT_SEP)[1],new c_PeePok().init2(0,"unidentified"));
			}
		}
		// m_infoSplit is left empty afterwards, so slot lookups see no replays until m_SetUpInfo
		// runs again.
		m_infoSplit = bb_std_lang.stringArray(0);
		String []split = bb_std_lang.split(bb_app.g_LoadState2("replaysinfo.monkeystate"),"]-P-[");
		// Padding to three entries lets the rebuild loop index every career section even when
		// fewer were stored.
		if(bb_std_lang.length(split)<3){
			split = bb_std_lang.resize(split,3);
		}
		split[careerslot] = bb_empty.g_emptyString;
		String finalstr = bb_empty.g_emptyString;
		for(int slot=0;slot<3;slot+=1){
			finalstr = finalstr+split[slot]+"]-P-[";
		}
		bb_app.g_SaveState2("replaysinfo.monkeystate",finalstr);
	}//end
	
	static public void m_UpdateInfoSave()
	{
		String finalstr = bb_empty.g_emptyString;
		int slot = 0;
		int length = bb_std_lang.length(m_infoSplit);
		for(int i=0;i<length;i+=1){
			finalstr = finalstr+m_infoSplit[i]+c_TReplayContainer.m_CREPLAY_SEP;
		}
		String []split = bb_std_lang.split(bb_app.g_LoadState2("replaysinfo.monkeystate"),"]-P-[");
		if(bb_std_lang.length(split)<3){
			split = bb_std_lang.resize(split,3);
		}
		// Only the active career's section is replaced; the other two go back as loaded.
		split[c_GameSave.m_GetActiveCareer()] = finalstr;
		finalstr = bb_empty.g_emptyString;
		for(slot=0;slot<3;slot+=1){
			finalstr = finalstr+split[slot]+"]-P-[";
		}
		bb_app.g_SaveState2("replaysinfo.monkeystate",finalstr);
		return;
	}//end
	
	static public void m_UpdateDataSave(String tfilename,c_PeePok tpp)
	{
		//Local _fstream:= New FileStream(tfilename,"w") 
		c_FileStream thefstream = new c_FileStream().m_FileStream_new(tfilename,"w");
		// Writes bytes zero up to pos of the buffer to a stream opened with mode "w".
		thefstream.p_Write(tpp.db,0,tpp.pos);
		thefstream.p_Close2();
	}//end
	
	static public void m_Save(int replayslotno,String info,String datafilename,c_PeePok tdb)
	{
		// The data file is written before the index is resaved with the new info string.
		m_infoSplit[replayslotno] = info;
		m_UpdateDataSave(datafilename,tdb);
		m_UpdateInfoSave();
		return;
	}//end
	
	static public String m_GetFilename(int slotno)
	{
		// Career and slot numbers are joined directly, e.g. career 1, slot 2 gives
		// replays12.monkeystate.
		return "monkey://internal/replays"+String.valueOf(c_GameSave.m_GetActiveCareer())+String.valueOf(slotno)+".monkeystate";
	}//end
	
	static public String m_GetInfo(int repslot)
	{
		if(repslot>=bb_std_lang.length(m_infoSplit)){
			return bb_empty.g_emptyString;
		}
		return m_infoSplit[repslot];
	}//end
	
	static public int m_GetInfoLength()
	{
		return bb_std_lang.length(m_infoSplit);
	}//end
	
	static public void m_Reset()
	{
		m_infoSplit = bb_std_lang.stringArray(0);
	}//end
	
	static public void m_SetInfo(int repslot,String tstr)
	{
		if(repslot>=bb_std_lang.length(m_infoSplit)){
			return;
		}
		m_infoSplit[repslot] = tstr;
	}//end
	
	static public void m_SetUpInfo()
	{
		//Local flag:Int = False 
		boolean flag = false;
		//Local infostr$= LoadState( "replaysinfo.monkeystate" ) 
		String infostr = bb_app.g_LoadState2("replaysinfo.monkeystate");
		if(infostr.compareTo(bb_empty.g_emptyString)!=0){
			//Local split$[] = infostr.split( "]-P-[" ) 
			String []split = bb_std_lang.split(infostr,"]-P-[");
			String content = split[c_GameSave.m_GetActiveCareer()];
			if(content.compareTo(bb_empty.g_emptyString)!=0){
				m_infoSplit = bb_std_lang.split(content,c_TReplayContainer.m_CREPLAY_SEP);
				flag = true;
			}
		}
		// With no stored section for this career, the index becomes a one-element array.
		if(flag==false){
			m_infoSplit = bb_std_lang.stringArray(1);
		}
		return;
	}//end
}
