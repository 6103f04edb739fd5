/*
 * Copies a run of ints between two arrays, or within one array. Before copying it checks every
 * position and length against both array bounds. Each violation goes to bb_std_lang.error with the
 * actual values in the message. The copy direction then depends on where the destination starts
 * relative to the source.
 */
package uk.seltedor.nsfc;

class Arrays {
    public static void Copy(int[] src, int srcPos, int[] dest, int destPos, int length) {
        // A zero length returns before any check, so Copy(a, 99, b, 99, 0) is accepted even when
        // both positions are out of range.
        if (length==0) {
            return;
        }
        if (length<0) {
            bb_std_lang.error(String.valueOf("Arrays.Copy: length < 0"));
        }
        if (srcPos<0) {
            bb_std_lang.error(String.valueOf("Arrays.Copy: srcPos < 0"));
        }
        if (destPos<0) {
            bb_std_lang.error(String.valueOf("Arrays.Copy: destPos < 0"));
        }
        // Bounds come from bb_std_lang.length, and each message embeds the real numbers, for
        // example "srcPos (5) >= src.Length (5)".
        if (srcPos>=bb_std_lang.length(src)) {
            bb_std_lang.error(String.valueOf(String.valueOf(String.valueOf(String.valueOf(String.valueOf(String.valueOf("Arrays.Copy: srcPos (")+String.valueOf(srcPos))+") >= src.Length (")+String.valueOf(bb_std_lang.length(src)))+")")));
        }
        if (destPos>=bb_std_lang.length(dest)) {
            bb_std_lang.error(String.valueOf(String.valueOf(String.valueOf(String.valueOf(String.valueOf(String.valueOf("Arrays.Copy: destPos (")+String.valueOf(destPos))+") >= dest.Length (")+String.valueOf(bb_std_lang.length(dest)))+")")));
        }
        if (srcPos+length>bb_std_lang.length(src)) {
            bb_std_lang.error(String.valueOf(String.valueOf(String.valueOf(String.valueOf(String.valueOf(String.valueOf(String.valueOf(String.valueOf(String.valueOf("Arrays.Copy: srcPos (")+String.valueOf(srcPos))+") + length (")+String.valueOf(length))+") > src.Length (")+String.valueOf(bb_std_lang.length(src)))+")"))));
        }
        if (destPos+length>bb_std_lang.length(dest)) {
            bb_std_lang.error(String.valueOf(String.valueOf(String.valueOf(String.valueOf(String.valueOf(String.valueOf(String.valueOf(String.valueOf(String.valueOf("Arrays.Copy: destPos (")+String.valueOf(destPos))+") + length (")+String.valueOf(length))+") > dest.Length (")+String.valueOf(bb_std_lang.length(dest)))+")"))));
        }
        // Copy backwards when the destination starts after the source, so overlapping ranges stay intact
        if (destPos>srcPos) {
            // With src and dest the same array, srcPos 0, destPos 1 and length 3, indices 2, 1, 0
            // move to 3, 2, 1, so nothing is overwritten before it is read.
            for (int i=length-1;i>=0 ;i=i+-1) {
                dest[destPos+i]=src[srcPos+i];
            }
        } else {
            // Forward order is correct when destPos is at or before srcPos, because every read
            // position lies at or ahead of the writes already done.
            for (int i2=0;i2<length ;i2=i2+1) {
                dest[destPos+i2]=src[srcPos+i2];
            }
        }
    }
}
