/*
 * Debug console command "player" that reads or changes the player held by ProfilePlayerScreen. The
 * first parameter picks the action, and an optional second parameter is parsed as an integer. An
 * unknown action does nothing, and every call returns true.
 */
package uk.seltedor.nsfc;

class c_PlayerCommand extends Command{
	public c_PlayerCommand() {}
	public final c_PlayerCommand m_PlayerCommand_new(){
		super.m_Command_new();
		p_AddCommandName("player");
		return this;
	}
	public final boolean p_Execute(String[] t_params){
		if(bb_std_lang.length(t_params)<1){
			c_DebugConsole.m_Notify("Format player:name/injured/banned/transfer/energy:[param]");
			return true;
		}
		String t_command=t_params[0];
		int t_param=-1;
		if(bb_std_lang.length(t_params)>=2){
			// A non-numeric second parameter makes Integer.parseInt throw NumberFormatException
			// before any action runs.
			t_param=Integer.parseInt(t_params[1].trim());
		}
		c_Person_Player t_person=ProfilePlayerScreen.person;
		if(t_command.compareTo("name")==0){
			c_DebugConsole.m_Notify(t_person.m_fname+" "+t_person.m_lname);
		}else{
			if(t_command.compareTo("injured")==0){
				// When no parameter is given, t_param stays -1, so injured and banned default to 1
				// and energy defaults to 100.
				t_person.m_injured=1;
				if(t_param>=0){
					t_person.m_injured=t_param;
				}
			}else{
				if(t_command.compareTo("banned")==0){
					t_person.m_ban=1;
					if(t_param>=0){
						t_person.m_ban=t_param;
					}
				}else{
					if(t_command.compareTo("energy")==0){
						t_person.m_energy=100;
						if(t_param>=0){
							t_person.m_energy=t_param;
						}
					}else{
						if(t_command.compareTo("unhappy")==0){
							t_person.m_missedmatches=100.0f;
							t_person.m_missedtraining=100.0f;
						}else{
							if(t_command.compareTo("contract")==0){
								// With no parameter, the contract is set to -1.
								t_person.m_contract=t_param;
							}else{
								if(t_command.compareTo("retiring")==0){
									// Raises m_startage by one each pass, and the loop ends only
									// once p_Retiring reports true.
									while(!t_person.p_Retiring()){
										t_person.m_startage+=1;
									}
								}else{
									if(t_command.compareTo("happiness")==0){
										// A parameter of 30 writes 70 to missed training, missed
										// matches and both meeting effects. This is the only
										// action that refreshes the profile screen.
										int t_happiness=100-t_param;
										t_person.m_missedtraining=(float)(t_happiness);
										t_person.m_missedmatches=(float)(t_happiness);
										t_person.m_meetingeffect_contract=t_happiness;
										t_person.m_meetingeffect_form=t_happiness;
										t_person.m_affect_happiness=0.0f;
										ProfilePlayerScreen.updateProfile(null);
									}else{
										if(t_command.compareTo("transfer")==0){
											bb_gamestate.g_player.p_CreateTransferOffer(t_person);
										}else{
											if(t_command.compareTo("trait")==0){
												// Uses the second parameter as the trait when one is
												// given, or picks one through p_ChooseTrait.
												if(bb_std_lang.length(t_params)>=2){
													t_person.m_trait=Integer.parseInt(t_params[1].trim());
												}else{
													t_person.p_ChooseTrait();
												}
											}else{
												if(t_command.compareTo("id")==0){
													c_DebugConsole.m_Notify("id: "+String.valueOf(t_person.m_id));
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
		return true;
	}
}
