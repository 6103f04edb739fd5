package uk.seltedor.nsfc;

/**
 * Static wrapper over two URL caches. urlCachePrev is only checked for existing entries, while
 * urlCacheCur receives skips and updates and reports load state.
 */
class DLCService{
	//static vars
	static String dlcPath;
	static c_URLCache urlCachePrev;
	static c_URLCache urlCacheCur;
	
	static String defaultURL;
	
	public static String[] getNameAndURL(String asset)
	{
		//names may contain spaces; the url must not, so it is split off at the last space
		
		String[] result=bb_std_lang.stringArray(2);

		// Trimming first stops a trailing space from being taken as the separator. "Home Kit
		// kit.png" gives name "Home Kit" and url "kit.png".
		String trimmedAsset=asset.trim();
		
		int sepIdx=trimmedAsset.lastIndexOf(" ");
		
		if( sepIdx==-1 )
		{
			// With no space at all the untrimmed asset string goes to the helper.
			return bb_dlcservice.g_GetNameAndURLHelper(asset);
		}
		
		result[0]=bb_std_lang.slice(trimmedAsset,0,sepIdx).trim();
		result[1]=bb_std_lang.slice(trimmedAsset,sepIdx+1).trim();
		
		bb_std_lang.print("GetNameAndURL 3: name ["+result[0]+"] and url ["+result[1]+"]");
		
		
		return result;
	}

	public static String[] getNamesOnly(String[] assetList)
	{
		String[] result=bb_std_lang.stringArray(bb_std_lang.length(assetList));
		
		for( int i=0;i<bb_std_lang.length(assetList);i++ )
		{
			// Only the name is kept. The url part is split off and dropped.
			result[i]=getNameAndURL(assetList[i])[0];
		}
		
		return result;
	}
	
	public static int assetsGetLoadState()
	{
		return urlCacheCur.p_AssetsGetLoadState();
	}
	
	public static int idle()
	{
		return bb_dlcservice.g_DLC_Idle;
	}
	public static int loading()
	{
		return bb_dlcservice.g_DLC_Loading;
	}
	public static int loadFail()
	{
		return bb_dlcservice.g_DLC_LoadFail;
	}
	
	public static int loadSuccess()
	{
		return bb_dlcservice.g_DLC_LoadSuccess;
	}
	
	public static int assetsLoad(String[] assetList,boolean force)
	{
		//make sure the previous cache is loaded before checking against it
		urlCachePrev.p_LoadIfNotLoadedYet();
		
		for( int i=0;i<bb_std_lang.length(assetList);i++ )
		{
			String[] nameAndURL=getNameAndURL(assetList[i]);

			//already in the previous cache: skip unless forced
			if( urlCachePrev.p_Contains(nameAndURL[1]) && !force )
			{
				bb_std_lang.print("AssetsLoad: Skip of "+assetList[i]);
				
				// Skipped assets are still recorded in the current cache, with url and name.
				urlCacheCur.p_AddSkipped(nameAndURL[1],nameAndURL[0]);
				urlCacheCur.p_SkipLoadRefreshState();
			}
			else
			{
				bb_std_lang.print("AssetsLoad: StartUpdate of "+assetList[i]);
				
				urlCacheCur.p_StartUpdate(nameAndURL[0],nameAndURL[1]);
			}
		}
		
		return 0;
	}
	
	/**
	 * Fixed values: the system always reports ready and progress is always 1, whatever the load
	 * state.
	 */
	public static boolean assetsSystemReady()
	{
		return true;
	}
	
	public static float assetsGetLoadProgress()
	{
		return 1;
	}
	
	public static boolean sessionRegisterFailed()
	{
		return false;
	}
	
	public static int setServerPath(String path)
	{

	
		return 0;
	}
	
	public static int setLocalDLCPath(String path)
	{
		// File names are appended straight onto this path, so it must carry its own trailing
		// separator.
		dlcPath=path;
		bb_filesystem.g_CreateDir(dlcPath);
		
		// Both caches share the one directory.
		urlCacheCur.m_dlcPath=dlcPath;
		urlCachePrev.m_dlcPath=dlcPath;
		
		return 0;
	}
	public static int removeAsset(String assetName)
	{
		//deletes the file directly; cache entries are not touched
		bb_filesystem.g_DeleteFile(dlcPath+assetName);
		
		return 0;
	}
	
	public static int purgeStaleDLCFiles()
	{
		//deletes files that are neither in the cache nor the cache file itself
		
		bb_std_lang.print("PurgeStaleDLCFiles");
		// Cache lookups use dlcPath plus the listed name, not the bare name.
		String[] dirList=bb_filesystem.g_LoadDir(dlcPath,false,false);
		for( int f=0;f<bb_std_lang.length(dirList);f++ )
		{
			//.. skip ourself
			if( dirList[f].compareTo(c_URLCache.m_cacheFile)==0 )
			{
				bb_std_lang.print(".. skipping ["+c_URLCache.m_cacheFile+"]");
				continue;
			}
			//is it located in the cache currently
			if( urlCacheCur.p_ContainsName(dlcPath+dirList[f]) )
			{
				continue;
			}
			//not found, delete and report
			bb_std_lang.print(".. deleting stale ["+dirList[f]+"]");
			// Only the file is deleted; no cache entry is changed.
			removeAsset(dirList[f]);
		}
		
		return 0;
	}
}
