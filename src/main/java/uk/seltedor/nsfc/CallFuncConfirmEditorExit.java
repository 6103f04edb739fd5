/*
 * Dialog callback that closes the editor named by screen without showing that editor's exit
 * message again.
 */
package uk.seltedor.nsfc;

class CallFuncConfirmEditorExit
	extends CallFuncBase
{
	String screen = bb_empty.g_emptyString;
	
	public final CallFuncConfirmEditorExit callFuncConfirmEditorExitNew(String s)
	{
		super.init();
		
		screen = s;

		return this;
	}

	public final CallFuncConfirmEditorExit callFuncConfirmEditorExitNew2()
	{
		super.init();

		

		return this;
	}

	@Override
	public final void onAccept()
	{
		// Matches screen against the badge editor id and two literal ids; an empty or unmatched id
		// does nothing.
		if(screen.compareTo(c_TScreen_BadgeEditor.m_ID) == 0)
		{
			c_TScreen_BadgeEditor.m_showExitMessage = false;
			c_TScreen_BadgeEditor.m_OnButtonClose(false);
		}
		else if(screen.compareTo("kiteditor") == 0)
		{
			KitEditorScreen.showExitMessage = false;
			KitEditorScreen.onButtonClose(false);
		}
		else if(screen.compareTo("rename") == 0)
		{
			c_TScreen_Rename.m_showExitMessage = false;
			c_TScreen_Rename.m_OnButtonClose(false);
		}
	}
}
