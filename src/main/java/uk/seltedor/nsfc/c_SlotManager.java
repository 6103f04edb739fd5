/*
 * Divides a texture of a given width and height into horizontal rows of equal-width glyph slots,
 * hands those slots out and evicts the least recently used ones. Prepare2 first tries to rebuild
 * the row layout from a cache file through LoadSlots; if that fails it calls GenerateSlots2 and
 * PrintSlotsFile, and then sizes the per-slot age and key arrays. Slots are numbered globally in
 * row order, so a row's slots follow all slots of earlier rows. Setup must run before FindSlot or
 * GetSlotDimensions, which each fill and return one shared object. Reserve advances the tick
 * counter, and Update2 makes every slot last used before it evictable.
 */
package uk.seltedor.nsfc;

class c_SlotManager {
    /**
     * Tick at the last Update2; slots whose age is below it may be evicted.
     */
    int m_tickBase=0;
    /**
     * Incremented by each Reserve, so it both stamps ages and counts reservations since tickBase.
     */
    int m_tickCurrent=0;

    int m_totalSlotCount=0;
    c_SlotInfo m_info=null;
    c_SlotDimensions m_slotDim=null;
    c_SlotRow[] m_rows=new c_SlotRow[0];
    // Per-slot tick of last use: -1 marks an unused slot, -2 a permanently reserved one
    int[] m_age=bb_std_lang.emptyIntArray;
    /**
     * Key stored by Reserve for each slot, -1 until set.
     */
    int[] m_keys=bb_std_lang.emptyIntArray;

    public final c_SlotManager m_SlotManager_new() {
        return this;
    }
    /**
     * Returns the index in [startIdx, endIdx) with the smallest age strictly below tickBase,
     * skipping permanent slots, or -1 if there is none. Slots touched since the last Update2 are
     * never chosen, and on ties the lowest index is kept. Example: ages {5, 2, 7} with tickBase 6
     * give index 1.
     */
    public final int p_FindOldestValidSlotIndex(int t_startIdx,int t_endIdx) {
        int t_oldest=m_tickBase;
        int t_out=-1;
        while(t_startIdx<t_endIdx){
            if(m_age[t_startIdx]!=-2){
                if(m_age[t_startIdx]<t_oldest){
                    t_oldest=m_age[t_startIdx];
                    t_out=t_startIdx;
                }
            }
            t_startIdx=t_startIdx+1;
        }
        return t_out;
    }
    /**
     * Returns the shared m_info, so callers must copy the values before the next call. On failure
     * its row, slot and index stay -1 and u and v stay 65535.
     */
    public final c_SlotInfo p_FindSlot(int t_w,int t_h) {
        m_info.m_u=65535;
        m_info.m_v=65535;
        m_info.m_row=-1;
        m_info.m_slot=-1;
        m_info.m_index=-1;
        // Once there have been as many Reserve calls as slots since the last Update2, every slot
        // may already be in use for this period, so no search is made.
        if(m_tickCurrent>=m_tickBase+m_totalSlotCount){
            return m_info;
        }
        int t_SCfirstSlotIdx=0;
        int t_row=0;
        while(t_row<bb_std_lang.length(m_rows)){
            c_SlotRow t_CR=m_rows[t_row];
            // Rows are tried in layout order, so the first row that fits and has an unused slot
            // wins, even if a later row fits more tightly.
            if(t_CR.p_CanFit(t_w,t_h)==true){
                int t_slotIdx=p_FindUnusedSlotIndex(t_SCfirstSlotIdx,t_SCfirstSlotIdx+t_CR.m_slotsCount);
                if(t_slotIdx!=-1){
                    m_info.m_row=t_row;
                    m_info.m_slot=t_slotIdx-t_SCfirstSlotIdx;
                    m_info.m_index=t_slotIdx;
                    // u skips the 2-pixel left margin and steps by the row's full slot width,
                    // which includes 2 pixels of padding; e.g. slot 3 of a 22-wide row gives u =
                    // 68.
                    m_info.m_u=m_info.m_slot*t_CR.m_maxW+2;
                    m_info.m_v=t_CR.m_startY;
                    return m_info;
                }
            }
            t_SCfirstSlotIdx=t_SCfirstSlotIdx+t_CR.m_slotsCount;
            t_row=t_row+1;
        }
        // No unused slot: evict the oldest valid slot that fits
        t_SCfirstSlotIdx=0;
        t_row=0;
        while(t_row<bb_std_lang.length(m_rows)){
            c_SlotRow t_CR2=m_rows[t_row];
            if(t_CR2.p_CanFit(t_w,t_h)==true){
                int t_slotIdx2=p_FindOldestValidSlotIndex(t_SCfirstSlotIdx,t_SCfirstSlotIdx+t_CR2.m_slotsCount);
                if(t_slotIdx2!=-1){
                    // Compares the best slot of this row with the best found so far across rows;
                    // on equal ages the earlier row is kept.
                    if(m_info.m_index==-1 || m_age[t_slotIdx2]<m_age[m_info.m_index]){
                        m_info.m_row=t_row;
                        m_info.m_slot=t_slotIdx2-t_SCfirstSlotIdx;
                        m_info.m_index=t_slotIdx2;
                        m_info.m_u=m_info.m_slot*t_CR2.m_maxW+2;
                        m_info.m_v=t_CR2.m_startY;
                    }
                }
            }
            t_SCfirstSlotIdx=t_SCfirstSlotIdx+t_CR2.m_slotsCount;
            t_row=t_row+1;
        }
        // Reached when no row is large enough, or when every slot in the fitting rows is permanent
        // or was used since the last Update2.
        if(m_info.m_index==-1){
            bb_std_lang.print("FindSlot Fail: we found no holes");
        }
        return m_info;
    }
    /**
     * Returns the first index in [startIdx, endIdx) whose age is -1, or -1 if there is none.
     */
    public final int p_FindUnusedSlotIndex(int t_startIdx,int t_endIdx) {
        while(t_startIdx<t_endIdx){
            if(m_age[t_startIdx]!=-2){
                if(m_age[t_startIdx]==-1){
                    return t_startIdx;
                }
            }
            t_startIdx=t_startIdx+1;
        }
        return -1;
    }
    /**
     * Marks a slot as used now without advancing the tick, which protects it from eviction until
     * the next Update2; permanent slots stay -2.
     */
    public final void p_Freshen(int t_index) {
        if(m_age[t_index]!=-2){
            m_age[t_index]=m_tickCurrent;
        }
    }
    /**
     * Builds m_rows from the font sizes. It makes one helper per font, plus one for a dummy size
     * when both dummy dimensions are nonzero, and sorts them by height. Each helper then gets as
     * many rows as fit in imgH, and its rows are widened step by step.
     */
    public final void p_GenerateSlots2(SizedFont[] t_fonts, int t_fontsCount, FontNative t_native,
            int t_imgW,int t_imgH,int t_dummyFontW,int t_dummyFontH) {
        bb_fontrenderer.g_FRPrint("Slots generation started");
        boolean t_haveDummy=false;
        if(t_dummyFontW!=0 && t_dummyFontH!=0){
            t_haveDummy=true;
        }
        int t_helperCount=t_fontsCount;
        if(t_haveDummy==true){
            t_helperCount+=1;
        }
        c_SlotGenHelper[] t_helpers=new c_SlotGenHelper[t_helperCount];
        int[] t_order=new int[t_helperCount];
        int t_i=0;
        while(t_i<t_helperCount){
            t_helpers[t_i]=new c_SlotGenHelper().m_SlotGenHelper_new();
            // order maps each helper back to its font index after sorting; -1 marks the dummy
            // helper, which has no font.
            t_order[t_i]=t_i<t_fontsCount?t_i:-1;
            t_i+=1;
        }
        t_i=0;
        while(t_i<t_fontsCount){
            SizedFont t_font=t_fonts[t_i];
            // Maximum sizes get one extra pixel; the dummy helper gets a one-pixel range just
            // below its given size.
            t_helpers[t_i].p_Setup3(t_font.m_fontMinWidth,t_font.m_fontMinHeight,t_font.m_fontMaxWidth+1,
                t_font.m_fontMaxHeight+1);
            t_i+=1;
        }
        if(t_haveDummy==true){
            t_helpers[t_helperCount-1].p_Setup3(t_dummyFontW-1,t_dummyFontH-1,t_dummyFontW,t_dummyFontH);
        }
        // Sort helpers by max height, ascending
        if(t_helperCount>1){
            t_i=0;
            while(t_i<t_helperCount-1){
                int t_i2=0;
                while(t_i2<t_helperCount-t_i-1){
                    if(t_helpers[t_i2].m_maxH>t_helpers[t_i2+1].m_maxH){
                        c_SlotGenHelper t_temp=t_helpers[t_i2];
                        t_helpers[t_i2]=t_helpers[t_i2+1];
                        t_helpers[t_i2+1]=t_temp;
                        // The order entries are swapped along with the helpers so font lookups
                        // stay aligned.
                        int t_tempIdx=t_order[t_i2];
                        t_order[t_i2]=t_order[t_i2+1];
                        t_order[t_i2+1]=t_tempIdx;
                    }
                    t_i2=t_i2+1;
                }
                t_i+=1;
            }
        }
        t_i=0;
        while(t_i<t_helperCount-1){
            // A font helper whose next taller helper passes CanContain gets its adjusted maximum
            // from the native font measurement at a 0.9 scale; the last helper is never checked.
            if(t_order[t_i]!=-1 && t_helpers[t_i+1].p_CanContain(t_helpers[t_i])==true){
                t_native.CalculateFontAdjustedSize(0.9f,t_fonts[t_order[t_i]].m_faceId,t_fonts[t_order[t_i]].m_sizeId);
                t_helpers[t_i].m_maxWAdjusted=t_native.GetFontMaxW();
                t_helpers[t_i].m_maxHAdjusted=t_native.GetFontMaxH();
            }
            t_i+=1;
        }
        bb_fontrenderer.g_FRPrint("");
        bb_fontrenderer.g_FRPrint("Slot Gen Font Sizes:");
        t_i=0;
        while(t_i<t_helperCount){
            c_SlotGenHelper t_SGH=t_helpers[t_i];
            bb_fontrenderer.g_FRPrint("- Min ["+String.valueOf(t_SGH.m_minW)+", "+String.valueOf(t_SGH.m_minH)+"] MaxAdj ["+
                String.valueOf(t_SGH.m_maxWAdjusted)+", "+String.valueOf(t_SGH.m_maxHAdjusted)+"] Max ["+
                String.valueOf(t_SGH.m_maxW)+", "+String.valueOf(t_SGH.m_maxH)+"]");
            t_i+=1;
        }
        // Hand out rows round-robin until no helper fits another row in the texture height
        int t_startY=2;
        boolean t_fullRows=false;
        // Each pass gives every helper one more row of height maxHAdjusted + 2 while that row
        // still ends below imgH, and the loop stops after a pass where none fits. Example with
        // imgH 64 and heights 10 and 20: rows end at 14, 36, 48 and 60, then nothing fits, giving
        // 3 rows and 1 row.
        do{
            int t_nonValidCount=0;
            t_i=0;
            while(t_i<t_helperCount){
                c_SlotGenHelper t_SGH2=t_helpers[t_i];
                int t_endY=t_startY+t_SGH2.m_maxHAdjusted+2;
                if(t_endY<t_imgH){
                    t_SGH2.m_rows+=1;
                    t_startY=t_endY;
                }else{
                    t_nonValidCount+=1;
                }
                t_i+=1;
            }
            if(t_nonValidCount==t_helperCount){
                t_fullRows=true;
            }
        }while(!(t_fullRows==true));
        t_i=0;
        while(t_i<t_helperCount){
            // A helper with no row means its size could not be placed; generation stops here
            // without replacing m_rows or m_totalSlotCount.
            if(t_helpers[t_i].m_rows<=0){
                bb_std_lang.print("ERROR: Not enough space in FontRend texture for fonts. Please increase imgH for larger texture.");
                return;
            }
            t_i+=1;
        }
        t_i=0;
        int t_i22=0;
        while(t_i22<t_helperCount){
            t_i+=t_helpers[t_i22].m_rows;
            t_i22=t_i22+1;
        }
        m_rows=new c_SlotRow[t_i];
        int t_i32=0;
        while(t_i32<t_i){
            m_rows[t_i32]=new c_SlotRow().m_SlotRow_new();
            t_i32+=1;
        }
        m_totalSlotCount=0;
        int t_rowIdx=0;
        // Layout restarts at y = 2 and places all rows of each helper together. Every row keeps
        // the same height as in the counting pass, so the total still ends below imgH.
        t_startY=2;
        bb_fontrenderer.g_FRPrint("");
        bb_fontrenderer.g_FRPrint("Slot Rows:");
        t_i32=0;
        while(t_i32<t_helperCount){
            c_SlotGenHelper t_SGH3=t_helpers[t_i32];
            if(t_SGH3.m_rows!=0){
                // The integer division happens before the doubling. Widths start three steps above
                // minW, are capped at maxWAdjusted and then padded by 2. Example: minW 8,
                // maxWAdjusted 20 and 12 rows give a step of 2 and slot widths 16, 18, 20, 22,
                // then 22 for the rest.
                int t_incr=(t_SGH3.m_maxWAdjusted-t_SGH3.m_minW)/t_SGH3.m_rows*2;
                int t_slotH=t_SGH3.m_maxHAdjusted+2;
                int t_j=0;
                while(t_j<t_SGH3.m_rows){
                    int t_slotW=t_SGH3.m_minW+(t_j+3)*t_incr;
                    if(t_slotW>t_SGH3.m_maxWAdjusted){
                        t_slotW=t_SGH3.m_maxWAdjusted;
                    }
                    t_slotW=t_slotW+2;
                    if(t_slotW!=0){
                        int t_endY2=t_startY+t_slotH;
                        // The 2-pixel left margin is excluded before dividing, matching the +2
                        // offset FindSlot adds to u; e.g. imgW 256 and width 22 give 11 slots.
                        int t_slotCount=(t_imgW-2)/t_slotW;
                        m_totalSlotCount+=t_slotCount;
                        bb_fontrenderer.g_FRPrint("R: ["+String.valueOf(t_startY)+" - "+String.valueOf(t_endY2)+"] "+String.valueOf(t_slotCount)+" slots at ["+String.valueOf(t_slotW)+" x "+String.valueOf(t_slotH-2)+"]");
                        // The row stores the padded width but the unpadded height.
                        m_rows[t_rowIdx].p_Setup3(t_slotW,t_SGH3.m_maxHAdjusted,t_startY,t_slotCount);
                        t_rowIdx=t_rowIdx+1;
                        t_startY=t_endY2;
                    }
                    t_j+=1;
                }
            }
            t_i32+=1;
        }
        bb_fontrenderer.g_FRPrint("Total Slots: "+String.valueOf(m_totalSlotCount));
    }
    /**
     * Maps a global slot index to its row using running totals and returns the shared m_slotDim
     * holding that row's padded width and height; an index outside every row yields 0 by 0.
     */
    public final c_SlotDimensions p_GetSlotDimensions(int t_index) {
        int t_totSlotCount=0;
        int t_idxFrom=0;
        int t_row=0;
        while(t_row<bb_std_lang.length(m_rows)){
            c_SlotRow t_SR=m_rows[t_row];
            t_totSlotCount+=t_SR.m_slotsCount;
            if(t_idxFrom<=t_index && t_index<t_totSlotCount){
                m_slotDim.m_width=t_SR.m_maxW;
                m_slotDim.m_height=t_SR.m_maxH;
                return m_slotDim;
            }
            t_idxFrom=t_totSlotCount;
            t_row=t_row+1;
        }
        m_slotDim.m_width=0;
        m_slotDim.m_height=0;
        return m_slotDim;
    }
    /**
     * Returns 0 when the cache loaded, 1 when its leading metadata fails the checks, and 2 when
     * the loaded text is empty.
     */
    public final int p_LoadSlots(String t_savePath,c_FontsMetadata t_fontsMeta) {
        int t_out=0;
        String t_saveText=bb_app.g_LoadString(t_savePath);
        if(t_saveText.compareTo("")==0){
            return 2;
        }
        String[] t_lines=bb_std_lang.split(t_saveText,"\n");
        int t_i=0;
        do{
            int t_i2=t_i;
            if(!(t_i2<bb_std_lang.length(t_lines))){
                break;
            }
            // Carriage returns and surrounding spaces are removed so prefix tests and number
            // parsing see bare text.
            t_lines[t_i2]=bb_std_lang.replace(t_lines[t_i2],"\r","");
            t_lines[t_i2]=t_lines[t_i2].trim();
            t_i=t_i2+1;
        }while(!(false));
        t_fontsMeta.p_CheckClear();
        int t_j=0;
        int t_metaLinesCount=0;
        t_j=0;
        while(t_j<bb_std_lang.length(t_lines)){
            // Metadata lines must form an unbroken block at the top; the first other line ends
            // that block, and every later line is read as a row.
            if(t_lines[t_j].startsWith("#Meta ")==false){
                break;
            }
            t_fontsMeta.p_CheckLine(t_lines[t_j],t_j);
            t_metaLinesCount+=1;
            t_j+=1;
        }
        if(t_fontsMeta.p_ChecksOK()==false){
            return 1;
        }
        int t_rowsCount=bb_std_lang.length(t_lines)-t_metaLinesCount;
        m_rows=new c_SlotRow[t_rowsCount];
        int t_a=0;
        while(t_a<t_rowsCount){
            m_rows[t_a]=new c_SlotRow().m_SlotRow_new();
            t_a+=1;
        }
        m_totalSlotCount=0;
        t_j=t_metaLinesCount;
        while(t_j<bb_std_lang.length(t_lines)){
            int t_rowIdx=t_j-t_metaLinesCount;
            // Each row line uses the format written by c_SlotRow.p_GetSaveStr2.
            m_rows[t_rowIdx].p_SetFromString2(t_lines[t_j]);
            m_totalSlotCount+=m_rows[t_rowIdx].m_slotsCount;
            t_j+=1;
        }
        return t_out;
    }
    /**
     * The layout must be known before the age and key arrays are sized, so loading or generating
     * comes first. Every slot then starts unused with no key, which drops any earlier
     * reservations.
     */
    public final void p_Prepare2(SizedFont[] t_fonts, int t_fontsCount, FontNative t_native,
            int t_imgW,int t_imgH,c_FontsMetadata t_fontsMeta,String t_savePath,int t_dummyFontW,
            int t_dummyFontH) {
        t_fontsMeta.p_SetDummyFont(t_dummyFontW,t_dummyFontH);
        // The cache name gets _android inserted before the last dot, e.g. slots.txt becomes
        // slots_android.txt.
        int t_ext_pos=t_savePath.lastIndexOf(".");
        String t_savePath2=bb_std_lang.slice(t_savePath,0,t_ext_pos)+"_android"+bb_std_lang.slice(t_savePath,
            t_ext_pos);
        int t_r=p_LoadSlots(t_savePath2,t_fontsMeta);
        boolean t_regenerate=false;
        if(t_r!=0){
            if(t_r==1){
                bb_std_lang.print("FontRenderer: Slot Load out of date!");
                t_regenerate=true;
            }else{
                if(t_r==2){
                    bb_std_lang.print("FontRenderer: Slot Load failed!");
                    t_regenerate=true;
                }
            }
        }else{
            bb_std_lang.print("FontRenderer: Cache Slot Load OK");
        }
        if(t_regenerate==true){
            p_GenerateSlots2(t_fonts,t_fontsCount,t_native,t_imgW,t_imgH,t_dummyFontW,t_dummyFontH);
            // PrintSlotsFile only prints the layout; nothing is written to savePath2 here.
            p_PrintSlotsFile(t_savePath2,t_fontsMeta);
        }
        m_age=new int[m_totalSlotCount];
        int t_i=0;
        while(t_i<m_totalSlotCount){
            m_age[t_i]=-1;
            t_i+=1;
        }
        m_keys=new int[m_totalSlotCount];
        int t_i2=0;
        while(t_i2<m_totalSlotCount){
            m_keys[t_i2]=-1;
            t_i2+=1;
        }
    }
    /**
     * Builds the cache text: version, texture and dummy-font lines, one line per metadata entry,
     * then one #SROW line per row with no final newline. It prints this text between banners
     * instead of writing it, and always returns 0.
     */
    public final int p_PrintSlotsFile(String t_savePath,c_FontsMetadata t_fontsMeta) {
        String t_saveRows="";
        int t_i=0;
        String t_saveRows2=t_saveRows+t_fontsMeta.p_GetVersionStr()+"\n";
        t_saveRows=t_saveRows2+t_fontsMeta.p_GetTextureStr()+"\n";
        t_saveRows2=t_saveRows+t_fontsMeta.p_GetDummyFontStr()+"\n";
        t_i=0;
        while(t_i<t_fontsMeta.p_Count()){
            t_saveRows2=t_saveRows2+t_fontsMeta.p_GetSaveStr(t_i)+"\n";
            t_i+=1;
        }
        t_i=0;
        while(t_i<bb_std_lang.length(m_rows)){
            t_saveRows2=t_saveRows2+m_rows[t_i].p_GetSaveStr2();
            if(t_i<bb_std_lang.length(m_rows)-1){
                t_saveRows2=t_saveRows2+"\n";
            }
            t_i+=1;
        }
        bb_std_lang.print("=============");
        bb_std_lang.print("=============");
        bb_std_lang.print("=============");
        bb_std_lang.print("WARNING! SAVE SLOTS OUT OF DATE!");
        bb_std_lang.print("Please create or update the slots cache file with the data below");
        bb_std_lang.print("otherwise slots will be regenerated every time the game is loaded.");
        bb_std_lang.print("==== FILE:");
        bb_std_lang.print(t_savePath);
        bb_std_lang.print("=============");
        bb_std_lang.print("==== DATA:");
        bb_std_lang.print(t_saveRows2);
        bb_std_lang.print("=============");
        bb_std_lang.print("=============");
        bb_std_lang.print("=============");
        return 0;
    }
    /**
     * Permanent slots get age -2, so eviction, unused-slot searches and Freshen all skip them; any
     * other slot gets the current tick as its age. The tick advances either way, so each call
     * counts toward the limit checked in FindSlot.
     */
    public final void p_Reserve(int t_index,int t_key,boolean t_permanent) {
        if(t_permanent==true){
            m_age[t_index]=-2;
        }else{
            m_age[t_index]=m_tickCurrent;
        }
        m_tickCurrent+=1;
        m_keys[t_index]=t_key;
    }
    /**
     * Resets the ticks and creates the shared result objects that FindSlot and GetSlotDimensions
     * fill.
     */
    public final void p_Setup() {
        this.m_tickBase=0;
        this.m_tickCurrent=0;
        this.m_totalSlotCount=0;
        this.m_info=new c_SlotInfo().m_SlotInfo_new();
        this.m_slotDim=new c_SlotDimensions().m_SlotDimensions_new();
    }
    /**
     * Starts a new period: every non-permanent slot stamped before now becomes evictable, and the
     * FindSlot limit counts again from zero.
     */
    public final void p_Update2() {
        m_tickBase=m_tickCurrent;
    }
}
