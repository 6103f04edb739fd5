/*
 * Base application object whose constructor registers it as the single global app, raising an
 * error on a second creation. It then creates a GameDelegate and hands it to the game. Lifecycle
 * hooks default to returning 0, closing ends the app, and input updates are forwarded to the
 * delegate.
 */
package uk.seltedor.nsfc;

class c_App
{
	public final c_App m_App_new()
	{
		if(bb_app.g__app!=null)
		{
			bb_std_lang.error("App has already been created");
		}
		bb_app.g__app=this;
		bb_app.g__delegate=(new GameDelegate()).init();
		bb_app.g__game.SetDelegate(bb_app.g__delegate);
		return this;
	}
	public int p_OnCreate()
	{
		return 0;
	}
	public final int p_OnLoading()
	{
		return 0;
	}
	public int p_OnUpdate()
	{
		return 0;
	}
	public int p_OnSuspend()
	{
		return 0;
	}
	public int p_OnResume()
	{
		return 0;
	}
	public int p_OnRender_Early()
	{
		return 0;
	}
	public int p_OnRender_Late()
	{
		return 0;
	}
	public int p_OnClose()
	{
		bb_app.g_EndApp();
		return 0;
	}
	public int p_OnBack()
	{
		// Back goes through p_OnClose, so a subclass that overrides p_OnClose changes what back
		// does too.
		p_OnClose();
		return 0;
	}
	public final int p_OnResize()
	{
		return 0;
	}
	public final int p_BeginInputUpdate()
	{
		bb_app.g__delegate.beginInputUpdate();
		return 0;
	}
	public final int p_EndInputUpdate()
	{
		bb_app.g__delegate.endInputUpdate();
		return 0;
	}
	public c_App()
	{
	}
}
