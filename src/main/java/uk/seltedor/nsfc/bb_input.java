/*
 * Forwards every input query to one global input device, which must be set through SetInputDevice
 * before any query is made. Mouse buttons, joystick buttons and touches are all read as key codes
 * in separate ranges, and boolean down states are returned as 1 or 0.
 */
package uk.seltedor.nsfc;

class bb_input{
	static c_InputDevice g_device;
	
	static public int g_SetInputDevice( c_InputDevice dev ){
		g_device=dev;
		return 0;
	}

	static public float g_MouseX(){
		return g_device.p_MouseX();
	}
	
	static public float g_MouseY(){
		return g_device.p_MouseY();
	}

	// joystick buttons are mapped to key codes from 256, 32 per unit
	static public int g_JoyDown( int button,int unit ){
		// For button 3 on unit 1 the code is 3|256|32=291; the bits combine by OR, so a button of
		// 32 or more would overlap the unit bits.
		return g_device.p_KeyDown( button|256|(unit<<5) ) ? 1 : 0;
	}
	
	static public float g_JoyX( int index, int unit ){
		return g_device.p_JoyX( index,unit );
	}
	
	static public float g_JoyY( int index, int unit ){
		return g_device.p_JoyY( index,unit );
	}

	static public float g_JoyZ( int index, int unit ){
		return g_device.p_JoyZ( index,unit );
	}
	
	static public int g_JoyHit( int button,int unit ){
		return g_device.p_KeyHit( button|256|(unit<<5) );
	}
	
	static public int g_MouseHit( int button ){
		// Mouse button n is read as key code 1+n, so button 0 is key 1.
		return g_device.p_KeyHit( 1+button );
	}
	
	static public int g_TouchDown( int index ){
		// Touch index n is read as key code 384+n, so touch 0 is key 384.
		return g_device.p_KeyDown( 384+index ) ? 1 : 0;
	}
	
	static public int g_TouchHit( int index ){
		return g_device.p_KeyHit( 384+index );
	}
	
	static public float g_TouchX( int index ){
		return g_device.p_TouchX( index );
	}
	
	static public float g_TouchY( int index ){
		return g_device.p_TouchY( index );
	}
	
	static public int g_GetChar(){
		return g_device.p_GetChar();
	}
	
	static public int g_DisableKeyboard(){
		return g_device.p_SetKeyboardEnabled( false,false );
	}

	static public int g_EnableKeyboard(boolean autoCapitalise,boolean useAltInput){
		return g_device.p_SetKeyboardEnabled( true ,autoCapitalise);
	}

	static public int g_KeyDown( int key ){
		return g_device.p_KeyDown( key ) ? 1 : 0;
	}
	
	static public int g_KeyHit( int key ){
		return g_device.p_KeyHit( key );
	}
	
	static public String g_GetAutoCapitalText(){
		return g_device.p_GetAutoCapitalText();
	}
	
	static public void g_SetAutoCapitalText(String text){
		g_device.p_SetAutoCapitalText(text);
	}

	static public int g_MouseDown( int button ){
		return g_device.p_KeyDown( 1+button ) ? 1 : 0;
	}
}
