/*
 * Runs a polled setup state machine that fetches remote configuration and per-cohort content files
 * and falls back to files already on disk when offline, reporting each state change to the
 * callbacks object. It also answers game-configuration lookups from a key/value table. m_Setup
 * must run first because it stores the callbacks that every later state change uses; m_Update is
 * then called repeatedly and runs the handler for the current m_state. While the flow waits in
 * m_CLD_WaitForPrepDLC, callers queue catalogue, add-file and exclude-file commands and then call
 * m_PrepDLC. Those commands fill m_allCohortFiles, a file-name-to-URL map that is then either
 * downloaded as a generated catalogue or checked on disk and handed to catalogue listeners.
 */
package uk.seltedor.nsfc;

class c_Cloud{
		
static int m_CLD_Uninitialized;
static int m_CLD_Disabled_FailedToGetRootConfig;
static int m_CLD_Disabled_RootConfigFileHasNoCohort;
static int m_CLD_Disabled_FailedToGetCohortRootConfig;
static int m_CLD_Disabled_CohortDidNotRequestFiles;
static int m_CLD_Disabled_FailedToGetCohortFiles;
static int m_CLD_Disabled_FailedToCollectFilesForInternalRequest;
static int m_CLD_Disabled_OfflineModeMissingFiles;
static int m_CLD_Ready;
static int m_CLD_GetRootConfig;
static int m_CLD_WaitForRootConfig;
static int m_CLD_WaitForCohortReady;
static int m_CLD_WaitForCohortRootConfig;
static int m_CLD_WaitForPrepDLC;
static int m_CLD_WaitForCohortFileCompilation;
static int m_CLD_WaitForCohortFileCatalogue;
static int m_CLD_GetRootConfig_Offline;
static int m_CLD_WaitForCohortReady_Offline;
static int m_CLD_WaitForCohortFileCompilation_Offline;
static int m_CLD_CheckAndParseAllOfflineFiles;
 /**
  * Current state; m_Flow_HasFailed treats any value below zero as a failure.
  */
 static int m_state;
/**
 * Millisecond time of the last m_SetState call; m_Timeout measures elapsed time from it.
 */
static float m_stateEnterTime;
static String m_localServerPath;
static String m_assetsPath;
static c_CloudListener m_catListener;
static c_CloudCallbacks m_cloudCallbacks;
/**
 * Set once the remote root config has loaded and cleared only when the flow finishes; while it is
 * set, the offline root-config path refuses to start.
 */
static boolean m_mustFinishUpdating;
/**
 * Commands queued during m_CLD_WaitForPrepDLC, processed in list order after m_PrepDLC sorts them.
 */
static c_ArrayList24 m_commands;
/**
 * Next command to process online; each command processor advances it only when that command is
 * finished.
 */
static int m_commandIndex;
/**
 * Download list keyed by local file name with the URL as value; built by the commands and read by
 * the catalogue and offline steps.
 */
static c_StringMap6 m_allCohortFiles;
/**
 * The three timeouts are in the same millisecond units as bb_app.g_Millisecs, because m_Timeout
 * compares them against that clock.
 */
static float m_WaitForRootConfig_Timeout;
static float m_WaitForCohortRootConfig_Timeout;
static float m_WaitForCohortFileCatalogue_Timeout;
static boolean m_offlineModeActive;
/**
 * Cached directory listing of the catalogue assets path; m_ExistsFile reads it and reloads it only
 * when asked to.
 */
static String[] m_allCatalogFilesOnDisk;
static String m_externalRootURL;
/**
 * Key/value pairs filled by m_ParseConfigStringsFile and read by the game-configuration getters.
 */
static c_StringMap6 m_configStrings;
	public static boolean m_HasGameConfigurationValue(String key){
		if(c_Cloud.m_configStrings.p_Contains(key)){
			return true;
		}else{
			return false;
		}
	}
	public static void m_CLPrint(String msg){
		bb_std_lang.print("Cloud: " + msg);
	}
	/**
	 * Parses the stored string with TryStrToInt; for example, a stored value "3" for "lives"
	 * returns 3, and a missing key returns defVal unchanged.
	 */
	public static int m_GetGameConfigurationInt(String key,int defVal){
		if(c_Cloud.m_configStrings.p_Contains(key)){
			m_CLPrint("Get GCI: [" + key + "] : [" + String.valueOf(bb_numberparser.g_TryStrToInt(c_Cloud.m_configStrings.p_Get(key))) + "]");
		}
		if(c_Cloud.m_configStrings.p_Contains(key)){
			return bb_numberparser.g_TryStrToInt(c_Cloud.m_configStrings.p_Get(key));
		}
		return defVal;
	}
	public static String m_GetGameConfigurationString(String key,String defVal){
		if(c_Cloud.m_configStrings.p_Contains(key)){
			m_CLPrint("Get GCS: [" + key + "] : [" + c_Cloud.m_configStrings.p_Get(key) + "]");
		}
		if(c_Cloud.m_configStrings.p_Contains(key)){
			return c_Cloud.m_configStrings.p_Get(key);
		}
		return defVal;
	}
	public static float m_GetGameConfigurationFloat(String key,float defVal){
		if(c_Cloud.m_configStrings.p_Contains(key)){
			m_CLPrint("Get GCF: [" + key + "] : [" + String.valueOf(bb_numberparser.g_TryStrToFloat(c_Cloud.m_configStrings.p_Get(key))) + "]");
		}
		if(c_Cloud.m_configStrings.p_Contains(key)){
			return bb_numberparser.g_TryStrToFloat(c_Cloud.m_configStrings.p_Get(key));
		}
		return defVal;
	}
	// Command types: 0 = catalogue, 1 = add file, 2 = exclude file
	public static void m_CommandAddCatalogue(String catName,String catUrl){
		if(m_state!=m_CLD_WaitForPrepDLC){
			return;
		}
		c_CloudCommand cmd=new c_CloudCommand().m_CloudCommand_new();
		cmd.m_type=0;
		cmd.m_file=catName;
		cmd.m_url=catUrl;
		c_Cloud.m_commands.p_Add38(cmd);
	}
	public static void m_CommandAddFile(String fileName,String fileUrl){
		if(m_state!=m_CLD_WaitForPrepDLC){
			return;
		}
		c_CloudCommand cmd=new c_CloudCommand().m_CloudCommand_new();
		cmd.m_type=1;
		cmd.m_file=fileName;
		cmd.m_url=fileUrl;
		c_Cloud.m_commands.p_Add38(cmd);
	}
	public static void m_CommandExcludeFile(String fileName){
		if(m_state!=m_CLD_WaitForPrepDLC){
			return;
		}
		c_CloudCommand cmd=new c_CloudCommand().m_CloudCommand_new();
		cmd.m_type=2;
		cmd.m_file=fileName;
		c_Cloud.m_commands.p_Add38(cmd);
	}
	public static String m_GetCohortFileID(){
		return "cohort_" + c_Cloud.m_cloudCallbacks.p_GetCohortName();
	}
	public static String m_GetStateString(){
		if(c_Cloud.m_state==m_CLD_Disabled_FailedToGetRootConfig){
			return "Code[" + String.valueOf(m_CLD_Disabled_FailedToGetRootConfig) + "] - FAILED: Could not fetch [rootConfig.uis]";
		}
		if(c_Cloud.m_state==m_CLD_Disabled_RootConfigFileHasNoCohort){
			return "Code[" + String.valueOf(m_CLD_Disabled_RootConfigFileHasNoCohort) + "] - FAILED: Fetched [rootConfig.uis.uis] but failed to get CohortReady. File might be invalid.";
		}
		if(c_Cloud.m_state==m_CLD_Disabled_FailedToGetCohortRootConfig){
			return "Code[" + String.valueOf(m_CLD_Disabled_FailedToGetCohortRootConfig) + "] - FAILED: Could not fetch [" + m_GetCohortFileID() + ".uis" + "]";
		}
		if(c_Cloud.m_state==m_CLD_Disabled_CohortDidNotRequestFiles){
			return "Code[" + String.valueOf(m_CLD_Disabled_CohortDidNotRequestFiles) + "] - FAILED: Fetched [" + m_GetCohortFileID() + ".uis" + "] but there is no PrepDLC call.";
		}
		if(c_Cloud.m_state==m_CLD_Disabled_FailedToGetCohortFiles){
			return "Code[" + String.valueOf(m_CLD_Disabled_FailedToGetCohortFiles) + "] - FAILED: Could not fetch cohort files";
		}
		if(c_Cloud.m_state==m_CLD_Disabled_FailedToCollectFilesForInternalRequest){
			return "Code[" + String.valueOf(m_CLD_Disabled_FailedToCollectFilesForInternalRequest) + "] - FAILED: Could not complete all the file comands in cohort file.";
		}
		if(c_Cloud.m_state==m_CLD_Disabled_OfflineModeMissingFiles){
			return "Code[" + String.valueOf(m_CLD_Disabled_OfflineModeMissingFiles) + "] - FAILED: One or more files were missing from the offline list.";
		}
		if(c_Cloud.m_state==m_CLD_Uninitialized){
			return "Code[" + String.valueOf(m_CLD_Uninitialized) + "] - Uninitialized";
		}
		if(c_Cloud.m_state==m_CLD_GetRootConfig){
			return "Code[" + String.valueOf(m_CLD_GetRootConfig) + "] - Requesting [rootConfig.uis]";
		}
		if(c_Cloud.m_state==m_CLD_WaitForRootConfig){
			return "Code[" + String.valueOf(m_CLD_WaitForRootConfig) + "] - Waiting for [rootConfig.uis]";
		}
		if(c_Cloud.m_state==m_CLD_WaitForCohortReady){
			return "Code[" + String.valueOf(m_CLD_WaitForCohortReady) + "] - Waiting for cohort to be decided";
		}
		if(c_Cloud.m_state==m_CLD_WaitForCohortRootConfig){
			return "Code[" + String.valueOf(m_CLD_WaitForCohortRootConfig) + "] - Waiting for cohort file [" + m_GetCohortFileID() + ".uis" + "]";
		}
		if(c_Cloud.m_state==m_CLD_WaitForPrepDLC){
			return "Code[" + String.valueOf(m_CLD_WaitForPrepDLC) + "] - Waiting for PrepDLC command";
		}
		if(c_Cloud.m_state==m_CLD_WaitForCohortFileCompilation){
			return "Code[" + String.valueOf(m_CLD_WaitForCohortFileCompilation) + "] - Waiting for cohort-specific files to be compiled.";
		}
		if(c_Cloud.m_state==m_CLD_WaitForCohortFileCatalogue){
			return "Code[" + String.valueOf(m_CLD_WaitForCohortFileCatalogue) + "] - Waiting for cohort catalogue download complete";
		}
		if(c_Cloud.m_state==m_CLD_GetRootConfig_Offline){
			return "Code[" + String.valueOf(m_CLD_GetRootConfig_Offline) + "] - OFFLINE: Getting offline rootconfig";
		}
		if(c_Cloud.m_state==m_CLD_WaitForCohortReady_Offline){
			return "Code[" + String.valueOf(m_CLD_WaitForCohortReady_Offline) + "] - OFFLINE: Getting offline cohort uis file";
		}
		if(c_Cloud.m_state==m_CLD_WaitForCohortFileCompilation_Offline){
			return "Code[" + String.valueOf(m_CLD_WaitForCohortFileCompilation_Offline) + "] - OFFLINE: Putting together full offline list of files";
		}
		if(c_Cloud.m_state==c_Cloud.m_CLD_CheckAndParseAllOfflineFiles){
			return "Code[" + String.valueOf(c_Cloud.m_CLD_CheckAndParseAllOfflineFiles) + "] - OFFLINE: Checking and parsing all offline files";
		}
		if(c_Cloud.m_state==m_CLD_Ready){
			return "Code[" + String.valueOf(m_CLD_Ready) + "] - DONE: All files ready.";
		}
		// Any state not matched above, including an uninitialised value, falls through to this
		// warning text.
		return "Code [" + String.valueOf(c_Cloud.m_state) + "] - WARNING! Unknown state.";
	}
	/**
	 * Every transition goes through here, so the timeout clock restarts and the callbacks learn
	 * about every state change.
	 */
	public static void m_SetState(int newState){
		c_Cloud.m_state=newState;
		c_Cloud.m_stateEnterTime=bb_app.g_Millisecs();
		m_CLPrint("> New state: " + m_GetStateString());
		c_Cloud.m_cloudCallbacks.p_SetSetupState(c_Cloud.m_state);
	}
	/**
	 * Intentionally idle: the flow leaves this state only when m_PrepDLC is called from outside.
	 */
	public static void m_WaitForPrepDLC(){
	}
	/**
	 * Resets the command cursor and the download list so that a fresh compilation starts from the
	 * first sorted command. The offline flag set earlier chooses between the per-tick online
	 * compilation and the single-pass offline one.
	 */
	public static void m_PrepDLC(){
		if(m_state!=m_CLD_WaitForPrepDLC){
			return;
		}
		m_commandIndex=0;
		c_Cloud.m_commands.p_Sort2(false,null);
		c_Cloud.m_allCohortFiles.p_Clear();
		if(c_Cloud.m_offlineModeActive){
			m_SetState(m_CLD_WaitForCohortFileCompilation_Offline);
		}else{
			m_SetState(m_CLD_WaitForCohortFileCompilation);
		}
	}
	public static void m_Setup_Internal(String localServerPath,String assetsPath,c_CloudCallbacks cloudCallbacks){
		c_Cloud.m_localServerPath=localServerPath;
		c_Cloud.m_assetsPath=assetsPath;
		c_Cloud.m_cloudCallbacks=cloudCallbacks;
		// The callbacks are stored before m_SetState below, which calls into them.
		c_Cloud.m_commands.p_Clear();
		if(Skn3CheckOnline.IsOnline()){
			m_SetState(m_CLD_GetRootConfig);
		}else{
			m_SetState(m_CLD_GetRootConfig_Offline);
		}
		c_CatalogueManager.m_Get().p_AddListener(c_Cloud.m_catListener);
		// Cleared after the initial state is chosen; only m_GetRootConfig_Offline sets it again,
		// when it finds the root config on disk.
		c_Cloud.m_offlineModeActive=false;
	}
	public static void m_Setup(String externalRootUrl,String localServerPath,String assetsPath,c_CloudCallbacks cloudCallbacks){
		c_Cloud.m_externalRootURL=externalRootUrl;
		m_Setup_Internal(localServerPath,assetsPath,cloudCallbacks);
	}
	public static String m_GetCohortFolderPath(){
		return "Cohorts/" + c_Cloud.m_cloudCallbacks.p_GetCohortName() + "/";
	}
	/**
	 * Builds one "name url" entry per file and sends them all to the DLC service in a single
	 * request. For example, with root "R/", cohort "blue" and lookInCohortFolder true,
	 * "cohort_blue.uis" becomes "cohort_blue.uis R/Cohorts/blue/cohort_blue.uis". Callers then
	 * poll assetsGetLoadState for the result.
	 */
	public static void m_FetchFiles(String[] fileNames,boolean lookInCohortFolder){
		m_CLPrint("FetchFiles start ");
		String[] toAdd=new String[bb_std_lang.length(fileNames)];
		for(int i=0;i<bb_std_lang.length(fileNames);i=i+1){
			String fn=fileNames[i];
			String  fn2=c_Cloud.m_externalRootURL + (lookInCohortFolder ? m_GetCohortFolderPath() : "") + fn;
			toAdd[i]=fn + " " + fn2;
			m_CLPrint("- [" + toAdd[i] + "]");
		}
		DLCService.assetsLoad(toAdd,true);
	}
	public static void m_GetRootConfig(){
		// Connectivity is checked again here; losing it at this point disables the flow instead of
		// falling back to offline mode.
		if(!Skn3CheckOnline.IsOnline()){
			m_SetState(m_CLD_Disabled_FailedToGetRootConfig);
			return;
		}
		c_Cloud.m_commands.p_Clear();
		m_FetchFiles(new String[]{"rootConfig.uis"},false);
		m_SetState(m_CLD_WaitForRootConfig);
	}
	/**
	 * For example, a state entered at 1000 ms with a 30000 ms limit times out at 31001 ms, when
	 * 30001 exceeds 30000.
	 */
	public static boolean m_Timeout(float time){
		return (bb_app.g_Millisecs()-c_Cloud.m_stateEnterTime>time);
	}
	public static void m_WaitForRootConfig(){
		// A root-config timeout falls back to the offline path rather than failing, unlike the
		// later timeouts.
		if(m_Timeout(c_Cloud.m_WaitForRootConfig_Timeout)){
			m_CLPrint("WaitForRootConfig Timeout!");
			m_SetState(m_CLD_GetRootConfig_Offline);
			return;
		}
		int loadState=DLCService.assetsGetLoadState();
		if(loadState==DLCService.loadSuccess()){
			// The cohort is marked not ready and the must-finish flag is saved, so a later offline
			// start knows a remote update began. The random generator is reseeded from the clock
			// before waiting for the cohort to be decided.
			c_Cloud.m_cloudCallbacks.p_SetCohortReady(0);
			c_PathStack.m_DirtyPath(c_Cloud.m_assetsPath);
			c_Cloud.m_mustFinishUpdating=true;
			c_Cloud.m_cloudCallbacks.p_Save();
			bb_random.g_Seed=bb_app.g_Millisecs();
			m_SetState(m_CLD_WaitForCohortReady);
		}else if(loadState==DLCService.loadFail()){
			m_SetState(m_CLD_Disabled_FailedToGetRootConfig);
		}
	}
	public static void m_WaitForCohortReady(){
		// Waits until the callbacks report cohort ready as 1; any other value keeps the flow in
		// this state.
		if(c_Cloud.m_cloudCallbacks.p_GetCohortReady()==1){
			m_FetchFiles(new String[]{m_GetCohortFileID() + ".uis"},true);
			m_SetState(m_CLD_WaitForCohortRootConfig);
		}
	}
	public static void m_WaitForCohortRootConfig(){
		if(m_Timeout(c_Cloud.m_WaitForCohortRootConfig_Timeout)){
			m_CLPrint("WaitForCohortRootConfig Timeout!");
			m_SetState(m_CLD_Disabled_FailedToGetCohortRootConfig);
			return;
		}
		int loadState=DLCService.assetsGetLoadState();
		if(loadState==DLCService.loadSuccess()){
			c_PathStack.m_DirtyPath(c_Cloud.m_assetsPath);
			m_SetState(m_CLD_WaitForPrepDLC);
		}else if(loadState==DLCService.loadFail()){
			m_SetState(m_CLD_Disabled_FailedToGetCohortRootConfig);
		}
	}
	/**
	 * Splits at the last space, so the file name may contain spaces but the URL may not. For
	 * example, "music track.ogg remote/track.ogg" gives the file "music track.ogg" and the URL
	 * "remote/track.ogg". An entry with no space is logged and skipped.
	 */
	public static void m_AddToDownloadList(String fileAndPath){
		int r;
		r=fileAndPath.lastIndexOf(" ");
		if(r==-1){
			m_CLPrint("Skipping file [" + fileAndPath + "] - Invalid format. ");
			return;
		}
		String file=bb_std_lang.slice(fileAndPath,0,r).trim();
		String url=bb_std_lang.slice(fileAndPath,r+1).trim();
		m_CLPrint("Adding [" + fileAndPath + "] to download list");
		c_Cloud.m_allCohortFiles.p_Set19(file,url);
	}
	/**
	 * Reads the file list from the catalogue's index and feeds each "name url" line into the
	 * download list.
	 */
	public static void m_AddCatalogueContentsToDownloadList(String name){
		c_Catalogue cat=new c_Catalogue().m_Catalogue_new2();
		cat.m_name=name;
		cat.m_state=1;
		cat.p_LoadFileNamesFromIndex();
		for(int i=0;i<bb_std_lang.length(cat.m_files);i=i+1){
			m_AddToDownloadList(cat.m_files[i]);
		}
	}
	/**
	 * Spans several m_Update ticks: state 0 requests "<name>.txt" from the cohort folder, and
	 * state 1 polls the load. The command index moves on only after success, which sets state 2,
	 * or failure, which sets state -1.
	 */
	public static void m_ProcessCommandCatalogue(c_CloudCommand c){
		int commandState=c.m_state;
		if(commandState==0){
			m_CLPrint("Process command Catalogue [" + c.m_file + "]");
			m_FetchFiles(new String[]{c.m_file + ".txt"},true);
			c.m_state=1;
		}else if(commandState==1){
			int l=DLCService.assetsGetLoadState();
			if(l==DLCService.loadSuccess()){
				m_AddCatalogueContentsToDownloadList(c.m_file);
				c.m_state=2;
				m_commandIndex=m_commandIndex+1;
			}else if(l==DLCService.loadFail()){
				m_CLPrint("- Process command Catalogue [" + c.m_file + "] failed!");
				c.m_state=-1;
				m_commandIndex=m_commandIndex+1;
			}
		}
	}
	public static void m_ProcessCommandAddFile(c_CloudCommand c){
		if(c.m_state!=0){
			return;
		}
		m_CLPrint("Process command AddFile [" + c.m_file + ", " + c.m_url + " ]");
		// A command with an empty file name or an empty URL fails, and the caller then disables
		// the whole flow.
		if(!(c.m_file.compareTo("")!=0)  || !(c.m_url.compareTo("")!=0)){
			m_CLPrint("- Process command AddFile [" + c.m_file + "," + c.m_url + "] failed!");
			c.m_state=-1;
		}else{
			m_AddToDownloadList(c.m_file + " " + c.m_url);
			c.m_state=2;
		}
		m_commandIndex=m_commandIndex+1;
	}
	public static void m_RemoveFromDownloadList(String fileName){
		// The message is printed only when p_Remove2 returns 1; excluding a name that is not in
		// the list has no other effect.
		if(c_Cloud.m_allCohortFiles.p_Remove2(fileName)==1){
			m_CLPrint("Removing [" + fileName + "] from download list");
		}
	}
	/**
	 * An exclude only removes files that earlier commands in the sorted order have already added.
	 */
	public static void m_ProcessCommandExcludeFile(c_CloudCommand c){
		m_CLPrint("Process command ExcludeFile [" + c.m_file + " ]");
		if(c.m_state!=0){
			return;
		}
		m_RemoveFromDownloadList(c.m_file);
		c.m_state=2;
		m_commandIndex=m_commandIndex+1;
	}
	public static void m_GenerateAndFetchDownloadCatalogue(){
		m_CLPrint("Generating catalogue CohortFiles_CloudInternal: ");
		m_GetCohortFolderPath();
		c_Catalogue cat=new c_Catalogue().m_Catalogue_new2();
		cat.m_name="CohortFiles_CloudInternal";
		cat.m_state=1;
		// The generated catalogue holds one "name url" line per download-list entry; its name must
		// match the one used by the offline path.
		cat.m_files=bb_std_lang.stringArray(c_Cloud.m_allCohortFiles.p_Count());
		int i=0;
		c_NodeEnumerator2 k=c_Cloud.m_allCohortFiles.p_ObjectEnumerator();
		while(k.p_HasNext()){
			c_Node11 n=k.p_NextObject();
			String line;
			line=n.p_Key() + " " + n.p_Value();
			m_CLPrint("> " + line);
			cat.m_files[i]=line;
			i=i+1;
		}
		// The DLC service is set to idle before the manual catalogue is added and its download
		// starts.
		DLCService.urlCacheCur.m_state=bb_dlcservice.g_DLC_Idle;
		c_CatalogueManager.m_Get().p_AddCatalogue_Manual(cat);
		c_CatalogueManager.m_Get().p_DownloadAssets(cat.m_name,false,50.0f);
	}
	/**
	 * Clears the must-finish flag and saves it before reaching m_CLD_Ready.
	 */
	public static void m_SetupFlowDone(){
		c_Cloud.m_mustFinishUpdating=false;
		c_Cloud.m_cloudCallbacks.p_Save();
		m_SetState(m_CLD_Ready);
	}
	/**
	 * Handles at most one command per tick. Once the cursor passes the last command, the flow
	 * either downloads the collected files or, with an empty list, finishes straight away.
	 */
	public static void m_WaitForCohortFileCompilation(){
		if(m_commandIndex<c_Cloud.m_commands.p_Size()){
			c_CloudCommand c=c_Cloud.m_commands.p_Get6(m_commandIndex);
			int commandType=c.m_type;
			if(commandType==0){
				m_ProcessCommandCatalogue(c);
			}else if(commandType==1){
				m_ProcessCommandAddFile(c);
			}else if(commandType==2){
				m_ProcessCommandExcludeFile(c);
			}
			// A failed command stops compilation at once; the remaining commands are not
			// processed.
			if(c.m_state==-1){
				m_SetState(m_CLD_Disabled_FailedToCollectFilesForInternalRequest);
				return;
			}
		}else{
			if(c_Cloud.m_allCohortFiles.p_Count()>0){
				m_GenerateAndFetchDownloadCatalogue();
				m_SetState(m_CLD_WaitForCohortFileCatalogue);
			}else{
				m_SetupFlowDone();
			}
		}
	}
	/**
	 * Only watches for the timeout; success or failure arrives through m_CohortFileCatalogueReady
	 * or m_CohortFileCatalogueFail.
	 */
	public static void m_WaitForCohortFileCatalogue(){
		if(m_Timeout(c_Cloud.m_WaitForCohortFileCatalogue_Timeout)){
			m_CLPrint("WaitForCohortFileCatalogue Timeout!");
			m_SetState(m_CLD_Disabled_FailedToGetCohortFiles);
		}
	}
	public static void m_RefreshDiskFileList(){
		c_Cloud.m_allCatalogFilesOnDisk=bb_filesystem.g_LoadDir(c_CatalogueManager.m_assetsPath,false,false);
	}
	/**
	 * An exact, case-sensitive match against the cached listing. Without forceReload, a file added
	 * after the last refresh is reported as missing.
	 */
	public static boolean m_ExistsFile(String fileName,boolean forceReload){
		if(forceReload){
			m_RefreshDiskFileList();
		}
		String[] arr=c_Cloud.m_allCatalogFilesOnDisk;
		for(int i=0;i<bb_std_lang.length(arr);i=i+1){
			String f=arr[i];
			if(f.compareTo(fileName)==0){
				return true;
			}
		}
		return false;
	}
	public static void m_GetRootConfig_Offline(){
		// A remote update that started but did not finish cannot be completed from disk, so
		// offline mode is refused.
		if(c_Cloud.m_mustFinishUpdating){
			m_SetState(m_CLD_Disabled_FailedToGetRootConfig);
			return;
		}
		// The forced reload here fills the cache that later offline checks read without reloading.
		if(m_ExistsFile("rootConfig.uis",true)){
			c_Cloud.m_offlineModeActive=true;
			c_Cloud.m_cloudCallbacks.p_SetCohortReady(0);
			m_SetState(m_CLD_WaitForCohortReady_Offline);
		}else{
			m_SetState(m_CLD_Disabled_FailedToGetRootConfig);
		}
	}
	public static void m_WaitForCohortReady_Offline(){
		if(c_Cloud.m_cloudCallbacks.p_GetCohortReady()==1){
			if(m_ExistsFile(m_GetCohortFileID() + ".uis",false)){
				m_SetState(m_CLD_WaitForPrepDLC);
			}else{
				m_SetState(m_CLD_Disabled_FailedToGetCohortRootConfig);
			}
		}
	}
	/**
	 * Processes every command in one call and checks catalogue indexes on disk instead of
	 * downloading them. m_commandIndex still changes inside the shared processors, but this loop
	 * does not use it.
	 */
	public static void m_WaitForCohortFileCompilation_Offline(){
		for(int i=0;i<c_Cloud.m_commands.p_Size();i=i+1){
			c_CloudCommand c=c_Cloud.m_commands.p_Get6(i);
			int commandType=c.m_type;
			if(commandType==0){
				if(m_ExistsFile(c.m_file + ".txt",false)){
					m_AddCatalogueContentsToDownloadList(c.m_file);
				}else{
					c.m_state=-1;
				}
			}else if(commandType==1){
				m_ProcessCommandAddFile(c);
			}else if(commandType==2){
				m_ProcessCommandExcludeFile(c);
			}
			if(c.m_state==-1){
				m_SetState(m_CLD_Disabled_FailedToCollectFilesForInternalRequest);
				return;
			}
		}
		if(c_Cloud.m_allCohortFiles.p_Count()>0){
			m_SetState(m_CLD_CheckAndParseAllOfflineFiles);
		}else{
			m_SetupFlowDone();
		}
	}
	/**
	 * Every listed file must already be present in the cached listing; a single missing one
	 * disables the flow before any listener is told. The listeners get the same catalogue name and
	 * "name url" line format as the online path, with every path marked absolute.
	 */
	public static void m_CheckAndParseAllOfflineFiles(){
		m_CLPrint("CheckAndParseAllOfflineFiles: ");
		c_NodeEnumerator2 k=c_Cloud.m_allCohortFiles.p_ObjectEnumerator();
		while(k.p_HasNext()){
			c_Node11 n=k.p_NextObject();
			String file;
			file=n.p_Key();
			if(!m_ExistsFile(file,false)){
				m_SetState(m_CLD_Disabled_OfflineModeMissingFiles);
				return;
			}
		}
		String[] names=bb_std_lang.stringArray(c_Cloud.m_allCohortFiles.p_Count());
		boolean[] absolutePath=new boolean[c_Cloud.m_allCohortFiles.p_Count()];
		int i=0;
		c_NodeEnumerator2 n2=c_Cloud.m_allCohortFiles.p_ObjectEnumerator();
		while(n2.p_HasNext()){
			c_Node11 node=n2.p_NextObject();
			String line;
			line=node.p_Key() + " " + node.p_Value();
			m_CLPrint("> " + line);
			names[i]=line;
			absolutePath[i]=true;
			i=i+1;
		}
		c_CatalogueManager.m_Get().p_NotifyListeners_CatalogueFilesReady("CohortFiles_CloudInternal",names,absolutePath);
		m_SetupFlowDone();
	}
	/**
	 * States without a handler here, such as ready, uninitialised and the disabled ones, make
	 * m_Update do nothing.
	 */
	public static void m_Update(){
		int t=c_Cloud.m_state;
		if(t==m_CLD_GetRootConfig){
			m_GetRootConfig();
		}else if(t==m_CLD_WaitForRootConfig){
			m_WaitForRootConfig();
		}else if(t==m_CLD_WaitForCohortReady){
			m_WaitForCohortReady();
		}else if(t==m_CLD_WaitForCohortRootConfig){
			m_WaitForCohortRootConfig();
		}else if(t==m_CLD_WaitForPrepDLC){
			m_WaitForPrepDLC();
		}else if(t==m_CLD_WaitForCohortFileCompilation){
			m_WaitForCohortFileCompilation();
		}else if(t==m_CLD_WaitForCohortFileCatalogue){
			m_WaitForCohortFileCatalogue();
		}else if(t==m_CLD_GetRootConfig_Offline){
			m_GetRootConfig_Offline();
		}else if(t==m_CLD_WaitForCohortReady_Offline){
			m_WaitForCohortReady_Offline();
		}else if(t==m_CLD_WaitForCohortFileCompilation_Offline){
			m_WaitForCohortFileCompilation_Offline();
		}else if(t==m_CLD_CheckAndParseAllOfflineFiles){
			m_CheckAndParseAllOfflineFiles();
		}
	}
	public static int m_GetState(){
		return c_Cloud.m_state;
	}
	/**
	 * True in both the online and the offline cohort-wait states, where the flow is waiting for
	 * the callbacks to report the cohort ready.
	 */
	public static boolean m_Flow_ReadyForRootConfig(){
		if(m_GetState()==m_CLD_WaitForCohortReady){
			return true;
		}else if(m_GetState()==m_CLD_WaitForCohortReady_Offline){
			return true;
		}else{
			return false;
		}
	}
	public static boolean m_Flow_HasFailed(){
		return m_GetState()<0;
	}
	/**
	 * True only while commands may be queued and m_PrepDLC is expected.
	 */
	public static boolean m_Flow_ReadyForCohort(){
		return m_GetState()==m_CLD_WaitForPrepDLC;
	}
	public static boolean m_Flow_HasFinishedOK(){
		return m_GetState()==m_CLD_Ready;
	}
	/**
	 * Blank lines and lines starting with "//" are skipped. Every other trimmed line must split on
	 * tabs into exactly two pieces: "lives\t3" stores "lives" mapped to "3", while "a\tb\tc" is
	 * reported as malformed and ignored.
	 */
	public static void m_ParseConfigStringsFile(String fileName){
		String[] lines=bb_std_lang.split(bb_app.g_LoadString(fileName),"\n");
		for(int i=0;i<bb_std_lang.length(lines);i=i+1){
			String s=lines[i].trim();
			if(s.compareTo("")!=0){
				if(!s.startsWith("//")){
					String[] pieces=bb_std_lang.split(s,"\t");
					if(bb_std_lang.length(pieces)!=2){
						bb_std_lang.print("Error. Parsing [" + fileName + "] - Line [" + s + "] malformed. ");
					}else{
						m_CLPrint("Add config string [" + pieces[0] + "][" + pieces[1] + "]");
						c_Cloud.m_configStrings.p_Set19(pieces[0],pieces[1]);
					}
				}
			}
		}
	}
	public static void m_CohortFileCatalogueReady(){
		// Both catalogue results are ignored outside m_CLD_WaitForCohortFileCatalogue, so a result
		// that arrives after a timeout cannot change the state.
		if(m_state!=m_CLD_WaitForCohortFileCatalogue){
			return;
		}
		DLCService.purgeStaleDLCFiles();
		m_SetupFlowDone();
	}
	public static void m_CohortFileCatalogueFail(){
		if(m_state!=m_CLD_WaitForCohortFileCatalogue){
			return;
		}
		m_SetState(m_CLD_Disabled_FailedToGetCohortFiles);
	}
}
