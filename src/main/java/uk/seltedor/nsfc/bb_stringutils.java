package uk.seltedor.nsfc;

class StringUtils{   //Object
   static String[] bufferedParams;
    
    /**
     * Splits the text between the first "(" and the last ")". Example: "f(a,b)" gives ["a","b"].
     */
    public static String [] parseParams( final String dataLine, final String sep){
        
        return bb_std_lang.split(bb_std_lang.slice(dataLine, 
                                                        dataLine.indexOf("(",0)+1, 
                                                        dataLine.lastIndexOf(")", dataLine.length()-1)), sep);
    }
    
    /**
     * Parses "(...)" from ParseBuffer and leaves ParseBuffer.parse on the ")". Only the first char
     * of sep is used. bufferedParams must hold every field.
     */
    public static String[] parseParamsFromBuffer( final String sep){
    int parse=ParseBuffer.parse;
    int[] activeBuff=ParseBuffer.activeBuff;
    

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
                    bufferedParams[r]=bb_std_lang.fromCharsRange(activeBuff, start, parse);
                } else {
                    bufferedParams[r]=bb_empty.g_emptyString;
                }  
                r+=1;
                start=parse+1; ///new start
            }   
        }
        ParseBuffer.parse=parse;
        
        // only the filled part of the buffer is returned
        return (String[]) bb_std_lang.sliceArray(bufferedParams, 0, r);
                
    }
}
