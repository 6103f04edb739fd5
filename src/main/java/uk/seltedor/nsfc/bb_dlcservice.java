package uk.seltedor.nsfc;

class bb_dlcservice{
	static int g_DLC_Idle;// DLC Service is Idle
	static int g_DLC_Loading;// DLC Service is Loading
	static int g_DLC_LoadSuccess;// DLC Loaded Successfully
	static int g_DLC_LoadFail;// DLC Load Failed


	// returns the asset name and its URL under the default DLC location
	public static String[] g_GetNameAndURLHelper( String _assetName ){
		    			// This is plain concatenation: no separator is added between m_defaultURL
		    			// and the asset name.
		    			return new String[]{_assetName,DLCService.defaultURL+_assetName};
		    		}
}
