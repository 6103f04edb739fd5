/*
 * Tweak value holding a colour object, with static setters that look a tweak up by category and
 * name and then replace or copy its colour. It also writes save strings and converts from another
 * tweak. The two-argument constructor helper registers the instance under its key in a category,
 * while the no-argument one leaves it unregistered for p_Clone to use.
 */
package uk.seltedor.nsfc;

class c_TweakValueColour extends c_TweakValue {
	c_GColour m_col;
	c_TweakValueColour() {	
		super();
		this.m_col=new c_GColour().initEmpty();
	}
	
	/**
	 * Replaces the tweak's colour with a new one parsed from val; every static setter here returns
	 * null, not the tweak.
	 */
	public static c_TweakValueColour m_Set(String cat, String name, String val) {
		(bb_std_lang.as(c_TweakValueColour.class,c_Tweaks.get(cat,name))).m_col=new c_GColour().m_GColour_new(val);
		return null;
	}
	
	/**
	 * Assigns val itself, so the tweak and the caller share one colour object.
	 */
	public static c_TweakValueColour m_Set2(String cat, String name, c_GColour val) {
		(bb_std_lang.as(c_TweakValueColour.class,c_Tweaks.get(cat,name))).m_col=val;
		return null;
	}
	
	/**
	 * Copies the lo tweak's colour into the hi tweak's existing colour object rather than sharing
	 * it.
	 */
	public static c_TweakValueColour m_Set3(String cathi, String namehi, String catlo, String namelo) {
		(bb_std_lang.as(c_TweakValueColour.class,c_Tweaks.get(cathi,namehi))).m_col.p_Clone4((bb_std_lang.as(c_TweakValueColour.class,c_Tweaks.get(catlo,namelo))).m_col);
		return null;
	}
	
	public final c_TweakValueColour m_TweakValueColour_new(String cat, String key) {
		super.m_TweakValue_new();
		c_Tweaks.m_GetOrAddCategory(cat).m_tweaks.p_Add(key,this);
		this.m_name=key;
		this.m_preallocated=true;
		return this;
	}
	public final c_TweakValueColour m_TweakValueColour_new2() {
		super.m_TweakValue_new();
		return this;
	}
	
	/**
	 * The copy keeps colour, name, save flag and version, but not display name, tooltip,
	 * dependencies or the preallocated mark.
	 */
	@Override
	public final c_TweakValue p_Clone() {
		c_TweakValueColour t_ret=new c_TweakValueColour().m_TweakValueColour_new2();
		t_ret.m_col.p_Clone4(this.m_col);
		t_ret.m_name=this.m_name;
		t_ret.m_saveLocally=this.m_saveLocally;
		t_ret.m_version=this.m_version;
		return t_ret;
	}
	
	@Override
	public final String p_SaveString() {
		String result="   Colour:("+this.m_name+p_VersionString()+","+this.m_displayName+","+this.m_col.p_ToString2()+") TT:"+this.m_ToolTip;
		return result;
	}
	
	/**
	 * Writes the prefix, name, optional version, two commas with no display name between them, the
	 * colour, then ')' and a newline. Unlike p_SaveString, it omits the display name and tooltip.
	 */
	@Override
	public final int p_SaveString2(c_StringBuilder buf) {
		buf.p_Append2(c_TweakValueColour.m_s_Colour);
		buf.p_Append2(this.m_name);
		this.p_VersionString2(buf);
		buf.p_AppendChar(44);
		buf.p_AppendChar(44);
		this.m_col.p_ToString3(buf);
		buf.p_AppendChar(41);
		buf.p_AppendChar(10);
		return 0;
	}
	/**
	 * A string tweak is parsed as a colour, a colour tweak is copied, and any other type resets
	 * the colour to white.
	 */
	@Override
	public final int p_SetFrom(c_TweakValue v2) {
		c_TweakValueString t_vs2=bb_std_lang.as(c_TweakValueString.class,v2);
		if(t_vs2!=null) {
			this.m_col.p_SetFromString(t_vs2.m_value,0,-1);
		}else{
			c_TweakValueColour t_vcol2=bb_std_lang.as(c_TweakValueColour.class,v2);
			if(t_vcol2!=null) {
				this.m_col.p_Clone4(t_vcol2.m_col);
			}else{
				this.m_col.p_Clone4(c_GColour.white);
			}
		}
		return 0;
	}
	static String m_s_Colour;
}
