/*
 * Redeems text codes against lists kept in tweaks. Active codes live under "RedeemCodes", grouped
 * into packs named by a separator-joined list. Used codes and claimed packs are saved under
 * "RedeemCodesSaved". RedeemCode first handles the special cap-extension code and then checks, in
 * order, bad code, reused code, already claimed pack and the use cap, before recording the claim.
 */
package uk.seltedor.nsfc;

class c_CodeRedeem{
    static String m_CODESEP;
    static int m_RES_OK_PACK;
    static int m_RES_OK_CAP;
    static int m_RES_FAIL_BADCODE;
    static int m_RES_FAIL_CODEUSED;
    static int m_RES_FAIL_PACKUSED;
    static int m_RES_FAIL_LIMIT;
    public static int m_ClaimCapExension(String t_code){
        String t_usedCodes=c_TweakValueString.m_TryGetValue("RedeemCodesSaved","UsedCodes","");
        // Appends with the separator only when the list already has entries, so the first code is
        // stored with no leading separator.
        t_usedCodes+=(t_usedCodes.length()>0 ? m_CODESEP : "")+t_code;
        c_TweakValueString.m_Set("RedeemCodesSaved","UsedCodes",t_usedCodes);
        c_TweakValueFloat.m_Set("RedeemCodesSaved","UseCapDoubled",1.0f);
        return 0;
    }
    /**
     * Records both the code and its pack. HasUsedCode and HasClaimedPack read these two lists
     * later.
     */
    public static int m_ClaimPack(String t_packName,String t_code){
        String t_usedCodes=c_TweakValueString.m_TryGetValue("RedeemCodesSaved","UsedCodes","");
        if(t_usedCodes.length()>0){
            t_usedCodes+=m_CODESEP;
        }
        t_usedCodes+=t_code;
        c_TweakValueString.m_Set("RedeemCodesSaved","UsedCodes",t_usedCodes);
        String t_claimedPacks=c_TweakValueString.m_TryGetValue("RedeemCodesSaved","ClaimedPacks","");
        if(t_claimedPacks.length()>0){
            t_claimedPacks+=m_CODESEP;
        }
        t_claimedPacks+=t_packName;
        c_TweakValueString.m_Set("RedeemCodesSaved","ClaimedPacks",t_claimedPacks);
        return 0;
    }
    public static String m_GetCodePackName(String t_code){
        // The flag picks which list of pack names to search. Each pack name is also a key holding
        // that pack's separator-joined codes. The first pack containing the code is returned, and
        // "" means no pack matched.
        String t_vboxList=c_TweakValueString.m_TryGetValue("RedeemCodes",(m_UseVBox() ? "ActiveCodesVBox" : "ActiveCodes"),"");
        String[] t_vboxArray=bb_std_lang.split(t_vboxList,m_CODESEP);
        for(int t_key=0;t_key<bb_std_lang.length(t_vboxArray);t_key=t_key+1){
            String t_vbox=t_vboxArray[t_key];
            String t_codeList=c_TweakValueString.m_TryGetValue("RedeemCodes",t_vbox,"");
            String[] t_codesArray=bb_std_lang.split(t_codeList,m_CODESEP);
            for(int t_key2=0;t_key2<bb_std_lang.length(t_codesArray);t_key2=t_key2+1){
                String t_checkCode=t_codesArray[t_key2];
                if(t_checkCode.compareTo(t_code)==0){
                    return t_vbox;
                }
            }
        }
        return "";
    }
    public static boolean m_HasClaimedPack(String t_packName){
        String t_claimedList=c_TweakValueString.m_TryGetValue("RedeemCodesSaved","ClaimedPacks","");
        String[] t_claimedArray=bb_std_lang.split(t_claimedList,m_CODESEP);
        for(int t_key=0;t_key<bb_std_lang.length(t_claimedArray);t_key=t_key+1){
            String t_checkPack=t_claimedArray[t_key];
            if(t_packName.compareTo(t_checkPack)==0){
                return true;
            }
        }
        return false;
    }
    public static boolean m_HasReachedPackCap(){
        // A cap of -1 turns the limit off. Once the cap code has been claimed, the cap is doubled,
        // for example 5 becomes 10.
        int t_packCap=(int)(c_TweakValueFloat.m_Get("RedeemCodes","CodeUseCap").m_value);
        if(t_packCap==-1){
            return false;
        }
        if((int)(c_TweakValueFloat.m_Get("RedeemCodesSaved","UseCapDoubled").m_value)==1){
            t_packCap*=2;
        }
        String t_usedCodes=c_TweakValueString.m_TryGetValue("RedeemCodesSaved","UsedCodes","");
        String[] t_usedArray=bb_std_lang.split(t_usedCodes,m_CODESEP);
        // Every recorded code counts toward the cap, including the cap-extension code itself.
        return bb_std_lang.length(t_usedArray)>=t_packCap;
    }
    public static boolean m_HasUsedCode(String t_code){
        String t_usedList=c_TweakValueString.m_TryGetValue("RedeemCodesSaved","UsedCodes","");
        String[] t_usedArray=bb_std_lang.split(t_usedList,m_CODESEP);
        for(int t_key=0;t_key<bb_std_lang.length(t_usedArray);t_key=t_key+1){
            String t_checkCode=t_usedArray[t_key];
            if(t_code.compareTo(t_checkCode)==0){
                return true;
            }
        }
        return false;
    }
    public static int m_IsPackCapCode(String t_code){
        String t_capCode=c_TweakValueString.m_TryGetValue("RedeemCodes","CapExtention","");
        if(t_code.compareTo(t_capCode)==0){
            return 1;
        }
        return 0;
    }
    public static int m_RedeemCode(String t_code){
        // The cap code is handled before the pack lookup, so it needs no entry in any pack list.
        if(m_IsPackCapCode(t_code)!=0){
            if(m_HasUsedCode(t_code)){
                return m_RES_FAIL_CODEUSED;
            }
            m_ClaimCapExension(t_code);
            return m_RES_OK_CAP;
        }
        String t_vbox=m_GetCodePackName(t_code);
        if(t_vbox.length()==0){
            return m_RES_FAIL_BADCODE;
        }
        if(m_HasUsedCode(t_code)){
            return m_RES_FAIL_CODEUSED;
        }
        // Each pack can be claimed once, even through a different code from the same pack.
        if(m_HasClaimedPack(t_vbox)){
            return m_RES_FAIL_PACKUSED;
        }
        if(m_HasReachedPackCap()){
            return m_RES_FAIL_LIMIT;
        }
        m_ClaimPack(t_vbox,t_code);
        return m_RES_OK_PACK;
    }
    public static boolean m_UseVBox(){
        // Only an exact value of 1.0 selects the alternate code lists.
        return c_TweakValueFloat.m_Get("RedeemCodes","UseVBox").m_value==1.0f;
    }
}
