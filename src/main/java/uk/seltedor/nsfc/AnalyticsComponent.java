/*
 * Builds flat String arrays of event parameters and hands them to p_PostEventToNative2, which a
 * concrete subclass supplies along with the other abstract native hooks. Each p_RegisterEvent
 * variant except the sixth logs a debug line. It then puts the leading name and value in slots 0
 * and 1, followed by any extra names and values in alternating order. Purchases are not forwarded
 * and only log a warning. m_AnalyticsComponent_new runs the base initialiser and returns this, so
 * it can be chained.
 */
package uk.seltedor.nsfc;

abstract class AnalyticsComponent extends c_APIComponent implements c_AnalyticsAbstr{
	public final AnalyticsComponent m_AnalyticsComponent_new(){
		super.m_APIComponent_new();
		return this;
	}
	@Override
	public String p_GetName2(){
		return "Unnamed Analytics Component";
	}
	public abstract void p_PostEventToNative(String t_name);
	public abstract void p_PostEventToNative2(String t_name,String[] t_params);
	public abstract void p_AddParam(String t_name,String t_value);
	public abstract void p_AddParam2(String t_name,int t_value);
	public abstract void p_AddParam3(String t_name,float t_value);
	public abstract void p_AddParam4(String t_name,boolean t_value);
	public abstract void p_ResetEventParams();
	public final void p_RegisterEvent(String t_name,String t_paramName,String t_paramValue){
		bb_lang.g_DebugPrint(p_GetName2()+"- Register Event: name: "+t_name+", paramName: "+t_paramName+", paramValue: "+t_paramValue);
		// A fresh two-slot array holds exactly one name/value pair.
		String[] t_params=bb_std_lang.resize(bb_std_lang.emptyStringArray,2);
		t_params[0]=t_paramName;
		t_params[1]=t_paramValue;
		p_PostEventToNative2(t_name,t_params);
	}
	public final void p_RegisterEvent2(String t_name,String t_paramName,String t_paramValue,String t_variableName,int t_variableValue){
		bb_lang.g_DebugPrint(p_GetName2()+"- Register Event: name: "+t_name+", paramName: "+t_paramName+", paramValue: "+t_paramValue+", variableName: "+t_variableName+", varaibleValeu: "+t_variableValue);
		// Four slots hold two pairs. The int is turned into text by string concatenation, so 3
		// becomes "3".
		String[] t_params=bb_std_lang.resize(bb_std_lang.emptyStringArray,4);
		t_params[0]=t_paramName;
		t_params[1]=t_paramValue;
		t_params[2]=t_variableName;
		t_params[3]=""+t_variableValue;
		p_PostEventToNative2(t_name,t_params);
	}
	public final void p_RegisterEvent3(String t_name,String t_paramName,String t_paramValue,String t_variableName,float t_variableValue){
		bb_lang.g_DebugPrint(p_GetName2()+"- Register Event:"+" name:"+t_name+", paramName: "+t_paramName+", paramValue: "+t_paramValue+", variableName: "+t_variableName+", varaibleValue: "+t_variableValue);
		// Same layout as the int variant. The float becomes text by concatenation, so 2.5f becomes
		// "2.5".
		String[] t_params=bb_std_lang.resize(bb_std_lang.emptyStringArray,4);
		t_params[0]=t_paramName;
		t_params[1]=t_paramValue;
		t_params[2]=t_variableName;
		t_params[3]=""+t_variableValue;
		p_PostEventToNative2(t_name,t_params);
	}
	public final void p_RegisterEvent4(String t_eventName,String t_attrName,String t_attrValue,c_Map9 t_dict){
		// Sized at two slots per map entry plus two for the leading pair. A map of 3 entries gives
		// 8 slots, with keys at 2, 4 and 6 and values at 3, 5 and 7.
		String[] t_params=bb_std_lang.resize(bb_std_lang.emptyStringArray,t_dict.p_Count()*2+2);
		t_params[0]=t_attrName;
		t_params[1]=t_attrValue;
		int t_i=2;
		// Append each key followed by its value
		c_KeyEnumerator6 t_keys=t_dict.p_Keys().p_ObjectEnumerator();
		while(t_keys.p_HasNext()){
			String t_key=t_keys.p_NextObject();
			t_params[t_i]=t_key;
			t_params[t_i+1]=""+t_dict.p_Get(t_key);
			t_i=t_i+2;
		}
		bb_lang.g_DebugPrint(p_GetName2()+"- RegisterEvent: name: "+t_eventName+", params: ");
		// A second pass over the keys only prints them and does not change t_params.
		c_KeyEnumerator6 t_printKeys=t_dict.p_Keys().p_ObjectEnumerator();
		while(t_printKeys.p_HasNext()){
			String t_key=t_printKeys.p_NextObject();
			bb_lang.g_DebugPrint(t_key+" : "+t_dict.p_Get(t_key));
		}
		p_PostEventToNative2(t_eventName,t_params);
	}
	public final void p_RegisterEvent5(String t_eventName,String t_attrName,String t_attrValue,c_Map15 t_dict){
		// Same layout as p_RegisterEvent4, but for a c_Map15 and its c_KeyEnumerator7.
		String[] t_params=bb_std_lang.resize(bb_std_lang.emptyStringArray,t_dict.p_Count()*2+2);
		t_params[0]=t_attrName;
		t_params[1]=t_attrValue;
		int t_i=2;
		// Append each key followed by its value
		c_KeyEnumerator7 t_keys=t_dict.p_Keys().p_ObjectEnumerator();
		while(t_keys.p_HasNext()){
			String t_key=t_keys.p_NextObject();
			t_params[t_i]=t_key;
			t_params[t_i+1]=""+t_dict.p_Get(t_key);
			t_i=t_i+2;
		}
		bb_lang.g_DebugPrint(p_GetName2()+"- RegisterEvent: name: "+t_eventName+", params: ");
		c_KeyEnumerator7 t_printKeys=t_dict.p_Keys().p_ObjectEnumerator();
		while(t_printKeys.p_HasNext()){
			String t_key=t_printKeys.p_NextObject();
			bb_lang.g_DebugPrint(t_key+" : "+t_dict.p_Get(t_key));
		}
		p_PostEventToNative2(t_eventName,t_params);
	}
	/**
	 * Forwards the caller's array as it is, with no debug line and no leading pair added.
	 */
	public final void p_RegisterEvent6(String t_name,String[] t_params){
		p_PostEventToNative2(t_name,t_params);
	}
	public abstract void p_RegisterEvent7(String t_name,boolean t_param);
	@Override
	public final void p_RegisterPurchase(String t_name,String t_price,String t_currency){
		bb_lang.g_DebugPrint(p_GetName2()+" "+"Warning: RegisterPurchase(string,string,string) is not implemented");
	}
}
