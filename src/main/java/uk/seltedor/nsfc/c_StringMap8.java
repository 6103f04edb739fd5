/*
 * String-keyed map over c_Map11 that orders keys by compareTo. It can also find the node whose key
 * equals a slice of a String or an int array without building a substring, and it records the
 * matched key length in m_matchedLen.
 */
package uk.seltedor.nsfc;

class c_StringMap8 extends c_Map11{
    public final c_StringMap8 m_StringMap_new() {
        super.m_Map_new();
        return this;
    }
    int m_matchedLen=0;

    @Override public final int p_Compare(final String lhs, final String rhs) {

        return lhs.compareTo(rhs);        
    }
    /**
     * Walks down from m_root comparing node key chars with key[s..e). A mismatch steers right when
     * the node char is smaller and left when it is larger. A slice shorter than the node key
     * steers left, and a node key that is a proper prefix of the slice steers right. For example,
     * slice "abc" at node "ab" goes right, while "a" goes left. s and e must lie within key.
     */
    public final c_Node15 p_GetNodeMatchingRange(final String key, final int s, final int e) {
       c_Node15 oid=m_root;
       int    i=0,
              n=0;
       final int l=e-s;
       
     m_matchedLen=0;

          while( oid!=null ){
            n = oid.m_key.length();
            
            for(i=0;i<n;i++){
                if (i<l){
                    final int c= (int)oid.m_key.charAt(i)-(int)key.charAt(s+i);
                    if (c<0){ oid=oid.m_right; break; }
                    
                     else if (c>0){ oid=oid.m_left;  break; }
                    
                } else { oid=oid.m_left; break; }
            }
            if (i==n){
                if( i==l )  {m_matchedLen=n;return oid;}
                else oid= oid.m_right;
            }
        }
        return null;
    }


    
    /**
     * Same walk over an int array, comparing each node char with key[s+i]. m_matchedLen is set
     * only on a hit.
     */
    public final c_Node15 p_GetNodeMatchingRange2( final int [] key, final int s, final int e) {
       c_Node15 oid=m_root;
       int  n=0,
            i=0;
       final int  l=e-s;
       
       while( oid!=null ){
            n = oid.m_key.length();
            
            for(i=0;i<n;i++){
                if (i<l){
                    final int c=(int)oid.m_key.charAt(i)-key[s+i];
                    if (c<0){ oid=oid.m_right; break; }
                
                   else if (c>0){ oid=oid.m_left; break; }
                
                } else{ oid=oid.m_left; break; }
            }  
            if (i==n){
                if( i==l )  {m_matchedLen=n;return oid;}
                else oid= oid.m_right;
            }
        }
        return null;
    }
   
     public final c_Node15 p_GetNodeMatchingRange3(final c_SplitString ss) {
          return this.p_GetNodeMatchingRange(ss.m_str, ss.m_s, ss.m_e);
     }
}
