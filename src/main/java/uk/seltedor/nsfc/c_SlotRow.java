/*
 * Describes one row of equal slots in the texture: padded slot width, height, top y and slot
 * count. It also provides a fit test and a comma-separated save format that SetFromString2 reads
 * back.
 */
package uk.seltedor.nsfc;

class c_SlotRow {
    int m_maxW=0;
    int m_maxH=0;
    int m_startY=0;
    int m_slotsCount=0;

    public final c_SlotRow m_SlotRow_new() {
        return this;
    }
    /**
     * The width must leave room for the 2 pixels of padding included in maxW; e.g. maxW 22 fits
     * widths up to 20.
     */
    public final boolean p_CanFit(int t_w,int t_h) {
        if(t_w>m_maxW-2){
            return false;
        }
        if(t_h>m_maxH){
            return false;
        }
        return true;
    }
    public final String p_GetSaveStr2() {
        return "#SROW ,"+String.valueOf(m_maxW)+","+String.valueOf(m_maxH)+","+String.valueOf(m_startY)+","+
            String.valueOf(m_slotsCount);
    }
    /**
     * Field 0 holds the #SROW tag and is ignored; fewer than five fields or a non-integer field
     * makes this throw.
     */
    public final void p_SetFromString2(String t_str) {
        String[] t_strArr=bb_std_lang.split(t_str,",");
        this.m_maxW=Integer.parseInt(t_strArr[1].trim());
        this.m_maxH=Integer.parseInt(t_strArr[2].trim());
        this.m_startY=Integer.parseInt(t_strArr[3].trim());
        this.m_slotsCount=Integer.parseInt(t_strArr[4].trim());
    }
    public final void p_Setup3(int t_maW,int t_maH,int t_stY,int t_slotsC) {
        this.m_maxW=t_maW;
        this.m_maxH=t_maH;
        this.m_startY=t_stY;
        this.m_slotsCount=t_slotsC;
    }
}
