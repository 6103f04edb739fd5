/*
 * Holds a key event enumerator; the second constructor leaves it null.
 */
package uk.seltedor.nsfc;

class EnumWrapper
{
	c_KeyEventEnumerator m_wrappedEnum = null;
	
	public final EnumWrapper m_EnumWrapper_new(c_KeyEventEnumerator t_wrappedEnum)
	{
		m_wrappedEnum = t_wrappedEnum;
		return this;
	}
	
	public final EnumWrapper m_EnumWrapper_new2()
	{
		return this;
	}
}
