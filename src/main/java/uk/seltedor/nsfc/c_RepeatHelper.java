/*
 * Handles a repeat command by setting m_repeats on the sequence that
 * c_SceneFactory.m_gelForDoodads points at, reading its value from the shared parse buffer.
 */
package uk.seltedor.nsfc;

class c_RepeatHelper extends c_SceneFactory
{
	public final c_RepeatHelper m_RepeatHelper_new(){
		super.m_SceneFactory_new();
		return this;
	}

	@Override
	public final int p_Parse(String fileDeclaration){
		// fileDeclaration is not read; the argument comes from the tuple at the head of the parse
		// buffer.
		c_Phrase parts=c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();

		c_GelSequence gs = bb_std_lang.as(c_GelSequence.class,c_SceneFactory.m_gelForDoodads);
		if(gs!=null){
			// The existing m_repeats is handed to p_PopFloat and replaced by its result; a target
			// that is not a c_GelSequence, or is null, gets a parse error instead.
			gs.m_repeats=parts.p_PopFloat(gs.m_repeats);
		}else{
			c_Language.m_ParseError("Repeat command attached to non-sequence GEL",false);
		}
		// Runs on both branches, so the phrase is shelved whether or not a value was taken.
		parts.p_Shelve();
		return 0;
	}

}
