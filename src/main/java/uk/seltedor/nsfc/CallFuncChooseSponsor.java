/*
 * Dialog callback that on accept opens the sponsor screen for the stored index, which stays zero
 * unless the first initialiser sets it.
 */
package uk.seltedor.nsfc;

class CallFuncChooseSponsor
	extends CallFuncBase
{

	int index = 0;
	public final CallFuncChooseSponsor callFuncChooseSponsorNew(int i)
	{
		super.init();
		
		index = i;

		return this;
	}

	public final CallFuncChooseSponsor callFuncChooseSponsorNew2()
	{
		super.init();

		return this;
	}
	


	@Override
	public final void onAccept()
	{
		ChooseSponsorScreen.setUpScreen(null,index);
	}
}
