/*
 * Draws a debug overlay over the virtual display area: a grid-snap status label, an optional grid
 * of evenly spaced lines, green centre lines, a crosshair with the touch coordinates, and a
 * translucent rectangle between two stored click points. All state is static and shared. m_Draw is
 * the entry point, and it does nothing while m_active is false. The helpers run inside a pushed,
 * translated matrix, so they draw relative to the display's left and top edges, and each one sets
 * its own colour and alpha first.
 */
package uk.seltedor.nsfc;

class c_DebugGrid
{
	// No constructor
	static boolean m_active = false;
	/**
	 * Index into the five-colour cycle used by m_ChangeColor; values above 4 wrap to 0.
	 */
	static int m_currentcolor = 0;
	static boolean m_gridsnap;
	static int m_clickX = 0;
	static int m_clickY = 0;
	static int m_lastclickX = 0;
	static int m_lastclickY = 0;
	/**
	 * Grid divisions per axis; 2 or less draws no grid and is forced to 2.
	 */
	static int m_splits;
	static public int m_ChangeColor()
	{
		// The index is only wrapped here, never advanced.
		if(c_DebugGrid.m_currentcolor > 4)
		{
			c_DebugGrid.m_currentcolor = 0;
		}
		if(c_DebugGrid.m_currentcolor == 0)
		{
			bb_graphics.g_SetColor(255f,0f,255f);
		}
		if(c_DebugGrid.m_currentcolor == 1)
		{
			bb_graphics.g_SetColor(0f,255f,255f);
		}
		if(c_DebugGrid.m_currentcolor == 2)
		{
			bb_graphics.g_SetColor(255f,255f,0f);
		}
		if(c_DebugGrid.m_currentcolor == 3)
		{
			bb_graphics.g_SetColor(255f,255f,255f);
		}
		if(c_DebugGrid.m_currentcolor == 4)
		{
			bb_graphics.g_SetColor(0f,0f,0f);
		}
		return 0;
	}
	static public int m_Draw()
	{
		if(!c_DebugGrid.m_active)
		{
			return 0;
		}
		// Both the global and the display object are refreshed before their edges and sizes are
		// read below.
		bb_virtualdisplay.g_UpdateVirtualDisplay(true,true);
		c_VirtualDisplay.m_Display.p_UpdateVirtualDisplay(true,true);
		// Drawn before the translation, so the label sits at the screen's top-left corner rather
		// than the display's.
		bb_graphics.g_DrawText(((c_DebugGrid.m_gridsnap)?"G. SNAP: ON":"G. SNAP: OFF"),0f,0f,0f,0f);
		bb_graphics.g_PushMatrix();
		bb_graphics.g_Translate(c_VirtualDisplay.m_Display.m_device_ss_LeftEdge,c_VirtualDisplay.m_Display.m_device_ss_TopEdge);
		c_DebugGrid.m_DrawSplitLines();
		c_DebugGrid.m_DrawCenterLines();
		c_DebugGrid.m_DrawMouseCoords();
		c_DebugGrid.m_DrawMouseRect();
		bb_graphics.g_PopMatrix();
		return 0;
	}
	static public int m_DrawCenterLines()
	{
		float t_absWidth = c_VirtualDisplay.m_Display.m_device_ss_Width;
		float t_absHeight = c_VirtualDisplay.m_Display.m_device_ss_Height;
		bb_graphics.g_SetColor(0f,255f,0f);
		bb_graphics.g_DrawLine(0f,t_absHeight/2f,t_absWidth,t_absHeight/2f);
		bb_graphics.g_DrawLine(t_absWidth/2f,0f,t_absWidth/2f,t_absHeight);
		return 0;
	}
	static public int m_DrawMouseCoords()
	{
		float t_absWidth2 = c_VirtualDisplay.m_Display.m_device_ss_Width;
		float t_absHeight2 = c_VirtualDisplay.m_Display.m_device_ss_Height;
		bb_graphics.g_SetAlpha(0.5f);
		bb_graphics.g_SetColor(30f,30f,30f);
		bb_graphics.g_DrawLine(0f,bb_virtualdisplay.g_VTouchY(0,false),t_absWidth2,bb_virtualdisplay.g_VTouchY(0,false));
		bb_graphics.g_DrawLine(bb_virtualdisplay.g_VTouchX(0,false),0f,bb_virtualdisplay.g_VTouchX(0,false),t_absHeight2);
		bb_graphics.g_SetAlpha(1.0f);
		bb_graphics.g_SetColor(255f,255f,255f);
		float t_textX = bb_input.g_MouseX()+10f;
		// Keeps the label on screen: in the right half it goes 100 units left of the pointer, in
		// the top half 30 below, otherwise 10 right and 18 above.
		if(bb_input.g_MouseX() > t_absWidth2/2f)
		{
			t_textX = bb_input.g_MouseX()-100f;
		}
		float t_textY = bb_input.g_MouseY()-18f;
		if(bb_input.g_MouseY() < t_absHeight2/2f)
		{
			t_textY = bb_input.g_MouseY()+30f;
		}
		bb_graphics.g_DrawText("["+String.valueOf(bb_virtualdisplay.g_VTouchX(0,false))+", "+String.valueOf(bb_virtualdisplay.g_VTouchY(0,false))+"]",t_textX,t_textY,0f,0f);
		return 0;
	}
	static public int m_DrawMouseRect()
	{
		c_DebugGrid.m_ChangeColor();
		bb_graphics.g_SetAlpha(0.5f);
		// Width and height are the second click minus the first, so they go negative when the
		// second point is left of or above the first.
		bb_graphics.g_DrawRect((float)c_DebugGrid.m_clickX,(float)c_DebugGrid.m_clickY,(float)(c_DebugGrid.m_lastclickX-c_DebugGrid.m_clickX),(float)(c_DebugGrid.m_lastclickY-c_DebugGrid.m_clickY));
		bb_graphics.g_SetAlpha(1.0f);
		bb_graphics.g_SetColor(255f,255f,255f);
		// Example: clicks at (10,20) then (60,50) give "X:10, Y:20, W:50, H:30", drawn 18 units
		// above the origin.
		bb_graphics.g_DrawText("X:"+String.valueOf(c_DebugGrid.m_clickX)+", Y:"+String.valueOf(c_DebugGrid.m_clickY)+", W:"+String.valueOf(c_DebugGrid.m_lastclickX-c_DebugGrid.m_clickX)+", H:"+String.valueOf(c_DebugGrid.m_lastclickY-c_DebugGrid.m_clickY),(float)c_DebugGrid.m_clickX,(float)(c_DebugGrid.m_clickY-18),0f,0f);
		return 0;
	}
	static public int m_DrawSplitLines()
	{
		// Two splits would only repeat the centre lines.
		if(c_DebugGrid.m_splits <= 2)
		{
			c_DebugGrid.m_splits = 2;
			return 0;
		}
		float t_absWidth = c_VirtualDisplay.m_Display.m_device_ss_Width;
		float t_absHeight = c_VirtualDisplay.m_Display.m_device_ss_Height;
		float t_xIncrement = t_absWidth/(float)c_DebugGrid.m_splits;
		float t_yIncrement = t_absHeight/(float)c_DebugGrid.m_splits;
		c_DebugGrid.m_ChangeColor();
		bb_graphics.g_SetAlpha(0.5f);
		// Runs to m_splits inclusive, so the last lines lie on the right and bottom edges; 4
		// splits over width 800 gives x lines at 200, 400, 600 and 800.
		for(int t_i = 1;t_i<=c_DebugGrid.m_splits;t_i = t_i+1)
		{
			float t_yHeat = (float)t_i*t_yIncrement;
			bb_graphics.g_DrawLine(0f,t_yHeat,t_absWidth,t_yHeat);
			float t_xHeat = (float)t_i*t_xIncrement;
			bb_graphics.g_DrawLine(t_xHeat,0f,t_xHeat,t_absHeight);
		}
		bb_graphics.g_SetAlpha(1.0f);
		return 0;
	}
	static public int m_Update()
	{
		return 0;
	}
}
