/*
 * Cycles named debug toggles by touch or mouse. updateButtons hit-tests each button in the shared
 * list and, on release over a button that was pressed, fires pressButton. pressButton advances the
 * button's setting and copies it into a MatchEngine option.
 */
package uk.seltedor.nsfc;

class DebugButton{
	int y;
	boolean touching;
	String name;
	int setting;
	String[] labels;
	static c_List41 glist;
	static int bw;
	static int bh;
	
	public DebugButton(){
		y=0;
		touching=false;
		name=bb_empty.g_emptyString;
		setting=0;
		labels=bb_empty.g_emptyStringArray;
	}
	
	public static int pressButton( DebugButton butt ){
		bb_various.g_Applog( butt.name );
		butt.setting+=1;
		// Wraps to 0 after the last label index, giving 0,1,2,0 with three labels.
		if( butt.setting>bb_std_lang.length(butt.labels)-1 ) butt.setting=0;
		if( butt.name.compareTo( "opKickSkills" )==0 ){
			c_MatchEngine.m_opKickSkills=butt.setting;
		}else if( butt.name.compareTo( "opZoom" )==0 ){
			c_MatchEngine.m_opZoom=butt.setting;
		}
		return 0;
	}
	
	public static boolean updateButtons( int mx,int my,int m ){
		if( glist==null ) return false;
		c_Node77 node=glist.p_FirstNode();
		while( node!=null ){
			DebugButton butt=node.p_Value();
			node=node.p_NextNode();
			// m==1 marks a press and m==0 a release; the first button hit ends the scan.
			if( mx>0 && mx<bw && my>butt.y && my<butt.y+bh ){
				if( m==1 ){
					butt.touching=true;
					return true;
				}else if( m==0 && butt.touching ){
					butt.touching=false;
					pressButton( butt );
					return true;
				}
			}else 
				butt.touching=false;
		}
		return false;
	}
	
}
