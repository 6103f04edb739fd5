package uk.seltedor.nsfc;

// log a message to the console.

class bb_disclog{
	public static int g_DiscLog( String _message ){
			bb_std_lang.print(_message );
			return 0;
		}

/**
 * Produces the same output as g_DiscLog; errors are not marked or routed separately.
 */
public static int g_DiscLogError( String _message ){
				bb_std_lang.print(_message );
				return 0;
		}
}
