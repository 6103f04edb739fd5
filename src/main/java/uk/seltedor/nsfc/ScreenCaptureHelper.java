/*
 * Records the device screen to a video file through MediaProjection and MediaRecorder, driven by
 * the host activity's lifecycle callbacks. A call to onStart(path, length) checks storage
 * permissions, and RecordScreen then asks the system for capture consent. onActivityResult
 * configures the recorder, obtains the projection and starts recording into a virtual display that
 * mirrors the screen. Stopping tears down the display and projection, reports success or failure
 * through EventListener and a toast, and on success opens the file in a viewer; it happens when
 * the caller asks, when the activity pauses or restarts, or when the recorder reaches its maximum
 * duration. The boolean flags shared across these callbacks decide which step may run next.
 */
package uk.seltedor.nsfc;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.legacy.app.ActivityCompat;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.IOException;

class ScreenCaptureHelper extends ActivityDelegate {
    /**
     * These values are sent both as the FinishedScreenCapture event value and as arg1 of the toast
     * messages.
     */
    public static final int RECORDING_SUCCESS = 0;
    public static final int RECORDING_FAILURE = -1;
    /**
     * True only from StartMediaRecorder to the next StopRecording; it blocks a second start and
     * decides whether lifecycle callbacks stop a capture.
     */
    public boolean _Is_Recording;
    private MediaProjectionManager _Media_Projection_Manager;
    private MediaProjection _Media_Projection;
    private VirtualDisplay _Virtual_Display;
    private MediaRecorder _Media_Recorder;
    /**
     * Set when prepare succeeds in InitRecorder and cleared whenever the recorder is reset;
     * onActivityResult takes the projection only while it is true.
     */
    private boolean _Is_Media_Recorder_Prepared;
    /**
     * Set by DestroyMediaProjection when stopping throws, so StopRecording treats the capture as
     * failed and deletes the file.
     */
    private boolean _Recorder_Stop_Failed;
    /**
     * Request code for the screen capture consent intent, matched in onActivityResult.
     */
    private final int REQUEST_CODE = 1000;
    /**
     * Request code for the storage permission request, matched in onRequestPermissionsResult.
     */
    private final int REQUEST_CODE_READ_WRITE = 1012;

    private int _Screen_Density;
    private int _Display_Height;
    /**
     * The video size starts as 1280x720 and is replaced in onStart by 1280x720 or 720x1280 to
     * follow the screen orientation.
     */
    private int _Display_Width;

    /**
     * Set when the user accepts screen capture and cleared on every stop or failed prepare;
     * onViewResumed uses it to decide whether to start the recorder.
     */
    private boolean _Capture_Permission_Granted;
    private String _Current_Recording_Path;
    private boolean _Read_Permission_Granted;
    private boolean _Write_Permission_Granted;
    /**
     * True while a storage permission request is outstanding, so onStart leaves the start to
     * onRequestPermissionsResult.
     */
    private boolean _Wait_Has_Requested_Permissions;
    /**
     * Maximum duration in milliseconds handed to the recorder; zero or less means no cap is set.
     */
    private int _Current_Wanted_Recording_Length;


    private String _Localized_Success_Msg;
    private String _Localized_Failed_Msg;

    /**
     * Bound to the main looper, so the toasts always show on the main thread whichever thread
     * calls StopRecording.
     */
    private final Handler _Toast_Handler;

    ScreenCaptureHelper() {
        _Is_Recording = false;
        _Is_Media_Recorder_Prepared = false;
        _Display_Height = 720;
        _Display_Width = 1280;
        _Capture_Permission_Granted = false;
        _Current_Recording_Path = "";
        _Read_Permission_Granted = false;
        _Write_Permission_Granted = false;
        _Wait_Has_Requested_Permissions = false;
        _Current_Wanted_Recording_Length = 0;
        _Localized_Success_Msg = "";
        _Localized_Failed_Msg = "";

        _Toast_Handler = new Handler(Looper.getMainLooper()) {
            @SuppressLint("HandlerLeak")
            @Override
            public void handleMessage(Message inputMessage) {
                // An arg1 other than the two result codes shows nothing.
                if (inputMessage.arg1 == RECORDING_SUCCESS) {
                    Toast.makeText(BBAndroidGame.AndroidGame().GetActivity().getApplicationContext(),
                            _Localized_Success_Msg, Toast.LENGTH_LONG).show();
                } else if (inputMessage.arg1 == RECORDING_FAILURE) {
                    Toast.makeText(BBAndroidGame.AndroidGame().GetActivity().getApplicationContext(),
                            _Localized_Failed_Msg, Toast.LENGTH_LONG).show();
                }
            }
        };
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * The texts are read only when a toast is shown, so they should be set before a capture ends.
     */
    public void SetupToastMessages(String localized_success, String localized_failed) {
        _Localized_Success_Msg = localized_success;
        _Localized_Failed_Msg = localized_failed;
    }

    @SuppressLint("NewApi")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Only the storage request updates the flags, and at least two results are needed: the
        // first sets the write flag and the second the read flag.
        if (requestCode == REQUEST_CODE_READ_WRITE) {
            if (grantResults.length > 1) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    _Write_Permission_Granted = true;
                }
                if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    _Read_Permission_Granted = true;
                }
            }

        }
        // A result with any request code resumes a pending start once both flags are set and the
        // recorder is not yet prepared.
        if (_Read_Permission_Granted && _Write_Permission_Granted && !_Is_Media_Recorder_Prepared) {
            RecordScreen();
            _Wait_Has_Requested_Permissions = false;
        }
    }

    /**
     * Begins a capture into file_path, capped at recordingLengthMS when that is positive; it does
     * nothing while a capture is running.
     */
    public void onStart(String file_path, int recordingLengthMS) {
        if (_Is_Recording) {
            // Already Started Recording
            return;
        }
        _Current_Recording_Path = file_path;
        _Current_Wanted_Recording_Length = recordingLengthMS;
        // Cleared so that an old consent cannot make onViewResumed start the recorder before the
        // new consent arrives.
        _Capture_Permission_Granted = false;

        final DisplayMetrics metrics = new DisplayMetrics();
        BBAndroidGame.AndroidGame().GetActivity().getWindowManager().getDefaultDisplay()
                .getMetrics(metrics);
        _Screen_Density = metrics.densityDpi;
        // Example: a 1080x2400 portrait screen gives a 720x1280 video, and a 2400x1080 screen
        // gives 1280x720; the density is kept as reported.
        if (metrics.widthPixels > metrics.heightPixels) {
            // Landscape
            _Display_Width = 1280;
            _Display_Height = 720;
        } else {
            // Portrait
            _Display_Width = 720;
            _Display_Height = 1280;
        }
        // Each capture gets a fresh recorder, and the previous one is released first so its native
        // resources are freed.
        if (_Media_Recorder != null) {
            _Media_Recorder.release();
        }
        _Media_Recorder = new MediaRecorder();

        _Media_Projection_Manager =
                (MediaProjectionManager) BBAndroidGame.AndroidGame().GetActivity().getSystemService(
                        Context.MEDIA_PROJECTION_SERVICE);

        // CheckGetPermissions may start a permission request; in that case recording begins later
        // from onRequestPermissionsResult instead of here.
        CheckGetPermissions();
        if (!_Wait_Has_Requested_Permissions && !_Is_Media_Recorder_Prepared &&
                _Write_Permission_Granted && _Read_Permission_Granted) {
            RecordScreen();
        }
    }

    /**
     * Refreshes both storage flags from the system. When either permission is missing, it shows a
     * snackbar whose button makes the request if a rationale is due, and otherwise requests both
     * at once. _Wait_Has_Requested_Permissions becomes true only when a request is actually made.
     */
    void CheckGetPermissions() {
        _Write_Permission_Granted = false;
        _Read_Permission_Granted = false;
        _Wait_Has_Requested_Permissions = false;

        int writePermission = ContextCompat.checkSelfPermission(
                BBAndroidGame.AndroidGame().GetActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        int readPermission = ContextCompat.checkSelfPermission(
                BBAndroidGame.AndroidGame().GetActivity(),
                Manifest.permission.READ_EXTERNAL_STORAGE);
        if (writePermission == PackageManager.PERMISSION_GRANTED) {
            // Permission is granted
            _Write_Permission_Granted = true;
        }
        if (readPermission == PackageManager.PERMISSION_GRANTED) {
            _Read_Permission_Granted = true;
        }
        if (!_Write_Permission_Granted || !_Read_Permission_Granted) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    BBAndroidGame.AndroidGame().GetActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) || ActivityCompat
                    .shouldShowRequestPermissionRationale(
                            BBAndroidGame.AndroidGame().GetActivity(),
                            Manifest.permission.READ_EXTERNAL_STORAGE)) {
                // The snackbar stays until it is acted on, and the cast needs a CoordinatorLayout
                // with id snackBarHolder in the window.
                Snackbar snackbar = Snackbar
                        .make(((CoordinatorLayout) BBAndroidGame.AndroidGame().GetActivity()
                                        .getWindow().getDecorView().findViewById(
                                R.id.snackBarHolder)),
                                "Please Grant Read/Write Permissions to record replay",
                                Snackbar.LENGTH_INDEFINITE)
                        .setAction("ENABLE", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                _Wait_Has_Requested_Permissions = true;
                                ActivityCompat.requestPermissions(
                                        BBAndroidGame.AndroidGame().GetActivity(),
                                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                        REQUEST_CODE_READ_WRITE);
                            }
                        });

                snackbar.setCallback(new Snackbar.Callback() {
                    @Override
                    public void onShown(Snackbar snackbar) {
                        super.onShown(snackbar);
                        // Brought to the front when shown so that sibling views in the holder do
                        // not cover it.
                        snackbar.getView().bringToFront();
                    }
                });
                snackbar.show();
            } else {
                _Wait_Has_Requested_Permissions = true;
                ActivityCompat.requestPermissions(
                        BBAndroidGame.AndroidGame().GetActivity(),
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE},
                        REQUEST_CODE_READ_WRITE);
            }
        }
    }

    /**
     * Leaving the activity ends a running capture as a failure, which deletes the partial file and
     * reports RECORDING_FAILURE.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (_Is_Recording) {
            StopRecording(true);
        }
    }

    /**
     * A restart also ends any capture still running as a failure.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        if (_Is_Recording) {
            StopRecording(true);
        }
    }


    /**
     * Handles the capture consent; only REQUEST_CODE with RESULT_OK goes on. The recorder is
     * configured before the projection is taken, and if prepare fails the consent is dropped so
     * that onViewResumed will not start an unprepared recorder.
     */
    @SuppressLint("NewApi")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE) {
            System.out.println("Unknown Request " + requestCode);
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            System.out.println("Permission Denided by user");
            return;
        }
        _Capture_Permission_Granted = true;

        // The recorder gets the size chosen in onStart and the wanted length, and it writes to the
        // stored path.
        InitRecorder(_Display_Width, _Display_Height, _Current_Wanted_Recording_Length,
                new File(_Current_Recording_Path));
        if (_Is_Media_Recorder_Prepared) {
            _Media_Projection = _Media_Projection_Manager.getMediaProjection(resultCode, data);
        } else {
            _Capture_Permission_Granted = false;
            return;
        }

        StartMediaRecorder();
    }

    /**
     * Mirrors the screen at the chosen size and density into the recorder's input surface. This
     * needs both the projection and a prepared recorder, so it runs only after InitRecorder and
     * getMediaProjection.
     */
    private VirtualDisplay CreateVirtualDisplay() {
        return _Media_Projection.createVirtualDisplay(
                "MainActivity",
                _Display_Width,
                _Display_Height,
                _Screen_Density,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                _Media_Recorder.getSurface(),
                null,
                null);
    }

    /**
     * Consent is requested only when no projection exists, and the answer arrives in
     * onActivityResult.
     */
    private void StartRecording() {
        if (_Media_Projection == null) {
            BBAndroidGame.AndroidGame().GetActivity().startActivityForResult(
                    _Media_Projection_Manager.createScreenCaptureIntent(), REQUEST_CODE);
        }
    }

    /**
     * The display is created first and start comes next; _Is_Recording is set only after start
     * returns, so a start that throws leaves it false.
     */
    private void StartMediaRecorder() {
        _Virtual_Display = CreateVirtualDisplay();
        _Media_Recorder.start();
        _Is_Recording = true;
    }

    /**
     * Starts a new consent request unless a capture is already running.
     */
    public void RecordScreen() {
        if (_Is_Recording) {
        } else {
            StartRecording();
        }
    }


    /**
     * Public stop for a normal end; it does nothing unless a capture is running.
     */
    public void StopRecording() {
        if (!_Is_Recording) {
            return;
        }
        StopRecording(false);
    }

    /**
     * The running flags are cleared first, so they end up cleared even if teardown fails. If no
     * display was ever created, the method returns without any event or toast.
     */
    private void StopRecording(boolean recording_failed) {

        _Is_Recording = false;
        _Capture_Permission_Granted = false;

        if (_Virtual_Display == null) {
            return;
        }
        System.out.println("Stopping Recording");
        _Virtual_Display.release();
        // Stopping the projection and the recorder may set _Recorder_Stop_Failed, which turns a
        // normal stop into a failure.
        DestroyMediaProjection();
        // On failure the file is removed before listeners receive the RECORDING_FAILURE value.
        if (recording_failed || _Recorder_Stop_Failed) {
            DeleteRecordingFile(_Current_Recording_Path);
            EventListener.GetInstance().TriggerEventWithNameAndValue("FinishedScreenCapture", RECORDING_FAILURE);
            Message completeMessage = _Toast_Handler.obtainMessage();
            completeMessage.arg1 = RECORDING_FAILURE;
            _Toast_Handler.sendMessage(completeMessage);
        } else {

            // On success the toast is queued first, then listeners get RECORDING_SUCCESS and the
            // file is opened.
            Message completeMessage = _Toast_Handler.obtainMessage();
            completeMessage.arg1 = RECORDING_SUCCESS;
            _Toast_Handler.sendMessage(completeMessage);

            EventListener.GetInstance().TriggerEventWithNameAndValue("FinishedScreenCapture", RECORDING_SUCCESS);

            PlayRecording();
        }

    }

    /**
     * Returns quietly while recording or when the file is missing. Otherwise it shares the file
     * through a FileProvider content URI with a read grant and asks the system to view it. The
     * MIME type comes from the extension; for example, a path ending in .mp4 gives video/mp4.
     */
    private void PlayRecording() {
        if (_Is_Recording) {
            //Still Recording? cant do anything :/
            return;
        }
        File f = new File(_Current_Recording_Path);
        if (!f.exists()) {
            //File Does not exist/
            return;
        }
        // The authority must match a FileProvider declared for the app, or getUriForFile throws.
        Uri contentUri = FileProvider.getUriForFile(
                BBAndroidGame.AndroidGame().GetActivity(),
                "uk.seltedor.nsfc.provider",
                f);
        String fileExt = MimeTypeMap.getFileExtensionFromUrl(contentUri.toString());
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, contentUri);
        intent.setDataAndTypeAndNormalize(contentUri, MimeTypeMap.getSingleton()
                        .getMimeTypeFromExtension(fileExt.toLowerCase())).
                putExtra(android.provider.MediaStore.EXTRA_FINISH_ON_COMPLETION, false).
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        BBAndroidGame.AndroidGame().GetActivity().startActivity(intent);
    }

    /**
     * A path with no file behind it is ignored.
     */
    private void DeleteRecordingFile(String path) {
        File f = new File(path);
        if (f.exists()) {
            f.delete();
        }
    }

    /**
     * Stops the projection, then the recorder, and resets the recorder so it can be configured
     * again. With no projection it does nothing except clear _Recorder_Stop_Failed.
     */
    @SuppressLint("NewApi")
    private void DestroyMediaProjection() {
        _Recorder_Stop_Failed = false;
        if (_Media_Projection != null) {
            try {
                _Media_Projection.stop();
                _Media_Projection = null;
                // stop throws a RuntimeException when nothing valid was recorded; the catch still
                // resets the recorder, marks it unprepared and notes the failure. reset lets it be
                // configured again.
                _Media_Recorder.stop();
                _Media_Recorder.reset();
                _Is_Media_Recorder_Prepared = false;
                System.out.println(
                        "Media Projection is nulled and media recorder stopped");
            } catch (RuntimeException e) {
                _Recorder_Stop_Failed = true;
                _Media_Recorder.reset();
                _Is_Media_Recorder_Prepared = false;
                System.out.println(
                        "Media Projection is nulled and media recorder stopped - catch");
            }
        }
    }

    /**
     * Tears down any projection and releases the recorder; the null check covers a helper that
     * never started a capture.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        DestroyMediaProjection();
        if (_Media_Recorder != null) {
            _Media_Recorder.release();
            _Media_Recorder = null;
        }
    }

    /**
     * When the view resumes with consent held and no capture running, the recorder starts; this
     * relies on the projection and prepared recorder that _Capture_Permission_Granted implies
     * after onActivityResult.
     */
    @Override
    public void onViewResumed() {
        super.onViewResumed();
        if (_Capture_Permission_Granted && !_Is_Recording) {
            System.out.println("Resumed View, Will try start Recording");
            StartMediaRecorder();
            System.out.println("Started Recording");
        }
    }


    /**
     * Sets the listeners, then the surface video source, size, bit rate, frame rate, encoder,
     * output file and optional duration cap, and then prepares. If either caught exception occurs,
     * the recorder is reset and left unprepared.
     */
    private void InitRecorder(int display_width, int display_height, int recording_length_ms,
                              File recording_file) {
        try {
            _Media_Recorder.setOnInfoListener(
                    new MediaRecorder.OnInfoListener() {
                        @Override
                        public void onInfo(MediaRecorder mediaRecorder, int what, int extra) {
                            // Reaching the cap set by setMaxDuration ends the capture as a
                            // success.
                            if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                                StopRecording();
                            }
                        }
                    });

            _Media_Recorder.setOnErrorListener(
                    new MediaRecorder.OnErrorListener() {
                        @Override
                        public void onError(
                                android.media.MediaRecorder mediaRecorder, int what, int extra) {
                            System.out.println("Error In MR: what = " + what + " extra = " + extra);
                        }
                    });
            // Source and output format are set before size, rate and encoder, which is the order
            // MediaRecorder requires.
            _Media_Recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
            _Media_Recorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
            _Media_Recorder.setVideoSize(display_width, display_height);
            // 1000 * 1000 is 1,000,000 bits per second, so a 60,000 ms cap gives about 7.5 MB of
            // video at 30 frames per second.
            _Media_Recorder.setVideoEncodingBitRate(1000 * 1000);
            _Media_Recorder.setVideoFrameRate(30);
            _Media_Recorder.setVideoEncoder(MediaRecorder.VideoEncoder.DEFAULT);

            _Media_Recorder.setOutputFile(
                    recording_file.getAbsolutePath());
            // A length of zero or less sets no cap, and the capture runs until it is stopped.
            if (recording_length_ms > 0) {
                _Media_Recorder.setMaxDuration(recording_length_ms);
            }

            // Only a successful prepare marks the recorder ready for the projection and start.
            _Media_Recorder.prepare();
            _Is_Media_Recorder_Prepared = true;
        } catch (IOException e) {
            _Is_Media_Recorder_Prepared = false;
            e.printStackTrace();
            System.out.println("error message: " + e.getMessage() + "end");
            _Media_Recorder.reset();
        } catch (IllegalStateException e) {
            _Is_Media_Recorder_Prepared = false;
            e.printStackTrace();
            System.out.println("Error message: " + e.getMessage());
            _Media_Recorder.reset();
        }
    }

}
