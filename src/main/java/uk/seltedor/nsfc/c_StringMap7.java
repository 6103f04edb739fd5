/*
 * String-keyed map over c_Map9 that orders keys by compareTo. It adds lookups for a node whose
 * whole key occurs at a position in a String or int array, recording that key's length in
 * m_matchedLen.
 */
package uk.seltedor.nsfc;

class c_StringMap7 extends c_Map9{
    public final c_StringMap7 m_StringMap_new() {
        super.m_Map_new();
        return this;
    }
    int m_matchedLen=0;

    @Override public final int p_Compare(final String lhs, final String rhs) {

        return lhs.compareTo(rhs);        
    }
    
   /**
    * Running past the end of key steers left. A char mismatch steers right if the node char is
    * smaller and left if it is larger. Matching every char returns the node with m_matchedLen set
    * to its key length, so text may continue after the match.
    */
   public final c_Node12 p_GetNodeMatchingAt(String key, int pos) {
       c_Node12 oid=m_root;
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
      * e is an absolute end index into key, so only key[s..e) is compared.
      */
     public final c_Node12 p_GetNodeMatchingAt2( final int [] key, final int s, final int e) {
       c_Node12 oid=m_root;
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

    
    
}
