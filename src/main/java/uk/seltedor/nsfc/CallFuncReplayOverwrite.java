/*
 * Callback whose accept handler saves the match replay into the slot given by index, overwriting
 * that slot. init stores the index and a screen name, while init2 runs only the base
 * initialisation and keeps the defaults of index 0 and the empty screen string.
 */
package uk.seltedor.nsfc;

//----------------------------------------------------------------------------------------
class CallFuncReplayOverwrite extends CallFuncBase
{
	int index = 0;
	String screen = bb_empty.g_emptyString;

	//---------------------------------------------------------------------------------------
	public final CallFuncReplayOverwrite init(int i, String s)
	{
		super.init();
		// The index set here is the only field onAccept reads, and it goes unchanged to
		// MatchReplayViewer.saveReplay.
		this.index = i;
		this.screen = s;
		return this;
	}
	//---------------------------------------------------------------------------------------
	public final CallFuncReplayOverwrite init2()
	{
		super.init();
		return this;
	}
	//---------------------------------------------------------------------------------------
	///overrides virtual function
	@Override public final void onAccept()
	{
		//Save the replay as an overwrite of the specified index
		MatchReplayViewer.saveReplay(this.index);
	}
};
