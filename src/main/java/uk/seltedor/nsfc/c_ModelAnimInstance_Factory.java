/*
 * Scene factory step that builds one animated model instance from the next tuple in the parse
 * buffer. It reads, in order, a model buffer ref, a channel, an optional animation name, then
 * weight, frame, speed and a play flag. It then hands the factory's shared working transform to
 * the instance transform's Clone3, appends the instance to the screen and shelves the phrase.
 */
package uk.seltedor.nsfc;

class c_ModelAnimInstance_Factory extends c_SceneFactory{
	public final c_ModelAnimInstance_Factory m_ModelAnimInstance_Factory_new(){
		super.m_SceneFactory_new();
		return this;
	}
	@Override
	public final int p_Parse(String t_word){
		c_GelModelAnimInstance t_instance=c_GelModelAnimInstance.m__Inst_Allocate();
		c_Phrase t_phrase=c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
		// c_ModelBuffer.m_Get creates a buffer for a ref it has not seen, so an unknown or empty
		// ref still yields a buffer.
		t_instance.m_buffer=c_ModelBuffer.m_Get(t_phrase.p_PopString(bb_empty.g_emptyString));
		t_instance.m_channel=t_phrase.p_PopInt(0);
		t_instance.m_trans.p_SetIdentity();
		String t_anim=t_phrase.p_PopString(bb_empty.g_emptyString);
		if(t_anim.length()>0){
			t_instance.p_SetAnim2(c_GScreen.m_loading.getAnimation(t_anim));
		}
		t_instance.m_weight=t_phrase.p_PopFloat(1.0f);
		t_instance.m_frame=t_phrase.p_PopFloat(0.0f);
		t_instance.m_speed=t_phrase.p_PopFloat(1.0f);
		// The play flag defaults to 1, so when it is omitted Play3 starts from the parsed frame at
		// the parsed speed. A value of 0 skips the call.
		if(t_phrase.p_PopInt(1)!=0){
			t_instance.p_Play3(t_instance.m_frame,t_instance.m_speed);
		}
		t_instance.m_trans.p_Clone3(c_SceneFactory.m_workTrans);
		c_SceneFactory.m_AppendToScreen(t_instance);
		t_phrase.p_Shelve();
		return 0;
	}
}
