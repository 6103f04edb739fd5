/*
 * Holds one string value, set from an int, float or string by init methods that return the object
 * for chaining, and ordered by String.compareTo.
 */
package uk.seltedor.nsfc;

class StringObject{

    String value="";

    public final StringObject init(final int value) {
        this.value=String.valueOf(value);
        return this;
    }
    public final StringObject init(final float value) {
        this.value=String.valueOf(value);
        return this;
    }
    public final StringObject init(final String value) {
        this.value=value;
        return this;
    }
    
    public final String p_ToString2() {
        return this.value;
    }
    
    /**
     * Equal only when compareTo gives zero, meaning the same characters; a null argument throws.
     */
    public final boolean equals4(final StringObject si) {
        return this.value.compareTo(si.value) == 0;
    }
    
    public final int compare4(final StringObject box) {
        final StringObject t=box;
        return this.value.compareTo(t.value);
    }
    
    public final StringObject init() {
        return this;
    }

}
