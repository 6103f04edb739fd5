/*
 * Wraps one staff member as a card that sorts by staff id or staff value, chosen by m_sortby, and
 * falls back to card id when the keys tie.
 */
package uk.seltedor.nsfc;

class c_StaffCard extends c_Card implements c_IDepComparable{
	c_Person_Staff m_staff = null;
	
	public final c_StaffCard m_StaffCard_new( c_Person_Staff person ){
		super.init();
		m_staff = person;
		return this;
	}
	
	public final c_StaffCard m_StaffCard_new2()
	{
		super.init();
		return this;
	}

	@Override
	public final int p_Compare8( Object value ){
		// Mode 1 compares staff ids and mode 10 compares p_GetValue(). Any other mode, or equal
		// keys, drops to the cid comparison below. For example, if this id is 5 and the other is
		// 3, the result is 1.
		if( m_sortby == 1 ){
			if( bb_std_lang.as( c_StaffCard.class,value ).m_staff.m_id < m_staff.m_id ){
				return 1;
			} else if( bb_std_lang.as( c_StaffCard.class,value ).m_staff.m_id > m_staff.m_id ){
				return -1;
			}
		} else if( m_sortby == 10 ){
			if( bb_std_lang.as( c_StaffCard.class, value ).m_staff.p_GetValue() < m_staff.p_GetValue() ){
				return 1;
			} else if( bb_std_lang.as( c_StaffCard.class, value ).m_staff.p_GetValue() > m_staff.p_GetValue() ){
				return -1;
			}
		}
		
		// Otherwise sort by cid.
		if( bb_std_lang.as( c_Card.class,value ).cid < cid ){
			return 1;
		} else if( bb_std_lang.as( c_Card.class,value ).cid > cid ){
			return -1;
		}

		return 0;
	}

	@Override
	public final c_Person getPerson(){
		return m_staff;
	}
	
	public final c_Person_Staff p_GetStaff(){
		return m_staff;
	}
	
	@Override
	public final int getType(){
		return 1;
	}

	@Override
	public final boolean sameGroup( Object value ){
		// True only when value casts to c_StaffCard, so every staff card counts as one group
		// whatever its staff type.
		return bb_std_lang.as( c_StaffCard.class,value ) != null;
	}
}
