/*
 * Sets the colour channel mask on the current doodad gel. It does this only when that gel is a
 * sheet, and each channel letter in the parameter sets one bit.
 */
package uk.seltedor.nsfc;

class ColourChannelHelper extends c_SceneFactory{
	
	
	
	public final ColourChannelHelper initColourChannelHelper(){
		super.m_SceneFactory_new();
		
		
		return this;
	}
	
	@Override public final int p_Parse(String buffer){
		c_Phrase.m_ParseFromBuffer(null);
		c_GelSheet brush=bb_std_lang.as(c_GelSheet.class,m_gelForDoodads);
		// Nothing is changed when the current gel is not a c_GelSheet.
		if(brush==null){
			return 0;
		}
		
		c_Phrase data=c_Phrase.m_parsed.p_PopTupleContents();
		c_EX_TempExp colour=bb_std_lang.as(c_EX_TempExp.class,data.p_GetParameter());
		int flags=0;
		// The bits are R 1, G 2, B 4 and A 8. For example, "RGA" gives 1|2|8 = 11.
		if(colour.p_ContainsChar('R')!=0){
			flags=1;
		}
		if(colour.p_ContainsChar('G')!=0){
			flags|=2;
		}
		if(colour.p_ContainsChar('B')!=0){
			flags|=4;
		}
		if(colour.p_ContainsChar('A')!=0){
			flags|=8;
		}
		brush.m_channelMask = flags;
		data.p_Shelve();
		return 0;
	}
}
