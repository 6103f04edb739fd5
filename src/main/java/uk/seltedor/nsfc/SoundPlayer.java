/*
 * An empty class with only a package-private no-argument constructor.
 */
package uk.seltedor.nsfc;

class SoundPlayer{
    SoundPlayer(){
    }
}
