package uk.seltedor.nsfc;

/**
 * A thread that runs Run__UNSAFE__ once per Start, and a two-way handshake between it and the
 * thread that drives it: the worker calls NotifyOut when a pass is done and SyncIn to wait for the
 * next one; the driver calls SyncOut to wait for that pass and NotifyIn to start the next.
 */
class BBThread implements Runnable{
	private Thread _thread;
	private volatile boolean _running;
	private boolean _syncIn;
	private boolean _syncOut;

	/**
	 * Starts the thread with the given stack size in bytes; does nothing while it still runs.
	 */
	public void Start( int stackSize ){
		if( _running ) return;
		_running=true;
		_thread=new Thread( null,this,getClass().getSimpleName(),stackSize );
		_thread.start();
	}

	public boolean IsRunning(){
		return _running;
	}

	public void Run__UNSAFE__(){
	}

	/**
	 * Runs in the worker right after SyncIn has let it through.
	 */
	public void DoSynchedIn(){
	}

	public void run(){
		try{
			Run__UNSAFE__();
		}finally{
			_running=false;
		}
	}

	/**
	 * Driver side: lets the worker's SyncIn through, and arms SyncOut to wait for the pass.
	 */
	public synchronized void NotifyIn(){
		_syncOut=false;
		_syncIn=true;
		notifyAll();
	}

	/**
	 * Worker side: waits for NotifyIn.
	 */
	public void SyncIn(){
		synchronized( this ){
			while( !_syncIn ){
				try{
					wait();
				}catch( InterruptedException ex ){
				}
			}
			_syncIn=false;
		}
		DoSynchedIn();
	}

	/**
	 * Worker side: tells the driver that the pass started by the last NotifyIn is done.
	 */
	public synchronized void NotifyOut(){
		_syncOut=true;
		notifyAll();
	}

	/**
	 * Driver side: waits until the worker has called NotifyOut since the last NotifyIn.
	 */
	public synchronized void SyncOut(){
		while( !_syncOut ){
			try{
				wait();
			}catch( InterruptedException ex ){
			}
		}
	}

	/**
	 * A number for the calling thread, never 0.
	 */
	static int CurrentThreadId(){
		return (int)Thread.currentThread().getId();
	}

	/**
	 * Sets the calling thread's priority, on Android's scale (0 default, -20 highest, 19 lowest).
	 */
	static void SetThreadPriority( int priority ){
		android.os.Process.setThreadPriority( priority );
	}
}
