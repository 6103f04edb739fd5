/*
 * Builds the face prototype list from Faces.txt under the faces path, one prototype per non-blank,
 * non-comment line. It loads the default prototype from default.txt first.
 */
package uk.seltedor.nsfc;

class c_FaceInstantiator
{
	static c_ArrayList43 m_prototypes;
	static c_FacePrototype m_forcedPrototype;
	static c_FacePrototype m_defaultPrototype;
	static c_PathStack m_facePath;
	/**
	 * Precondition: m_facePath must already be assigned. Each call replaces the prototype list.
	 */
	public static int m_InitPrototypes(){
		bb_std_lang.print("-------- INIT FACE PROTOTYPES --------");
		m_prototypes=new c_ArrayList43().m_ArrayList_new();
		m_facePath.p_SetPath("monkey://data/Faces/");
		// Each trimmed line, as it appears in the file, is handed to the prototype constructor.
		String[] t_rawlst=bb_std_lang.split(bb_app.g_LoadString(m_facePath.p_FindPath("Faces.txt")),"\n");
		m_LoadDefault();
		int t_i=0;
		c_FacePrototype t_prot=null;
		while(t_i<=bb_std_lang.length(t_rawlst)-1){
			String t_cmd=t_rawlst[t_i].trim();
			// skip blank lines and comment lines
			if(t_cmd.length()==0 || t_cmd.startsWith("//")){
			}else{
				t_prot=new c_FacePrototype().m_FacePrototype_new(t_cmd);
				m_prototypes.p_Add60(t_prot);
			}
			t_i+=1;
		}
		bb_std_lang.print("-------- END FACE PROTOTYPES --------");
		return 0;
	}
	/**
	 * Builds the default from default.txt again, replacing any previous default.
	 */
	public static int m_LoadDefault(){
		m_defaultPrototype=null;
		m_defaultPrototype=new c_FacePrototype().m_FacePrototype_new("default.txt");
		return 0;
	}
}
