package uk.seltedor.nsfc;

class StringMap7 extends Map9{
    public final StringMap7 M_StringMap_new() {
        super.M_Map_new();
        return this;
    }
    /**
     * Length of the node key matched by the last successful lookup.
     */
    int matchedLen=0;

    @Override public final int M_Compare2(final String lhs, final String rhs) {

        return lhs.compareTo(rhs);        
    }
    
   /**
    * Finds a stored key that occurs in key starting at pos; text after it is ignored.
    */
   public final Node12 M_getNodeMatchingAt(String key, int pos) {
       Node12 oid=root;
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
                if (i==l-1){
                    if (c==0){  matchedLen=l; return oid; }
                    else  oid=oid.right;
                }
            }            
        }
        return null;
    }
    

     /**
      * Here e is an absolute end index, so the match must end before e.
      */
     public final Node12 M_getNodeMatchingAt2( final int [] key, final int s, final int e) {
       Node12 oid=root;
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

    
    
}
