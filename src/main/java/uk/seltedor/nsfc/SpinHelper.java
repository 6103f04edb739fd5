package uk.seltedor.nsfc;

/**
 * Sets the spin of the Physical being parsed; missing components default to 0.
 */
class SpinHelper extends BufferParsable{
    public final SpinHelper initSpinHelper(){
        super.initBufferParsable();
        return this;
    }
    public SpinHelper(){
    }
    @Override
    public final int parse(String line){
        Phrase phr =Phrase.parseFromBuffer(null).popTupleContents();
        float x= phr.popFloat(0.0f);
        float y= phr.popFloat(0.0f);
        float z= phr.popFloat(0.0f);
        Physical.parsing.spin.set(x,y,z);
        phr.shelve();
        return 0;
    }
}
