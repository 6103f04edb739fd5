package uk.seltedor.nsfc;

class c_ProjectHelper extends c_SceneFactory
{
	/**
	 * p_Parse writes into these vectors without allocating them, so they must be non-null before
	 * it runs.
	 */
	static c_Vec3 m_norm=null;
	static c_Vec3 m_origin=null;
	static c_Vec3 m_proj=null;

	public final c_ProjectHelper m_ProjectHelper_new()
	{
		super.m_SceneFactory_new();
		return this;
	}

	@Override
	public final int p_Parse(String t_name)
	{
		c_Phrase.m_ParseFromBuffer(null);
		c_Phrase t_param = c_Phrase.m_parsed.p_PopTupleContents();
		c_GelSheet t_sheet = bb_std_lang.as(c_GelSheet.class,c_SceneFactory.m_gelForDoodads);
		// For any other gel the parameters are shelved unread.
		if(t_sheet == null){
			t_param.p_Shelve();
			return 0;
		}
		m_proj.m_x = t_param.p_PopFloat(0.0f);
		m_proj.m_y = t_param.p_PopFloat(0.0f);
		m_proj.m_z = t_param.p_PopFloat(0.0f);
		m_origin.m_x = t_param.p_PopFloat(0.0f);
		m_origin.m_y = t_param.p_PopFloat(0.0f);
		m_origin.m_z = t_param.p_PopFloat(0.0f);
		m_norm.m_x = t_param.p_PopFloat(0.0f);
		m_norm.m_y = t_param.p_PopFloat(0.0f);
		m_norm.m_z = t_param.p_PopFloat(0.0f);
		t_sheet.p_ProjectToPlane(m_proj,m_origin,m_norm);
		t_param.p_Shelve();
		return 0;
	}
}
