/*
 * Base for dialog callbacks: subclasses must handle accept, while cancel and the four options do
 * nothing and autoClose returns true.
 */
package uk.seltedor.nsfc;

abstract class CallFuncBase
{
	public CallFuncBase init()
	{
		return this;
	}

	public abstract void onAccept();

	public void onCancel()
	{
		
	}

	public void onOption1()
	{
		
	}

	public void onOption2()
	{
		
	}

	public void onOption3()
	{
		
	}

	public void onOption4()
	{
		
	}

	public boolean autoClose()
	{
		return true;
	}
}
