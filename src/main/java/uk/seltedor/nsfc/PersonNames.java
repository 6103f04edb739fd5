/*
 * Holds a name array with its length cached by setNames, and hands back a trimmed entry picked by
 * g_MyRand.
 */
package uk.seltedor.nsfc;

class PersonNames {
    String[] names = bb_empty.g_emptyStringArray;
    int namesCount = 0;
    public final PersonNames newPersonNames(String[] pNames) {
        setNames(pNames);
        return this;
    }
    public final PersonNames init2() {
        return this;
    }
    public final String getRandomName2() {
        // The bound passed is count minus one, so for three names g_MyRand receives 2.
        return this.names[bb_various.g_MyRand(this.namesCount - 1)].trim();
    }
    public final void setNames(String[] pNames) {
        this.names = pNames;
        this.namesCount = bb_std_lang.length(this.names);
    }
}
