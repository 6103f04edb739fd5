/*
 * Publishes each parsed serialisable into all m_langCount language maps, keyed both by its full
 * accessor path and by a short local path. m_Push and m_Pop extend and trim the shared
 * m_accessorPath as parsing nests. m_Publicise appends the item's ref and delimiter only until it
 * returns.
 */
package uk.seltedor.nsfc;

// Maintains references to populate the language tree.
class c_SerialPublicist{
    static int m_langCount;
    static c_StringMap5[] m_langs;
    static String m_delimiter;
    static int m_delimiterLen;
    static c_StringBuilder m_accessorPath;
    static c_StringBuilder m_localPath;
    public static int m_Publicise(c_Serialisable t_ser){
        if (m_langCount==0) {
            return 0;
        }
        m_accessorPath.p_Append2(t_ser.m_ref);
        m_accessorPath.p_Append2(m_delimiter);
        String t_path = m_accessorPath.p_ToString2();
        for(int t_i = 0;t_i<m_langCount;t_i = t_i + 1){
            m_langs[t_i].p_Add(t_path,t_ser);
        }
        // Cut back to two delimiter lengths first, so each call replaces the previous local key
        // rather than growing it.
        m_localPath.p_Length(m_delimiterLen + m_delimiterLen);
        m_localPath.p_Append2(t_ser.m_ref);
        m_localPath.p_Append2(m_delimiter);
        t_path = m_localPath.p_ToString2();
        for(int t_i2 = 0;t_i2<m_langCount;t_i2 = t_i2 + 1){
            m_langs[t_i2].p_Set5(t_path,t_ser);
        }
        m_accessorPath.p_Length(m_accessorPath.p_Length2() - (t_ser.m_ref.length() + m_delimiterLen));
        return 0;
    }
    public static int m_Pop(String t_ref){
        m_accessorPath.p_Length(m_accessorPath.p_Length2() - t_ref.length());
        return 0;
    }
    public static int m_Push(String t_ref){
        m_accessorPath.p_Append2(t_ref);
        return 0;
    }
}
