/*
 * Parses a kit-style name after the accessor and evaluates it as a number. p_Make moves the shared
 * c_Phrase cursor forward, takes an instance from the class pool and stores the matched style
 * suffix as an index in m_fieldIndex. p_AsFloat maps that index to a fixed float, and the string
 * and colour forms are constants. p_ImprintInstance copies the index onto m_instance.
 */
package uk.seltedor.nsfc;

class c_EX_Accessor_KitStyles extends ComboExpression
{
	int m_fieldIndex=0;
	public static c_EX_Accessor_KitStyles m__Inst_Allocate(){
		c_EX_Accessor_KitStyles obj=c_EX_Accessor_KitStyles.m__inst_pool;
		// Reuses the node after the pool head when there is one, clearing its m__flags first, and
		// otherwise builds a fresh object through the factory; m__inst_pool must be set before the
		// first call.
		if (!obj.p_Alone()) {
			obj.m_nxt.m__flags=0;
			obj=(c_EX_Accessor_KitStyles)obj.m_nxt.p_Remove3();
		} else {
			obj=(c_EX_Accessor_KitStyles)obj.p__Inst_Fact();
		}
		return obj;
	}
	static c_EX_Accessor_KitStyles m__inst_pool;
	public static c_EX_Accessor_KitStyles m__Inst_CreatePool(){
		return new c_EX_Accessor_KitStyles().m_EX_Accessor_KitStyles_new();
	}
	public final c_EX_Accessor_KitStyles m_EX_Accessor_KitStyles_new(){
		super.m_ComboExpression_new();
		return this;
	}
	/**
	 * Indices do not map in order and values repeat: index 10 (.Sash) gives 20.0, indices 0 and 12
	 * both give 0.0, and 1 and 14 both give 2.0. Any index outside 0 to 15 also gives 0.0.
	 */
	public final float p_AsFloat(){
		if(m_fieldIndex==0){
			return 0.0f;
		}
		if(m_fieldIndex==1){
			return 2.0f;
		}
		if(m_fieldIndex==2){
			return 8.0f;
		}
		if(m_fieldIndex==3){
			return 10.0f;
		}
		if(m_fieldIndex==4){
			return 13.0f;
		}
		if(m_fieldIndex==5){
			return 15.0f;
		}
		if(m_fieldIndex==6){
			return 16.0f;
		}
		if(m_fieldIndex==7){
			return 17.0f;
		}
		if(m_fieldIndex==8){
			return 22.0f;
		}
		if(m_fieldIndex==9){
			return 5.0f;
		}
		if(m_fieldIndex==10){
			return 20.0f;
		}
		if(m_fieldIndex==11){
			return 21.0f;
		}
		if(m_fieldIndex==12){
			return 0.0f;
		}
		if(m_fieldIndex==13){
			return 1.0f;
		}
		if(m_fieldIndex==14){
			return 2.0f;
		}
		if(m_fieldIndex==15){
			return 3.0f;
		}
		return 0.0f;
	}
	public final String p_AsString(){
		return " ";
	}
	public final c_GColour p_AsColour(){
		return c_GColour.white;
	}
	public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		(((c_EX_Accessor_KitStyles)(m_instance))).m_fieldIndex=m_fieldIndex;
		return 0;
	}
	public final c_Instantiatable p__Inst_Fact(){
		return new c_EX_Accessor_KitStyles().m_EX_Accessor_KitStyles_new();
	}
	public final c_Instantiatable p__Inst_Pool(){
		return c_EX_Accessor_KitStyles.m__inst_pool;
	}
	public final c_Expression p_Make(){
		// Moves the shared cursor a fixed 11 tokens before the suffix checks.
		c_Phrase.m_toke+=11;
		c_EX_Accessor_KitStyles this2=c_EX_Accessor_KitStyles.m__Inst_Allocate();
		// These are separate ifs, not else-if, so the last match wins. If nothing matches,
		// m_fieldIndex keeps whatever value the allocated object already held.
		if(c_Phrase.m_Match(".Plain",true)){
			this2.m_fieldIndex=0;
		}
		if(c_Phrase.m_Match(".Stripes",true)){
			this2.m_fieldIndex=1;
		}
		if(c_Phrase.m_Match(".Hoops",true)){
			this2.m_fieldIndex=2;
		}
		if(c_Phrase.m_Match(".Sleeves",true)){
			this2.m_fieldIndex=3;
		}
		if(c_Phrase.m_Match(".Checks",true)){
			this2.m_fieldIndex=4;
		}
		if(c_Phrase.m_Match(".DiagonalHalf",true)){
			this2.m_fieldIndex=5;
		}
		if(c_Phrase.m_Match(".HorizontalHalf",true)){
			this2.m_fieldIndex=6;
		}
		if(c_Phrase.m_Match(".VerticalHalf",true)){
			this2.m_fieldIndex=7;
		}
		if(c_Phrase.m_Match(".VStripe",true)){
			this2.m_fieldIndex=8;
		}
		if(c_Phrase.m_Match(".CentreStripe",true)){
			this2.m_fieldIndex=9;
		}
		if(c_Phrase.m_Match(".Sash",true)){
			this2.m_fieldIndex=10;
		}
		if(c_Phrase.m_Match(".Quarters",true)){
			this2.m_fieldIndex=11;
		}
		if(c_Phrase.m_Match(".KeeperPlain",true)){
			this2.m_fieldIndex=12;
		}
		if(c_Phrase.m_Match(".KeeperSleeves",true)){
			this2.m_fieldIndex=13;
		}
		if(c_Phrase.m_Match(".KeeperCollar",true)){
			this2.m_fieldIndex=14;
		}
		if(c_Phrase.m_Match(".KeeperShoulders",true)){
			this2.m_fieldIndex=15;
		}
		return this2;
	}
}
