package uk.seltedor.nsfc;

class StringMap16 extends Map28{
    public final StringMap16 M_StringMap_new() {
        super.M_Map_new();
        return this;
    }
    /**
     * Orders keys by UTF-16 code units; a proper prefix sorts first.
     */
    @Override public final int M_Compare2(final String lhs, final String rhs) {
        return lhs.compareTo(rhs);        
    }
}
