package uk.seltedor.nsfc;

import android.util.Log;

/**
 * Both parsers trim first, log bad input, and never throw. Null gives 0.
 */
class NumberParser{
	private static final String _TAG = "[Monkey]";
	
	/* 
	 * Parses the trimmed string as an int; on failure logs and falls back to ToFloat
	 */
	public static int ToInt(String value){
		if(value == null) {
			Log.i(_TAG, "NumberParser.ToInt: Invalid Number Format: 'null'");
			return 0;
		} else
			try { return Integer.parseInt(value.trim()); } 
			catch(NumberFormatException e) { 
				Log.i(_TAG, String.format("NumberParser.ToInt: Invalid Number Format: '%s'", value)); 
				// The float fallback keeps decimal input usable. "12.7" becomes 12 and "-3.9"
				// becomes -3, because the cast truncates toward zero. "3000000000" becomes
				// 2147483647, because the cast clamps. Text that fails both parsers logs twice and
				// returns 0.
				return (int) ToFloat(value);
			}
	}
	
	/* 
	 * Parses the trimmed string as a float; on failure logs and returns 0
	 */
	public static float ToFloat(String value){
		if(value == null) {
			Log.i(_TAG, "NumberParser.ToFloat: Invalid Number Format: 'null'");
			return 0.0F;
		} else
			try { return Float.parseFloat(value.trim()); } 
			catch(NumberFormatException e) { Log.i(_TAG, String.format("NumberParser.ToFloat: Invalid Number Format: '%s'", value)); }
		// This line is reached only when parseFloat rejects the text.
		return 0.0f;
	}
}
