/*
 * Replays a stored macro. Parse expands the call's parameter line, and SplitParameterValues
 * records where each argument starts. The body range of m_sourcefile is then pushed with m_params,
 * parsed by m_Go, and popped.
 */
package uk.seltedor.nsfc;

class BufferedMacro extends c_BufferParsable{
  static boolean m_manufacturing;
  static int m_masterLoadingIndex;
  int m_loadIndex=0;
  String m_name=bb_empty.g_emptyString;
  c_StringMap7 m_params=new c_StringMap7().m_StringMap_new();
  c_List23 m_paramOrder=new c_List23().m_List_new();
  SourceFile m_sourcefile=null;
  int m_start=0;
  int m_linestart=0;
  int m_stop=0;
  public final BufferedMacro m_BufferedMacro_new(){
    super.m_BufferParsable_new();
    return this;
  }
  public final int p_Parse(String t_word){
    c_ParseBuffer.m_ExpandParameterLine(false);
    p_SplitParameterValues();
    c_ParseBuffer.m_NextLine();
    c_ParseBuffer.m_PushSourceFile(m_sourcefile,m_start,m_stop,m_params,m_linestart);
    c_ParseBuffer.m_Go();
    c_ParseBuffer.m_PopSourceFile();
    c_ParseBuffer.m_DiscardExpandedParameterLine();
    return 0;
  }
  /**
   * Scans tokens from m_paramBase, treating 40, 41 and 44 as open, close and comma. A comma at
   * depth 1, and the bracket that closes depth 1, are overwritten with 0 to end each argument. For
   * (a,b) with three parameters, the first starts at 1, the second at 3, and the third gets -2.
   */
  public final int p_SplitParameterValues(){
    int[] _t_tokes=c_ParseBuffer.m_paramBuff;
    int _t_read=c_ParseBuffer.m_paramBase;
    int _t_c=_t_tokes[_t_read];
    c_Node50 _t_p=m_paramOrder.p_FirstNode();
    int _t_nests=0;
    boolean _t_opened=false;
    while(true){
      if(!(_t_p!=null) || !(_t_c!=0) || _t_c==10 || _t_c==13){
        break;
      }
      if(_t_c==40){
        _t_nests+=1;
        if(_t_nests==1){
          _t_opened=true;
          _t_p.p_Value().p_SetValue2(_t_read+1);
        }
      }else{
        if(_t_c==41){
          _t_nests-=1;
          if(_t_nests==0){
            _t_tokes[_t_read]=0;
            break;
          }
        }else{
          if(_t_c==44){
            if(_t_nests==1){
              _t_tokes[_t_read]=0;
              _t_p=_t_p.p_NextNode();
              if(_t_p==null){
                break;
              }
              _t_p.p_Value().p_SetValue2(_t_read+1);
            }
          }
        }
      }
      _t_read+=1;
      _t_c=_t_tokes[_t_read];
    }
    // Parameters never reached get -2; with no opening bracket, that includes the first one.
    if((_t_p)!=null){
      c_Node50 _t_q=_t_opened ? _t_p.p_NextNode() : _t_p;
      while((_t_q)!=null){
        _t_q.p_Value().p_SetValue2(-2);
        _t_q=_t_q.p_NextNode();
      }
    }
    return 0;
  }
}
