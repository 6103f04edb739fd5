/*
 * Holds the global language state as static fields. m_SetUp picks a language and fills
 * m_mapLanguages from a tab-separated column file, then loads the token table and vowel list
 * through m_SetUpTokens, then reloads glyphs and name mappings. m_ReplaceTokens2 swaps <token>
 * markers in text for forms chosen by whether the next letter is a vowel. m_ToUpper uses the
 * per-language exception tables from m_LoadUpperLowerChars, so those tables must be loaded before
 * any uppercasing, including token capitalisation.
 */
package uk.seltedor.nsfc;

class c_TLocale{
    static c_StringMap6 m_mapTokens;
    static boolean m_devModeForGlyphAdjustment = false;
    static c_StringMap13 m_mapLanguages;
    static int m_selectedLang = 0;
    static String m_upperLowerChars;
    /**
     * Maps a language index 0..14 to a file code. Any other value, including 15, falls back to
     * "en".
     */
    public static String m_GetNationCode(int t_l){
        if(t_l==0){
            return "en";
        }
        if(t_l==1){
            return "tr";
        }
        if(t_l==2){
            return "br";
        }
        if(t_l==3){
            return "it";
        }
        if(t_l==4){
            return "es";
        }
        if(t_l==5){
            return "pl";
        }
        if(t_l==6){
            return "de";
        }
        if(t_l==7){
            return "fr";
        }
        if(t_l==8){
            return "pt";
        }
        if(t_l==9){
            return "ru";
        }
        if(t_l==10){
            return "ja";
        }
        if(t_l==11){
            return "ko";
        }
        if(t_l==12){
            return "ch";
        }
        if(t_l==13){
            return "fa";
        }
        if(t_l==14){
            return "ar";
        }
        return "en";
    }
    public static void m_ReloadGlyphsData(){
        // Skipped in dev mode so that glyph data being adjusted by hand is not overwritten, and
        // skipped when no language is selected (-1).
        if(m_devModeForGlyphAdjustment){
            return;
        }
        if(m_selectedLang!=-1){
            FontManagerFR.m_GetFR().readGlyphsDataFromFile("monkey://data/Fonts/Glyphs/"+m_GetNationCode(m_selectedLang)+"_glyphs.bin");
        }
    }
    public static String m_CleanLTR(String t_s){
        // Only languages 13 and 14 ("fa" and "ar") get tags and direction marks stripped; all
        // other text passes through unchanged.
        if(m_selectedLang==13 || m_selectedLang==14){
            return c_TextLTR.m_StripTagsAndLTR(t_s);
        }
        return t_s;
    }
    /**
     * Walks the token tree in order: left subtree, then right subtree, then this node. Each node
     * replaces every occurrence of its key in the text. Matching runs on a lower-cased copy that
     * is rebuilt after each replacement, so offsets stay aligned with t_txt.
     */
    public static String m_ReplaceTokens(String t_txt,c_Node11 t_c){
        if(t_c.m_left!=null){
            t_txt=m_ReplaceTokens(t_txt,t_c.m_left);
        }
        if(t_c.m_right!=null){
            t_txt=m_ReplaceTokens(t_txt,t_c.m_right);
        }
        String t_token=t_c.p_Key();
        int t_len=t_token.length();
        String t_substt=t_txt.toLowerCase();
        String t_repl=bb_empty.g_emptyString;
        int t_ind=t_substt.indexOf(t_token,0);
        while(t_ind>=0){
            int t_off=0;
            while(true){
                int t_end=t_ind+t_len;
                // the first character after the token, skipping spaces and apostrophes, picks the form
                char t_chr=t_txt.charAt(t_end+t_off);
                if(t_chr!=' ' && t_chr!='\''){
                    if(m_IsAVowel2(t_chr)==0){
                        // The replacement is the map value before a non-vowel and the token itself
                        // before a vowel. Example: with token "<a>" and text "<A> apple", the
                        // space is skipped, 'a' is a vowel, and "<a>" is kept.
                        t_repl=t_c.p_Value();
                    }else{
                        t_repl=t_token;
                    }
                    // Drops the first and last characters, which removes the angle brackets; "<a>"
                    // becomes "a".
                    t_repl=bb_std_lang.slice(t_repl,1,t_repl.length()-1);
                    // If the text's character after '<' differs from the token's, the marker was
                    // written with a different case, so the first letter is uppercased. In the
                    // example, 'A' differs from 'a', which gives "A apple".
                    if((int)(t_txt.charAt(t_ind+1))!=(int)(t_token.charAt(1))){
                        t_repl=m_ToUpper(String.valueOf(t_repl.charAt(0)),c_TPlayer.m_opLanguage)+bb_std_lang.slice(t_repl,1);
                    }
                    t_txt=bb_std_lang.slice(t_txt,0,t_ind)+t_repl+bb_std_lang.slice(t_txt,t_end);
                    t_substt=t_txt.toLowerCase();
                    // The search resumes at the replaced position, so text that a replacement
                    // inserts there is scanned again for the same token.
                    t_ind=t_substt.indexOf(t_token,t_ind);
                    break;
                }
                t_off+=1;
            }
        }
        return t_txt;
    }
    public static String m_ReplaceTokens2(String t_txt){
        if(m_mapTokens.m_root!=null){
            // The tree walk is skipped unless a token table exists and the text contains both '<'
            // and '>'.
            if(t_txt.indexOf("<",0)!=-1 && t_txt.indexOf(">",0)!=-1){
                t_txt=m_ReplaceTokens(t_txt,m_mapTokens.m_root);
            }
        }
        return t_txt;
    }
    static String[] m_vowels;
    static int m_vowelsLength;
    /**
     * Returns 1 if the lower-cased letter equals any entry in the vowel list, otherwise 0. The
     * list must be loaded by m_SetUpTokens first.
     */
    public static int m_IsAVowel(String t_letter){
        t_letter=t_letter.toLowerCase();
        for(int t_i=0;t_i<m_vowelsLength;t_i=t_i+1){
            if(t_letter.compareTo(m_vowels[t_i])==0){
                return 1;
            }
        }
        return 0;
    }
    public static int m_IsAVowel2(int t_charCode){
        return m_IsAVowel(String.valueOf((char)t_charCode));
    }
    public static void m_SetUpTokens(String t_lang,boolean t_vowelsOnly){
        // The token map is replaced on every call, so a failed load leaves it empty rather than
        // keeping the previous language's tokens.
        m_mapTokens=new c_StringMap6().m_StringMap_new();
        String t_str=bb_app.g_LoadString("MyData/Languages/Tokens/"+t_lang+".txt");
        // A missing file for a language other than English falls back to the English vowels only,
        // which leaves the token map empty. A missing "en" file is not retried.
        if(t_str.compareTo(bb_empty.g_emptyString)==0 && t_lang.compareTo("en")!=0){
            m_SetUpTokens("en",true);
            return;
        }
        String[] t_lines=bb_std_lang.split(t_str,"\n");
        t_lines=bb_std_lang.sliceArray(t_lines,1);
        m_vowels=bb_std_lang.split(t_lines[0],"\t");
        m_vowelsLength=bb_std_lang.length(m_vowels);
        if(t_vowelsOnly){
            return;
        }
        // Skips the vowel line and one more line, so token pairs begin at the fourth line of the
        // file.
        t_lines=bb_std_lang.sliceArray(t_lines,2);
        for(int t_x=0,t_count=bb_std_lang.length(t_lines);t_x<t_count;t_x=t_x+1){
            String t_line=t_lines[t_x];
            String[] t_chunk=bb_std_lang.split(t_line,"\t");
            // A line with fewer than two tab fields is ignored. Field 0 is the key and field 1 is
            // the replacement.
            if(bb_std_lang.length(t_chunk)>1){
                m_mapTokens.p_Set19(t_chunk[0],t_chunk[1]);
            }
        }
    }
    static c_StringBuilder m_touppersb;
    static c_IntMap9 m_upperLowerExceptions;
    public static void m_LoadUpperLowerChars(){
        m_upperLowerExceptions=new c_IntMap9().m_IntMap_new();
        // Builds a table for each index 0..15. Each table is registered even when its file is
        // empty, so m_ToUpper always finds a table for these codes. Index 15 resolves to the "en"
        // file.
        for(int t_i=0;t_i<=15;t_i=t_i+1){
            c_IntMap8 t_exceptionsLang=new c_IntMap8().m_IntMap_new();
            m_upperLowerExceptions.p_Set43(t_i,t_exceptionsLang);
            String t_str=bb_app.g_LoadString("MyData/Languages/"+m_GetNationCode(t_i)+"_LowerUpperChars.txt");
            if(t_str.compareTo(bb_empty.g_emptyString)!=0){
                String[] t_csv_lines=bb_std_lang.split(t_str,"\r\n");
                for(int t_x=1,t_count=bb_std_lang.length(t_csv_lines);t_x<t_count;t_x=t_x+1){
                    String t_one_line=t_csv_lines[t_x];
                    if(t_one_line.compareTo(bb_empty.g_emptyString)!=0){
                        String[] t_line=bb_std_lang.split(t_one_line,"\t");
                        // The first character of field 0 is the key, and field 1 is the uppercase
                        // text used for it.
                        t_exceptionsLang.p_Set6(bb_std_lang.toChars(t_line[0])[0],t_line[1]);
                    }
                }
            }
        }
    }
    public static String m_ToUpper(String t_txt,int t_exceptionsLangCode){
        c_IntMap8 t_exceptionsLang=m_upperLowerExceptions.p_Get6(t_exceptionsLangCode);
        int t_src_len=t_txt.length();
        String t_upperLetter="";
        // Reuses one shared builder, which is reset here. Overlapping calls would mix their
        // output.
        m_touppersb.p_Length(0);
        for(int t_x=0;t_x<t_src_len;t_x=t_x+1){
            int t_chr=(int)(t_txt.charAt(t_x));
            t_upperLetter=t_exceptionsLang.p_Get6(t_chr);
            // An empty lookup result means there is no exception, so the code falls back to Java's
            // toUpperCase. That call can return more than one character for some letters.
            if(t_upperLetter.length()==0){
                m_touppersb.p_Append2(String.valueOf((char)t_chr).toUpperCase());
            }else{
                m_touppersb.p_Append2(t_upperLetter);
            }
        }
        return m_touppersb.p_ToString2();
    }
    /**
     * Maps specific database nation codes to language indices. Codes 101 and 102 both give 11, and
     * index 13 is never returned. Any unlisted code gives 0.
     */
    public static int m_NationDBToNationCode(int t_dbCode){
        if(t_dbCode==193){
            return 1;
        }
        if(t_dbCode==28){
            return 2;
        }
        if(t_dbCode==95){
            return 3;
        }
        if(t_dbCode==175){
            return 4;
        }
        if(t_dbCode==150){
            return 5;
        }
        if(t_dbCode==75){
            return 6;
        }
        if(t_dbCode==71){
            return 7;
        }
        if(t_dbCode==151){
            return 8;
        }
        if(t_dbCode==156){
            return 9;
        }
        if(t_dbCode==97){
            return 10;
        }
        if(t_dbCode==101){
            return 11;
        }
        if(t_dbCode==102){
            return 11;
        }
        if(t_dbCode==42){
            return 12;
        }
        if(t_dbCode==163){
            return 14;
        }
        return 0;
    }
    /**
     * Resolves each "<s>" marker after a word into a possessive ending. The marker is removed, and
     * "s" is added unless the word already ends in 's'.
     */
    public static String m_CheckApostropheS(String t_txt){
        int t_ind=t_txt.indexOf("<s>",0);
        while(t_ind>0){
            int t_chr=(int)(t_txt.charAt(t_ind-1));
            // Character 39 is the apostrophe. The check then looks past it, so "James'<s>" leaves
            // "James'" unchanged while "Tom'<s>" becomes "Tom's".
            if(t_chr==39){
                t_chr=(int)(t_txt.charAt(t_ind-2));
            }
            String t_replaceWith=bb_std_lang.slice(t_txt,0,t_ind);
            if(t_chr!=115){
                t_replaceWith=t_replaceWith+"s";
            }
            t_txt=t_replaceWith+bb_std_lang.slice(t_txt,t_ind+3);
            // The search restarts at the same index, because the marker has been removed from the
            // text.
            t_ind=t_txt.indexOf("<s>",t_ind);
        }
        return t_txt;
    }
    public static int m_SetUp(int t_l,int t_female){
        String t_nation=m_GetNationCode(t_l);
        m_selectedLang=t_l;
        // Languages 13 and 14 switch text into right-to-left mode. The setting records this as 1
        // or 0.
        if(t_l==13 || t_l==14){
            c_TextLTR.m_IsCurrentLanguageRTL(true);
            bb_generated.g_tSettings_UsingLTRText.m_value=1.0f;
        }else{
            c_TextLTR.m_IsCurrentLanguageRTL(false);
            bb_generated.g_tSettings_UsingLTRText.m_value=0.0f;
        }
        bb_std_lang.print(" --- TLocale::SetUp >> "+String.valueOf(t_l)+" ("+t_nation+"), fem: ["+String.valueOf(t_female)+"] LTR: ["+String.valueOf(bb_generated.g_tSettings_UsingLTRText.m_value)+"]");
        // The listener key is "<code>_f" or "<code>_m". It is built from the requested language
        // before any fallback, and the cloud provider gets the same key.
        c_TLocaleListener.m_key=t_nation;
        if(t_female==1){
            c_TLocaleListener.m_key+="_f";
        }else{
            c_TLocaleListener.m_key+="_m";
        }
        c_CloudLocaleProvider.m_key=c_TLocaleListener.m_key;
        bb_various.g_Applog("TLocale.SetUp("+t_nation+")");
        m_mapLanguages=new c_StringMap13().m_StringMap_new();
        String t_localeFileContents=bb_app.g_LoadString("MyData/Languages/"+t_nation+".txt");
        String[] t_languages=bb_std_lang.split(t_localeFileContents,"\n");
        // An empty language file falls back to English. The tokens, column lookup and map are then
        // built from the English file.
        if(t_localeFileContents.compareTo(bb_empty.g_emptyString)==0){
            t_localeFileContents=bb_app.g_LoadString("MyData/Languages/en.txt");
            t_languages=bb_std_lang.split(t_localeFileContents,"\n");
            t_nation="en";
        }
        m_SetUpTokens(t_nation,false);
        if(t_female==1){
            t_nation+="_female";
        }
        // The header row names one column per language. The code looks for the code, or the code
        // plus "_female", and t_index ends at that column's position.
        String[] t_lang1=bb_std_lang.split(t_languages[0],"\t");
        int t_index=0;
        int t_i=0;
        while(t_i<bb_std_lang.length(t_lang1)){
            String t_lang=t_lang1[t_i];
            t_i=t_i+1;
            if(t_lang.trim().compareTo(t_nation)==0){
                bb_various.g_Applog(t_nation);
                break;
            }
            t_index=t_index+1;
        }
        // If no header column matched, the loop has counted past the end, so column 1 is used.
        if(t_index>=bb_std_lang.length(bb_std_lang.split(t_languages[0],"\t"))){
            t_index=1;
        }
        bb_std_lang.print("index="+String.valueOf(t_index));
        String[] t_lines=bb_std_lang.sliceArray(t_languages,1);
        int t_j=0;
        while(t_j<bb_std_lang.length(t_lines)){
            String t_line=t_lines[t_j];
            t_j=t_j+1;
            t_line=bb_std_lang.replace(t_line,"\r",bb_empty.g_emptyString);
            if(t_line.compareTo(bb_empty.g_emptyString)==0){
                continue;
            }
            String[] t_elements=bb_std_lang.split(t_line,"\t");
            // Rows too short to reach the chosen column are logged and skipped. Each kept row maps
            // field 0 to the cleaned text in that column.
            if(bb_std_lang.length(t_elements)>t_index){
                m_mapLanguages.p_Set46(t_elements[0],(new StringObject().init(m_CleanLTR(t_elements[t_index]))));
            }else{
                bb_std_lang.print("Error in lang file:"+t_line);
            }
        }
        bb_various.g_Applog("LangTest:"+bb_class_locale.g_GetLocaleText("Girlfriend"));
        // Runs after the map is filled, so glyphs, name mappings and the assistant's name use the
        // new language.
        m_ReloadGlyphsData();
        c_NameMappings.m_ReloadMappings(m_selectedLang);
        c_Person_Character.m_RenameAssistant(bb_gamestate.g_assistant);
        return 0;
    }
}
