/*
 * Pairs a tag string with the comment type number that finding it assigns.
 */
package uk.seltedor.nsfc;

class c_CommentTagIndex{
	String m_tag=bb_empty.g_emptyString;
	int m_index=0;
	
		public final c_CommentTagIndex m_CommentTagIndex_new(String tag,int index){
			m_tag=tag;
			m_index=index;
			return this;
		}
		public final c_CommentTagIndex m_CommentTagIndex_new2(){
			return this;
		}
		
		
}
