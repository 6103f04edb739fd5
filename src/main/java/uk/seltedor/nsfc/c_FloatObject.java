/*
 * Boxes a float so it can be stored as an object, with int and string conversion, exact equality
 * and three-way comparison.
 */
package uk.seltedor.nsfc;

class c_FloatObject
{
	float m_value = 0.0f;
	public final c_FloatObject m_FloatObject_new( int t_value ){
		// Ints above 2^24 in magnitude may not convert exactly to float.
		m_value = (float)t_value;
		return this;
	}
	public final c_FloatObject m_FloatObject_new2( float t_value ){
		m_value = t_value;
		return this;
	}
	public final int p_ToInt(){
		// The cast truncates toward zero, so -2.7 becomes -2.
		return (int)m_value;
	}
	public final float p_ToFloat(){
		return m_value;
	}
	public final String p_ToString2(){
		return String.valueOf(m_value);
	}
	public final boolean p_Equals3( c_FloatObject t_box ){
		return m_value==t_box.m_value;
	}
	public final int p_Compare3( c_FloatObject t_box ){
		if(m_value<t_box.m_value){
			return -1;
		}else{
			if(m_value>t_box.m_value){
				return 1;
			}
		}
		return 0;
	}
	public final c_FloatObject m_FloatObject_new3(){
		return this;
	}
}
