/*
 * Builds the root container named ROOT and, during construction, fills the shared language object
 * g_serlang with one prototype per keyword, plus the phrase words P0 to P5 and label. Keywords
 * ending in ":(" map to data types such as Float, IntArray or Table. The bare "{" and "}" map to
 * the parsers that open and close contents. Because this registration sits in initSerialise, every
 * construction repeats it on the same shared objects, including createPool and p__Inst_Fact.
 */
package uk.seltedor.nsfc;

class Serialise extends c_Serial_Container
{
	static Serialise instPool;
	public static Serialise createPool() { return new Serialise().initSerialise(); }
	final public Serialise initSerialise()
	{
		super.m_Serial_Container_new();
		//naming the 'static' root
		m_ref="ROOT";
		//register the language helpers and the serialisation keywords
		bb_languagehelpers.g_Init_LanguageHelpers(bb_serial_lang.g_serlang);

		// ParseStop is registered without the ":(" suffix that the data type keywords below carry.
		bb_serial_lang.g_serlang.p_Set5("ParseStop", new c_ParseStopper().m_ParseStopper_new());
    
		bb_serial_lang.g_serlang.p_Set5("Container:(", new c_Serial_Container().m_Serial_Container_new());
		bb_serial_lang.g_serlang.p_Set5("IndexedContainer:(", new c_Serial_IndexedContainer().m_Serial_IndexedContainer_new());
   
		bb_serial_lang.g_serlang.p_Set5("Float:(", new c_Serial_Float().m_Serial_Float_new());
   
		bb_serial_lang.g_serlang.p_Set5("Int:(", new c_Serial_Int().m_Serial_Int_new());
    
		bb_serial_lang.g_serlang.p_Set5("String:(", new c_Serial_String().m_Serial_String_new());
    
		bb_serial_lang.g_serlang.p_Set5("Col:(", new c_Serial_Colour().m_Serial_Colour_new());
    
		bb_serial_lang.g_serlang.p_Set5("FloatArray:(", new c_Serial_FloatArray().m_Serial_FloatArray_new());
    
		bb_serial_lang.g_serlang.p_Set5("IntArray:(", new c_Serial_IntArray().m_Serial_IntArray_new());
    
		bb_serial_lang.g_serlang.p_Set5("StringArray:(", new c_Serial_StringArray().m_Serial_StringArray_new());
    
		bb_serial_lang.g_serlang.p_Set5("ColArray:(", new c_Serial_ColArray().m_Serial_ColArray_new());
    
		// Table:( uses SerialTable, whose p_Parse reads a reference and a filename and then loads
		// that file as columns.
		bb_serial_lang.g_serlang.p_Set5("Table:(", new SerialTable().initSerialTable());
    
		bb_serial_lang.g_serlang.p_Set5("Exp:(", new c_Serial_Expression().m_Serial_Expression_new());
		bb_serial_lang.g_serlang.p_Set5("Ref:(", new c_Serial_Pointer().m_Serial_Pointer_new());
		bb_serial_lang.g_serlang.p_Set5("Env:(", new c_Serial_Envelope().m_Serial_Envelope_new());

		bb_serial_lang.g_serlang.p_Set5("In:(", new c_Serial_Dummy().m_Serial_Dummy_new());

		// These two entries have no ":(" suffix, so they match bare opening and closing braces.
		bb_serial_lang.g_serlang.p_Set5("{", new c_ParseContents().m_ParseContents_new());
		bb_serial_lang.g_serlang.p_Set5("}", new c_ParseEndContents().m_ParseEndContents_new());
		
		// Each child word is built with its own fixed index, from P0 holding 0 up to P5 holding 5.
		c_Phrase.m_words.p_Add("P0", new c_EX_SerialisableChild().m_EX_SerialisableChild_new(0));
		c_Phrase.m_words.p_Add("P1", new c_EX_SerialisableChild().m_EX_SerialisableChild_new(1));
		c_Phrase.m_words.p_Add("P2", new c_EX_SerialisableChild().m_EX_SerialisableChild_new(2));
		c_Phrase.m_words.p_Add("P3", new c_EX_SerialisableChild().m_EX_SerialisableChild_new(3));
		c_Phrase.m_words.p_Add("P4", new c_EX_SerialisableChild().m_EX_SerialisableChild_new(4));
		c_Phrase.m_words.p_Add("P5", new c_EX_SerialisableChild().m_EX_SerialisableChild_new(5));

		c_Phrase.m_words.p_Add("label", new c_EX_Label().m_EX_Label_new());
		
		return this;
	}
	@Override
	public final c_Instantiatable p__Inst_Fact() { return new Serialise().initSerialise(); }
	@Override
	final public c_Instantiatable p__Inst_Pool() { return instPool; }
}
