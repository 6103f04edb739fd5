/*
 * Reads three floats, each defaulting to 0, into the spin of the physical being parsed, so
 * c_Physical.m_parsing must already be set.
 */
package uk.seltedor.nsfc;

class SpinHelper extends c_BufferParsable{
    public final SpinHelper initSpinHelper(){
        super.m_BufferParsable_new();
        return this;
    }
    public SpinHelper(){
    }
    @Override
    public final int p_Parse(String line){
        c_Phrase phr =c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
        float x= phr.p_PopFloat(0.0f);
        float y= phr.p_PopFloat(0.0f);
        float z= phr.p_PopFloat(0.0f);
        c_Physical.m_parsing.m_spin.p_Set30(x,y,z);
        phr.p_Shelve();
        return 0;
    }
}
