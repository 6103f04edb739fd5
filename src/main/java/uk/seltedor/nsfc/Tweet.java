/*
 * Queues tweet-style message pop-ups in a singly linked list rooted at the static m_head. m_Spawn
 * appends a tweet and shows it when it becomes head, unless a quick message is up; m_UpdateAll
 * shows such a delayed head once the quick message clears, then pumps the head. p_Show fills
 * shared tweak values and sets BringOn to 1, and p_Pump3 hands over to the next tweet once
 * OnScreen plus BringOn falls to zero.
 */
package uk.seltedor.nsfc;

class Tweet{
    c_Messages m_msg=null;
    Tweet m_nxt=null;
    
    public final Tweet m_Tweet_new(c_Messages t_msg){
        m_msg=t_msg;
        return this;
    }
    
    public final Tweet m_Tweet_new2(){
        return this;
    }
 
    /**
     * Set when the head arrived during a quick message and still awaits p_Show.
     */
    static boolean m_headShowDelayed;

    /**
     * Every sender panel is hidden first so only the one chosen below stays visible.
     */
    public final int p_Show(){
        c_Person t_person=m_msg.personFrom;
        String t_personName=t_person.p_GetName3(true,false);
        String t_personPhoto=bb_empty.g_emptyString;
        UITweet.m_playerRootGadget.p_Hide();
        UITweet.m_fanRootGadget.p_Hide();
        UITweet.m_pressRootGadget.p_Hide();
        UITweet.m_sponsorRootGadget.p_Hide();
        UITweet.m_faceRootGadget.p_Hide();
        UITweet.m_cardFaceGadget.p_Hide();
        UITweet.m_characterFaceGadget.p_Hide();
        int t_personType=t_person.p_GetPersonType();
        if(t_personType==1){
            UITweet.m_playerRootGadget.p_Show();
        }else{
            if(t_personType==3){
                c_Person_Character t_character=(c_Person_Character)t_person;
                t_personPhoto=t_character.p_GetImageRef();
                int t_charType=t_character.m_chartype;
                if(t_charType==2){
                    UITweet.m_fanRootGadget.p_Show();
                }else if(t_charType==3){
                    UITweet.m_pressRootGadget.p_Show();
                }else if(t_charType==5){
                    c_GGadget t_sponsorGadg=UITweet.m_sponsorRootGadget.p_CreateDisposableSubGadget("Logo",0,0);
                    int t_sNum=-1;
                    // The sponsor number is read between "$num" plus the separator and the next
                    // separator: a value of 7 picks the name CSPONSORNAME_7 and the logo
                    // Sponsor_7, while a missing marker leaves -1 and hides the logo.
                    String t_data_id="$num"+bb_class_message.g_CMESSAGESTRING_SEPERATOR;
                    int t_idx=m_msg.text.indexOf(t_data_id,0);
                    if(t_idx>=0){
                        int t_start=t_idx+t_data_id.length();
                        int t_end=m_msg.text.indexOf(bb_class_message.g_CMESSAGESTRING_SEPERATOR,t_start);
                        if(t_end>=0){
                            t_sNum=bb_numberparser.g_TryStrToInt(c_TextLTR.m_LTR(bb_std_lang.slice(m_msg.text,t_start,t_end)));
                        }
                    }
                    if(t_sNum>=0){
                        t_personName=bb_class_locale.g_LText("CSPONSORNAME_"+String.valueOf(t_sNum),false,bb_class_locale.g_LLCODE_NONE);
                        t_sponsorGadg.p_SetElementImage(0,"Sponsor_"+String.valueOf(t_sNum));
                        t_sponsorGadg.p_Show();
                        t_personPhoto=bb_empty.g_emptyString;
                    }else{
                        t_sponsorGadg.p_Hide();
                    }
                    UITweet.m_sponsorRootGadget.p_Show();
                }
            }
            // Every non-player sender is dropped here, so only players get the card face and
            // others fall back to a photo, if any.
            t_person=null;
        }
        if(t_person!=null){
            c_GameCards t_gameCards=c_GameCards.get();
            t_gameCards.setPerson("TweetMessage",t_person,Tweet.m_SHELL,false);
            UITweet.m_faceRootGadget.p_Show();
            UITweet.m_cardFaceGadget.p_Show();
        }else if(t_personPhoto.compareTo(bb_empty.g_emptyString)!=0){
            UITweet.m_characterFaceGadget.p_SetElementImage(1,t_personPhoto);
            UITweet.m_faceRootGadget.p_Show();
            UITweet.m_characterFaceGadget.p_Show();
        }
        bb_generated.g_tTweet_PlayerName.m_value=t_personName;
        bb_generated.g_tTweet_Message.m_value=m_msg.localisedTextStripped;
        bb_generated.g_tTweet_Tag.m_value=m_msg.text;
        bb_generated.g_tTweet_BringOn.m_value=1.0f;
        return 0;
    }
    
    static String m_SHELL;
    static String m_ID;
    
    /**
     * Returns the head to keep: itself while on screen or while a quick message blocks, otherwise
     * the next tweet after showing it, or null when none is queued.
     */
    public final Tweet p_Pump3(){
        if(bb_generated.g_tTweet_OnScreen.m_value+bb_generated.g_tTweet_BringOn.m_value>0.0f){
            if(m_nxt!=null && !c_TQuickMessage.m_IsMessageActive()){
                // Pending is raised only when a follow-up exists and no quick message is active.
                bb_generated.g_tTweet_Pending.m_value=1.0f;
            }else{
                bb_generated.g_tTweet_Pending.m_value=0.0f;
            }
        }else if(c_TQuickMessage.m_IsMessageActive()){
            return this;
        }else{
            Tweet t_next=m_nxt;
            if(t_next!=null){
                t_next.p_Show();
            }
            return m_nxt;
        }
        return this;
    }
    
    public static boolean m_IsActive(){
        return bb_generated.g_tTweet_OnScreen.m_value+bb_generated.g_tTweet_BringOn.m_value>0.0f;
    }
    
    static Tweet m_head;
    
    public static int m_Init(){
        c_GShell.m_SetActive(Tweet.m_SHELL,Tweet.m_ID,false,true);
        return 0;
    }
    
    public static int m_UpdateAll(){
        if(m_headShowDelayed && !c_TQuickMessage.m_IsMessageActive()){
            // Showing first sets BringOn, so the pump below keeps this tweet as head.
            Tweet.m_head.p_Show();
            m_headShowDelayed=false;
        }
        Tweet t_head=Tweet.m_head;
        if(t_head!=null){
            Tweet.m_head=t_head.p_Pump3();
        }
        return 0;
    }
    
    public static int m_Spawn(c_Messages t_msg){
        Tweet t_new=new Tweet().m_Tweet_new(t_msg);
        Tweet t_hd=Tweet.m_head;
        if(t_hd!=null){
            // No tail pointer is kept, so appending walks the list.
            while(t_hd.m_nxt!=null){
                t_hd=t_hd.m_nxt;
            }
            t_hd.m_nxt=t_new;
        }else{
            Tweet.m_head=t_new;
            if(!c_TQuickMessage.m_IsMessageActive()){
                Tweet.m_head.p_Show();
                m_headShowDelayed=false;
            }else{
                m_headShowDelayed=true;
            }
        }
        return 0;
    }
}
