/*
 * m_Strdup returns the same string reference it was given.
 */
package uk.seltedor.nsfc;

class c_Thread extends BBThread{
    public final c_Thread m_Thread_new(){
        return this;
    }
    static public String m_Strdup(String t_str){
        return t_str;
    }
}
