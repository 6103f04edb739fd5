/*
 * Callback taking an int event type and a BaseTween through p_OnEvent.
 */
package uk.seltedor.nsfc;

interface c_TweenCallback
{
    public void p_OnEvent( int t_type,BaseTween t_tween );
}
