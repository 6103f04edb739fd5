/*
 * Static wrappers forward virtual-display setup, per-frame updates, size queries and
 * touch-coordinate queries to the shared instance in c_VirtualDisplay.m_Display. Every method
 * except g_SetVirtualDisplay reads that shared instance, so it must be set before any of them is
 * called.
 */
package uk.seltedor.nsfc;

class bb_virtualdisplay{
public static int g_PostUpdateVirtualDisplay(boolean t_zoomborders,boolean t_keepborders){
	c_VirtualDisplay.m_Display.p_PostUpdateVirtualDisplay();
	return 0;
}
public static int g_SetVirtualDisplay(int t_width,int t_height,float t_zoom){
	(new c_VirtualDisplay()).m_VirtualDisplay_new(t_width,t_height,t_zoom);
	return 0;
}
/**
 * The viewport is configured after the display update so that it sees whatever the update changed.
 * It is applied to the default render-state viewport.
 */
public static int g_UpdateVirtualDisplay(boolean t_zoomborders,boolean t_keepborders){
	c_VirtualDisplay.m_Display.p_UpdateVirtualDisplay(t_zoomborders,t_keepborders);
	c_VirtualDisplay.m_Display.p_ConfigureViewport(c_RenderState.m_default_viewport);
	return 0;
}
public static float g_VDeviceHeight(){
	return c_VirtualDisplay.m_Display.m_vheight;
}
public static float g_VDeviceWidth(){
	return c_VirtualDisplay.m_Display.m_vwidth;
}
public static float g_VTouchX(int t_index,boolean t_limit){
	return c_VirtualDisplay.m_Display.p_VTouchX(t_index,t_limit);
}
public static float g_VTouchY(int t_index,boolean t_limit){
	return c_VirtualDisplay.m_Display.p_VTouchY(t_index,t_limit);
}
}
