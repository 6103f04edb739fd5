/*
 * Holds a growing array of sound names and returns one of them at random. Add grows the array by
 * one slot and writes the name into the last slot. Clear swaps in the shared empty array.
 */
package uk.seltedor.nsfc;

class c_MusicSet{
    String[] m_snds = bb_std_lang.emptyStringArray;

	public final c_MusicSet m_MusicSet_new(){
		return this;
	}

	public final int p_Add5(String snd){
		if(bb_std_lang.length(m_snds)>0){
			m_snds = bb_std_lang.resize(m_snds, bb_std_lang.length(m_snds)+1);
			m_snds[bb_std_lang.length(m_snds)-1] = snd;
		}
		else{
			m_snds = new String[]{snd};
		}
		return 0;
	}

	public final String p_GetRandom(){
		String snd = "";
		if(bb_std_lang.length(m_snds)==1){
			snd = m_snds[0];
		}
		else{
			snd = m_snds[(int)bb_random.g_Rnd2(0.0f,(float)bb_std_lang.length(m_snds))];
		}
		return snd;
	}

	public final void p_Clear(){
		m_snds = bb_std_lang.emptyStringArray;
	}
}
