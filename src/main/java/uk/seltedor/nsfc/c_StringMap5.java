/*
 * String-keyed map over c_Map7 with lookups that build no substrings. The Range methods find the
 * node whose key equals a slice of the text, and the MatchingAt methods find a node whose whole
 * key occurs at a given position. Both record the key length in m_matchedLen, so a caller can step
 * past the matched text.
 */
package uk.seltedor.nsfc;

class c_StringMap5 extends c_Map7{
    public final c_StringMap5 m_StringMap_new() {
        super.m_Map_new();
        return this;
    }

    int m_matchedLen=0;
    /**
     * Walks down from m_root comparing node key chars with key[s..e). A mismatch steers right when
     * the node char is smaller and left when it is larger. A slice shorter than the node key
     * steers left, and a node key that is a proper prefix of the slice steers right. For example,
     * slice "abc" at node "ab" goes right and slice "a" goes left. s and e must lie within key.
     */
    public final c_Node8 p_GetNodeMatchingRange(final String key, final int s, final int e) {
       c_Node8 oid=m_root;
       int i=0,
           n=0;
       final int l=e-s;
      
       m_matchedLen=0;
       while (oid!=null){
            n = oid.m_key.length();
            for(i=0;i<n;i++){
               if (i<l){
                    final int c=oid.m_key.charAt(i)- key.charAt(s+i);
                          if(c<0){ oid= oid.m_right; break; }
                     else if(c>0){ oid= oid.m_left;; break; }
                    
                } else { oid= oid.m_left; break; }
            }
            if(i==n){
                if(i==l) {m_matchedLen=n;return oid; }
                else     { oid= oid.m_right; }
            }
        }
        return null;
    }

    /**
     * Same walk over an int array, comparing each node char with key[s+i]. Unlike the String form,
     * this sets m_matchedLen only on a hit.
     */
    public final c_Node8 p_GetNodeMatchingRange2( final int [] key, final int s, final int e) {
       c_Node8 oid=m_root;
       int i=0,
           n=0;
       final int l=e-s;
       
       while( oid!=null ){
            n = oid.m_key.length();
            for(i=0;i<n;i++){
                if (i<l){
                    final int c=oid.m_key.charAt(i)-key[s+i];
                    if (c<0){ oid=oid.m_right; break; }
                    if (c>0){ oid=oid.m_left; break; }
                } else{ oid=oid.m_left; break; }
            }  
            if (i==n){
                if( i==l )  {m_matchedLen=n;return oid;}
                else oid= oid.m_right;
            }
        }
        return null;
    }
   
    public final c_Node8 p_GetNodeMatchingRange3( final c_SplitString ss){
        return p_GetNodeMatchingRange(ss.m_str, ss.m_s, ss.m_e);
    }
    
    
    
   /**
    * Matches a node key that occurs in key at pos, and text may follow the match. Running off the
    * end of key steers left. Chars compare as in the Range walk, and the first node whose every
    * char matches is returned. For example, text "Float:x" at 0 matches node "Float" with
    * m_matchedLen 5. At a node "Floats", 's' minus ':' is positive, so the walk goes left.
    */
   public final c_Node8 p_GetNodeMatchingAt(String key, int pos) {
       c_Node8 oid=m_root;
       int i=0,
           l=0,
           c;
     
      m_matchedLen=0;
      while( oid!=null ){
            l=oid.m_key.length();
            for(i=0;i<l;i++){
               int p=pos+i;
				if (p>=key.length()) {  oid=oid.m_left;  break ; } //only match if full part 
               
               c=(int)oid.m_key.charAt(i)- (int)key.charAt(p);
                if (c<0){ oid=oid.m_right; break; }
                if (c>0){ oid=oid.m_left; break; }
                if (i==l-1){
                    if (c==0){  m_matchedLen=l; return oid; }
                    else  oid=oid.m_right;
                }
            }            
        }
        return null;
    }
    

     /**
      * Here e is an absolute end index into key, not a length, so only key[s..e) can match.
      */
     public final c_Node8 p_GetNodeMatchingAt2( final int [] key, final int s, final int e) {
       c_Node8 oid=m_root;
       int n=0,
           i=0;
       final int l=e;
       
       m_matchedLen=0;
       while( oid!=null ){
            n = oid.m_key.length();
            
            for(i=0;i<n;i++){
                final int p=s+i;
				if (p>=l){ oid=oid.m_left; break; } //only match if full part 
                
                final int c=(int)oid.m_key.charAt(i)- key[p];
                if (c<0){ oid=oid.m_right; break; }
                if (c>0){ oid=oid.m_left; break; }
                if (i==n-1){
                    m_matchedLen=n;
                    return oid;
                }
            }
        }
        return null;
    }
     
  
   @Override public final int p_Compare( final String lhs, final String rhs) {
     return lhs.compareTo(rhs);        
   }  
     
   /**
    * Value of the node found by p_GetNodeMatchingAt, or null when no node matches. m_matchedLen
    * says how many chars were matched.
    */
   public final Object p_GetMatchingAt( final String key, final int s) {
         c_Node8 n=p_GetNodeMatchingAt(key, s);
         if (n!=null){ return (n).m_value; }
         return null;
     }

   public final Object p_GetMatchingAt2( final int [] key ,final int s, final int e) {
         c_Node8 n=p_GetNodeMatchingAt2(key, s, e);
         if (n!=null){ return (n).m_value; }
         return null;
     }
    
}
