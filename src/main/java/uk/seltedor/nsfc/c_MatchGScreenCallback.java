/*
 * Screen listener that gives the match screen a new commentary creator each time the screen
 * becomes active. Reveal does nothing.
 */
package uk.seltedor.nsfc;

class c_MatchGScreenCallback extends Object implements IGScreenListener{
	public c_MatchGScreenCallback() {
	}
	public final c_MatchGScreenCallback m_MatchGScreenCallback_new(){
		return this;
	}
	@Override
	public final void onRevealed(){
	}
	@Override
	public final void onActive(){
		c_TScreen_Match.m_comments=new c_CommentaryCreator().m_CommentaryCreator_new();
	}
}
