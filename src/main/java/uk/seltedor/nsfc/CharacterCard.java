/*
 * Card wrapping a character person and reporting card type 7. It orders itself against other
 * character cards by id when sortby is 1, then by character type, then by card id.
 */
package uk.seltedor.nsfc;

class CharacterCard extends c_Card implements c_IDepComparable{
	public final CharacterCard init(c_Person_Character _character){
		super.init();
		character = _character;
		return this;
	}
	public final CharacterCard init2(){
		super.init();
		return this;
	}
	@Override
	public final int p_Compare8(Object _o){
		CharacterCard o = (CharacterCard) _o;
		if( m_sortby == 1 ){
			// For example, this id 3 against another id 5 returns -1, so lower ids sort first.
			if( o.character.m_id < character.m_id ) return 1;
			if( o.character.m_id > character.m_id ) return -1;
		}
		if( o.character.m_chartype < character.m_chartype ) return 1;
		if( o.character.m_chartype > character.m_chartype ) return -1;
		
	    if( o.cid < cid ) return 1;
	    if( o.cid > cid ) return -1;
	    return 0;
	}
	
	c_Person_Character character = null;
	
	public final c_Person_Character getCharacter(){
		return character;
	}
	
	@Override
	public final int getType() {
		return 7;
	}
	
	@Override
	public final c_Person getPerson(){
		return character;
	}	
}
