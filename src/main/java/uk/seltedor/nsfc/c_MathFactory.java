/*
 * Parser factory that turns a math function call into an assignment whose right side is a math
 * expression. It parses the buffered phrase and takes the first tuple parameter as the assignment
 * target. Then it builds the expression chosen by m_type, fills its children with the target
 * followed by further parameters, and appends the assignment to the shared doodad list.
 */
package uk.seltedor.nsfc;

class c_MathFactory extends c_SceneFactory{
	int m_type;
	public c_MathFactory() {
		m_type=0;
	}
	public final c_MathFactory m_MathFactory_new(int t_t){
		super.m_SceneFactory_new();
		this.m_type=t_t;
		return this;
	}
	public final c_MathFactory m_MathFactory_new2(){
		super.m_SceneFactory_new();
		return this;
	}
	@Override
	public final int p_Parse(String t_word){
		// The parse must come first because m_parsed, read below, holds its result.
		c_Phrase.m_ParseFromBuffer(null);
		Assign t_assignment=Assign.m__Inst_Allocate();
		t_assignment.p_SetAllFlags(c_Language.m_Flags);
		c_Phrase t_params=c_Phrase.m_parsed.p_PopTupleContents();
		// The first parameter is both the assignment target and the expression's first child.
		t_assignment.m_exps0=t_params.p_PopParameter(null);
		// The child count defaults to 4, and only type 10 keeps it.
		int t_numChildren=4;
		c_Expression t_mathEx;
		if(this.m_type==0){
			t_numChildren=3;
			t_mathEx=c_EX_Lerp.m__Inst_Allocate();
		}else{
			if(this.m_type==10){
				t_mathEx=c_EX_LerpSnap.m__Inst_Allocate();
			}else{
				if(this.m_type==1){
					t_numChildren=3;
					t_mathEx=c_EX_FramerateLerp.m__Inst_Allocate();
				}else{
					if(this.m_type==11){
						t_numChildren=3;
						t_mathEx=c_EX_FramerateLerpSnap.m__Inst_Allocate();
					}else{
						if(this.m_type==2){
							t_numChildren=2;
							t_mathEx=c_EX_Plus.m__Inst_Allocate();
						}else{
							if(this.m_type==3){
								t_numChildren=2;
								t_mathEx=c_EX_Minus.m__Inst_Allocate();
							}else{
								if(this.m_type==4){
									t_numChildren=2;
									t_mathEx=c_EX_Divide.m__Inst_Allocate();
								}else{
									if(this.m_type==5){
										t_numChildren=2;
										t_mathEx=c_EX_Multiply.m__Inst_Allocate();
									}else{
										if(this.m_type==6){
											t_numChildren=2;
											t_mathEx=c_EX_Saturate.m__Inst_Allocate();
										}else{
											if(this.m_type==7){
												t_numChildren=2;
												t_mathEx=c_EX_Modulo.m__Inst_Allocate();
											}else{
												if(this.m_type==8){
													t_numChildren=3;
													t_mathEx=c_EX_ColLerp.m__Inst_Allocate();
												}else{
													if(this.m_type==9){
														t_numChildren=3;
														t_mathEx=c_EX_AngLerp.m__Inst_Allocate();
													}else{
														if(this.m_type==12){
															t_numChildren=3;
															t_mathEx=c_EX_FramerateAngLerp.m__Inst_Allocate();
														}else{
															if(this.m_type==13){
																t_numChildren=3;
																t_mathEx=c_EX_InvLerp.m__Inst_Allocate();
															}else{
																// Any type not matched above leaves the expression
																// null with a count of 2.
																t_numChildren=2;
																t_mathEx=null;
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Two or three children are stored in named fields. Any other count, which here is only 4
		// for type 10, goes to an array of that size filled in parameter order after the target.
		if(t_numChildren==2){
			c_Expression_2 t_mathex_2=bb_std_lang.as(c_Expression_2.class,t_mathEx);
			t_mathex_2.m_children0=t_assignment.m_exps0;
			t_mathex_2.m_children1=t_params.p_PopParameter(null);
		}else{
			if(t_numChildren==3){
				c_Expression_3 t_mathex_3=bb_std_lang.as(c_Expression_3.class,t_mathEx);
				t_mathex_3.m_children0=t_assignment.m_exps0;
				t_mathex_3.m_children1=t_params.p_PopParameter(null);
				t_mathex_3.m_children2=t_params.p_PopParameter(null);
			}else{
				c_Expression_X t_mathex_X=bb_std_lang.as(c_Expression_X.class,t_mathEx);
				t_mathex_X.m_children=new c_Expression[t_numChildren];
				t_mathex_X.m_children[0]=t_assignment.m_exps0;
				for(int t_i=1;t_i<t_numChildren;t_i=t_i+1){
					t_mathex_X.m_children[t_i]=t_params.p_PopParameter(null);
				}
			}
		}
		t_assignment.m_exps1=t_mathEx;
		// The remaining parameter tuple is shelved once the expression is filled, and caveats are
		// parsed before the assignment is appended.
		t_params.p_Shelve();
		t_assignment.p_ParseCaveats();
		c_SceneFactory.m_gelForDoodads.p_AppendDoodad(t_assignment);
		return 0;
	}
}
