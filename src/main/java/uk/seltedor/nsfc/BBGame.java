package uk.seltedor.nsfc;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ByteArrayOutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The game as the platform runs it: passes its events to the delegate that the app sets, keeps
 * the update rate and the clock, and reads files by the game's paths. The event codes are those
 * that the delegate and the input device use.
 */
abstract class BBGame{
	static final int KeyDown=1;
	static final int KeyUp=2;
	static final int KeyChar=3;
	static final int TouchDown=7;
	static final int TouchUp=8;
	static final int TouchMove=9;

	static final int KEY_BACK=0x1a0;
	static final int KEY_MENU=0x1a1;

	private static BBGame _game;
	BBGameDelegate _delegate;
	int _updateRate;
	boolean _started;
	boolean _suspended;
	long _startms;

	BBGame(){
		_game=this;
		_startms=System.currentTimeMillis();
	}

	static BBGame Game(){
		return _game;
	}

	void SetDelegate( BBGameDelegate delegate ){
		_delegate=delegate;
	}

	BBGameDelegate Delegate(){
		return _delegate;
	}

	void SetUpdateRate( int hertz ){
		_updateRate=hertz;
	}

	/**
	 * Milliseconds since the game was made.
	 */
	int Millisecs(){
		return (int)(System.currentTimeMillis()-_startms);
	}

	abstract int GetDeviceWidth();

	abstract int GetDeviceHeight();

	/**
	 * The device's window is its screen, which the game cannot resize.
	 */
	void SetDeviceWindow( int width,int height,int flags ){
	}

	abstract BBDisplayMode[] GetDisplayModes();

	abstract BBDisplayMode GetDesktopMode();

	/**
	 * No joysticks are read: returns false, leaving the arrays as they are.
	 */
	boolean PollJoystick( int port,float[] joyx,float[] joyy,float[] joyz,boolean[] buttons ){
		return false;
	}

	abstract void SetKeyboardEnabled( boolean enabled,boolean autoCapitalise );

	abstract String GetAutoCapitalText();

	abstract void SetAutoCapitalText( String text );

	abstract String LoadState();

	abstract String LoadState( String file );

	abstract void SaveState( String state );

	abstract void SaveState( String file,String state );

	abstract void OpenUrl( String url );

	abstract void Quit();

	/**
	 * The file system path of a game path, "" when it has none.
	 */
	abstract String PathToFilePath( String path );

	/**
	 * For a path in the app's bundled data (monkey://data/), 1 for a file, 2 for a directory, 0
	 * for nothing; hosts that bundle no data have none.
	 */
	int DataFileType( String path ){
		return 0;
	}

	/**
	 * The names in a directory of the app's bundled data, none when it is not one.
	 */
	String[] DataDir( String path ){
		return new String[0];
	}

	/**
	 * A stream of the file at path (an http(s) URL or a game path), null when it cannot be opened.
	 */
	InputStream OpenInputStream( String path ){
		try{
			if( path.startsWith( "http:" ) || path.startsWith( "https:" ) ){
				return new URL( path ).openStream();
			}
			String file=PathToFilePath( path );
			if( file.length()!=0 ) return new FileInputStream( file );
		}catch( IOException ex ){
		}
		return null;
	}

	/**
	 * The bytes of the file at path, null when it cannot be read.
	 */
	byte[] LoadData( String path ){
		InputStream in=OpenInputStream( path );
		if( in==null ) return null;
		try{
			ByteArrayOutputStream out=new ByteArrayOutputStream();
			byte[] buf=new byte[4096];
			int n;
			while( (n=in.read( buf ))>0 ) out.write( buf,0,n );
			return out.toByteArray();
		}catch( IOException ex ){
			return null;
		}finally{
			try{
				in.close();
			}catch( IOException ex ){
			}
		}
	}

	/**
	 * The text of the file at path, "" when it cannot be read. UTF-16 with a byte order mark is
	 * read as such, anything else as UTF-8 (without its byte order mark).
	 */
	String LoadString( String path ){
		byte[] buf=LoadData( path );
		if( buf==null ) return "";
		int n=buf.length;
		if( n>=2 && (buf[0]&0xff)==0xfe && (buf[1]&0xff)==0xff ) return new String( buf,2,n-2,StandardCharsets.UTF_16BE );
		if( n>=2 && (buf[0]&0xff)==0xff && (buf[1]&0xff)==0xfe ) return new String( buf,2,n-2,StandardCharsets.UTF_16LE );
		if( n>=3 && (buf[0]&0xff)==0xef && (buf[1]&0xff)==0xbb && (buf[2]&0xff)==0xbf ) return new String( buf,3,n-3,StandardCharsets.UTF_8 );
		return new String( buf,StandardCharsets.UTF_8 );
	}

	//***** Events, passed to the delegate once the game has started *****

	void StartGame(){
		if( _started ) return;
		_started=true;
		_delegate.StartGame();
	}

	void SuspendGame(){
		if( !_started || _suspended ) return;
		_suspended=true;
		_delegate.SuspendGame();
	}

	void ResumeGame(){
		if( !_started || !_suspended ) return;
		_suspended=false;
		_delegate.ResumeGame();
	}

	void UpdateGame(){
		if( !_started || _suspended ) return;
		_delegate.UpdateGame();
	}

	void RenderGame(){
		if( !_started || _suspended ) return;
		_delegate.RenderGame_Early();
		_delegate.RenderGame_Late();
		_delegate.RenderGame_End();
	}

	void KeyEvent( int event,int data ){
		if( !_started ) return;
		_delegate.KeyEvent( event,data );
	}

	void TouchEvent( int event,int data,float x,float y ){
		if( !_started ) return;
		_delegate.TouchEvent( event,data,x,y );
	}

	void DiscardGraphics(){
		if( !_started ) return;
		_delegate.DiscardGraphics();
	}
}
