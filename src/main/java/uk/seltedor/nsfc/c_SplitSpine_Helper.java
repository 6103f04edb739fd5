/*
 * A buffer-parsable whose p_Parse ignores its line and returns 0.
 */
package uk.seltedor.nsfc;

class c_SplitSpine_Helper extends c_BufferParsable
{
	
	public final c_SplitSpine_Helper m_SplitSpine_Helper_new(){
		super.m_BufferParsable_new();
		return this;
	}
	
    @Override
    public final int p_Parse (String line){ 
        return 0; 
    }    
}
