/*
 * Wraps a ScreenCaptureHelper that writes .mp4 files under the public DCIM folder. The first
 * GetInstance call builds the single instance, whose constructor creates the helper and registers
 * it as an activity delegate of the game. Setup must supply the toast texts before RecordScreen or
 * StopRecording do anything; until then those calls only print a message.
 */
package uk.seltedor.nsfc;

import android.os.Environment;

import java.io.File;

class ScreenCapture
{
	private ScreenCaptureHelper _Screen_Capture_Helper = null;

	private boolean _Setup_Completed_Once = false;

	private static ScreenCapture _Instance = null;

	public static ScreenCapture GetInstance() {
		if (_Instance == null)
			_Instance = new ScreenCapture();
		return _Instance;
	}

	/**
	 * This constructor is public, so calling it directly registers a further helper beside the one
	 * that GetInstance made.
	 */
	public ScreenCapture()
	{
		// Setup
		boolean SCREEN_CAPTURE_HELPER_SUPPORTED = true;
		if (SCREEN_CAPTURE_HELPER_SUPPORTED)
		{
			_Screen_Capture_Helper = new ScreenCaptureHelper();
			BBAndroidGame.AndroidGame().AddActivityDelegate(_Screen_Capture_Helper);
		}
	}

	public boolean Setup(String localized_success_msg, String localized_failed_msg)
	{
		if (_Screen_Capture_Helper != null)
		{
			_Screen_Capture_Helper.SetupToastMessages(localized_success_msg, localized_failed_msg);
			// Set only when a helper exists, so with no helper Setup returns false and the other
			// calls keep refusing.
			_Setup_Completed_Once = true;
			return true;
		}

		return false;
	}


	public void RecordScreen(String recordingName, int recording_length_ms)
	{
		if (!_Setup_Completed_Once)
		{
			System.out.println("ScreenCapture.android: Please Use Setup(string,string) before making any other call to ScreenCapture.android");
		}
		else
		{
			if (_Screen_Capture_Helper != null)
			{
				_Screen_Capture_Helper.onStart(CreateFileName(recordingName,".mp4"), recording_length_ms);
			}
			else
				System.out.println("ScreenCapture.android: Screen Capture Helper is null");
		}
	}

	public void RecordScreen(String recordingName)
	{
		RecordScreen(recordingName, 0);
	}

	public void StopRecording()
	{
		if (!_Setup_Completed_Once)
		{
			System.out.println("ScreenCapture.android: Please Use Setup(string,string) before making any other call to ScreenCapture.android");
		}
		else
		{
			if (_Screen_Capture_Helper != null)
				_Screen_Capture_Helper.StopRecording();
			else
				System.out.println("ScreenCapture.android: Screen Capture Helper is null");
		}
	}

	public boolean IsRecording()
	{
		// Needs no Setup; it reads the helper's _Is_Recording field directly.
		if (_Screen_Capture_Helper != null)
			return _Screen_Capture_Helper._Is_Recording;

		return false;
	}

	private String CreateFileName(String fileName, String fileType)
	{
		File dir = Environment
				.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
		// For example, "clip" with ".mp4" gives the DCIM folder's absolute path followed by
		// "/clip.mp4".
		return dir.getAbsolutePath() + "/" + fileName + fileType;
	}

	public String GetFormatedRecordingFilePath(String fileName)
	{
		return CreateFileName(fileName,".mp4");
	}
}
