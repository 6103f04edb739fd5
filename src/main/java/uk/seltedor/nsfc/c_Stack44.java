package uk.seltedor.nsfc;

class c_Stack44{
	c_TrophyHistoryData[] m_data=new c_TrophyHistoryData[0];
	int m_length=0;
	public c_Stack44(){
	}
	public final c_Stack44 m_Stack_new(){
		return this;
	}
	public final c_Stack44 m_Stack_new2(c_TrophyHistoryData[] t_data){
		this.m_data=(c_TrophyHistoryData[])bb_std_lang.sliceArray(t_data,0);
		this.m_length=bb_std_lang.length(t_data);
		return this;
	}
	public int p_Compare14(c_TrophyHistoryData t_lhs,c_TrophyHistoryData t_rhs){
		bb_std_lang.error("Unable to compare items");
		return 0;
	}
}
