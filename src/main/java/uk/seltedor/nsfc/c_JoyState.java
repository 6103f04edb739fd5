package uk.seltedor.nsfc;

/**
 * The state of one joystick unit as last polled: x, y and z of its two sticks (the z values are
 * the triggers) and its 32 buttons.
 */
class c_JoyState
{
	float[] m_joyx=new float[2];
	float[] m_joyy=new float[2];
	float[] m_joyz=new float[2];
	boolean[] m_buttons=new boolean[32];
	public final c_JoyState m_JoyState_new(){
		return this;
	}
}
