/*
 * A scene-factory command that reads two floats from a parsed tuple. It stores them as the first
 * and last bounds of the GEL sequence it is attached to, and reports a parse error when the
 * attached GEL is not a sequence.
 */
package uk.seltedor.nsfc;

  class SpreadOverHelper extends c_SceneFactory
  {
    public final SpreadOverHelper init()
    {
      super.m_SceneFactory_new();
      return this;
    }
    
    @Override
    public final int p_Parse(String command)
    {
      c_Phrase spreadoverPhrase = c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
      c_GelSequence seq = bb_std_lang.as(c_GelSequence.class, m_gelForDoodads);
      if (seq != null)
      {
        // Each pop is given the field's current value as its argument.
        seq.m_first = spreadoverPhrase.p_PopFloat(seq.m_first);
        seq.m_last = spreadoverPhrase.p_PopFloat(seq.m_last);
      }
      else
      {
        c_Language.m_ParseError("Spreadover command attached to non-sequence GEL", false);
      }
      // The phrase is shelved in both branches.
      spreadoverPhrase.p_Shelve();
      
      return 0;
    }
  }
