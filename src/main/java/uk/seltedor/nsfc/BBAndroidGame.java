package uk.seltedor.nsfc;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The game on Android: runs in the activity's GL view, whose renderer calls DrawFrame once a frame
 * on the GL thread (a test calls DrawFrame itself). Touches and keys arrive on the UI thread and
 * are passed to the game at the start of the next frame. Game paths: "monkey://data/x" is the app
 * asset "monkey/x" (src/main/assets/monkey/x), "monkey://internal/x" a file in the app's files
 * directory, "monkey://external/x" one in its external files directory.
 */
class BBAndroidGame extends BBGame implements GLSurfaceView.Renderer{
	private static BBAndroidGame _androidGame;
	Activity _activity;
	GameView _view;
	List<ActivityDelegate> _activityDelegates=new ArrayList<ActivityDelegate>();
	private final ConcurrentLinkedQueue<Runnable> _events=new ConcurrentLinkedQueue<Runnable>();
	private boolean _canRender;
	private long _nextUpdate;
	private long _updatePeriod;
	boolean _keyboardEnabled;
	boolean _autoCapitalise;
	final Editable _keyboardText=Editable.Factory.getInstance().newEditable( "" );

	BBAndroidGame( Activity activity,GameView view ){
		_androidGame=this;
		_activity=activity;
		_view=view;
		view._game=this;
	}

	static BBAndroidGame AndroidGame(){
		return _androidGame;
	}

	Activity GetActivity(){
		return _activity;
	}

	/**
	 * The delegate hears of the activity's lifecycle and results from now on.
	 */
	void AddActivityDelegate( ActivityDelegate delegate ){
		if( !_activityDelegates.contains( delegate ) ) _activityDelegates.add( delegate );
	}

	/**
	 * Makes the view draw the game, once the main routine has set its delegate.
	 */
	void Run(){
		_view.setEGLContextClientVersion( 2 );
		_view.setEGLConfigChooser( 8,8,8,8,16,0 );
		_view.setPreserveEGLContextOnPause( true );
		_view.setRenderer( this );
		_view.setFocusableInTouchMode( true );
		_view.requestFocus();
	}

	//***** Frames *****

	public void onSurfaceCreated( GL10 gl,EGLConfig config ){
		_canRender=true;
		DiscardGraphics();
	}

	public void onSurfaceChanged( GL10 gl,int width,int height ){
	}

	public void onDrawFrame( GL10 gl ){
		if( _canRender ) DrawFrame();
	}

	/**
	 * One frame: starts the game on the first, passes the input that arrived since the last, runs
	 * the updates due at the update rate (at most four, waiting for the first), and renders.
	 */
	public void DrawFrame(){
		StartGame();
		for( Runnable event; (event=_events.poll())!=null; ) event.run();
		if( _updateRate==0 || _suspended ){
			UpdateGame();
			RenderGame();
			return;
		}
		if( _nextUpdate==0 ){
			_nextUpdate=System.nanoTime();
		}else{
			long delay=_nextUpdate-System.nanoTime();
			if( delay>0 ){
				try{
					Thread.sleep( delay/1000000,(int)(delay%1000000) );
				}catch( InterruptedException ex ){
					_nextUpdate=0;
				}
			}
		}
		int i=0;
		for( ;i<4;++i ){
			UpdateGame();
			if( _nextUpdate==0 ) break;
			_nextUpdate+=_updatePeriod;
			if( _nextUpdate>System.nanoTime() ) break;
		}
		if( i==4 ) _nextUpdate=0;
		RenderGame();
	}

	@Override
	void SetUpdateRate( int hertz ){
		super.SetUpdateRate( hertz );
		_updatePeriod=hertz>0 ? 1000000000L/hertz : 0;
		_nextUpdate=0;
	}

	@Override
	void ResumeGame(){
		super.ResumeGame();
		_nextUpdate=0;
	}

	/**
	 * Runs event on the frame thread at the start of the next frame.
	 */
	void PostEvent( Runnable event ){
		_events.add( event );
	}

	//***** The device *****

	@Override
	int GetDeviceWidth(){
		return _view.getWidth();
	}

	@Override
	int GetDeviceHeight(){
		return _view.getHeight();
	}

	@Override
	BBDisplayMode[] GetDisplayModes(){
		return new BBDisplayMode[]{ GetDesktopMode() };
	}

	@Override
	BBDisplayMode GetDesktopMode(){
		DisplayMetrics metrics=_activity.getResources().getDisplayMetrics();
		return new BBDisplayMode( metrics.widthPixels,metrics.heightPixels );
	}

	/**
	 * Shows or hides the soft keyboard. What is typed edits the text that GetAutoCapitalText
	 * returns, and arrives as key characters too; autoCapitalise starts sentences in capitals.
	 */
	@Override
	void SetKeyboardEnabled( final boolean enabled,final boolean autoCapitalise ){
		_keyboardEnabled=enabled;
		_autoCapitalise=autoCapitalise;
		_activity.runOnUiThread( new Runnable(){
			public void run(){
				InputMethodManager imm=(InputMethodManager)_activity.getSystemService( Context.INPUT_METHOD_SERVICE );
				if( imm==null ) return;
				if( enabled ){
					_view.requestFocus();
					imm.restartInput( _view );
					imm.showSoftInput( _view,0 );
				}else{
					imm.hideSoftInputFromWindow( _view.getWindowToken(),0 );
				}
			}
		} );
	}

	@Override
	String GetAutoCapitalText(){
		synchronized( _keyboardText ){
			return _keyboardText.toString();
		}
	}

	@Override
	void SetAutoCapitalText( String text ){
		synchronized( _keyboardText ){
			_keyboardText.replace( 0,_keyboardText.length(),text );
			// the cursor goes to the end, as onCreateInputConnection tells the keyboard, so typing adds to the text
			Selection.setSelection( _keyboardText,_keyboardText.length() );
		}
	}

	@Override
	void OpenUrl( String url ){
		try{
			_activity.startActivity( new Intent( Intent.ACTION_VIEW,Uri.parse( url ) ) );
		}catch( ActivityNotFoundException ex ){
			bb_std_lang.print( "OpenUrl failed: "+url+": "+ex );
		}
	}

	@Override
	void Quit(){
		_activity.finish();
	}

	//***** Saved state *****

	@Override
	String LoadState(){
		return _activity.getPreferences( 0 ).getString( ".monkeystate","" );
	}

	@Override
	void SaveState( String state ){
		SharedPreferences.Editor editor=_activity.getPreferences( 0 ).edit();
		editor.putString( ".monkeystate",state );
		editor.commit();
	}

	/**
	 * The text saved under the name file, "" when there is none.
	 */
	@Override
	String LoadState( String file ){
		File f=new File( _activity.getFilesDir(),file );
		if( !f.isFile() ) return "";
		try( FileInputStream in=new FileInputStream( f ) ){
			byte[] buf=new byte[(int)f.length()];
			int n=0;
			while( n<buf.length ){
				int r=in.read( buf,n,buf.length-n );
				if( r<0 ) break;
				n+=r;
			}
			return new String( buf,0,n,StandardCharsets.UTF_8 );
		}catch( IOException ex ){
			return "";
		}
	}

	@Override
	void SaveState( String file,String state ){
		File f=new File( _activity.getFilesDir(),file );
		try( FileOutputStream out=new FileOutputStream( f ) ){
			out.write( state.getBytes( StandardCharsets.UTF_8 ) );
		}catch( IOException ex ){
			bb_std_lang.print( "SaveState failed: "+file+": "+ex );
		}
	}

	//***** Files *****

	/**
	 * The asset path of "monkey://data/x", "" for any other path.
	 */
	String PathToAssetPath( String path ){
		if( path.startsWith( "monkey://data/" ) ) return "monkey/"+path.substring( 14 );
		return "";
	}

	@Override
	String PathToFilePath( String path ){
		if( !path.startsWith( "monkey://" ) ) return path;
		if( path.startsWith( "monkey://internal/" ) ){
			File f=_activity.getFilesDir();
			if( f!=null ) return f+"/"+path.substring( 18 );
		}else if( path.startsWith( "monkey://external/" ) ){
			File f=_activity.getExternalFilesDir( null );
			if( f!=null ) return f+"/"+path.substring( 18 );
		}
		return "";
	}

	/**
	 * Bundled data are the assets under monkey/: a name that opens is a file, one that lists
	 * entries a directory.
	 */
	@Override
	int DataFileType( String path ){
		String asset=PathToAssetPath( path );
		if( asset.endsWith( "/" ) ) asset=asset.substring( 0,asset.length()-1 );
		try{
			_activity.getAssets().open( asset ).close();
			return 1;
		}catch( IOException ex ){
		}
		return DataDir( path ).length>0 ? 2 : 0;
	}

	@Override
	String[] DataDir( String path ){
		String asset=PathToAssetPath( path );
		if( asset.endsWith( "/" ) ) asset=asset.substring( 0,asset.length()-1 );
		try{
			String[] names=_activity.getAssets().list( asset );
			if( names!=null ) return names;
		}catch( IOException ex ){
		}
		return new String[0];
	}

	@Override
	InputStream OpenInputStream( String path ){
		if( !path.startsWith( "monkey://data/" ) ) return super.OpenInputStream( path );
		try{
			return _activity.getAssets().open( PathToAssetPath( path ) );
		}catch( IOException ex ){
		}
		return null;
	}

	/**
	 * The image at path as a 32-bit bitmap, null when it cannot be read.
	 */
	Bitmap LoadBitmap( String path ){
		InputStream in=OpenInputStream( path );
		if( in==null ) return null;
		try{
			BitmapFactory.Options options=new BitmapFactory.Options();
			options.inPreferredConfig=Bitmap.Config.ARGB_8888;
			options.inScaled=false;
			return BitmapFactory.decodeStream( in,null,options );
		}catch( OutOfMemoryError ex ){
			bb_std_lang.print( "Out of memory loading "+path );
			return null;
		}finally{
			try{
				in.close();
			}catch( IOException ex ){
			}
		}
	}

	/**
	 * Loads the sound at path into pool; the pool's sound id, 0 when it cannot be loaded.
	 */
	int LoadSound( String path,SoundPool pool ){
		try{
			if( path.startsWith( "monkey://data/" ) ){
				AssetFileDescriptor fd=_activity.getAssets().openFd( PathToAssetPath( path ) );
				int sound=pool.load( fd,1 );
				fd.close();
				return sound;
			}
			String file=PathToFilePath( path );
			if( file.length()!=0 ) return pool.load( file,1 );
		}catch( IOException ex ){
		}
		return 0;
	}

	/**
	 * A prepared player of the music at path, null when it cannot be opened.
	 */
	MediaPlayer OpenMedia( String path ){
		MediaPlayer mp=new MediaPlayer();
		try{
			if( path.startsWith( "monkey://data/" ) ){
				AssetFileDescriptor fd=_activity.getAssets().openFd( PathToAssetPath( path ) );
				mp.setDataSource( fd.getFileDescriptor(),fd.getStartOffset(),fd.getLength() );
				fd.close();
			}else{
				String file=PathToFilePath( path );
				if( file.length()==0 ){
					mp.release();
					return null;
				}
				mp.setDataSource( file );
			}
			mp.prepare();
			return mp;
		}catch( IOException | RuntimeException ex ){
			mp.release();
			return null;
		}
	}

	//***** The view *****

	/**
	 * The GL view the game draws in; it passes touches and keys to the game.
	 */
	static class GameView extends GLSurfaceView{
		BBAndroidGame _game;

		GameView( Context context ){
			super( context );
		}

		private void Post( final int event,final int data ){
			final BBAndroidGame game=_game;
			if( game!=null ) game.PostEvent( new Runnable(){
				public void run(){
					game.KeyEvent( event,data );
				}
			} );
		}

		private void PostTouch( final int event,final int data,final float x,final float y ){
			final BBAndroidGame game=_game;
			if( game!=null ) game.PostEvent( new Runnable(){
				public void run(){
					game.TouchEvent( event,data,x,y );
				}
			} );
		}

		/**
		 * Each pointer is a touch numbered by its pointer id, up to 32.
		 */
		@Override
		public boolean onTouchEvent( MotionEvent event ){
			int action=event.getActionMasked();
			int ev;
			int only=-1;
			switch( action ){
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_POINTER_DOWN:
				ev=TouchDown;
				only=event.getActionIndex();
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_POINTER_UP:
				ev=TouchUp;
				only=event.getActionIndex();
				break;
			case MotionEvent.ACTION_CANCEL:
				ev=TouchUp;
				break;
			case MotionEvent.ACTION_MOVE:
				ev=TouchMove;
				break;
			default:
				return false;
			}
			for( int i=0;i<event.getPointerCount();++i ){
				if( only!=-1 && i!=only ) continue;
				int id=event.getPointerId( i );
				if( id<0 || id>=32 ) continue;
				PostTouch( ev,id,event.getX( i ),event.getY( i ) );
			}
			return true;
		}

		/**
		 * With the keyboard up, back closes it as an escape character (27).
		 */
		@Override
		public boolean dispatchKeyEventPreIme( KeyEvent event ){
			BBAndroidGame game=_game;
			if( game!=null && game._keyboardEnabled && event.getKeyCode()==KeyEvent.KEYCODE_BACK ){
				if( event.getAction()==KeyEvent.ACTION_DOWN ) Post( KeyChar,27 );
				return true;
			}
			return super.dispatchKeyEventPreIme( event );
		}

		/**
		 * Menu is a key of its own; back goes on to the activity. With the keyboard up, keys type:
		 * delete is character 8 and enter 13.
		 */
		@Override
		public boolean onKeyDown( int keyCode,KeyEvent event ){
			BBAndroidGame game=_game;
			if( game==null ) return super.onKeyDown( keyCode,event );
			if( keyCode==KeyEvent.KEYCODE_MENU ){
				Post( KeyDown,KEY_MENU );
				Post( KeyUp,KEY_MENU );
				return true;
			}
			if( !game._keyboardEnabled ) return super.onKeyDown( keyCode,event );
			if( keyCode==KeyEvent.KEYCODE_DEL ){
				synchronized( game._keyboardText ){
					int n=game._keyboardText.length();
					if( n>0 ) game._keyboardText.delete( n-1,n );
				}
				Post( KeyChar,8 );
				return true;
			}
			if( keyCode==KeyEvent.KEYCODE_ENTER ){
				Post( KeyChar,13 );
				return true;
			}
			int chr=event.getUnicodeChar();
			if( chr==0 ) return super.onKeyDown( keyCode,event );
			synchronized( game._keyboardText ){
				game._keyboardText.append( (char)chr );
			}
			Post( KeyChar,chr );
			return true;
		}

		@Override
		public boolean onCheckIsTextEditor(){
			return _game!=null && _game._keyboardEnabled;
		}

		/**
		 * The soft keyboard edits the game's keyboard text; done sends enter (13).
		 */
		@Override
		public InputConnection onCreateInputConnection( EditorInfo outAttrs ){
			final BBAndroidGame game=_game;
			if( game==null || !game._keyboardEnabled ) return null;
			outAttrs.inputType=InputType.TYPE_CLASS_TEXT|(game._autoCapitalise ? InputType.TYPE_TEXT_FLAG_CAP_SENTENCES : 0);
			outAttrs.imeOptions=EditorInfo.IME_ACTION_DONE|EditorInfo.IME_FLAG_NO_EXTRACT_UI;
			outAttrs.initialSelStart=outAttrs.initialSelEnd=game._keyboardText.length();
			return new BaseInputConnection( this,true ){
				@Override
				public Editable getEditable(){
					return game._keyboardText;
				}

				@Override
				public boolean commitText( CharSequence text,int newCursorPosition ){
					boolean r;
					synchronized( game._keyboardText ){
						r=super.commitText( text,newCursorPosition );
					}
					for( int i=0;i<text.length();++i ) Post( KeyChar,text.charAt( i ) );
					return r;
				}

				@Override
				public boolean setComposingText( CharSequence text,int newCursorPosition ){
					synchronized( game._keyboardText ){
						return super.setComposingText( text,newCursorPosition );
					}
				}

				@Override
				public boolean finishComposingText(){
					synchronized( game._keyboardText ){
						return super.finishComposingText();
					}
				}

				@Override
				public boolean deleteSurroundingText( int beforeLength,int afterLength ){
					boolean r;
					int deleted;
					synchronized( game._keyboardText ){
						int n=game._keyboardText.length();
						r=super.deleteSurroundingText( beforeLength,afterLength );
						deleted=n-game._keyboardText.length();
					}
					for( int i=0;i<deleted;++i ) Post( KeyChar,8 );
					return r;
				}

				@Override
				public boolean performEditorAction( int actionCode ){
					Post( KeyChar,13 );
					return true;
				}
			};
		}
	}
}
