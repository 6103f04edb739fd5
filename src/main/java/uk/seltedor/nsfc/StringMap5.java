package uk.seltedor.nsfc;

class StringMap5 extends Map7{
    public final StringMap5 M_StringMap_new() {
        super.M_Map_new();
        return this;
    }

    /**
     * Length of the node key matched by the last successful lookup.
     */
    int matchedLen=0;
    /**
     * Exact lookup of key[s,e); the tree is walked in compareTo order.
     */
    public final Node8 M_getNodeMatchingRange(final String key, final int s, final int e) {
       Node8 oid=root;
       int i=0,
           n=0;
       final int l=e-s;
      
       matchedLen=0;
       while (oid!=null){
            n = oid.key.length();
            for(i=0;i<n;i++){
               if (i<l){
                    final int c=oid.key.charAt(i)- key.charAt(s+i);
                          if(c<0){ oid= oid.right; break; }
                     else if(c>0){ oid= oid.left;; break; }
                    
                } else { oid= oid.left; break; }
            }
            if(i==n){
                if(i==l) {matchedLen=n;return oid; }
                else     { oid= oid.right; }
            }
        }
        return null;
    }

    /**
     * Same as the String range lookup, but over an int array of char codes.
     */
    public final Node8 M_getNodeMatchingRange2( final int [] key, final int s, final int e) {
       Node8 oid=root;
       int i=0,
           n=0;
       final int l=e-s;
       
       while( oid!=null ){
            n = oid.key.length();
            for(i=0;i<n;i++){
                if (i<l){
                    final int c=oid.key.charAt(i)-key[s+i];
                    if (c<0){ oid=oid.right; break; }
                    if (c>0){ oid=oid.left; break; }
                } else{ oid=oid.left; break; }
            }  
            if (i==n){
                if( i==l )  {matchedLen=n;return oid;}
                else oid= oid.right;
            }
        }
        return null;
    }
   
    public final Node8 M_getNodeMatchingRange3( final c_SplitString ss){
        return M_getNodeMatchingRange(ss.m_str, ss.m_s, ss.m_e);
    }
    
    
    
   /**
    * Finds a stored key that occurs in key starting at pos; text after it is ignored. It returns
    * the first such key met on the search path, not necessarily the longest.
    */
   public final Node8 M_getNodeMatchingAt(String key, int pos) {
       Node8 oid=root;
       int i=0,
           l=0,
           c;
     
      matchedLen=0;
      while( oid!=null ){
            l=oid.key.length();
            for(i=0;i<l;i++){
               int p=pos+i;
				// Text ends before the node key does, so it sorts lower: go left.
				if (p>=key.length()) {  oid=oid.left;  break ; } //only match if full part 
               
               c=(int)oid.key.charAt(i)- (int)key.charAt(p);
                if (c<0){ oid=oid.right; break; }
                if (c>0){ oid=oid.left; break; }
                // The last char matched, so the whole node key is present at pos.
                if (i==l-1){
                    if (c==0){  matchedLen=l; return oid; }
                    else  oid=oid.right;
                }
            }            
        }
        return null;
    }
    

     /**
      * Here e is an absolute end index, not a length as in the range lookups.
      */
     public final Node8 M_getNodeMatchingAt2( final int [] key, final int s, final int e) {
       Node8 oid=root;
       int n=0,
           i=0;
       final int l=e;
       
       matchedLen=0;
       while( oid!=null ){
            n = oid.key.length();
            
            for(i=0;i<n;i++){
                final int p=s+i;
				if (p>=l){ oid=oid.left; break; } //only match if full part 
                
                final int c=(int)oid.key.charAt(i)- key[p];
                if (c<0){ oid=oid.right; break; }
                if (c>0){ oid=oid.left; break; }
                if (i==n-1){
                    matchedLen=n;
                    return oid;
                }
            }
        }
        return null;
    }
     
  
   @Override public final int M_Compare2( final String lhs, final String rhs) {
     return lhs.compareTo(rhs);        
   }  
     
   /**
    * Value of the key found at s, or null when no key matches there.
    */
   public final Object M_getMatchingAt( final String key, final int s) {
         Node8 n=M_getNodeMatchingAt(key, s);
         if (n!=null){ return (n).value; }
         return null;
     }

   /**
    * Value of the key found at s, within key[s,e), or null when none matches.
    */
   public final Object M_getMatchingAt2( final int [] key ,final int s, final int e) {
         Node8 n=M_getNodeMatchingAt2(key, s, e);
         if (n!=null){ return (n).value; }
         return null;
     }
    
}
