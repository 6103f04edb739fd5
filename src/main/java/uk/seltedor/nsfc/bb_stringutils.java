package uk.seltedor.nsfc;

class bb_stringutils{   //Object
   static String[] g_bufferedParams;
    
    /**
     * Splits the text between the first "(" and the last ")". Example: "f(a,b)" gives ["a","b"].
     */
    public static String [] g_ParseParams( final String dataLine, final String sep){
        
        return bb_std_lang.split(bb_std_lang.slice(dataLine, 
                                                        dataLine.indexOf("(",0)+1, 
                                                        dataLine.lastIndexOf(")", dataLine.length()-1)), sep);
    }
    
    /**
     * Parses "(...)" from ParseBuffer and leaves ParseBuffer.parse on the ")". Only the first char
     * of sep is used. bufferedParams must hold every field.
     */
    public static String[] g_ParseParamsFromBuffer( final String sep){
    int parse=c_ParseBuffer.m_parse;
    int[] activeBuff=c_ParseBuffer.m_activeBuff;
    

        int c=activeBuff[parse];
        
        ///first discard until "("
        while(c!=40 ){
            parse+=1;
            c=activeBuff[parse];
        }
       
        int start=parse+1; ///save the postion
        final char seperator=sep.charAt(0);
        ///now parse until ")"...
        
       
        int r=0;
        while( c!=41) {//)
            parse++;
            c=activeBuff[parse];
            
            if (c==seperator || c==41){  //seperator or ")"
                // An empty field yields the empty string: "(a,,b)" gives ["a","","b"], and "()"
                // gives [""].
                if (parse>start ) {
                    g_bufferedParams[r]=bb_std_lang.fromCharsRange(activeBuff, start, parse);
                } else {
                    g_bufferedParams[r]=bb_empty.g_emptyString;
                }  
                r+=1;
                start=parse+1; ///new start
            }   
        }
        c_ParseBuffer.m_parse=parse;
        
        // only the filled part of the buffer is returned
        return bb_std_lang.sliceArray(g_bufferedParams, 0, r);
                
    }
    /**
     * Takes a tweak given as the phrase's next parameter. Anything else is left in the phrase and
     * null comes back, so the caller can read a literal in its place.
     */
    public static c_TweakValue g_GetTweakUsingParameters( c_Phrase t_p ){
        if (bb_std_lang.as(c_EX_TempTweak.class, t_p.p_GetParameter()) == null) {
            return null;
        }
        return t_p.p_PopTweakValue(null);
    }
}
