/*
 * A title and amount text pair for one odds row. m_InfoGeneratorOptionData_new2 sets both and
 * returns this, so creation and setup fit in one expression.
 */
package uk.seltedor.nsfc;

class c_InfoGeneratorOptionData{
    String m_title=bb_empty.g_emptyString;
    String m_amount=bb_empty.g_emptyString;

    public final c_InfoGeneratorOptionData m_InfoGeneratorOptionData_new(){
        return this;
    }
    
    public final c_InfoGeneratorOptionData m_InfoGeneratorOptionData_new2(String _title, String _amount){
        this.m_title=_title;
        this.m_amount=_amount;
        return this;
    }
}
