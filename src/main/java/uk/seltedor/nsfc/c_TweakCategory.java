/*
 * Holds one named category of tweak values keyed by name, with typed getters and setters,
 * save-line output and merging from other categories. p_Push22 snapshots the current values onto a
 * linked chain held in m_stack, and p_Clone deep-copies the values and that chain. p_ApplyTemplate
 * and p_CloneFrom bring values in from another category, one adding or upgrading entries by
 * version, the other only overwriting entries already present.
 */
package uk.seltedor.nsfc;

class c_TweakCategory
{
	String m_name;
	c_StringMap5 m_tweaks;
	int m_saveLocally;
	/**
	 * Most recent snapshot from p_Push22; each snapshot's own m_stack links to the one pushed
	 * before it.
	 */
	c_TweakCategory m_stack;
	
	public c_TweakCategory()
	{
		m_name = bb_empty.g_emptyString;
		m_tweaks = (new c_StringMap5()).m_StringMap_new();
		// Starts at 1; 2 marks a career category in the save text, and c_TweakCommand saves after
		// edits whenever it is non-zero.
		m_saveLocally = 1;
		m_stack = null;
	}
	
	static String m_s_Career;
	static String m_s_Category;
	
	public final c_TweakCategory m_TweakCategory_new(String _name)
	{
		m_name = _name;
		return this;
	}
	
	public final c_TweakCategory p_Clone()
	{
		c_TweakCategory tc = (new c_TweakCategory()).m_TweakCategory_new2();
		
		c_NodeEnumerator e = m_tweaks.p_ObjectEnumerator();
		while (e.p_HasNext() == true)
		{
			c_Node8 m = e.p_NextObject();
			tc.m_tweaks.p_Set5(m.p_Key(), ((c_TweakValue)(m.p_Value())).p_Clone() );
		}
		tc.m_name = m_name;
		tc.m_saveLocally = m_saveLocally;
		// Recurses down the snapshot chain, so every pushed snapshot is copied, not shared.
		if ( m_stack != null ) tc.m_stack = m_stack.p_Clone();
			
		return tc;
	}
	

	// Saves a copy of the current values on top of the stack
	public final int p_Push22()
	{
		c_TweakCategory n = (new c_TweakCategory()).m_TweakCategory_new2();
		
		c_NodeEnumerator e = m_tweaks.p_ObjectEnumerator();
		while (e.p_HasNext() == true)
		{
			c_Node8 m = e.p_NextObject();
			n.m_tweaks.p_Set5(m.p_Key(), ((c_TweakValue)(m.p_Value())).p_Clone() );
		}
		n.m_name = m_name;
		n.m_saveLocally = m_saveLocally;
		// The previous top is linked, not copied, so the new snapshot sits above the existing
		// chain.
		n.m_stack = m_stack;
		
		m_stack = n;
			
		return 0;
	}
	
	public final c_TweakValue p_SafeGet(String key)
	{
		return p_tweaksGet(key);
	}
	
	public final String p_SaveString()
	{
		String s = "Category:(" + m_name + ")";
		if ( m_saveLocally == 2 ) s += " CAREER";
		return s;
	}
	
	public final String p_SaveString2(c_StringBuilder tb)
	{
		// Writes the same fields as p_SaveString into the caller's builder; the returned string is
		// always empty, so the text exists only in tb.
		tb.p_Append2(m_s_Category);
		tb.p_Append2(m_name);
		tb.p_AppendChar(41);
		if ( m_saveLocally == 2 ) tb.p_Append2(m_s_Career);
		tb.p_AppendChar(10);
		return "";
	}
	
	public final c_TweakValue p_tweaksGet(String tweak)
	{
		return (c_TweakValue)m_tweaks.p_Get(tweak);
	}
	
	public final int p_Set4(String tweak, float value)
	{
		c_TweakValueFloat tv = bb_std_lang.as(c_TweakValueFloat.class, m_tweaks.p_Get(tweak));
		tv.m_value = value;
		return 0;
	}

	public final int p_CreateFloat(String key, float value)
	{
		c_TweakValueFloat tv = (new c_TweakValueFloat()).m_TweakValueFloat_new2();
		tv.m_name = key;
		tv.m_value = value;
		// p_Set5 replaces any existing entry under the key, whatever its type.
		m_tweaks.p_Set5(key, tv);
		return 0;
	}
	
	public final int p_SetString(String tweak, String value)
	{
		c_TweakValueString tv = bb_std_lang.as(c_TweakValueString.class, m_tweaks.p_Get(tweak));
		tv.m_value = value;
		return 0;
	}
	
	public final int p_SetColour(String tweak, String value)
	{
		c_TweakValueColour tv = bb_std_lang.as(c_TweakValueColour.class, m_tweaks.p_Get(tweak));
		tv.m_col = (new c_GColour()).m_GColour_new(value);
		return 0;
	}
	
	public final int p_SetColour2(String tweak, c_GColour value)
	{
		c_TweakValueColour tv = bb_std_lang.as(c_TweakValueColour.class, m_tweaks.p_Get(tweak));
		tv.m_col = value;
		return 0;
	}
			
	public final float p_Get(String tweak)
	{
		c_TweakValueFloat tcv = bb_std_lang.as(c_TweakValueFloat.class, m_tweaks.p_Get(tweak));
		return tcv.p_Output();
	}
		
	public final String p_GetString(String tweak)
	{
		c_TweakValueString tcv = bb_std_lang.as(c_TweakValueString.class, m_tweaks.p_Get(tweak));
		return tcv.m_value;
	}
	
	// Copies values from another category into the tweaks that exist here
	public final int p_CloneFrom(c_TweakCategory tc)
	{
		c_NodeEnumerator n = tc.m_tweaks.p_ObjectEnumerator();
		while ( n.p_HasNext() )
		{
			c_Node8 m = n.p_NextObject();
			c_TweakValue tv = (c_TweakValue)(m.p_Value());
			// Looks up by the value's m_name rather than the source map key; tweaks absent here
			// are skipped, never added.
			c_TweakValue tv2 = p_tweaksGet(tv.m_name);
			if ( tv2 != null) tv2.p_SetFrom(tv);
		}
		return 0;
	}
	
	// Replaces tweaks that are missing or older than the template's version
	public final int p_ApplyTemplate(c_TweakCategory tc)
	{
		c_NodeEnumerator n = tc.m_tweaks.p_ObjectEnumerator();
		while ( n.p_HasNext() )
		{
			c_Node8 m = n.p_NextObject();
			c_TweakValue tv = p_tweaksGet(m.p_Key());
			c_TweakValue tvTemplate = (c_TweakValue)(m.p_Value());
			if (tv != null)
			{
				// Example: local version 2 against template 3 is replaced by a clone, version 3
				// against 3 is kept, and a missing key is added.
				if ( tv.m_version >= tvTemplate.m_version ) continue;
			}
			m_tweaks.p_Set5(m.p_Key(), tvTemplate.p_Clone() );			
		}	
		return 0;
	}
	
	public final int p_GetRandIntInRange(String tweak)
	{
		TweakValueFloatRange tcv = bb_std_lang.as(TweakValueFloatRange.class, m_tweaks.p_Get(tweak));
		return tcv.p_RandIntInRange();
	}
	
	public final float p_GetRandInRange(String tweak)
	{
		TweakValueFloatRange tcv = bb_std_lang.as(TweakValueFloatRange.class, m_tweaks.p_Get(tweak));
		return tcv.p_RandInRange();
	}
	
	public final c_TweakCategory m_TweakCategory_new2()
	{
		return this;
	}
}
