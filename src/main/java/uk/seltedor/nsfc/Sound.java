/*
 * Holds one gxtkSample; the no-argument initializer leaves it null.
 */
package uk.seltedor.nsfc;

class Sound{
    public final Sound initSound(gxtkSample sample){
        this.sample=sample;
        return this;
    }
    public final Sound initSound(){
        return this;
    }
    public Sound(){
    }
    gxtkSample sample=null;
}
