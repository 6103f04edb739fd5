package uk.seltedor.nsfc;

class Serialise extends c_Serial_Container
{
	static Serialise instPool;
	public static Serialise createPool() { return new Serialise().initSerialise(); }
	final public Serialise initSerialise()
	{
		// Builds the root container, named "ROOT", and registers every serialisation keyword with
		// the shared language. Each instance given to set5 is the prototype whose parse handles
		// that keyword.
		super.initSerialContainer();
		//naming the 'static' root
		ref="ROOT";
		//register the language helpers and the serialisation keywords
		bb_languagehelpers.g_Init_LanguageHelpers(bb_serial_lang.g_serlang);

		bb_serial_lang.g_serlang.set5("ParseStop", new c_ParseStopper().initParseStopper());
    
		bb_serial_lang.g_serlang.set5("Container:(", new c_Serial_Container().initSerialContainer());
		bb_serial_lang.g_serlang.set5("IndexedContainer:(", new c_Serial_IndexedContainer().initSerialIndexedContainer());
   
		bb_serial_lang.g_serlang.set5("Float:(", new c_Serial_Float().initSerialFloat());
   
		bb_serial_lang.g_serlang.set5("Int:(", new c_Serial_Int().initSerialInt());
    
		bb_serial_lang.g_serlang.set5("String:(", new c_Serial_String().initSerialString());
    
		bb_serial_lang.g_serlang.set5("Col:(", new c_Serial_Colour().initSerialColour());
    
		bb_serial_lang.g_serlang.set5("FloatArray:(", new c_Serial_FloatArray().initSerialFloatArray());
    
		bb_serial_lang.g_serlang.set5("IntArray:(", new c_Serial_IntArray().initSerialIntArray());
    
		bb_serial_lang.g_serlang.set5("StringArray:(", new c_Serial_StringArray().initSerialStringArray());
    
		bb_serial_lang.g_serlang.set5("ColArray:(", new c_Serial_ColArray().initSerialColArray());
    
		// "Table:(" is handled by SerialTable.parse, which reads a name and a file name and loads
		// a tab-separated file.
		bb_serial_lang.g_serlang.set5("Table:(", new SerialTable().initSerialTable());
    
		bb_serial_lang.g_serlang.set5("Exp:(", new c_Serial_Expression().initSerialExpression());
		bb_serial_lang.g_serlang.set5("Ref:(", new c_Serial_Pointer().initSerialPointer());
		bb_serial_lang.g_serlang.set5("Env:(", new c_Serial_Envelope().initSerialEnvelope());

		bb_serial_lang.g_serlang.set5("In:(", new c_Serial_Dummy().initSerialDummy());

		bb_serial_lang.g_serlang.set5("{", new c_ParseContents().initParseContents());
		bb_serial_lang.g_serlang.set5("}", new c_ParseEndContents().initParseEndContents());
		
		// P0 to P5 map to EXSerialisableChild with the matching index 0 to 5.
		c_Phrase.m_words.add("P0", new c_EX_SerialisableChild().initEXSerialisableChild(0));
		c_Phrase.m_words.add("P1", new c_EX_SerialisableChild().initEXSerialisableChild(1));
		c_Phrase.m_words.add("P2", new c_EX_SerialisableChild().initEXSerialisableChild(2));
		c_Phrase.m_words.add("P3", new c_EX_SerialisableChild().initEXSerialisableChild(3));
		c_Phrase.m_words.add("P4", new c_EX_SerialisableChild().initEXSerialisableChild(4));
		c_Phrase.m_words.add("P5", new c_EX_SerialisableChild().initEXSerialisableChild(5));

		c_Phrase.m_words.add("label", new c_EX_Label().initEXLabel());
		
		return this;
	}
	@Override
	public final c_Instantiatable instFact() { return new Serialise().initSerialise(); }
	@Override
	final public c_Instantiatable instPool() { return instPool; }
}
