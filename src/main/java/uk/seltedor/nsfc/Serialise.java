package uk.seltedor.nsfc;

class Serialise extends SerialContainer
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

		bb_serial_lang.g_serlang.set5("ParseStop", new ParseStopper().initParseStopper());
    
		bb_serial_lang.g_serlang.set5("Container:(", new SerialContainer().initSerialContainer());
		bb_serial_lang.g_serlang.set5("IndexedContainer:(", new SerialIndexedContainer().initSerialIndexedContainer());
   
		bb_serial_lang.g_serlang.set5("Float:(", new SerialFloat().initSerialFloat());
   
		bb_serial_lang.g_serlang.set5("Int:(", new SerialInt().initSerialInt());
    
		bb_serial_lang.g_serlang.set5("String:(", new SerialString().initSerialString());
    
		bb_serial_lang.g_serlang.set5("Col:(", new SerialColour().initSerialColour());
    
		bb_serial_lang.g_serlang.set5("FloatArray:(", new SerialFloatArray().initSerialFloatArray());
    
		bb_serial_lang.g_serlang.set5("IntArray:(", new SerialIntArray().initSerialIntArray());
    
		bb_serial_lang.g_serlang.set5("StringArray:(", new SerialStringArray().initSerialStringArray());
    
		bb_serial_lang.g_serlang.set5("ColArray:(", new SerialColArray().initSerialColArray());
    
		// "Table:(" is handled by SerialTable.parse, which reads a name and a file name and loads
		// a tab-separated file.
		bb_serial_lang.g_serlang.set5("Table:(", new SerialTable().initSerialTable());
    
		bb_serial_lang.g_serlang.set5("Exp:(", new SerialExpression().initSerialExpression());
		bb_serial_lang.g_serlang.set5("Ref:(", new SerialPointer().initSerialPointer());
		bb_serial_lang.g_serlang.set5("Env:(", new SerialEnvelope().initSerialEnvelope());

		bb_serial_lang.g_serlang.set5("In:(", new SerialDummy().initSerialDummy());

		bb_serial_lang.g_serlang.set5("{", new ParseContents().initParseContents());
		bb_serial_lang.g_serlang.set5("}", new ParseEndContents().initParseEndContents());
		
		// P0 to P5 map to EXSerialisableChild with the matching index 0 to 5.
		Phrase.words.add("P0", new EXSerialisableChild().initEXSerialisableChild(0));
		Phrase.words.add("P1", new EXSerialisableChild().initEXSerialisableChild(1));
		Phrase.words.add("P2", new EXSerialisableChild().initEXSerialisableChild(2));
		Phrase.words.add("P3", new EXSerialisableChild().initEXSerialisableChild(3));
		Phrase.words.add("P4", new EXSerialisableChild().initEXSerialisableChild(4));
		Phrase.words.add("P5", new EXSerialisableChild().initEXSerialisableChild(5));

		Phrase.words.add("label", new EXLabel().initEXLabel());
		
		return this;
	}
	@Override
	public final Instantiatable instFact() { return new Serialise().initSerialise(); }
	@Override
	final public Instantiatable instPool() { return instPool; }
}
