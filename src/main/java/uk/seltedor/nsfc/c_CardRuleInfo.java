/*
 * Holds four descriptive values for a card rule (category, card type, extra goalie and name); the
 * second constructor leaves every number at -1.
 */
package uk.seltedor.nsfc;

class c_CardRuleInfo
{
	int m_categoryType = -1;
	int m_cardType = -1;
	int m_extraGoalie = -1;
	String m_infoName = bb_empty.g_emptyString;
	
	public final c_CardRuleInfo m_CardRuleInfo_new(int t_categoryT, int t_cardT, int t_eGoalie, String t_iName){
		this.m_categoryType = t_categoryT;
		this.m_cardType = t_cardT;
		this.m_extraGoalie = t_eGoalie;
		this.m_infoName = t_iName;
		return this;
	}
	public final c_CardRuleInfo m_CardRuleInfo_new2(){
		return this;
	}
}
