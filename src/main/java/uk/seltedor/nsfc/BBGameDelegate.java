package uk.seltedor.nsfc;

/**
 * What the game does on each of BBGame's events; BBGame calls it, the app's delegate overrides it.
 */
class BBGameDelegate{
	public void StartGame(){}
	public void SuspendGame(){}
	public void ResumeGame(){}
	public void UpdateGame(){}
	public void RenderGame_Early(){}
	public void RenderGame_Late(){}
	public void RenderGame_End(){}
	public void KeyEvent( int event,int data ){}
	public void MouseEvent( int event,int data,float x,float y ){}
	public void TouchEvent( int event,int data,float x,float y ){}
	public void MotionEvent( int event,int data,float x,float y,float z ){}
	public void DiscardGraphics(){}
}
