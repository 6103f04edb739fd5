/*
 * Holds an int array for the serialisation system, addressed by element index. Unindexed getters
 * and setters pull that index from the shared g_tempSerParams list at cursor g_baseSerParam and
 * advance the cursor, so a sequence of such calls walks the parameters in order. p_Parse
 * constructs a new instance from the phrase buffer, lets the data policy attach it and publishes
 * the result.
 */
package uk.seltedor.nsfc;

// Serialisable array of int values.
class c_Serial_Array2 extends c_SerialisableWithSearch{

    int[] m_values = bb_std_lang.emptyIntArray;

    /**
     * Named like the float array's initialiser; it only runs the base initialiser and returns
     * this.
     */
    public final c_Serial_Array2 m_Serial_Array_new(){
        super.m_SerialisableWithSearch_new();
        return this;
    }

    @Override public final c_GColour p_AsColour(){
        // as colour
        if (bb_std_lang.length(bb_serialisable.g_tempSerParams)>bb_serialisable.g_baseSerParam) {
            bb_serialisable.g_baseSerParam+=1;
            return p_AsColour2(bb_serialisable.g_tempSerParams[bb_serialisable.g_baseSerParam-1].p_AsInt());
        } else {
            return new c_GColour().initFromInt(0);
        }
    }

    /**
     * Returns null for any index, so p_AsColour yields null whenever an index parameter was
     * available.
     */
    @Override public final c_GColour p_AsColour2(int t_index){
        // as colour, for array
        return null;
    }

    @Override public final float p_AsFloat(){
        // as float
        if (bb_std_lang.length(bb_serialisable.g_tempSerParams)>bb_serialisable.g_baseSerParam) {
            bb_serialisable.g_baseSerParam+=1;
            return p_AsFloat2(bb_serialisable.g_tempSerParams[bb_serialisable.g_baseSerParam-1].p_AsInt());
        } else {
            return 0.0F;
        }
    }

    @Override public float p_AsFloat2(int t_index){
        // as float, for array
        return 0.0F;
    }

    @Override public final int p_AsInt(){
        // as int
        if (bb_std_lang.length(bb_serialisable.g_tempSerParams)>bb_serialisable.g_baseSerParam) {
            bb_serialisable.g_baseSerParam+=1;
            return p_AsInt2(bb_serialisable.g_tempSerParams[bb_serialisable.g_baseSerParam-1].p_AsInt());
        } else {
            return 0;
        }
    }

    /**
     * Indexed reads are overridable and default to 0 or "", independent of m_values.
     */
    @Override public int p_AsInt2(int t_index){
        // as int, for array
        return 0;
    }

    @Override public final String p_AsString(){
        // as string
        if (bb_std_lang.length(bb_serialisable.g_tempSerParams)>bb_serialisable.g_baseSerParam) {
            bb_serialisable.g_baseSerParam+=1;
            return p_AsString2(bb_serialisable.g_tempSerParams[bb_serialisable.g_baseSerParam-1].p_AsInt());
        } else {
            return "0";
        }
    }

    @Override public String p_AsString2(int t_index){
        // as string, for array
        return "";
    }

    @Override public final c_Expression p_Dereference(){
        // dereference
        return this;
    }

    @Override public final int p_Find(String t_id){
        // find from list
        return -1;
    }

    @Override public int p_Find10(c_Expression t_from){
        // find from another
        return -1;
    }

    /**
     * Find11 and FindSorted2 are non-final here, the reverse of the float array, so int lookups
     * can be overridden while float ones cannot.
     */
    @Override public int p_Find11(int t_id){
        // find from list
        return -1;
    }

    @Override public final int p_Find12(float t_id){
        // find from list, float implementation
        return -1;
    }

    @Override public int p_FindSorted(c_Expression t_from){
        // find from another
        return p_Find10(t_from);
    }

    @Override public int p_FindSorted2(int t_id){
        // find from list, int implementation
        return p_Find11(t_id);
    }

    @Override public final int p_FindSorted3(float t_id){
        // find from list, float implementation
        return p_Find12(t_id);
    }

    @Override public final int p_FindSorted4(String t_id){
        // find from list
        return p_Find(t_id);
    }

    @Override public final int p_Parse(String t_word){
        // parse
        c_Serial_Array2 t_result = bb_std_lang.as(c_Serial_Array2.class,p__Inst_Fact());
        c_Serialisable.m_parsing = t_result;
        // Priority comes from the data policy's default before any tags are parsed.
        t_result.p_SetPriority(c_Serialisable.m_datapolicy.p_DefaultPriority());
        c_Phrase t_phrase = c_Phrase.m_ParseFromBuffer(null);
        c_Phrase t_params = t_phrase.p_PopTupleContents();
        t_result.m_ref = t_params.p_PopString(bb_empty.g_emptyString);
        t_result.m_values = p_ParseArray2(t_params);
        t_result.p_ParseTags();
        // m_parselast holds what the policy returns for m_parseparent, and that is what
        // c_SerialPublicist registers.
        c_Serialisable.m_parselast = c_Serialisable.m_datapolicy.p_SetContent2(c_Serialisable.m_parseparent,t_result);
        c_SerialPublicist.m_Publicise(c_Serialisable.m_parselast);
        t_params.p_Shelve();
        return 0;
    }

    public int[] p_ParseArray2(c_Phrase t_params){
        // ParseArray
        return bb_std_lang.emptyIntArray;
    }

    @Override public final int p_Resize(int t_i){
        // Resize
        this.m_values = bb_std_lang.resize(this.m_values,t_i,int.class);
        return 0;
    }

    @Override public final int p_Set10(c_GColour t_c){
        // set colour value
        if (bb_std_lang.length(bb_serialisable.g_tempSerParams)>bb_serialisable.g_baseSerParam) {
            bb_serialisable.g_baseSerParam+=1;
            p_Set14(t_c,bb_serialisable.g_tempSerParams[bb_serialisable.g_baseSerParam-1].p_AsInt());
        }
        return 0;
    }

    @Override public final int p_Set11(String t_s){
        // set string value
        if (bb_std_lang.length(bb_serialisable.g_tempSerParams)>bb_serialisable.g_baseSerParam) {
            bb_serialisable.g_baseSerParam+=1;
            p_Set15(t_s,bb_serialisable.g_tempSerParams[bb_serialisable.g_baseSerParam-1].p_AsInt());
        }
        return 0;
    }

    @Override public final int p_Set12(float t_f,int t_index){
        // set float value
        this.m_values[t_index] = (int)t_f;
        return 0;
    }

    @Override public final int p_Set13(int t_i,int t_index){
        // set int value
        this.m_values[t_index] = t_i;
        return 0;
    }

    @Override public final int p_Set14(c_GColour t_c,int t_index){
        // Set colour value
        return 0;
    }

    @Override public final int p_Set15(String t_s,int t_index){
        // set string
        this.m_values[t_index] = Integer.parseInt(t_s.trim());
        return 0;
    }

    @Override public int p_Set16(String t_s,int t_index,int t_first,int t_last){
        // set substring
        return 0;
    }

    @Override public final int p_Set18(int t_i){
        // set int value
        if (bb_std_lang.length(bb_serialisable.g_tempSerParams)>bb_serialisable.g_baseSerParam) {
            bb_serialisable.g_baseSerParam+=1;
            p_Set13(t_i,bb_serialisable.g_tempSerParams[bb_serialisable.g_baseSerParam-1].p_AsInt());
        }
        return 0;
    }

    @Override public int p_Set8(c_Expression t_from){
        // set value from expression
        return 0;
    }

    @Override public final int p_Set9(float t_f){
        // set float value
        if (bb_std_lang.length(bb_serialisable.g_tempSerParams)>bb_serialisable.g_baseSerParam) {
            bb_serialisable.g_baseSerParam+=1;
            p_Set12(t_f,bb_serialisable.g_tempSerParams[bb_serialisable.g_baseSerParam-1].p_AsInt());
        }
        return 0;
    }

    /**
     * Forwards to p_Set18, so the target index still comes from the temp params.
     */
    public final int p_SetInt(int t_i){
        p_Set18(t_i);
        return 0;
    }

    @Override public c_Instantiatable p__Inst_Fact(){
        return new c_Serial_Array2().m_Serial_Array_new();
    }

    @Override public c_Instantiatable p__Inst_Pool(){
        // Every instance returns the one static m__inst_pool.
        return c_Serial_Array2.m__inst_pool;
    }
    static c_Serial_Array2 m__inst_pool;
    public static c_Serial_Array2 m__Inst_CreatePool(){
        return new c_Serial_Array2().m_Serial_Array_new();
    }

}
