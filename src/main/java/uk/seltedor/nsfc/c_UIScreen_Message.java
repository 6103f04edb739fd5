/*
 * Static helpers that fill a message dialog addressed by shell name. Title and message text go
 * into variables on that shell's "Container" gadget. The Add and TryAdd methods build a gadget
 * from a macro invocation with "Root", attach it under "Body", "Footer" or "HeaderHook" on the
 * shell's current screen, and return the gadget. The face methods show an optional body sub-gadget
 * and return quietly when it is absent.
 */
package uk.seltedor.nsfc;

class c_UIScreen_Message extends c_GScreen
{
	public final c_UIScreen_Message m_UIScreen_Message_new()
	{
		super.m_GScreen_new();
		return this;
	}
	public static void m_SetTitle(String t_shell,String t_title)
	{
		// The "title" variable is taken as c_EX_VarString, and its value is set directly.
		bb_std_lang.as(c_EX_VarString.class,c_GGadget.m_CreateDisposable2(t_shell,"Container",0,0).p_Var("title")).m_value=t_title;
		return;
	}
	public static void m_SetMessage(String t_shell,String t_msg)
	{
		bb_std_lang.as(c_EX_VarString.class,c_GGadget.m_CreateDisposable2(t_shell,"Container",0,0).p_Var("message")).m_value=t_msg;
		return;
	}
	public static c_GGadget m_AddBody(String t_shell,String t_macroinvoke)
	{
		c_GScreen t_s=c_GShell.m_GetCurrent(t_shell);
		c_GGadget t_gMessage=c_GGadget.m_ManufactureDisposable(t_s,t_macroinvoke,"Root");
		c_GGadget.m_CreateDisposable(t_s,"Body",0,0).p_AddLocalChild2(t_gMessage);
		return t_gMessage;
	}
	public static c_GGadget m_AddFooter(String t_shell,String t_macroinvoke)
	{
		c_GScreen t_s=c_GShell.m_GetCurrent(t_shell);
		c_GGadget t_gMessage=c_GGadget.m_ManufactureDisposable(t_s,t_macroinvoke,"Root");
		c_GGadget.m_CreateDisposable(t_s,"Footer",0,0).p_AddLocalChild2(t_gMessage);
		return t_gMessage;
	}
	public static c_GGadget m_TryAddHeader(String t_shell,String t_macroinvoke)
	{
		c_GScreen t_s=c_GShell.m_GetCurrent(t_shell);
		c_GGadget t_hook=c_GGadget.m_CreateDisposable(t_s,"Body",0,0).p_CreateDisposableSubGadget("HeaderHook",0,0);
		// A body with no header hook returns null before anything is built, so the caller can tell
		// that no header was added.
		if(t_hook==null)
		{
			return null;
		}
		c_GGadget t_gMessage=c_GGadget.m_ManufactureDisposable(t_s,t_macroinvoke,"Root");
		t_hook.p_AddLocalChild2(t_gMessage);
		return t_gMessage;
	}
	public static void m_ShowCardFace(String t_shell)
	{
		c_GScreen t_s=c_GShell.m_GetCurrent(t_shell);
		c_GGadget t_v=c_GGadget.m_CreateDisposable(t_s,"Body",0,0).p_CreateDisposableSubGadget("CardFace",0,0);
		// Layouts without a card face are left unchanged.
		if(t_v==null)
		{
			return;
		}
		t_v.p_Show();
		return;
	}
	public static void m_SetCharacterFace(String t_shell,String t_image)
	{
		c_GScreen t_s=c_GShell.m_GetCurrent(t_shell);
		c_GGadget t_v=c_GGadget.m_CreateDisposable(t_s,"Body",0,0).p_CreateDisposableSubGadget("CharacterFace",0,0);
		if(t_v==null)
		{
			return;
		}
		t_v.p_Show();
		// The image goes to element 1 of the character-face gadget.
		t_v.p_SetElementImage(1,t_image);
		return;
	}
	static c_UIScreen_Message m__inst_pool;
	public static c_UIScreen_Message m__Inst_CreatePool()
	{
		return (new c_UIScreen_Message()).m_UIScreen_Message_new();
	}
	@Override public final c_Instantiatable p__Inst_Pool()
	{
		return m__inst_pool;
	}
	@Override public final c_Instantiatable p__Inst_Fact()
	{
		return (new c_UIScreen_Message()).m_UIScreen_Message_new();
	}
	@Override public final int p_OnActive()
	{
		return 0;
	}
	@Override public final int p_Shelve()
	{
		super.p_Shelve();
		return 0;
	}
	public static void m_SetState(String t_state)
	{
		// The state string is written straight into the Message tweak.
		bb_generated.g_tMessage_State.m_value=t_state;
	}
}
