/*
 * Builds nation records from the tab-separated Nations.txt of the current database folder and
 * keeps them in the shared static list m_glist, which every static query here reads. LoadData
 * clears that list, creates one nation per data row, then calls LoadNames, which overwrites name,
 * TLA and nationality row by row from Nation_Trans.txt. Because that overlay pairs rows by
 * position, the order of m_glist must match the order of the translation rows.
 * LoadAvailableNations can then fill m_availableNations with ids, less those listed in a fuse
 * parameter. Sorting stores a key in the base class's static m_sortby, which p_Compare8 reads for
 * each comparison.
 */
package uk.seltedor.nsfc;

class c_TNation extends c_TBase_Team{
    String m_nationality=bb_empty.g_emptyString;
    int m_continent=0;
    c_ArrayList8 m_clublist=null;
    static c_IntStack m_availableNations;
    static c_ArrayList12 m_glist;
    /**
     * Reads fields by position: 0 id, 1 name, 2 TLA, 3 strength, 4 and 5 stadium longitude and
     * latitude, 6 home kit style, 7 to 11 kit colours, 12 nationality, 13 continent. A row with an
     * id below 1 is skipped, and the result is 0 in every case; a non-numeric numeric field throws
     * NumberFormatException.
     */
    public static int m_CreateNation(String[] t_str){
        int t_nationid=Integer.parseInt(t_str[0].trim());
        if(t_nationid<1){
            return 0;
        }
        c_TNation t_new=new c_TNation().m_TNation_new();
        t_new.m_id=t_nationid;
        t_new.m_name=t_str[1];
        t_new.m_tla=t_str[2];
        t_new.m_strength=Integer.parseInt(t_str[3].trim());
        t_new.m_stadiumlongitude=Float.parseFloat(t_str[4].trim());
        t_new.m_stadiumlatitude=Float.parseFloat(t_str[5].trim());
        t_new.m_kitstylehome=Integer.parseInt(t_str[6].trim());
        // Each '#' is stripped from the colour strings before the length check below.
        t_new.m_colshirthome1=bb_std_lang.replace(t_str[7],"#",bb_empty.g_emptyString);
        t_new.m_colshirthome2=bb_std_lang.replace(t_str[8],"#",bb_empty.g_emptyString);
        t_new.m_colshortshome=bb_std_lang.replace(t_str[9],"#",bb_empty.g_emptyString);
        t_new.m_colshirtaway1=bb_std_lang.replace(t_str[10],"#",bb_empty.g_emptyString);
        t_new.m_colshortsaway=bb_std_lang.replace(t_str[11],"#",bb_empty.g_emptyString);
        t_new.m_nationality=t_str[12];
        t_new.m_continent=Integer.parseInt(t_str[13].trim());
        // A three-character colour is written twice, so "F0A" becomes "F0AF0A"; colours of any
        // other length are kept as they are.
        if(t_new.m_colshirthome1.length()==3){
            t_new.m_colshirthome1=t_new.m_colshirthome1+t_new.m_colshirthome1;
        }
        if(t_new.m_colshirthome2.length()==3){
            t_new.m_colshirthome2=t_new.m_colshirthome2+t_new.m_colshirthome2;
        }
        if(t_new.m_colshortshome.length()==3){
            t_new.m_colshortshome=t_new.m_colshortshome+t_new.m_colshortshome;
        }
        if(t_new.m_colshirtaway1.length()==3){
            t_new.m_colshirtaway1=t_new.m_colshirtaway1+t_new.m_colshirtaway1;
        }
        if(t_new.m_colshortsaway.length()==3){
            t_new.m_colshortsaway=t_new.m_colshortsaway+t_new.m_colshortsaway;
        }
        // No column supplies a second away shirt colour, so it copies the first.
        t_new.m_colshirtaway2=t_new.m_colshirtaway1;
        // Nations are appended in file order, which is the order that LoadNames pairs with
        // translation rows.
        m_glist.p_AddLast20(t_new);
        return 0;
    }
    /**
     * The shared list is created lazily by the first construction, so CreateNation can append even
     * when LoadData found m_glist null.
     */
    public final c_TNation m_TNation_new(){
        super.m_TBase_Team_new();
        if(m_glist==null){
            m_glist=new c_ArrayList12().m_ArrayList_new();
        }
        return this;
    }
    /**
     * This returns true, so LoadNames always shortens any TLA longer than six characters.
     */
    public static boolean m_DoTLAClamp(){
        return true;
    }
    /**
     * Each club list is emptied but stays attached to its nation; nations without a list are
     * skipped.
     */
    public static int m_EraseClublists(){
        c_IDepEnumerator7 t_enumerator=m_glist.p_ObjectEnumerator();
        while(t_enumerator.p_HasNext()){
            c_TNation t_obj=t_enumerator.p_NextObject();
            if(t_obj.m_clublist!=null){
                t_obj.m_clublist.p_Clear();
            }
        }
        return 0;
    }
    /**
     * Pushes the first tab field, the nation id, of each data row, then removes one occurrence of
     * every id in the pipe-separated fuse string; empty entries from the split are skipped.
     */
    public static void m_LoadAvailableNations(){
        if(m_availableNations!=null){
            // The stack is cleared rather than replaced, so it must exist before the pushes below.
            m_availableNations.p_Clear();
        }
        String t_str=bb_app.g_LoadString("MyData/"+bb_gamestate.g_gDatabaseFolder+"/AvailableNations.txt");
        int t_i=0;
        String[] t_lines=bb_std_lang.split(t_str,"\n");
        // The header line is dropped; a line containing "//" anywhere ends the data.
        String[] t_flines=bb_std_lang.sliceArray(t_lines,1);
        String[] t_rows=t_flines;
        int t_index=0;
        while(t_index<bb_std_lang.length(t_rows)){
            String t_fline=t_rows[t_index];
            t_index+=1;
            if(t_fline.indexOf("//")!=-1){
                break;
            }
            String[] t_fields=bb_std_lang.split(t_fline,"\t");
            m_availableNations.p_Push45(Integer.parseInt(t_fields[0].trim()));
        }
        String[] t_ids=bb_std_lang.split(bb_generated.g_tFuseParams_AvailableNations.p_OutputString(),"|");
        int t_count=bb_std_lang.length(t_ids);
        for(t_i=0;t_i<t_count;t_i=t_i+1){
            String t_id=t_ids[t_i];
            if(t_id.compareTo(bb_empty.g_emptyString)!=0){
                m_availableNations.p_RemoveFirst(bb_numberparser.g_TryStrToInt(t_id));
            }
        }
        bb_std_lang.forceGC();
    }
    public static int m_LoadData(boolean t_loadAvailable){
        bb_various.g_Applog("TNation.LoadData:"+bb_gamestate.g_gDatabaseFolder);
        // On the first load m_glist can still be null; the first nation built then creates it.
        if(m_glist!=null){
            m_glist.p_Clear();
        }
        String t_str=bb_app.g_LoadString("MyData/"+bb_gamestate.g_gDatabaseFolder+"/Nations.txt");
        String[] t_lines=bb_std_lang.split(t_str,"\n");
        String[] t_flines=bb_std_lang.sliceArray(t_lines,1);
        String[] t_rows=t_flines;
        int t_index=0;
        while(t_index<bb_std_lang.length(t_rows)){
            String t_fline=t_rows[t_index];
            t_index+=1;
            // Any line containing "//" ends the data, so rows after it are never read.
            if(t_fline.indexOf("//")!=-1){
                break;
            }
            String[] t_fields=bb_std_lang.split(t_fline,"\t");
            m_CreateNation(t_fields);
        }
        bb_various.g_Applog("Loaded "+String.valueOf(m_glist.p_Size())+" nations");
        // Names are applied only after every nation has been created, because the overlay walks
        // m_glist.
        m_LoadNames();
        if(t_loadAvailable){
            m_LoadAvailableNations();
        }
        bb_std_lang.forceGC();
        return 0;
    }
    /**
     * The header row of Nation_Trans.txt holds a language code per column, and t_i becomes the
     * column of the player's code. Data row n then supplies columns t_i, t_i+1 and t_i+2 as name,
     * TLA and nationality for the nth nation. For example, a code in column 4 reads name from 4,
     * TLA from 5 and nationality from 6.
     */
    public static int m_LoadNames(){
        String t_nationcode=c_TLocale.m_GetNationCode(c_TPlayer.m_opLanguage);
        bb_various.g_Applog("TNation.LoadNames("+t_nationcode+")");
        String t_str=bb_app.g_LoadString("MyData/Languages/Nation_Trans.txt");
        int t_i=0;
        String[] t_strarr=bb_std_lang.split(t_str,"\n");
        // With no lines to read, every nation keeps the values from Nations.txt.
        if(t_strarr.length==0){
            bb_various.g_Applog("Cannot load Nation_Trans.txt");
            return 0;
        }
        t_strarr=bb_std_lang.split(t_strarr[0],"\t");
        String[] t_codes=t_strarr;
        int t_index=0;
        while(t_index<bb_std_lang.length(t_codes)){
            String t_s=t_codes[t_index];
            t_index+=1;
            if(t_s.trim().compareTo(t_nationcode)==0){
                bb_various.g_Applog(t_nationcode);
                break;
            }
            t_i+=1;
        }
        // If t_i ran past the last header column, no code matched, and nothing is changed.
        if(t_i>=bb_std_lang.length(bb_std_lang.split(bb_std_lang.split(t_str,"\n")[0],"\t"))){
            return 0;
        }
        String[] t_fline=bb_std_lang.split(t_str,"\n");
        t_fline=bb_std_lang.sliceArray(t_fline,1);
        int t_line=0;
        c_IDepEnumerator7 t_enumerator=m_glist.p_ObjectEnumerator();
        while(t_enumerator.p_HasNext()){
            c_TNation t_p=t_enumerator.p_NextObject();
            String[] t_5str=bb_std_lang.split(t_fline[t_line],"\t");
            // A row whose first field is exactly "//" stops the overlay, so the nations after it
            // keep their original text.
            if(t_5str[0].compareTo("//")==0){
                break;
            }
            t_p.m_name=t_5str[t_i].trim();
            t_p.m_tla=t_5str[t_i+1].trim();
            t_p.m_nationality=t_5str[t_i+2].trim();
            if(m_DoTLAClamp()){
                // Only TLAs longer than six characters are cut to six and uppercased for the
                // player's language; shorter ones keep their case.
                if(t_p.m_tla.length()>6){
                    t_p.m_tla=c_TLocale.m_ToUpper(bb_std_lang.slice(t_p.m_tla,0,6),c_TPlayer.m_opLanguage);
                }
            }
            bb_various.g_Applog(t_p.m_name+" : "+t_p.m_tla+" : "+t_p.m_nationality);
            t_line+=1;
        }
        return 0;
    }
    /**
     * Linear scan that returns the first nation with the id, or null if the list is absent or has
     * no such id.
     */
    public static c_TNation m_SelectById(int t_id){
        if(m_glist==null){
            return null;
        }
        c_IDepEnumerator7 t_enumerator=m_glist.p_ObjectEnumerator();
        while(t_enumerator.p_HasNext()){
            c_TNation t_obj=t_enumerator.p_NextObject();
            if(t_obj.m_id==t_id){
                return t_obj;
            }
        }
        return null;
    }
    /**
     * Returns a new list of the same nation objects, in m_glist order.
     */
    public static c_ArrayList12 m_SelectListByContinent(int t_cid){
        bb_various.g_Applog("SelectListByContinent:"+String.valueOf(t_cid));
        c_ArrayList12 t_list=new c_ArrayList12().m_ArrayList_new();
        c_IDepEnumerator7 t_enumerator=m_glist.p_ObjectEnumerator();
        while(t_enumerator.p_HasNext()){
            c_TNation t_t=t_enumerator.p_NextObject();
            if(t_t.m_continent==t_cid){
                t_list.p_AddLast20(t_t);
            }
        }
        return t_list;
    }
    /**
     * Sets the shared key that p_Compare8 reads. For key 4, every nation first draws a fresh
     * random number, so the sort order is reshuffled on each call.
     */
    public static int m_SortListBy(int t_srt,boolean t_descending){
        c_TBase_Team.m_sortby=t_srt;
        if(t_srt==4){
            c_IDepEnumerator7 t_enumerator=m_glist.p_ObjectEnumerator();
            while(t_enumerator.p_HasNext()){
                c_TNation t_t=t_enumerator.p_NextObject();
                t_t.m_randno=(int)bb_random.g_Rnd3((float)(9999));
            }
        }
        m_glist.p_Sort2(t_descending,null);
        return 0;
    }
    @Override
    public final int p_Compare8(Object t_O){
        if(t_O==(this)){
            return 0;
        }
        if(c_TBase_Team.m_sortby==2){
            if(bb_std_lang.as(c_TNation.class,t_O).m_tla.compareTo(m_tla)<0){
                return 1;
            }
            if(bb_std_lang.as(c_TNation.class,t_O).m_tla.compareTo(m_tla)>0){
                return -1;
            }
        }else{
            if(c_TBase_Team.m_sortby==9){
                if(bb_std_lang.as(c_TNation.class,t_O).m_strength<m_strength){
                    return 1;
                }
                if(bb_std_lang.as(c_TNation.class,t_O).m_strength>m_strength){
                    return -1;
                }
            }else{
                if(c_TBase_Team.m_sortby==14){
                    if(bb_std_lang.as(c_TNation.class,t_O).m_strength>m_strength+bb_random.g_Rnd3((float)(5))){
                        return 1;
                    }
                    if(bb_std_lang.as(c_TNation.class,t_O).m_strength<m_strength-bb_random.g_Rnd3((float)(5))){
                        return -1;
                    }
                    if(bb_std_lang.as(c_TNation.class,t_O).m_randno>m_randno){
                        return 1;
                    }
                    if(bb_std_lang.as(c_TNation.class,t_O).m_randno<m_randno){
                        return -1;
                    }
                }else{
                    if(c_TBase_Team.m_sortby==4){
                        if(bb_std_lang.as(c_TNation.class,t_O).m_randno<m_randno){
                            return 1;
                        }
                        if(bb_std_lang.as(c_TNation.class,t_O).m_randno>m_randno){
                            return -1;
                        }
                    }
                }
            }
        }
        if(m_id>bb_std_lang.as(c_TNation.class,t_O).m_id){
            return 1;
        }
        if(m_id<bb_std_lang.as(c_TNation.class,t_O).m_id){
            return -1;
        }
        return 0;
    }
    /**
     * Counts the competitions in the shared list whose locale is 0, whose based value equals this
     * id and whose duration exceeds 1.
     */
    public final int p_GetLeagueCount(){
        int t_n=0;
        int t_i=0;
        int t_size=c_TCompetition.m_glist.p_Size();
        while(t_i<t_size){
            c_TCompetition t_l=c_TCompetition.m_glist.p_Get6(t_i);
            if(t_l.locale==0 && t_l.based==m_id && t_l.duration>1){
                t_n+=1;
            }
            t_i+=1;
        }
        return t_n;
    }
    @Override
    public final c_ArrayList14 p_GetFixtureList(int t_locale,int t_year){
        c_ArrayList14 t_flist=new c_ArrayList14().m_ArrayList_new();
        c_IDepEnumerator17 t_enumerator=c_TCompetition.m_glist.p_ObjectEnumerator();
        while(t_enumerator.p_HasNext()){
            c_TCompetition t_l=t_enumerator.p_NextObject();
            if(t_l.level==1){
                if(t_locale==-1 || t_l.locale==t_locale){
                    int t_groupno=1;
                    for(int t_i=0;t_i<bb_std_lang.length(t_l.m_teampool);t_i=t_i+1){
                        c_IDepEnumerator10 t_poolEnumerator=t_l.m_teampool[t_i].m_pool.p_ObjectEnumerator();
                        while(t_poolEnumerator.p_HasNext()){
                            c_TTableData t_p=t_poolEnumerator.p_NextObject();
                            if(t_p!=null){
                                if(t_p.m_teamid==m_id){
                                    c_IDepEnumerator9 t_fixtureEnumerator=t_l.m_lfixturelist.p_ObjectEnumerator();
                                    while(t_fixtureEnumerator.p_HasNext()){
                                        c_TFixture t_f=t_fixtureEnumerator.p_NextObject();
                                        if(t_year==0 || c_TMyDate.m_Create(t_f.m_sdate,1,1).p_GetYear()==t_year){
                                            if(t_f.groupno==t_groupno){
                                                if(t_f.hometeam==t_p.m_id || t_f.awayteam==t_p.m_id){
                                                    t_flist.p_AddLast22(t_f);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // The group number advances for every pool, matched or not, so pool index
                        // 0 is group 1.
                        t_groupno=t_groupno+1;
                    }
                }
            }
        }
        t_flist.p_Sort2(false,null);
        return t_flist;
    }
}
