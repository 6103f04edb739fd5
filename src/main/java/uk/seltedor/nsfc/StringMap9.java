package uk.seltedor.nsfc;

class StringMap9 extends Map13{
    public final StringMap9 M_StringMap_new() {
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
