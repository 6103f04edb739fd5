/*
 * The "unloadatlas" command marks, in AtlasManager.unloadIfPossible, the atlas index of each named
 * image. Names with no image or with a negative atlas are skipped, and the command always returns
 * true.
 */
package uk.seltedor.nsfc;

class c_UnloadAtlasCommand extends Command{
	public c_UnloadAtlasCommand m_UnloadAtlasCommand_new(){
		super.m_Command_new();
		p_AddCommandNames(new String[]{"unloadatlas"});
		return this;
	}
	public boolean p_Execute(String[] args){
		for(int t_i=0;t_i<bb_std_lang.length(args);t_i=t_i+1){
			c_GImage t_img=AtlasManager.getAtlasedImage(args[t_i]);
			if(t_img!=null && t_img.m_atlas>=0){
				AtlasManager.unloadIfPossible.p_Tick(t_img.m_atlas);
			}
		}
		return true;
	}
}
