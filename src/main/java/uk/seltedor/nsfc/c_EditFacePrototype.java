/*
 * Builds an editable face prototype from "default.txt", copying each component's selection from an
 * optional source prototype into "FaceEdit" tweak values, then setting every component's image
 * from those values. Both methods use the same eight id and tweak-name pairs, which must stay
 * matched.
 */
package uk.seltedor.nsfc;

class c_EditFacePrototype extends c_FacePrototype{
	public final c_EditFacePrototype m_EditFacePrototype_new(c_FacePrototype t_proto){
		super.m_FacePrototype_new("default.txt");
		if(t_proto!=null){
			p_CopyComponent(t_proto,"#Head#","Head");
			p_CopyComponent(t_proto,"#Hair#","Hair");
			p_CopyComponent(t_proto,"#Eyes#","EyeSocket");
			p_CopyComponent(t_proto,"#Nose#","Nose");
			p_CopyComponent(t_proto,"#Mouth#","Mouth");
			p_CopyComponent(t_proto,"#Ears#","Ears");
			p_CopyComponent(t_proto,"#Brows#","Brows");
			p_CopyComponent(t_proto,"#Beard#","Beard");
		}
		// Runs even without a source, so images follow whatever the tweak values already hold.
		p_ForceImgs();
		return this;
	}
	public final int p_CopyComponent(c_FacePrototype t_proto,String t_id,String t_varname){
		c_TweakValueFloat t_var=c_TweakValueFloat.m_Get("FaceEdit",t_varname);
		// Stored as selection plus one, e.g. selected index 2 gives 3.
		t_var.m_value=(float)(t_proto.p_GetComponent(t_id).p_GetSelected()+1);
		return 0;
	}
	public final int p_ForceComponentImg(String t_id,String t_varname){
		// The float is truncated and appended to the name, e.g. tweak "Nose" at 3.0 gives image
		// "FaceNose3".
		int t_selected=(int)c_TweakValueFloat.m_Get("FaceEdit",t_varname).m_value;
		m_components.p_Get(t_id).p_SetImgs(new String[]{"Face"+t_varname+String.valueOf(t_selected)});
		return 0;
	}
	public final int p_ForceImgs(){
		p_ForceComponentImg("#Head#","Head");
		p_ForceComponentImg("#Hair#","Hair");
		p_ForceComponentImg("#Eyes#","EyeSocket");
		p_ForceComponentImg("#Nose#","Nose");
		p_ForceComponentImg("#Mouth#","Mouth");
		p_ForceComponentImg("#Ears#","Ears");
		p_ForceComponentImg("#Brows#","Brows");
		p_ForceComponentImg("#Beard#","Beard");
		return 0;
	}
}
