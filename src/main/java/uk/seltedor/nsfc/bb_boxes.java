/*
 * Wraps bool, float, int and String values in box objects and reads them back. Each unbox helper
 * casts its argument with bb_std_lang.as to the box type made by the matching box helper, then
 * reads that box's value field. A value boxed with g_BoxInt, for example, should be read back with
 * g_UnboxInt.
 */
package uk.seltedor.nsfc;

class bb_boxes {
	
	public static Object g_BoxBool(boolean t_value){
		return (new c_BoolObject().m_BoolObject_new(t_value));
	}
	public static Object g_BoxFloat(float t_value){
		return (new c_FloatObject().m_FloatObject_new2(t_value));
	}
	public static Object g_BoxInt(int t_value){
		return (new IntObject().initIntObject(t_value));
	}
	public static Object g_BoxString(String t_value){
		return (new StringObject().init(t_value));
	}
	public static boolean g_UnboxBool(Object t_box){
		return (bb_std_lang.as(c_BoolObject.class,t_box).m_value);
	}
	public static float g_UnboxFloat(Object t_box){
		return (bb_std_lang.as(c_FloatObject.class,t_box).m_value);
	}
	public static int g_UnboxInt(Object t_box){
		return (bb_std_lang.as(IntObject.class,t_box).value);
	}
	public static String g_UnboxString(Object t_box){
		return (bb_std_lang.as(StringObject.class,t_box).value);
	}
}
