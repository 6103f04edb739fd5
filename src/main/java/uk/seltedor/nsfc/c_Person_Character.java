/*
 * Represents a person variant whose behaviour switches on the integer m_chartype, with types 1 to
 * 8 mapped to localized labels and image keys. Static factories build the instances. The chairman
 * and assistant factories seed the shared bb_random generator with fixed values so that the same
 * character comes out each time, then reseed it from the millisecond clock. Happiness reads
 * relationship values from bb_gamestate.g_player, and comparisons follow the class-wide m_sortby
 * mode. The value, concern and contract-demand overrides return zero.
 */
package uk.seltedor.nsfc;

class c_Person_Character extends c_Person{
	int m_chartype=0;
	/**
	 * Shared by all instances, so changing it switches the ordering for every comparison: 1 orders
	 * by id, 4 orders by m_randnum, and any other value uses only the name fallback.
	 */
	static int m_sortby=0;
	
	public c_Person_Character m_Person_Character_new(){
		super.m_Person_new();
		return this;
	}
	@Override
	public int p_Compare8(Object t_o){ //alternative sort method
		c_Person_Character t_other=bb_std_lang.as(c_Person_Character.class,t_o);
		if(c_Person_Character.m_sortby==1){
			if((bb_std_lang.as(c_Person_Character.class,t_o).m_id < this.m_id))
				return 1;
			if ((bb_std_lang.as(c_Person_Character.class,t_o).m_id > this.m_id)) 
				return -1;			
		}
		if(c_Person_Character.m_sortby==4){
			if((bb_std_lang.as(c_Person_Character.class,t_o).m_randnum < this.m_randnum))
				return 1;
			if ((bb_std_lang.as(c_Person_Character.class,t_o).m_randnum > this.m_randnum)) 
				return -1;
		}
		//secondary sort
		  if(this.m_lname.charAt(0)>bb_std_lang.as(c_Person_Character.class,t_o).m_lname.charAt(0)) 	 
			  return 1;
		  if(this.m_lname.charAt(0)<bb_std_lang.as(c_Person_Character.class,t_o).m_lname.charAt(0)) 	 
			  return -1;
		  if(this.m_fname.charAt(0)>bb_std_lang.as(c_Person_Character.class,t_o).m_fname.charAt(0)) 	 
			  return 1;
		  if(this.m_fname.charAt(0)<bb_std_lang.as(c_Person_Character.class,t_o).m_fname.charAt(0)) 	 
			  return -1;
		return 0;
	}
	
	//STATIC
	
public static c_Person_Character m_CreateCharacter(int t_char) {
	 c_Person_Character t_c=new c_Person_Character().m_Person_Character_new();
	  // Names and personality are generated before the type is set, using whatever sequence the
	  // shared random generator is on.
	  t_c.p_GenerateNameAndPersonality();
	  t_c.m_chartype=t_char;
	  // The id equals the type code, so every character made here with the same type shares one
	  // id.
	  t_c.m_id=t_char;
	
	  return t_c;
	}	
	
/**
 * Builds the assistant with type 6, id 0 and face seed 0. The seed is restored from the clock
 * afterwards so that later random draws are not fixed.
 */
public static  c_Person_Character m_CreateAssistant() {
	bb_random.g_Seed=0; //fixed seed so the assistant's face is always the same
	c_Person_Character t_c=new c_Person_Character().m_Person_Character_new();
	  t_c.m_chartype=6;
	  t_c.m_fname="Jamie";
	  t_c.m_lname="Carter";
	  t_c.m_faceseed=0;
	  t_c.m_id=0;
	// Replaces the names just assigned when text is shown inverted; see m_RenameAssistant.
	m_RenameAssistant(t_c);
	
	bb_random.g_Seed=bb_app.g_Millisecs();
	
	return t_c;
}



/**
 * Seeding with clubid*1000 makes the generated name, personality and face repeat for a club: club
 * 3 always gets seed, face seed and id 3000. t_affect is stored and later reported as happiness
 * while this chairman's club is not the player's.
 */
public static    c_Person_Character m_CreateChairmanForClub(int t_clubid,int t_affect) {
	bb_random.g_Seed=t_clubid*1000;//seed it to the club id so it is repeatable.
	c_Person_Character t_c =new c_Person_Character().m_Person_Character_new();
	  t_c.m_chartype=1;
	  t_c.p_GenerateNameAndPersonality();
	  t_c.m_faceseed=t_clubid*1000;
	  t_c.m_clubid=t_clubid;
	  t_c.m_id=t_clubid*1000;
	  t_c.m_affect_happiness=t_affect;
	  
	  // Restores a time-based seed so randomness after this call is not tied to the club.
	  bb_random.g_Seed=bb_app.g_Millisecs();
	  return t_c;
}

@Override
public int p_GetValue() {
	return 0;
}

@Override
public int p_GetIntrinsicValue() {
	return 0;
}
/**
 * Returns 0 for the builder (type 4), the assistant and any unlisted type. A chairman of the
 * player's own club reads relationship 2, and a chairman of another club returns the stored
 * m_affect_happiness. bb_gamestate.g_player must be set for types 1, 2, 3 and 5.
 */
@Override
public  float p_GetHappiness(){
	float ret=0.0f;
	if(m_chartype==1) {//chairman
		if(m_clubid!=bb_gamestate.g_player.m_clubid)
			ret=this.m_affect_happiness; //dependent on what caused the pos/neg affect that caused the assignment of this chairman (recorded when set)
		else
			ret=bb_gamestate.g_player.p_GetRelationship(2);//chairman general relationship-handled separately
	}else if (m_chartype==2){
		ret=bb_gamestate.g_player.p_GetRelationship(1); //fan
	}else if (m_chartype==3){
		ret=bb_gamestate.g_player.p_GetRelationship(4); //reporter 
	}else if (m_chartype==4){ //builder
		
	}else if (m_chartype==5) 
		ret=bb_gamestate.g_player.p_GetRelationship(3); //sponsor
	return ret;
}

 @Override
 public final c_Card p_ToCard(){
	  return new CharacterCard().init(this);
	}
@Override
public float p_GetPercentageConcern_Contract() {
	return 0.0f;
}

@Override
public float p_GetPercentageConcern_Development() {
	return 0.0f;
}

@Override
public float p_GetPercentageConcern_Management(boolean t_potential_boss) {
	return 0.0f;
}
@Override
public int p_GetContractDemands(int t_matches){
	return 0;
	
}

/**
 * Types 1 to 7 get localized labels. Type 8 yields bb_empty.g_emptyString, and any other value
 * yields the literal empty string.
 */
public String p_GetStringCharacterType(){
	  String r="";
	  if(m_chartype==1) 
		  r=bb_class_locale.g_LText("character_Chairman",false,bb_class_locale.g_LLCODE_NONE); 
	  else if(m_chartype==2)
		  r=bb_class_locale.g_LText("character_Fan",false,bb_class_locale.g_LLCODE_NONE);
	  else if(m_chartype==3)
		  r=bb_class_locale.g_LText("character_Reporter",false,bb_class_locale.g_LLCODE_NONE);
	  else if(m_chartype==4)
		  r=bb_class_locale.g_LText("character_Builder",false,bb_class_locale.g_LLCODE_NONE);
	  else if(m_chartype==5)
		  r=bb_class_locale.g_LText("character_Sponsor",false,bb_class_locale.g_LLCODE_NONE);
	  else if(m_chartype==6)
		  r=bb_class_locale.g_LText("staff_Assistant",false,bb_class_locale.g_LLCODE_NONE);
	  else if(m_chartype==7)
		  r=bb_class_locale.g_LText("character_MarketingManager",false,bb_class_locale.g_LLCODE_NONE);
	  else if(m_chartype==8)
		  r=bb_empty.g_emptyString;
	  return r;
	}

@Override
public int p_GetPersonType() {
	return 3;
}

public String p_GetImageRef() {
	return m_GetImageRef(m_chartype);
}

/**
 * Reporters pick an image by the player's adjusted star level: 10 or more gives the plain key, 5
 * to 9 the key ending in 1, and below 5 the key ending in 2. A star level of 7, for example,
 * selects Character_Reporter1. Without a player the plain key is used, and unknown types give an
 * empty string.
 */
public static String m_GetImageRef(int t_chartype) {
	
	if(t_chartype==1)
		return "Character_Board";
	else if(t_chartype==2)
		return "Character_Fan";
	else if(t_chartype==3){  //reporter
		 if(bb_gamestate.g_player!=null){
			int tn=bb_gamestate.g_player.p_GetAdjustedStarLevel();
			if(tn>=10)
				return "Character_Reporter";
			if(tn>=5)
				return "Character_Reporter1";
			else
				return "Character_Reporter2";
		 }else
			 return "Character_Reporter";
	}else if(t_chartype==4)
		return "Character_Builder";
	else if(t_chartype==5)
		return "Character_Sponsor";
	else if(t_chartype==6)
		return "FTUEJamie";
	else if(t_chartype==7)
		return "Character_Board";
	else if(t_chartype==8)
		return "Character_Sheikh";
	 return "";
}

/**
 * Chooses between two name pairs by c_TextLTR.m_invertText, so calling it again after that flag
 * changes updates an existing assistant's names. Null input is ignored.
 */
public static void m_RenameAssistant( c_Person_Character t_c) {
	if(t_c==null)return;
	boolean t2=c_TextLTR.m_invertText;
	if(!t2){
		t_c.m_fname="Jamie";
		t_c.m_lname="Carter";	
	}else{
		t_c.m_fname= "\u00d8\u00b3\u00d8\u00a7\u00d9\u0160\u00d9\u2026\u00d9\u02c6\u00d9\u2020 ";
		t_c.m_lname=	"\u00d8\u00b1\u00d9\u0160\u00d8\u00af ";
	}
}



}
