/*
 * Base parser that accepts any word and always returns 0.
 */
package uk.seltedor.nsfc;

class c_BufferParsable{
  public final c_BufferParsable m_BufferParsable_new(){
    return this;
  }
  public int p_Parse(String t_word){
    return 0;
  }
}
