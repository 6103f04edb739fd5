/*
 * Builds the shared word table c_Phrase.m_words that phrase expressions look their words up in.
 * Each entry pairs a token string with the single shared instance m_inst of that word's class, so
 * the table holds one object per word. Keys come from each word's own p_token() rather than being
 * written out here, so a token changed in its class moves its key with it. Only the quote entry is
 * keyed by a literal string.
 */
package uk.seltedor.nsfc;

class bb_phraseframework {
	/**
	 * Fills c_Phrase.m_words with the core expression words: brackets and separators, operators,
	 * comparisons, logic, maths, lerps, random numbers and string functions. Each is keyed by its
	 * own p_token(). Always returns 0.
	 */
	public static int g_Init_Phrase_Framework() {
		// Because the key is whatever p_token() returns, two words that returned the same token
		// would land on one key of the table.
		c_Phrase.m_words.p_Set5(c_EX_OpenBracket.m_inst.p_token(), c_EX_OpenBracket.m_inst);
		c_Phrase.m_words.p_Set5(c_EX_CloseBracket.m_inst.p_token(), c_EX_CloseBracket.m_inst);
		c_Phrase.m_words.p_Set5(c_EX_Separator.m_inst.p_token(), c_EX_Separator.m_inst);
		// a quoted string: c_EX_TempExp's Make skips the opening quote and reads to the closing one
		c_Phrase.m_words.p_Set5("\"", c_EX_TempExp.m_inst);
		c_Phrase.m_words.p_Set5(c_EX_TempColour.m_inst.p_token(), c_EX_TempColour.m_inst);
		// True and False are entered as words like any other, so boolean literals are found
		// through this same table.
		c_Phrase.m_words.p_Set5(c_EX_True.m_inst.p_token(), c_EX_True.m_inst);
		c_Phrase.m_words.p_Set5(c_EX_False.m_inst.p_token(), c_EX_False.m_inst);
		c_Phrase.m_words.p_Set5(c_EX_Plus.m_inst.p_token(), c_EX_Plus.m_inst);
		c_Phrase.m_words.p_Set5(c_EX_Minus.m_inst.p_token(), c_EX_Minus.m_inst);
		c_Phrase.m_words.p_Set5(c_EX_Multiply.m_inst.p_token(), c_EX_Multiply.m_inst);
		c_Phrase.m_words.p_Set5(c_EX_Divide.m_inst.p_token(), c_EX_Divide.m_inst);
		c_Phrase.m_words.p_Set5(c_EX_Modulo.m_inst.p_token(), c_EX_Modulo.m_inst);
		// Equal, Greater and Less are the only comparisons entered here; no separate word is
		// registered for not-equal, greater-or-equal or less-or-equal.
		c_Phrase.m_words.p_Set5(c_EX_Equal.m_inst.p_token(), c_EX_Equal.m_inst);
		c_Phrase.m_words.p_Set5(c_EX_Greater.m_inst.p_token(), c_EX_Greater.m_inst);
		c_Phrase.m_words.p_Set5(c_EX_Less.m_inst.p_token(), c_EX_Less.m_inst);
		c_Phrase.m_words.p_Set5(c_EX_And.m_inst.p_token(), c_EX_And.m_inst);
		// BitwiseAnd is a word of its own beside the logical And, so its token must differ from
		// the one And returns, or one entry would take the other's key.
		c_Phrase.m_words.p_Set5(c_EX_BitwiseAnd.m_inst.p_token(), c_EX_BitwiseAnd.m_inst);
		c_Phrase.m_words.p_Set5(c_EX_Either.m_inst.p_token(), c_EX_Either.m_inst);
		c_Phrase.m_words.p_Set5(c_EX_Eval.m_inst.p_token(), c_EX_Eval.m_inst);
		c_Phrase.m_words.p_Set5(c_EX_Abs.m_inst.p_token(), c_EX_Abs.m_inst);
		c_Phrase.m_words.p_Set5(c_EX_Floor.m_inst.p_token(), c_EX_Floor.m_inst);
		c_Phrase.m_words.p_Set5(c_EX_Sqrt.m_inst.p_token(), c_EX_Sqrt.m_inst);
		c_Phrase.m_words.p_Set5(c_EX_Min.m_inst.p_token(), c_EX_Min.m_inst);
		c_Phrase.m_words.p_Set5(c_EX_Max.m_inst.p_token(), c_EX_Max.m_inst);
		c_Phrase.m_words.p_Set5(c_EX_Clamp.m_inst.p_token(), c_EX_Clamp.m_inst);
		c_Phrase.m_words.p_Set5(c_EX_Saturate.m_inst.p_token(), c_EX_Saturate.m_inst);
		c_Phrase.m_words.p_Set5(c_EX_Sin.m_inst.p_token(), c_EX_Sin.m_inst);
		c_Phrase.m_words.p_Set5(c_EX_Cos.m_inst.p_token(), c_EX_Cos.m_inst);
		c_Phrase.m_words.p_Set5(c_EX_Tan.m_inst.p_token(), c_EX_Tan.m_inst);
		c_Phrase.m_words.p_Set5(c_EX_ASin.m_inst.p_token(), c_EX_ASin.m_inst);
		c_Phrase.m_words.p_Set5(c_EX_ACos.m_inst.p_token(), c_EX_ACos.m_inst);
		c_Phrase.m_words.p_Set5(c_EX_ATan.m_inst.p_token(), c_EX_ATan.m_inst);
		c_Phrase.m_words.p_Set5(c_EX_AngleDiff.m_inst.p_token(), c_EX_AngleDiff.m_inst);
		c_Phrase.m_words.p_Set5(c_EX_Lerp.m_inst.p_token(), c_EX_Lerp.m_inst);
		c_Phrase.m_words.p_Set5(c_EX_LerpSnap.m_inst.p_token(), c_EX_LerpSnap.m_inst);
		c_Phrase.m_words.p_Set5(c_EX_InvLerp.m_inst.p_token(), c_EX_InvLerp.m_inst);
		c_Phrase.m_words.p_Set5(c_EX_AngLerp.m_inst.p_token(), c_EX_AngLerp.m_inst);
		c_Phrase.m_words.p_Set5(c_EX_RandFloat.m_inst.p_token(), c_EX_RandFloat.m_inst);
		c_Phrase.m_words.p_Set5(c_EX_RandInt.m_inst.p_token(), c_EX_RandInt.m_inst);
		// IndexFinder and SortedIndexFinder are registered as two words under two tokens, so each
		// keeps its own entry and instance.
		c_Phrase.m_words.p_Set5(c_EX_IndexFinder.m_inst.p_token(), c_EX_IndexFinder.m_inst);
		c_Phrase.m_words.p_Set5(c_EX_SortedIndexFinder.m_inst.p_token(), c_EX_SortedIndexFinder.m_inst);
		// The string functions close the list, from Concat through Format, the three substring
		// tests and the replace, case and trim words.
		c_Phrase.m_words.p_Set5(c_EX_Concat.m_inst.p_token(), c_EX_Concat.m_inst);
		c_Phrase.m_words.p_Set5(c_EX_Format.m_inst.p_token(), c_EX_Format.m_inst);
		c_Phrase.m_words.p_Set5(c_EX_Contains.m_inst.p_token(), c_EX_Contains.m_inst);
		c_Phrase.m_words.p_Set5(c_EX_StartsWith.m_inst.p_token(), c_EX_StartsWith.m_inst);
		c_Phrase.m_words.p_Set5(c_EX_EndsWith.m_inst.p_token(), c_EX_EndsWith.m_inst);
		c_Phrase.m_words.p_Set5(c_EX_ReplaceSubString.m_inst.p_token(), c_EX_ReplaceSubString.m_inst);
		c_Phrase.m_words.p_Set5(c_EX_ToLower.m_inst.p_token(), c_EX_ToLower.m_inst);
		c_Phrase.m_words.p_Set5(c_EX_ToUpper.m_inst.p_token(), c_EX_ToUpper.m_inst);
		c_Phrase.m_words.p_Set5(c_EX_TrimString.m_inst.p_token(), c_EX_TrimString.m_inst);
		return 0;
	}
}
