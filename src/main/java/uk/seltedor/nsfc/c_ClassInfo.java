/*
 * Reflection record for one class: name, attribute bits, superclass, interfaces, and arrays of
 * declared constants, fields, globals, methods, functions and constructors. p_InitR fills the "r"
 * arrays with inherited members followed by the class's own, by seeding a stack with the
 * superclass's r array and pushing each declared entry. It reads the superclass's r arrays, so the
 * superclass must have run p_InitR first. A class with no superclass just reuses its declared
 * arrays as its r arrays.
 */
package uk.seltedor.nsfc;

class c_ClassInfo{
	String m__name="";
	int m__attrs=0;
	c_ClassInfo m__sclass=null;
	c_ClassInfo[] m__ifaces=new c_ClassInfo[0];
	c_ConstInfo[] m__rconsts=new c_ConstInfo[0];
	c_ConstInfo[] m__consts=new c_ConstInfo[0];
	c_FieldInfo[] m__rfields=new c_FieldInfo[0];
	c_FieldInfo[] m__fields=new c_FieldInfo[0];
	c_GlobalInfo[] m__rglobals=new c_GlobalInfo[0];
	c_GlobalInfo[] m__globals=new c_GlobalInfo[0];
	c_MethodInfo[] m__rmethods=new c_MethodInfo[0];
	c_MethodInfo[] m__methods=new c_MethodInfo[0];
	c_FunctionInfo[] m__rfunctions=new c_FunctionInfo[0];
	c_FunctionInfo[] m__functions=new c_FunctionInfo[0];
	/**
	 * Constructors are not merged with the superclass in p_InitR.
	 */
	c_FunctionInfo[] m__ctors=new c_FunctionInfo[0];
	public final String p_Name(){
		return m__name;
	}
	public final c_ClassInfo m_ClassInfo_new(String t_name,int t_attrs,c_ClassInfo t_sclass,c_ClassInfo[] t_iface){
		m__name=t_name;
		m__attrs=t_attrs;
		m__sclass=t_sclass;
		m__ifaces=t_iface;
		return this;
	}
	/**
	 * The base version does nothing and returns 0; it is not final, so subclasses can override it.
	 */
	public int p_Init(){
		return 0;
	}
	public final int p_InitR(){
		if(m__sclass!=null){
			// Combine the superclass members with this class's own
			c_Stack t_cis=new c_Stack().m_Stack_new2(m__sclass.m__rconsts);
			{
				c_ConstInfo[] t_consts=m__consts;
				int t_ci=0;
				while(t_ci<bb_std_lang.length(t_consts)){
					c_ConstInfo t_const=t_consts[t_ci];
					t_ci=t_ci+1;
					t_cis.p_Push(t_const);
				}
			}
			// Inherited entries come first; e.g. 2 superclass consts plus 1 own const give 3
			// entries with the own one last.
			m__rconsts=t_cis.p_ToArray();
			c_Stack2 t_fis=new c_Stack2().m_Stack_new2(m__sclass.m__rfields);
			{
				c_FieldInfo[] t_fields=m__fields;
				int t_fi=0;
				while(t_fi<bb_std_lang.length(t_fields)){
					c_FieldInfo t_field=t_fields[t_fi];
					t_fi=t_fi+1;
					t_fis.p_Push4(t_field);
				}
			}
			m__rfields=t_fis.p_ToArray();
			c_Stack3 t_gis=new c_Stack3().m_Stack_new2(m__sclass.m__rglobals);
			{
				c_GlobalInfo[] t_globals=m__globals;
				int t_gi=0;
				while(t_gi<bb_std_lang.length(t_globals)){
					c_GlobalInfo t_global=t_globals[t_gi];
					t_gi=t_gi+1;
					t_gis.p_Push7(t_global);
				}
			}
			m__rglobals=t_gis.p_ToArray();
			c_Stack4 t_mis=new c_Stack4().m_Stack_new2(m__sclass.m__rmethods);
			{
				c_MethodInfo[] t_methods=m__methods;
				int t_mi=0;
				while(t_mi<bb_std_lang.length(t_methods)){
					c_MethodInfo t_method=t_methods[t_mi];
					t_mi=t_mi+1;
					t_mis.p_Push10(t_method);
				}
			}
			m__rmethods=t_mis.p_ToArray();
			c_Stack5 t_fnis=new c_Stack5().m_Stack_new2(m__sclass.m__rfunctions);
			{
				c_FunctionInfo[] t_functions=m__functions;
				int t_fni=0;
				while(t_fni<bb_std_lang.length(t_functions)){
					c_FunctionInfo t_function=t_functions[t_fni];
					t_fni=t_fni+1;
					t_fnis.p_Push13(t_function);
				}
			}
			m__rfunctions=t_fnis.p_ToArray();
		}else{
			// These assign the same array objects, so a later change to an element shows in both
			// fields.
			m__rconsts=m__consts;
			m__rfields=m__fields;
			m__rglobals=m__globals;
			m__rmethods=m__methods;
			m__rfunctions=m__functions;
		}
		return 0;
	}
	public final c_ClassInfo m_ClassInfo_new2(){
		return this;
	}
}
