/*
 * Parses one line of integer character codes into a list of expressions, then hands those
 * expressions out as parameters to the code that runs them. Parsing works on static state shared
 * by the static methods: m_line, the read position m_toke and m_length. m_ParseFromBuffer loads
 * these from c_ParseBuffer before m_ParseLine fills the shared m_parsed list. m_ParseLine first
 * reads expressions, then collapses the list pass after pass until a pass changes nothing, closing
 * unmatched brackets and forcing completion where needed. Consumers pop values from the front, and
 * a tuple marker acts as a boundary that is never popped. Instances are recycled through
 * m__inst_pool.
 */
package uk.seltedor.nsfc;

class c_Phrase extends PooledList{
	public final c_Phrase m_Phrase_new(){
		super.m_PooledList_new();	
		return this;
	}

	//STATIC
	static  c_StringMap5 m_words;
	/**
	 * Returned by p_PopTuple when no tuple is at the front, so that caller always gets a non-null
	 * result.
	 */
	static  c_EX_Tuple m_emptyTuple;

	static int[] m_line;
	static int m_toke,m_length,m_makeTuple,m_nestDepth;
	static  boolean m_phraseChanged,m_multiPhrase;
	static  c_Phrase m_parsed;
	static  int m_stringAsBoolConvention;
 
	/**
	 * Skips blank codes 32 and 9, then looks up a word in m_words that matches at the cursor. A
	 * match appends whatever its p_Make builds, or nothing if that is null. Always returns 1.
	 */
	public static int m_ParseExpression(){
		c_Expression t_e=null,t_match=null;
		while(m_toke<m_length && (m_line[m_toke]==32|| m_line[m_toke]==9) )
			m_toke+=1;
		t_match=(c_Expression)(m_words.p_GetMatchingAt2(m_line,m_toke,m_length));

		if(t_match!=null){
		
			 t_e=t_match.p_Make();
			if(t_e!=null)
				m_parsed.p_AddLast(t_e);		
		}
		else{ //not a recognised command, just compile to temp expression and the phrase inferface will sort it out at runtime			
			 m_parsed.p_AddLast(c_EX_TempExp.m_MakeNoQuotes()); //sufficient to say not in quotes 
								 
		}
		return 1;
	}
	
	/**
	 * Clears the shared m_parsed first, so any list returned by an earlier parse is emptied.
	 * m_makeTuple starts at 1 for a multi-phrase and drops by one after each expression, so
	 * m_MakeTuple2 is true only for the first expression. If m_RequestTuple sets it to 2, the
	 * decrement turns it into 1 for the following expression.
	 */
	public static int m_ParseLine(boolean t__multiphrase){
		int t_limit;
		c_PooledNode2 t_node;
		m_parsed.p_Clear();
		m_multiPhrase=t__multiphrase;
		if(t__multiphrase)
		 	m_makeTuple=1;
		else
			m_makeTuple=0;
		

		t_limit=0;
		while(m_toke<m_length){
			
			m_ParseExpression();
			m_makeTuple-=1;
			t_limit+=1;
			// Counts parsed expressions and reports a parse error past 1000. The count is not
			// reset, so the collapse passes below share the same 1000 budget.
			if(t_limit>1000){
				c_Language.m_ParseError("Expression parser failed to reach the end of a line.",false);
				bb_std_lang.debugStop();
			}
		}
		
	
		m_phraseChanged=true;

		// Each pass lets every node collapse with its neighbours, and p_Collapse returns the node
		// to continue from. m_nestDepth is reset each pass and read afterwards, so p_Collapse is
		// what raises and lowers it and sets m_phraseChanged.
		while(m_phraseChanged){
			m_phraseChanged=false;

			t_node=m_parsed.p_FirstNode();
			boolean t_all_complete=true;
			m_nestDepth=0;
			while(t_node!=null){
				
				t_node=t_node.p_Value().p_Collapse(t_node);
			
				if(t_node!=null){
					if(!t_all_complete || t_node.p_Value().p_Complete()==false) //stays false once an incomplete expression is found
						t_all_complete=false;
				}
				
			}
			//end of system note-should notice any open brackets here (a closed bracket or end of phrase 
			//should undo one level of nesting. if its not been visited then its unterminated)
			if(m_nestDepth>0){
				 c_Language.m_ParseError("Unmatched open brace '('. Attempting to recover by appending ')'...",false);
				 // Appends one close bracket per open level and marks the phrase changed, so
				 // another pass collapses them.
				 while(m_nestDepth>0){
					 m_parsed.p_AddLast(c_EX_CloseBracket.m_inst);
					 m_phraseChanged=true;
					 m_nestDepth-=1;
				 }				
			}
			//the call to collapse should detect and flag EOS before this point.
			//The below is added as an extra safeguard so we always return with a complete phrase. 
			if(!m_phraseChanged && !t_all_complete){
				t_node=m_parsed.p_FirstNode();
				m_nestDepth=0;
				while(t_node!=null){
				
					if(!t_node.p_Value().p_Complete()){				 		
						t_node=t_node.p_Value().p_ForceComplete(t_node);				
					}else
						t_node=t_node.p_NextNode();
				}
				 
			}
			t_limit+=1;
			if(t_limit>1000){
				c_Language.m_ParseError("Expression parser failed to complete phrase.",false);
			}
		}
		
		return 0;
	}
	

	/**
	 * A null t_cg falls back to the doodad gel. The returned list is the shared static m_parsed,
	 * so the next parse clears and refills it. m_parsed must already exist, because m_ParseLine
	 * clears it without a null check. The buffer moves to its next line after parsing.
	 */
	public static c_Phrase m_ParseFromBuffer(c_Gel t_cg){
		if(t_cg==null ) //fall back to the doodad gel
			QgrCurrent.ref=c_SceneFactory.m_gelForDoodads; 
		else
			QgrCurrent.ref=t_cg;
		boolean m_multiPhrase;
		if(m_parsed!=null)m_parsed.p_Clear();
		c_ParseBuffer.m_ExpandLine2(true);
		m_line=c_ParseBuffer.m_activeBuff;
		m_toke=c_ParseBuffer.m_parse;
		m_length=c_ParseBuffer.m_endparse;
		// This assigns a local variable; the static m_multiPhrase is set inside m_ParseLine from
		// the argument.
		m_multiPhrase=true;
		m_ParseLine(m_multiPhrase);
		c_ParseBuffer.m_NextLine();
		return m_parsed;
	}
	

 	/**
 	 * Returns null for an empty list, a tuple marker or an undefined expression, and removes
 	 * nothing.
 	 */
 	public final c_Expression p_GetParameter(){
		//peek without removing
		
		if(p_IsEmpty())return null;
		c_Expression t_e=p_First();
		if(t_e==c_EX_TupleMarker.m_inst) return null;
		if(t_e.p_Defined())
		 return t_e;
		return null;				 
	}
	
	/**
	 * An undefined front expression is removed, but t_default is returned. A defined one is
	 * returned through p_Retain, whereas p_PopTempParameter hands it back unchanged.
	 */
	public final c_Expression p_PopParameter(c_Expression t_default){
		//a tuple marker is not popped
		c_Expression t_e=null;
		if(p_IsEmpty())return t_default;
		
		t_e=p_First();	
		if(t_e==c_EX_TupleMarker.m_inst) return t_default;
		
		p_FirstNode().p_Remove3();
		if(t_e.p_Defined()){
			
			return t_e.p_Retain();
			
				
		}
		return t_default;
		
	}	
	
	/**
	 * The typed pops take the expression through p_PopTempParameter, convert it and then shelve
	 * it, so only the converted value survives. t_default is returned when no defined value is at
	 * the front.
	 */
	public final  float p_PopFloat(float t_default) {
		float t_def = t_default;
		c_Expression t_e=p_PopTempParameter(null); 
		if(t_e!=null){
		
				t_def = t_e.p_AsFloat();
				
				t_e.p_Shelve();
				
		}
		return t_def;
	} 
	
	public final String p_PopString(String t_default) {
		String t_def=t_default;
		c_Expression t_e=p_PopTempParameter(null);
		if(t_e!=null){
	
				t_def=t_e.p_AsString();
				t_e.p_Shelve();
			
		}
		return t_def;
	}
	
	public final boolean p_PopBool(boolean t_default) {
		boolean t_def=t_default;
		c_Expression t_e=p_PopTempParameter(null);
		if(t_e!=null){
	
				t_def=t_e.p_AsBool();
				t_e.p_Shelve();
			
		}
		return t_def;
	}
	
	public final int p_PopInt(int t_default) {
		int t_def=t_default;
		c_Expression t_e=p_PopTempParameter(null);
		if(t_e!=null){
	
				t_def=t_e.p_AsInt();
				t_e.p_Shelve();
			
		}
		return t_def;
	}
	
	///////////////////////////////////////////////////
//Tuples
////////////////////////////////////////////
	 public final c_Phrase p_PopTupleContents(){
		//peek. if its a Tuple, pop it and hand over its contents
		c_EX_Tuple t_contents;
		
		t_contents=bb_std_lang.as(c_EX_Tuple.class,p_GetParameter());
	
		if(t_contents!=null){
			//should pop Tuple now
			p_PopParameter(null);
			// Detaches m_contents before the tuple is shelved, so the shelved tuple no longer
			// references the inner phrase handed to the caller.
			c_Phrase t_content_copy=t_contents.m_contents;
			t_contents.m_contents=null;
			t_contents.p_Shelve();
			return t_content_copy;
		}
		return null;	
	} 
	
	/**
	 * Unlike p_PopTupleContents, returns the shared m_emptyTuple rather than null when no tuple is
	 * at the front.
	 */
	public final c_EX_Tuple p_PopTuple(){
		//peek. if its a Tuple, pop and return it
		c_EX_Tuple t_contents;
		
		t_contents=bb_std_lang.as(c_EX_Tuple.class,p_GetParameter());
	
		if(t_contents!=null){
			//should pop Tuple now
			p_PopParameter(null);
			return t_contents;
		}
		return m_emptyTuple;	
	} 
	
	public final c_Expression p_PopTempParameter(c_Expression t_default){
		//a tuple marker is not popped
		c_Expression t_e;
		if(p_IsEmpty())return t_default;
		
		t_e=p_First();

		if(t_e==c_EX_TupleMarker.m_inst) return t_default;
		
		p_FirstNode().p_Remove3();
		if(t_e.p_Defined()){
		
			return t_e;
		
		}
		return t_default;
	}
	public final c_GColour p_PopColour(c_GColour t_default) {
		c_GColour t_def=t_default;
		c_Expression t_e=p_PopTempParameter(null);
		if(t_e!=null){
	
				t_def=(new c_GColour().initFromColour(t_e.p_AsColour()));
				t_e.p_Shelve();
			
		}
		return t_def;
	}
	public final c_GImage p_PopImage(c_GImage t_default) {
		c_GImage t_def=t_default;
		c_Expression t_e=p_PopTempParameter(null);
		if(t_e!=null){
	
				t_def=t_e.p_AsImage();
				t_e.p_Shelve();
			
		}
		return t_def;
	}

	/**
	 * Checks that the t_count nodes after t_e all exist and are complete. A count of 0 is true at
	 * once, and with a count of 2, a missing or incomplete second neighbour returns false.
	 * m_CompleteExpressionsBehind does the same toward the front of the list.
	 */
	public static boolean m_CompleteExpressionsAhead(c_PooledNode2 t_e, int t_count) {
		if(t_count==0)return true;
		c_PooledNode2 t_node=t_e.p_NextNode();
		while(t_count>0){
			t_count-=1;
			if(t_node==null)return false;
			if(!t_node.p_Value().p_Complete())return false;
			t_node=t_node.p_NextNode();
		}
		return true;
	}

	public static boolean m_CompleteExpressionsBehind(c_PooledNode2 t_e, int t_count) {
		if(t_count==0)return true;
		c_PooledNode2 t_node=t_e.p_PrevNode();
		while(t_count>0){
			t_count-=1;
			if(t_node==null)return false;
			if(!t_node.p_Value().p_Complete())return false;
			t_node=t_node.p_PrevNode();
		}
		return true;
	}

	@Override
	public final int p_Shelve() {
		
		//shelve and remove every node, last to first
		c_PooledNode2 t_node;
		// The previous node is read before p_Remove3 unlinks the current one.
		for(t_node=p_LastNode();t_node!=null;){				
				t_node.p_Value().p_Shelve();
				c_PooledNode2 t_old_node=t_node;
				t_node=t_node.p_PrevNode();
				t_old_node.p_Remove3();
		}
		super.p_Shelve();
		return 0;
	}

	@Override
	public int p_Count() {
		c_PooledNode2 t_node=null;
		int t_i=0;
		for(t_node=p_FirstNode();t_node!=null;t_node=t_node.p_NextNode()) {
			t_i+=1;
		}
		return t_i;
	}

	public static boolean m_MakeTuple2() {
		return m_makeTuple==1;
	}


	/**
	 * At opening code 40, moves m_toke past the matching closing code 41 while counting nesting:
	 * for the tokens ( a ( b ) ) c it stops on c. If the line ends first, m_toke is left at
	 * m_length. Does nothing when the cursor is not on code 40, and returns 0 in every case.
	 */
	public static int m_SkipBrackets(){
		int t_parsecount=1;
		if(m_line[m_toke]==40){
			m_toke+=1;
			while(true)	{
				if(m_toke>=m_length)return 0;
				if(m_line[m_toke]==41) t_parsecount-=1;
				if(m_line[m_toke]==40) t_parsecount+=1;
				m_toke+=1;
				if(t_parsecount==0)break;
			}
			
		}
		return 0;
	}

/**
 * Compares the tokens at m_toke with each character of t_str. Fails without moving the cursor when
 * fewer tokens remain, and advances past the match only when t_consume is set.
 */
public static boolean m_Match(String t_str, boolean t_consume){
	int t_len=t_str.length(),t_from=m_toke;
	if(m_length-m_toke<t_len)return false;
	for(int t_i=0;t_i<t_len;t_i++){
		if(m_line[t_from]!=t_str.charAt(t_i))return false;
		t_from+=1;
	}
	if(t_consume) m_toke+=t_len;
	return true;
	}

/**
 * Deletes tokens from t_from up to but not including t_to by shifting the tail left: with m_length
 * 10, m_Snip(2,5) moves tokens 5 to 9 into 2 to 6 and sets m_length to 7.
 */
public static int m_Snip(int t_from, int t_to) {
	int t_step=t_to-t_from;
	if(t_step==0)return 0;
	while (t_to<m_length) {
		m_line[t_to-t_step]=m_line[t_to];
		t_to+=1;
	}
	m_length-=t_step;
	return 0;

}

public static int m_RequestTuple() {
	m_makeTuple=2;
	return 0;
	}

/**
 * Returns the index of the first code t_c at or after t_from, or m_length when there is none.
 * t_from must be below m_length because it is read before any bound check. m_Find2 bounds the
 * search by t_to instead.
 */
public static int m_Find(int t_c, int t_from) {
	while(m_line[t_from]!=t_c){
		t_from+=1;
		if(t_from>=m_length) break;
	}
	return t_from;
}

public static int m_Find2(int t_c, int t_from,int t_to) {
	while(m_line[t_from]!=t_c){
		t_from+=1;
		if(t_from>=t_to) break;
	}
	return t_from;
}
/**
 * Reads consecutive mask codes from the cursor and ORs in one bit for each; the eight recognized
 * codes map to bits 1 through 128. The first unrecognized code stops the scan without being
 * consumed, so codes 82 then 66 yield 1|4=5. A repeated code sets the same bit again.
 */
public static  int m_ParseRGBArgbaMask(){
	int m_AMask=0,t_mask=0;

	while(m_toke<m_length){
		t_mask=m_line[m_toke];
		if(t_mask==82)
			m_AMask|=1;
		else if(t_mask==71)
			m_AMask|=2;
		else if(t_mask==66)
			m_AMask|=4;
		else if(t_mask==65)
			m_AMask|=8;
		else if(t_mask==114)
			m_AMask|=16;
		else if(t_mask==103)
			m_AMask|=32;
		else if(t_mask==98)
			m_AMask|=64;
		else if(t_mask==97)
			m_AMask|=128;
		else 
			break;
		m_toke+=1;
	}
	return m_AMask;
}

/**
 * Returns t_default when the front expression is missing, undefined or not a c_EX_TempTweak.
 */
public final c_TweakValue p_PopTweakValue(c_TweakValue t_default) {
	c_TweakValue t_def=t_default;
	c_EX_TempTweak t_t=bb_std_lang.as(c_EX_TempTweak.class,p_PopTempParameter(null));
	if(t_t!=null){
		t_def=t_t.p_AsTweak();
	}
	return t_def;
}


public static c_Phrase m__Inst_CreatePool() {
	return new c_Phrase().m_Phrase_new();
	
}
@Override
public final c_Instantiatable p__Inst_Pool() {
	return m__inst_pool;
}

  static c_Phrase m__inst_pool;
@Override
public final c_Instantiatable p__Inst_Fact() {
	return m__Inst_CreatePool();//formal factory,
}

/**
 * Reuses the node after the pool head when there is one, clearing its flags as it leaves the pool.
 * An empty pool creates a fresh phrase through the factory.
 */
public static c_Phrase m__Inst_Allocate() {
	c_Phrase t_i;
	if(m__inst_pool.p_Alone()){
		t_i= (c_Phrase)(m__inst_pool.p__Inst_Fact());
	}else{
		m__inst_pool.m_nxt.m__flags=0;
		t_i=(c_Phrase)(m__inst_pool.m_nxt.p_Remove3());
	}
	return t_i;
}


}
