package uk.seltedor.nsfc;

class StringMap8 extends Map11{
    public final StringMap8 M_StringMap_new() {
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
     * Exact lookup of key[s,e) without building a substring; a miss returns null.
     */
    public final Node15 M_getNodeMatchingRange(final String key, final int s, final int e) {
       Node15 oid=root;
       int    i=0,
              n=0;
       final int l=e-s;
       
     matchedLen=0;

          while( oid!=null ){
            n = oid.key.length();
            
            for(i=0;i<n;i++){
                if (i<l){
                    final int c= (int)oid.key.charAt(i)-(int)key.charAt(s+i);
                    if (c<0){ oid=oid.right; break; }
                    
                     else if (c>0){ oid=oid.left;  break; }
                    
                } else { oid=oid.left; break; }
            }
            if (i==n){
                if( i==l )  {matchedLen=n;return oid;}
                else oid= oid.right;
            }
        }
        return null;
    }


    
    /**
     * Same as the String range lookup, but over an int array of char codes.
     */
    public final Node15 M_getNodeMatchingRange2( final int [] key, final int s, final int e) {
       Node15 oid=root;
       int  n=0,
            i=0;
       final int  l=e-s;
       
       while( oid!=null ){
            n = oid.key.length();
            
            for(i=0;i<n;i++){
                if (i<l){
                    final int c=(int)oid.key.charAt(i)-key[s+i];
                    if (c<0){ oid=oid.right; break; }
                
                   else if (c>0){ oid=oid.left; break; }
                
                } else{ oid=oid.left; break; }
            }  
            // Only equal lengths match; a longer range sorts higher, so go right.
            if (i==n){
                if( i==l )  {matchedLen=n;return oid;}
                else oid= oid.right;
            }
        }
        return null;
    }
   
     public final Node15 M_getNodeMatchingRange3(final c_SplitString ss) {
          return this.M_getNodeMatchingRange(ss.m_str, ss.m_s, ss.m_e);
     }
}
