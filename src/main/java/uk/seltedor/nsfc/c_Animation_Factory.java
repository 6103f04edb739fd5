/*
 * Parses a tuple into a new animation with a length (also stored in the static
 * m_currentAnimLength) and a type chosen by the first letter of the second string, which defaults
 * to "O". The animation gets no parent and is added to the scene content.
 */
package uk.seltedor.nsfc;

class c_Animation_Factory extends c_SceneFactory
{
	static float m_currentAnimLength;
	public final c_Animation_Factory m_Animation_Factory_new()
	{
		super.m_SceneFactory_new();
		return this;
	}
	public final int p_Parse(String t_word)
	{
		c_GelAnimation t_animation = c_GelAnimation.m__Inst_Allocate();
		c_Phrase t_phrase = c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
		t_animation.m_length = t_phrase.p_PopFloat(0.0f);
		m_currentAnimLength = t_animation.m_length;
		t_animation.m_loopstart = 0.0f;
		t_word = t_phrase.p_PopString("O");
		// The letter codes 76, 79 and 67 (L, O, C) give types 0, 2 and 1. Only L reads a further
		// loop start. Any other letter leaves m_type as allocated, and an empty string makes
		// charAt throw.
		char t_c = t_word.charAt(0);
		if(t_c == 76)
		{
			t_animation.m_type = 0;
			t_animation.m_loopstart = t_phrase.p_PopFloat(0.0f);
		}else{
			if(t_c == 79)
			{
				t_animation.m_type = 2;
			}else{
				if(t_c == 67)
				{
					t_animation.m_type = 1;
				}
			}
		}
		t_animation.p_SetParent(null);
		c_SceneFactory.m_AppendToContent(t_animation);
		t_phrase.p_Shelve();
		return 0;
	}
	public c_Animation_Factory()
	{
	}
}
