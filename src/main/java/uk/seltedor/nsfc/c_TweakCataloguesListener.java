/*
 * Listens for catalogue events and records each catalogue's state as a tweak in the category named
 * by m_CataloguesStr, loading any TWEAK_ files the catalogue supplies. m_Get lazily creates one
 * shared instance and p_Setup registers that instance with the catalogue manager, after which
 * index and file callbacks overwrite the catalogue's value.
 */
package uk.seltedor.nsfc;

class c_TweakCataloguesListener implements c_CatalogueListener
{
	static String m_CataloguesStr;
	static c_TweakCataloguesListener m_instance;
	
	public static c_TweakCataloguesListener m_Get()
	{
		if (m_instance == null) {m_instance = new c_TweakCataloguesListener().m_TweakCataloguesListener_new(); }
		return m_instance;
	}
	
	public final int p_Setup()
	{
		c_CatalogueManager.m_Get().p_AddListener(m_Get());
		
		return 0;
	}
	
	public final int p_RegisterTweakOnce(String tweak)
	{
		c_TweakCategory cat = c_Tweaks.m_GetOrAddCategory(m_CataloguesStr);
		// Adds a zero-valued variable only when the name is absent, so repeat calls keep any value
		// already set.
		if ( !cat.m_tweaks.p_Contains(tweak) )
		{
			c_GameVariable v = new c_GameVariable().m_GameVariable_new2();
			v.m_value = 0;
			cat.m_tweaks.p_Add(tweak, v);
		}
		return 0;
	}
	
	public final int p_SetTweakRequestCatalogue(String tweak)
	{
		c_TweakCategory cat = c_Tweaks.m_GetOrAddCategory(m_CataloguesStr);
		
		// Same effect as p_RegisterTweakOnce, but tests presence by a non-null lookup.
		if ( cat.m_tweaks.p_Get(tweak) != null ) return 0;
		
		c_GameVariable v = new c_GameVariable().m_GameVariable_new2();
		v.m_value = 0;
		cat.m_tweaks.p_Add(tweak, v);
		
		return 0;
	}
	
	public final int p_SetTweakRequestAssets(String tweak)
	{
		return 0;
	}
	
	public final int p_SetTweak(String tweak, float value)
	{
		c_TweakCategory cat = c_Tweaks.m_GetOrAddCategory(m_CataloguesStr);
		
		// An existing tweak is updated through c_TweakValueFloat.m_Set by category and name; a
		// missing one is created directly with the value.
		if ( cat.m_tweaks.p_Contains(tweak) ) c_TweakValueFloat.m_Set(m_CataloguesStr, tweak, value);
		else
		{
			c_GameVariable v = new c_GameVariable().m_GameVariable_new2();
			v.m_value = value;
			cat.m_tweaks.p_Add(tweak, v);
		}
		return 0;
	}
	
	@Override
	public final int p_CatalogueIndexReady(String catalogue, String[] indexFiles)
	{
		bb_std_lang.print("TCL - CatalogueIndexReady: " + catalogue);
		// Each event writes its own code (index ready 1, files ready 2, index failure -1, files
		// failure -2), so the value reflects the latest event for that catalogue.
		p_SetTweak(catalogue, 1);
		return 0;
	}
	
	// Loads every file whose name starts with "TWEAK_" as extra tweaks
	public final int p_ProcessFiles(String[] files)
	{
		for ( String f: files)
		{
			if ( f.startsWith("TWEAK_") ) c_Tweaks.loadExtraTweaks(f, false, false);
		}
		return 0;
	}
	
	@Override
	public final int p_CatalogueFilesReady(String catalogue, String[] files, boolean[] isLocal)
	{
		bb_std_lang.print("TCL - CatalogueFilesReady: " + catalogue);
		p_SetTweak(catalogue, 2);
		p_ProcessFiles(files);
		return 0;
	}

	@Override
	public final int p_CatalogueSafeModeFilesReady(String[] files)
	{
		p_ProcessFiles(files);
		return 0;
	}
	
	@Override
	public final int p_CatalogueIndexFail(String catalogue)
	{
		bb_std_lang.print("TCL - CatalogueIndexFail: " + catalogue);
		p_SetTweak(catalogue, -1);
		return 0;
	}
	
	@Override
	public final int p_CatalogueFilesFail(String catalogue)
	{
		bb_std_lang.print("TCL - CatalogueFilesFail: " + catalogue);
		p_SetTweak(catalogue, -2);
		return 0;
	}

	public final c_TweakCataloguesListener m_TweakCataloguesListener_new()
	{
		return this;
	}

	@Override
	public final int p_Priority()
	{
		return 2;
	}
}
