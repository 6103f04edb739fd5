/*
 * Turns a received broadcast into a NativeLocalNotification, copying its title, text, id and
 * key/value extras, then schedules it with the receiving context.
 */
package uk.seltedor.nsfc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;

public class NotifyUser extends BroadcastReceiver {
	private String Tag="Monkey|NotifyUser";
	@Override
	public void onReceive(Context context, Intent intent) 
	{		
		Log.i(Tag,"NotifyUser onReceive");
		NativeLocalNotification NLN = new NativeLocalNotification();
		NLN.NativeSetAction(intent.getStringExtra("_title"));
		NLN.NativeSetBody(intent.getStringExtra("_text"));
		// Without an "_id" extra, the current time in milliseconds is cast to int, which keeps
		// only its low 32 bits.
		final int notId=intent.getIntExtra("_id", (int) System.currentTimeMillis());
		NLN.NativeSetID(notId);
		
		ArrayList<String> k=intent.getStringArrayListExtra("_keys");
        ArrayList<String> v=intent.getStringArrayListExtra("_values");
		if(k!=null && v!=null)
		{
			// Pairs stop at the shorter list, so 3 keys with 2 values add 2 extras; each call
			// passes the value before the key.
			final int count=Math.min(k.size(), v.size());
			for(int i=0;i<count;i++)		
				NLN.NativeAddExtra(v.get(i), k.get(i));
		}
		
		NLN.NativeSchedule(context);
	}
}
