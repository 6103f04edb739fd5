/*
 * Scene command that, when the current doodad target gel is a camera, compares the tuple's
 * parameter with NEGZ and, on a match, switches the camera's up vector to the NEGZ preset.
 */
package uk.seltedor.nsfc;

class UpHelper extends c_SceneFactory
{
	public final UpHelper m_UpHelper_new()
	{
		super.m_SceneFactory_new();
		return this;
	}

	@Override
	public final int p_Parse(String word)
	{
		c_Phrase.m_ParseFromBuffer(null);
		c_GelCamera gelCamera = bb_std_lang.as(c_GelCamera.class, c_SceneFactory.m_gelForDoodads);
		if (gelCamera == null) {
			return 0;
		}
		c_Phrase phrase = c_Phrase.m_parsed.p_PopTupleContents();
		if (bb_std_lang.as(c_EX_TempExp.class, phrase.p_GetParameter()).p_CompareString("NEGZ") == 0) {
			gelCamera.m_up = bb_mat4.g_UP_NEGZ;
			// Recomputes the camera transform so the new up vector takes effect.
			gelCamera.p_UpdateTrans3D();
		}
		phrase.p_Shelve();
		return 0;
	}
}
