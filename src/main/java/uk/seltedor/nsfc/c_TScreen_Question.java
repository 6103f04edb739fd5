/*
 * Runs a multiple-choice question screen with a ten-second countdown, keeping all its state in
 * static fields shared by every method. SetUpScreen resets that state and fills in the answers.
 * Update starts the countdown once the start-timer value reaches 1 and declares the time up at
 * 10000 ms. ButtonAnswer or the timeout records the outcome, and OnButtonContinue hands out cards
 * or sends a message before going home. A correct answer of -1 marks an untimed question whose
 * choice goes to c_PressQuestion instead of being scored. Suspend and resume shift the stored
 * timestamps so time spent away is not counted.
 */
package uk.seltedor.nsfc;

class c_TScreen_Question {
	static c_TScreen m_screen;
	static String m_prevscreen;
	/**
	 * Millisecs stamp taken at the last suspend; 0 means no suspend since setup, so OnResume does
	 * nothing.
	 */
	static int m_suspendtime = 0;
	/**
	 * Millisecs when an answer or timeout was recorded; 0 means unanswered, and any nonzero value
	 * blocks further answers.
	 */
	static int m_answertime = 0;
	static int m_msgRelations = 0;
	/**
	 * Index 0 to 3 of the right answer, or -1 for an untimed question whose choice is passed to
	 * c_PressQuestion.
	 */
	static int m_correctanswer = 0;
	static boolean m_ftueQuestion = false;
	/**
	 * Millisecs when the countdown began; stays 0 until the start-timer value reaches 1.
	 */
	static int m_minigametime = 0;

	static String m_s_btn_Answer0;
	static String m_s_btn_Answer1;
	static String m_s_btn_Answer2;
	static String m_s_btn_Answer3;
	static String m_s_btn_Continue;

	/**
	 * Set only for a correct, non-FTUE answer within the first 30% of the ten seconds; picks the
	 * larger card-count tweak.
	 */
	static boolean m_timeBonus = false;

	/**
	 * Index the player picked, or -1 on timeout, which never equals a valid correct index.
	 */
	static int m_answer = 0;

	static public int m_OnSuspend(){
		m_suspendtime=bb_app.g_Millisecs();
		return 0;

	}

	static public int m_OnResume(){
		if(m_suspendtime==0) return 0;
		// The active stamp moves forward by the time away: with 3000 ms elapsed and a 4000 ms
		// suspend, the countdown still shows 7000 ms left on resume.
		final int temptimestamp=bb_app.g_Millisecs()-m_suspendtime;
		if(m_answertime>0){
			m_answertime+=temptimestamp;
		}else if(m_minigametime>0){
			m_minigametime+=temptimestamp;
		}
		return 0;
	}

	static public int m_Update(){
		// Nothing runs until the in-progress output reaches 1, and after the results delay clears
		// it.
		if (bb_generated.g_tQuestion_InProgress.p_Output() < 1)
		{
			return 0;
		}

		if (m_answertime > 0)
		{
			// Have answered - wait for the results screen
			if (bb_app.g_Millisecs() > m_answertime + 2750)
			{
				c_UIScreen_Question.m_SetInProgress(false);
			}
		}else if ((m_minigametime == 0) && bb_generated.g_tQuestion_StartTimer.m_value == 1.0f)
		{
			m_minigametime = bb_app.g_Millisecs();
			Post.send("question.begin","");
		}else if (m_minigametime > 0 && !m_ftueQuestion && m_correctanswer > -1)
		{
			final float time = bb_app.g_Millisecs() - m_minigametime;
			// A timeout acts as a wrong answer; setting m_answertime stops the countdown and
			// starts the results delay.
			if ( time >= 10000.0f)
			{
				c_UIScreen_Question.m_UpdateNormTimeRemaining( 0);
				c_UIScreen_Question.m_UpdateTimeRemaining( 0);

				// show incorrect as answer
				c_UIScreen_Question.m_SetSuccessRating(-1);
				c_TQuickMessage.m_Create( 0, 0, bb_class_locale.g_LText("minigame_TimesUp",false,bb_class_locale.g_LLCODE_NONE), 1500, 2, null, 1, "FFFFFF");

				c_UIScreen_Question.m_ShowCorrectAnswer(m_correctanswer);

				m_answer = -1;

				m_answertime = bb_app.g_Millisecs();
			}else
			{
				// For example, 2500 ms elapsed gives a bar of 0.75 and 7500 ms remaining.
				c_UIScreen_Question.m_UpdateNormTimeRemaining(1.0f - (time / 10000.0f));
				c_UIScreen_Question.m_UpdateTimeRemaining(10000.0f - time);
			}

		}

		return 0;
	}

	static public int m_ButtonAnswer(final int t_b){
		// Repeated taps after the first answer or a timeout are ignored.
		if(m_answertime>0)
			return 0;

		m_answertime = bb_app.g_Millisecs();
		m_answer = t_b;
		if (m_correctanswer == -1)
		{
			// The untimed path stores the returned relations value for the message sent on
			// continue and shows no correct answer.
			m_msgRelations = c_PressQuestion.m_ChooseAnswer(t_b);

			return 0;
		}else
		{
			if (t_b == m_correctanswer)
			{
				c_TQuickMessage.m_Create( 0, 0,bb_class_locale.g_LText("answer_Correct",false,bb_class_locale.g_LLCODE_NONE),
						1500, 2, null, 1, "FFFFFF");
				bb_gamestate.g_player.p_UpdateStarRating(c_TweakValueFloat.m_Get("EconomyBalance", "CratingBoostTargets").m_value);

				// For example, answering 2800 ms after the start gives 0.28, which is at most 0.3,
				// so the bonus is granted.
				if (!(m_ftueQuestion) && ((bb_app.g_Millisecs() - m_minigametime) / 10000.0f) <= 0.3f)
				{
					// Time bonus
					m_timeBonus = true;
				}
				else
				{
					m_timeBonus = false;
				}

				c_BoardTarget.m_IncrementCompleted( 14, 0, 0, false);
				c_UIScreen_Question.m_SetSuccessRating(1);
			}
			else
			{
				c_UIScreen_Question.m_ShowIncorrectAnswer( t_b);
				c_TQuickMessage.m_Create(0, 0,
						bb_class_locale.g_LText("answer_Wrong",false,bb_class_locale.g_LLCODE_NONE),
						1500, 2, null, 1, "FFFFFF");
				c_UIScreen_Question.m_SetSuccessRating(-1);
			}
		}
		// The right answer is highlighted whether the player was right or wrong.
		c_UIScreen_Question.m_ShowCorrectAnswer( m_correctanswer);
		return 0;
	}

	/**
	 * There are three outcomes: an untimed question, a correct answer, or a wrong answer or
	 * timeout.
	 */
	static public int m_OnButtonContinue(){
		c_UIScreen_Question.m_SetInProgress(false);

		if (m_correctanswer == -1)
		{
			c_Messages.m_InstantMessage(null, "", c_PressQuestion.m_qperson, "", 4, null, m_msgRelations);
			c_TScreen_Home.m_SetUpScreen(new c_Transition_SlideFromLeft().m_Transition_SlideFromLeft_new(), false, false);
		}
		else if (m_answer == m_correctanswer)
		{
			int cardCount;
			if(m_timeBonus){
				cardCount=(int)c_TweakValueFloat.m_Get("EconomyBalance", "QuestionCardCountTB").m_value;
			}else{
				cardCount=(int)c_TweakValueFloat.m_Get("EconomyBalance", "QuestionCardCount").m_value;
			}

			String rewardText="";
			String rewardString = "pressConferenceReward";
			// The plural text key is used whenever the card count is not exactly one.
			if (cardCount != 1)
			{
				rewardString = "pressConferenceRewards";
			}

			// The generator is reseeded from the clock so each reward draws different cards.
			bb_random.g_Seed=bb_app.g_Millisecs();
			//check for ftue ossa card
			c_Card[] cards=new c_Card[cardCount];

			if (m_ftueQuestion)
			{
				// The FTUE question always gives manager card 101 first, added straight to the
				// player's list; any further cards are random.
				c_ManagerCard ossacard=new c_ManagerCard().m_ManagerCard_new(101,0,0);
				bb_gamestate.g_player.m_list_managercards.p_AddLast51(ossacard);

				cards[0]=ossacard;
			}
			else
			{
				cards[0]=bb_gamestate.g_player.p_CreateRandomManagerCard(false,false);
			}

			for(int i=1;i<cardCount;i+=1){
				cards[i]=bb_gamestate.g_player.p_CreateRandomManagerCard(false,false);
			}


			if(m_correctanswer<0){
				AnalyticsHelper.getInstance().sendCardsReceived("Conference",bb_std_lang.length(cards));
			}else{
				AnalyticsHelper.getInstance().sendCardsReceived("Interview",bb_std_lang.length(cards));
			}

			PressConference.correctAnswer(m_timeBonus);

			c_TScreen_NewCard.m_ShowCards(cards,bb_class_locale.g_LText(rewardString,false,bb_class_locale.g_LLCODE_NONE),rewardText, null,0);
			c_TScreen_Home.m_SetUpScreen(new c_Transition_CoreLoop_HomeIn().m_Transition_CoreLoop_HomeIn_new(-1), false, false);
		}
		else
		{
			if(m_correctanswer<0){
				AnalyticsHelper.getInstance().sendCardsReceived("Conference",0);
			}else{
				AnalyticsHelper.getInstance().sendCardsReceived("Interview",0);
			}
			//sent text message

			m_msgRelations = PressConference.wrongAnswer();
			c_Messages.m_InstantMessage(bb_gamestate.g_player.p_GetCharacterByType(3), (bb_class_message.g_ParseNews("MSGINSTANT_REPORTER_NEWS_PRESSCONFQ_FAIL", bb_gamestate.g_player.m_myclub, bb_gamestate.g_player.p_GetNextOppositionClub(), 0, 0, null)), null, "", 4, null, m_msgRelations);
			c_TScreen_Home.m_SetUpScreen(new c_Transition_SlideFromLeft().m_Transition_SlideFromLeft_new(), false, false);
		}

		// A save is queued after every outcome.
		bb_gamestate.g_player.p_QueueQuickSave(true);
		return 0;
	}

	/**
	 * Names that match no button are ignored.
	 */
	static public int m_HitGadget(final String t_name,final String t_param){
		if(t_name.compareTo(m_s_btn_Answer0)==0){
			m_ButtonAnswer(0);
		}else if(t_name.compareTo(m_s_btn_Answer1)==0){
			m_ButtonAnswer(1);
		}else if(t_name.compareTo(m_s_btn_Answer2)==0){
			m_ButtonAnswer(2);
		}else if(t_name.compareTo(m_s_btn_Answer3)==0){
			m_ButtonAnswer(3);
		}else if(t_name.compareTo(m_s_btn_Continue)==0){
			m_OnButtonContinue();
		}
		return 0;
	}

	static public int m_CreateScreen(){
		if(m_screen!=null) return 0;

		m_screen=c_TScreen.m_CreateScreen("question",bb_empty.g_emptyString);

		return 0;
	}

	static public void m_SetUpScreen(final String t_header,final String t_qst,final String t_answ1,final String t_answ2,final String t_answ3, final String t_answ4,
			final int t_correct, final boolean t_ftue){

		bb_various.g_Applog("TScreen_Question.SetUpScreen: "+t_qst);

		if(m_screen==null) m_CreateScreen();

		// Name of the screen that was active before the question screen replaces it.
		m_prevscreen=c_TScreen.m_activescreen.m_name;
		m_correctanswer = t_correct;
		// All per-question state is reset so a previous question's answer, countdown or suspend
		// stamp cannot leak into this one.
		m_answertime = 0;
		m_minigametime = 0;
		m_timeBonus = false;
		m_ftueQuestion = t_ftue;
		m_msgRelations = 0;
		m_suspendtime = 0;

		c_UIScreen_Question.m_SetQuestion(t_qst);
		c_UIScreen_Question.m_SetAnswer(0,t_answ1);
		c_UIScreen_Question.m_SetAnswer(1,t_answ2);
		c_UIScreen_Question.m_SetAnswer(2,t_answ3);
		c_UIScreen_Question.m_SetAnswer(3,t_answ4);

		// The count comes from the last non-empty answer: answers "A", "B", "C", "" give 3; an
		// empty third and fourth give 2.
		if (t_answ4.compareTo("")!=0)
		{
			c_UIScreen_Question.m_SetNumberOfAnswers(4);
		}
		else if (t_answ3.compareTo("")!=0)
		{
			c_UIScreen_Question.m_SetNumberOfAnswers(3);
		}else
		{
			c_UIScreen_Question.m_SetNumberOfAnswers(2);
		}

		c_TScreen.m_SetActive("question","",false,0,new c_Transition_HomeFadeOut().m_Transition_HomeFadeOut_new());

		c_UIScreen_Question.m_SetSuccessRating(0);
		c_UIScreen_Question.m_SetStartTimer(0);
		c_UIScreen_Question.m_SetInProgress(true);
		// Only a question with a correct index of 0 or more shows the timer.
		c_UIScreen_Question.m_SetTimedQuestion(m_correctanswer >= 0);
		c_UIScreen_Question.m_UpdateNormTimeRemaining( 1.0f);
		c_UIScreen_Question.m_UpdateTimeRemaining( 10000.0f);

		bb_gamestate.g_player.m_tweaks.p_UpdateClubTweaks(true);

	}


}
