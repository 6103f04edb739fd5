package uk.seltedor.nsfc;

/**
 * screen selects which editor to close. An unknown or empty id does nothing.
 */
class CallFuncConfirmEditorExit
	extends CallFuncBase
{
	String screen = Empty.emptyString;
	
	public final CallFuncConfirmEditorExit callFuncConfirmEditorExitNew(String s)
	{
		super.callFuncBaseNew();
		
		screen = s;

		return this;
	}

	public final CallFuncConfirmEditorExit callFuncConfirmEditorExitNew2()
	{
		super.callFuncBaseNew();

		

		return this;
	}

	@Override
	public final void onAccept()
	{
		if(screen.compareTo(TScreenBadgeEditor.id) == 0)
		{
			// The exit message is cleared before closing so the close does not prompt again.
			TScreenBadgeEditor.showExitMessage = false;
			TScreenBadgeEditor.onButtonClose(false);
		}
		else if(screen.compareTo("kiteditor") == 0)
		{
			TScreenKitEditor.showExitMessage = false;
			TScreenKitEditor.onButtonClose(false);
		}
		else if(screen.compareTo("rename") == 0)
		{
			TScreenRename.showExitMessage = false;
			TScreenRename.onButtonClose(false);
		}
	}
}
