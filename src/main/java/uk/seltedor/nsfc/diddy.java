package uk.seltedor.nsfc;

import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;

/**
 * The framework's platform functions: the clock, the local date and time as of the last
 * cacheTime, the browser and a file for the user.
 */
class diddy{
	private static Calendar cached=Calendar.getInstance();

	/**
	 * The wall clock in milliseconds, cut to an int.
	 */
	static int systemMillisecs(){
		return (int)System.currentTimeMillis();
	}

	static void cacheTime(){
		cached=Calendar.getInstance();
	}

	static int getCachedYear(){
		return cached.get( Calendar.YEAR );
	}

	/**
	 * 1 for January.
	 */
	static int getCachedMonth(){
		return cached.get( Calendar.MONTH )+1;
	}

	static int getCachedDayOfMonth(){
		return cached.get( Calendar.DAY_OF_MONTH );
	}

	static int getCachedHours(){
		return cached.get( Calendar.HOUR_OF_DAY );
	}

	static int getCachedMinutes(){
		return cached.get( Calendar.MINUTE );
	}

	static int getCachedSeconds(){
		return cached.get( Calendar.SECOND );
	}

	static int getCachedMilliSeconds(){
		return cached.get( Calendar.MILLISECOND );
	}

	/**
	 * Opens address in the browser; on Android every window is a new one.
	 */
	static void launchBrowser( String address,String windowName ){
		BBAndroidGame.AndroidGame().GetActivity().startActivity( new Intent( Intent.ACTION_VIEW,Uri.parse( address ) ) );
	}

	/**
	 * Writes text to fileName in the app's external files directory, where the user can reach it.
	 */
	static void saveStringToExternalFile( String text,String fileName ){
		File dir=BBAndroidGame.AndroidGame().GetActivity().getExternalFilesDir( null );
		if( dir==null ) return;
		try( FileOutputStream out=new FileOutputStream( new File( dir,fileName ) ) ){
			out.write( text.getBytes( StandardCharsets.UTF_8 ) );
		}catch( IOException ex ){
			bb_std_lang.print( "saveStringToExternalFile failed: "+fileName+": "+ex );
		}
	}
}
