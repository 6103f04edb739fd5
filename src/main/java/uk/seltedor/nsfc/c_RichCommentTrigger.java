/*
 * Three shared static strings, one per goal kind, all starting null.
 */
package uk.seltedor.nsfc;

class c_RichCommentTrigger  {
	static String	m_MyTeamGoal;
	static String	m_OppTeamGoal;
	static String m_OwnGoal;
}
