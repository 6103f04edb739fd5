package uk.seltedor.nsfc;

import android.media.SoundPool;

import java.util.ArrayList;

/**
 * A sound loaded into gxtkAudio's SoundPool, and its length in milliseconds. A sample no longer
 * used is unloaded from the pool at the next load.
 */
class gxtkSample{
	int sound;
	int len;

	private static final ArrayList<Integer> discarded=new ArrayList<Integer>();

	void SetSound( int sound,int len ){
		this.sound=sound;
		this.len=len;
	}

	@Override
	protected void finalize(){
		if( sound!=0 ){
			synchronized( discarded ){
				discarded.add( sound );
			}
			sound=0;
		}
	}

	/**
	 * Unloads from pool the sounds of the samples that were let go.
	 */
	static void FlushDiscarded( SoundPool pool ){
		synchronized( discarded ){
			for( int sound : discarded ) pool.unload( sound );
			discarded.clear();
		}
	}
}
