/*
 * Wraps OpenGL buffer objects in handles guarded by generation keys. Static arrays indexed by GL
 * buffer id hold the current master key, an idle countdown and the uid of the owning handle. A
 * handle counts as valid only while its own key equals the master key, so bumping the master key
 * invalidates every stale handle for that id. m_Decay deletes buffers whose countdown runs out,
 * Bind2 restarts the countdown, and ScheduleFree queues handles for m_PerformScheduledFree.
 */
package uk.seltedor.nsfc;

import android.opengl.GLES20;

class BufferHandle{
  int m_myuid=-1;
  int m_id=0;
  int m_key=0;
  String m_ref=bb_empty.g_emptyString;
  int m_decayTimer=0;
  static int m_guid;
  static int[] m_masterKeys;
  static int[] m_backRef;
  static int[] m_decayTimers;
  BufferHandle m_scheduleChain=null;
  static BufferHandle m_scheduleTail;
  static BufferHandle m_scheduleHead;
  public final BufferHandle m_BufferHandle_new(){
    m_myuid=m_guid;
    m_guid+=1;
    return this;
  }
  public final int p_Allocate(int t_d,String t_r){
    if(p_Valid()){
      return 0;
    }
    m_ref=t_r;
    // Each m_Decay call subtracts one, so a t_d of 2 gives 120 calls before deletion unless Bind2
    // resets it.
    m_decayTimer=t_d*60;
    m_id=bb_opengl_gles20._glCreateBuffer();
    // The arrays grow to id plus 100; for example, id 5 with empty arrays gives length 105.
    if(!(bb_std_lang.length(m_masterKeys)>m_id)){
      m_masterKeys=bb_std_lang.resize(m_masterKeys,m_id+100,int.class);
      m_decayTimers=bb_std_lang.resize(m_decayTimers,m_id+100,int.class);
      m_backRef=bb_std_lang.resize(m_backRef,m_id+100,int.class);
    }
    m_key=++m_masterKeys[m_id];
    m_decayTimers[m_id]=m_decayTimer;
    m_backRef[m_id]=m_myuid;
    return 0;
  }
  public static int m_Decay(){
    int _t_idx=0;
    int _t_len=bb_std_lang.length(m_decayTimers);
    while(_t_idx<_t_len){
      int _t_i=_t_idx;
      _t_idx=_t_idx+1;
      if(m_decayTimers[_t_i]>0){
        m_decayTimers[_t_i]-=1;
        if(m_decayTimers[_t_i]<=0){
          bb_opengl_gles20._glDeleteBuffer(_t_i);
          m_masterKeys[_t_i]+=1;
          m_decayTimers[_t_i]=0;
          m_backRef[_t_i]=-1;
        }
      }
    }
    return 0;
  }
  public final boolean p_Bind2(int t_t){
    if(m_id==0){
      return false;
    }
    if(m_key!=m_masterKeys[m_id]){
      return false;
    }
    m_decayTimers[m_id]=m_decayTimer;
    GLES20.glBindBuffer(t_t,m_id);
    return true;
  }
  public static int m_OnResume(){
    int _t_idx=0;
    while(_t_idx<bb_std_lang.length(m_masterKeys)){
      int _t_i=_t_idx;
      _t_idx=_t_idx+1;
      // Every master key is bumped, so all existing handles fail Valid and Bind2 afterwards.
      m_masterKeys[_t_i]+=1;
      m_backRef[_t_i]=-1;
    }
    return 0;
  }
  public final int p_Free(){
    if(!p_Valid()){
      return 0;
    }
    bb_opengl_gles20._glDeleteBuffer(m_id);
    m_decayTimers[m_id]=0;
    m_masterKeys[m_id]+=1;
    m_backRef[m_id]=-1;
    m_key=0;
    m_id=0;
    m_ref=bb_empty.g_emptyString;
    return 0;
  }
  public final int p_ScheduleFree(){
    if((m_scheduleChain)!=null){
      return 0;
    }
    // Pushes onto the front of the pending list; a handle whose chain link is already set is not
    // queued again.
    m_scheduleChain=m_scheduleTail;
    m_scheduleTail=this;
    return 0;
  }
  public final boolean p_Valid(){
    if(m_id==0){
      return false;
    }
    if(m_key!=m_masterKeys[m_id]){
      return false;
    }
    if(m_backRef[m_id]!=m_myuid){
      bb_std_lang.debugStop();
      bb_std_lang.print("ERROR: Misuse of buffer!");
    }
    return true;
  }
  public static int m_PerformScheduledFree(){
    BufferHandle _t_free=m_scheduleTail;
    while((_t_free)!=null){
      BufferHandle _t_next=_t_free.m_scheduleChain;
      _t_free.m_scheduleChain=null;
      _t_free.p_Free();
      _t_free=_t_next;
    }
    m_scheduleTail=m_scheduleHead;
    return 0;
  }
}
