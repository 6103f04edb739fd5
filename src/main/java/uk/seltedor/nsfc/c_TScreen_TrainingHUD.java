/*
 * Copies the training state from c_TMatch onto the training HUD. m_Show activates the HUD, sets
 * the number of attempt slots and calls m_Update, which refreshes the attempts, the time limit and
 * the passes.
 */
package uk.seltedor.nsfc;

class c_TScreen_TrainingHUD
{
	public static int m_UpdateTrainingAttempts()
	{
		// Slot states are 0 for not yet tried, -1 for tried and failed, and 1 for succeeded. With
		// 3 attempts made and only the second one a success, slots 1 to 3 read -1, 1, -1.
		for (int i = 1; i <= c_TMatch.m_training_max_attempts; i++) {
			int j = 0;
			if (i <= c_TMatch.m_training_attempt) {
				j = -1;
				if (c_TMatch.m_training_success[i - 1] == 1) {
					j = 1;
				}
			}
			c_UIScreen_TrainingHUD.m_SetAttemptState(i, j);
		}
		return 0;
	}
	public static int m_UpdateTrainingTime()
	{
		// A limit of -1 or less leaves the HUD timer unchanged.
		if (c_TMatch.m_training_time_limit > -1) {
		  c_UIScreen_TrainingHUD.m_SetTimeLimit(c_TMatch.m_training_time_limit);
		}
		return 0;
	}
	public static int m_UpdateTrainingPasses()
	{
		// Passes are shown only when some are required.
		if (c_TMatch.m_training_passes_required > 0) {
		  c_UIScreen_TrainingHUD.m_SetPasses(c_TMatch.m_training_passes_made, c_TMatch.m_training_passes_required);
		}
		return 0;
	}
	public static int m_Update()
	{
		m_UpdateTrainingAttempts();
		m_UpdateTrainingTime();
		m_UpdateTrainingPasses();
		return 0;
	}
	public static int m_Show()
	{
		// The shell is activated and the maximum set before m_Update, so the attempt slots exist
		// when their states are written.
		c_GShell.m_SetActive("MatchHud", "traininghud", false, true);
		c_UIScreen_TrainingHUD.m_SetMaxAttempts(c_TMatch.m_training_max_attempts);
		m_Update();
		return 0;
	}
	public static void m_ShowTimeLimit(boolean showTimer)
	{
		c_UIScreen_TrainingHUD.m_ShowTimeLimit(showTimer);
	}
}
