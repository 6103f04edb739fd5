package uk.seltedor.nsfc;

import android.content.Intent;

/**
 * Hears of the game activity's lifecycle and results, once added with
 * BBAndroidGame.AddActivityDelegate; onViewResumed follows the game view's resume.
 */
class ActivityDelegate{
	public void onStart(){}
	public void onRestart(){}
	public void onPause(){}
	public void onDestroy(){}
	public void onViewResumed(){}
	public void onActivityResult( int requestCode,int resultCode,Intent data ){}
	public void onRequestPermissionsResult( int requestCode,String[] permissions,int[] grantResults ){}
}
