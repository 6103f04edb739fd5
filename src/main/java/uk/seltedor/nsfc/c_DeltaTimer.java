/*
 * Turns the time between successive p_UpdateDelta calls into a multiple of the ideal frame time
 * for m_targetfps.
 */
package uk.seltedor.nsfc;

class c_DeltaTimer
{
	
	// Instance Attributes
	float m_targetfps;
	float m_lastticks;
	float m_delta;
	float m_currentticks;
	float m_frametime;
	// Instance Methods
	public final c_DeltaTimer m_DeltaTimer_new(float t_fps)
	{
		this.m_targetfps = t_fps;
		this.m_lastticks = (float)bb_app.g_Millisecs();
		return this;
	}
	public final c_DeltaTimer m_DeltaTimer_new2()
	{
		return this;
	}
	public final void p_UpdateDelta()
	{
		this.m_currentticks = (float)bb_app.g_Millisecs();
		this.m_frametime = this.m_currentticks-this.m_lastticks;
		// Example at 60 fps: a 33.3 ms frame gives 33.3 / 16.67 = 2.
		this.m_delta = this.m_frametime/(1000.0f/this.m_targetfps);
		// A spike above five frames is replaced by 1 rather than clamped to 5.
		if(this.m_delta > 5.0f)
		{
			if(bb_framework.g_diddyGame.m_debugOn)
			{
				bb_lang.g_DebugPrint("WARNING DELTA GREATER THAN 5!!! Reseting it to 1");
			}
			this.m_delta = 1.0f;
		}
		this.m_lastticks = this.m_currentticks;
		return;
	}
	public c_DeltaTimer()
	{
		m_targetfps = 60.0f;
		m_lastticks = 0.0f;
		m_delta = 0.0f;
		m_currentticks = 0.0f;
		m_frametime = 0.0f;
	}
}
