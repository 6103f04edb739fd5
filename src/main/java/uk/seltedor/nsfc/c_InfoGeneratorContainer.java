/*
 * Holds one card's odds rows (types, qualities) and a disclaimer, all empty by default;
 * m_InfoGeneratorContainer_new returns this.
 */
package uk.seltedor.nsfc;

class c_InfoGeneratorContainer{
    c_InfoGeneratorOptionData[] m_types=new c_InfoGeneratorOptionData[0];
    c_InfoGeneratorOptionData[] m_qualities=new c_InfoGeneratorOptionData[0];
    String m_disclaimer=bb_empty.g_emptyString;

    public final c_InfoGeneratorContainer m_InfoGeneratorContainer_new(){
        return this;
    }
}
