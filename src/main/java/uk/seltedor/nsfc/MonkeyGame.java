package uk.seltedor.nsfc;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;

/**
 * The activity Android launches. It shows the game's GL view, makes the BBAndroidGame, runs the
 * program's start (bbInit, then the main routine, which makes the app and its delegate), and
 * passes the activity's lifecycle and the back key on to the game and the activity delegates.
 */
public class MonkeyGame extends Activity{
	BBAndroidGame _game;
	BBAndroidGame.GameView _view;

	/**
	 * The start values of the translated code's globals.
	 */
	static int bbInit(){
		bb_app.g__game=BBGame.Game();
		return 0;
	}

	/**
	 * The program's main routine: the app, which hands itself and its delegate to the game.
	 */
	static int bbMain(){
		(new c_GameEngine()).m_GameEngine_new();
		return 0;
	}

	@Override
	public void onCreate( Bundle savedInstanceState ){
		super.onCreate( savedInstanceState );
		setVolumeControlStream( AudioManager.STREAM_MUSIC );
		_view=new BBAndroidGame.GameView( this );
		setContentView( _view );
		_game=new BBAndroidGame( this,_view );
		bbInit();
		bbMain();
		if( _game.Delegate()==null ){
			finish();
			return;
		}
		_game.Run();
	}

	@Override
	public void onStart(){
		super.onStart();
		for( ActivityDelegate delegate : _game._activityDelegates ) delegate.onStart();
	}

	@Override
	public void onRestart(){
		super.onRestart();
		for( ActivityDelegate delegate : _game._activityDelegates ) delegate.onRestart();
	}

	/**
	 * The game resumes while the view's GL thread is still paused, then the view resumes.
	 */
	@Override
	public void onResume(){
		super.onResume();
		_game.ResumeGame();
		_view.onResume();
		for( ActivityDelegate delegate : _game._activityDelegates ) delegate.onViewResumed();
	}

	/**
	 * The view's GL thread pauses first, so the game suspends between frames.
	 */
	@Override
	public void onPause(){
		super.onPause();
		for( ActivityDelegate delegate : _game._activityDelegates ) delegate.onPause();
		_view.onPause();
		_game.SuspendGame();
	}

	@Override
	public void onDestroy(){
		super.onDestroy();
		for( ActivityDelegate delegate : _game._activityDelegates ) delegate.onDestroy();
		gxtkAudio audio=bb_audio.g_GetAudioDevice();
		if( audio!=null ) audio.OnDestroy();
	}

	@Override
	public void onActivityResult( int requestCode,int resultCode,Intent data ){
		super.onActivityResult( requestCode,resultCode,data );
		for( ActivityDelegate delegate : _game._activityDelegates ) delegate.onActivityResult( requestCode,resultCode,data );
	}

	@Override
	public void onRequestPermissionsResult( int requestCode,String[] permissions,int[] grantResults ){
		super.onRequestPermissionsResult( requestCode,permissions,grantResults );
		for( ActivityDelegate delegate : _game._activityDelegates ) delegate.onRequestPermissionsResult( requestCode,permissions,grantResults );
	}

	/**
	 * Back is the game's back key, pressed and released at the next frame; the app decides what
	 * it does.
	 */
	@Override
	public void onBackPressed(){
		_game.PostEvent( new Runnable(){
			public void run(){
				_game.KeyEvent( BBGame.KeyDown,BBGame.KEY_BACK );
				_game.KeyEvent( BBGame.KeyUp,BBGame.KEY_BACK );
			}
		} );
	}
}
