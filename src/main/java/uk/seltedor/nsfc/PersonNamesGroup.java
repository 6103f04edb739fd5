/*
 * Maps nation keys to PersonNames lists and keeps a parallel array of every key added, so a random
 * nation can be drawn by index into that array.
 */
package uk.seltedor.nsfc;

class PersonNamesGroup {

    int[] nameNationKeys= bb_std_lang.emptyIntArray;
    int nameNationKeysLength=0;
    c_IntMap10 names = new c_IntMap10().m_IntMap_new();
    public final PersonNamesGroup init(){
        return this;
    }

    /**
     * The key array grows by one on every call, even for a nation already set. A repeated key
     * therefore appears twice and is twice as likely in the random pick.
     */
    public final void addNames(int pNation, PersonNames pNames) {
        names.p_Set(pNation,pNames);
        this.nameNationKeysLength+=1;
        this.nameNationKeys = bb_std_lang.resize(this.nameNationKeys,this.nameNationKeysLength, int.class);
        this.nameNationKeys[this.nameNationKeysLength-1] = pNation;
    }
    public final String getRandomName(int pNation, int pAltRandChance) {
        // With the given percentage chance, pick from a randomly chosen nation instead
        if (bb_various.g_MyRand2(1, 100) <= pAltRandChance) {
            int lRandLook = this.nameNationKeys[bb_various.g_MyRand2(0, this.nameNationKeysLength-1)];
            PersonNames person = this.names.p_Get6(lRandLook);
            // If the randomly drawn nation has no list, control falls through to the requested
            // nation.
            if(person!=null){
                return person.getRandomName2();
            }
        }
        PersonNames person = this.names.p_Get6(pNation);
        if(person!=null){
            return person.getRandomName2();
        }
        // When neither lookup finds a list, key 62 is the fallback, and its result is used without
        // a null check.
        return this.names.p_Get6(62).getRandomName2();
    }
}
