/*
 * Holds the build settings of the Android app as package-private String constants, with no methods
 * or state. Because every field is a static final String set from a literal, the Java compiler
 * copies each value into the classes that read it, so changing a value here means rebuilding those
 * classes too. Switches are stored as the text "1" or "0" rather than as booleans, so a reader
 * must compare the text or parse it, for instance with NumberParser.ToInt, which turns "1" into 1.
 */
package uk.seltedor.nsfc;

class MonkeyConfig{
	static final String ANDROID_NATIVE_GL_ENABLED                             = "1";
	/**
	 * CONFIG, TARGET, HOST and LANG hold plain words for the build configuration, target platform,
	 * build host and output language rather than 0/1 switches.
	 */
	static final String CONFIG                                                 = "release";
	static final String TARGET                                                 = "android";
	/**
	 * A relative path, so it resolves against the working directory of whatever tool reads it, not
	 * against this source file.
	 */
	static final String ANDROID_KEY_STORE                                      = "../../release-key.keystore";
	static final String ANDROID_SCREEN_ORIENTATION                             = "user";
	static final String ANDROID_APP_PACKAGE                                    = "uk.seltedor.nsfc";
	static final String ANDROID_KEY_ALIAS                                      = "release-key-alias";
	/**
	 * Android's versionCode must be a whole number that grows with each release, while
	 * ANDROID_VERSION_NAME is free display text, so "1" must stay parseable as an integer whereas
	 * "1.0" need not.
	 */
	static final String ANDROID_VERSION_CODE                                   = "1";
	static final String ANDROID_VERSION_NAME                                   = "1.0";
	static final String NOTIFY_NATIVELOCAL_AVAILABLE                           = "1";
	static final String BRL_DATABUFFER_IMPLEMENTED                             = "1";
	static final String BRL_STREAM_IMPLEMENTED                                 = "1";
	static final String BRL_FILESTREAM_IMPLEMENTED                             = "1";
	static final String BRL_FILESYSTEM_IMPLEMENTED                             = "1";
	static final String BRL_THREAD_IMPLEMENTED                                 = "1";
	static final String BRL_GAMETARGET_IMPLEMENTED                             = "1";
	/**
	 * The three ANDROID_MANIFEST_* values hold only a line break, so splicing them into a manifest
	 * would add no elements.
	 */
	static final String ANDROID_MANIFEST_APPLICATION                           = "\n";
	static final String HOST                                                   = "winnt";
	static final String ANDROID_KEY_ALIAS_PASSWORD                             = "password";
	/**
	 * File-type lists mix '|' and ';' as separators, as in "*.cfg;*.atlas" here, so code splitting
	 * on '|' alone keeps "*.cfg;*.atlas" as one pattern, while splitting on both yields eleven
	 * patterns with "*.json" twice.
	 */
	static final String TEXT_FILES                                             = "*.txt|*.xml|*.json|*.uis|*.uih|*.glsl|*.ant|*.h|*.cfg;*.atlas|*.json";
	static final String ANDROID_SUPPORT_APS_DEPRECATED                         = "1";
	/**
	 * APP_VARIANT holds the code of the selected variant; "0" matches only APP_VARIANT_NORMAL
	 * among the declared codes, so a test such as APP_VARIANT.equals(APP_VARIANT_CHINA) is false.
	 * The codes run from "0" to "6" but are declared out of order.
	 */
	static final String APP_VARIANT                                            = "0";
	/**
	 * Seven absolute .jar paths joined by ';', written as Windows drive paths to match HOST
	 * "winnt", so each entry only resolves on a machine where those files exist.
	 */
	static final String LIBS                                                   = "D:/Projects/IFH/IFH/GL2/MonkeyXPro86e/modules/flurry/native/android/FlurryAnalytics_6.7.0.jar;D:/Projects/IFH/IFH/GL2/MonkeyXPro86e/modules/admob/native/android/Chartboost/chartboost.jar;D:/Projects/IFH/IFH/GL2/MonkeyXPro86e/modules/admob/native/android/Chartboost/ChartboostAdapter.jar;D:/Projects/IFH/IFH/GL2/MonkeyXPro86e/modules/admob/native/android/Unity/UnityAdsAdapter.jar;D:/Projects/IFH/IFH/GL2/MonkeyXPro86e/modules/admob/native/android/Vungle/dagger-2.7.jar;D:/Projects/IFH/IFH/GL2/MonkeyXPro86e/modules/admob/native/android/Vungle/javax.inject-1.jar;D:/Projects/IFH/IFH/GL2/MonkeyXPro86e/modules/admob/native/android/Vungle/vungle-publisher-adaptive-id-4.0.3.jar";
	static final String ANDROID_MANIFEST_ACTIVITY                              = "\n";
	static final String ENABLE_CLOUD                                           = "1";
	static final String ANDROID_SIGN_APP                                       = "0";
	static final String FONTRENDERER_ENABLED                                   = "1";
	static final String FUSE_ENABLED                                           = "0";
	/**
	 * Splitting on both separators returns some patterns more than once, such as "*.ttf",
	 * "*.metrics" and "*.cmsk".
	 */
	static final String BINARY_FILES                                           = "*.bin|*.dat|*.ttf|*.key|*.3DA|*.3DM|*.metrics|*.spinary|*.spine|*.CRV;*.cmsk;*.cmsk;|*.ttf|*.metrics";
	static final String ANDROID_APP_LABEL                                      = "Monkey Game";
	static final String ANDROID_LIBGOOGLEPLAY_AVAILABLE                        = "1";
	static final String ANDROID_GAMEPAD_ENABLED                                = "0";
	/**
	 * IMAGE_FILES repeats the same group of four patterns on each side of the ';', and MUSIC_FILES
	 * and SOUND_FILES do the same with "*.mp3".
	 */
	static final String IMAGE_FILES                                            = "*.png|*.jpg|*.gif|*.bmp;*.png|*.jpg|*.gif|*.bmp";
	static final String ADMOB_PUBLISHER_ID                                     = "abcdabcdabcdabc";
	static final String ANDROID_KEY_STORE_PASSWORD                             = "password";
	static final String VALID_MERCURY_TARGET                                   = "0";
	static final String LANG                                                   = "java";
	static final String ADMOB_ANDROID_TEST_DEVICE1                             = "TEST_EMULATOR";
	static final String DISABLE_DLCSERVICE_FUSE                                = "1";
	static final String DLCSERVICE_DEFAULT                                     = "1";
	static final String ADINCUBE                                               = "1";
	static final String BRL_SOCKET_IMPLEMENTED                                 = "1";
	static final String APP_VARIANT_CHINA3                                     = "6";
	static final String APP_VARIANT_CHINA2                                     = "5";
	static final String ANDROID_LANGUTIL_ENABLED                               = "1";
	static final String DYNAMIC_OVERLAY_FORCE_CLOSE                            = "0";
	static final String FORCE_SOFT_KEYBOARD                                    = "0";
	static final String EXPRESSIONS_SUPPORT_GUISCRIPT                          = "1";
	static final String ENABLE_PRODUCT_SAFETY_TESTS                            = "1";
	static final String APP_VARIANT_EAST                                       = "1";
	static final String APP_VARIANT_NORMAL                                     = "0";
	static final String APP_VARIANT_CHINA                                      = "3";
	static final String APP_VARIANT_JAPAN                                      = "4";
	static final String FR_STATS_TRACKING                                      = "0";
	static final String USE_INT_REF                                            = "0";
	static final String DEFAULT_TO_FR                                          = "1";
	static final String FR_FORCE_OLD_BEHAVIOR                                  = "0";
	static final String FR_IMAGE_DEBUG                                         = "0";
	static final String MUSIC_FILES                                            = "*.mp3;*.mp3";
	static final String PRINT_LOGS                                             = "0";
	static final String RENDER_DIAGNOSTICS                                     = "0";
	static final String SPINE_DEBUG_RENDER                                     = "0";
	static final String MAP_SPLITSTRING                                        = "1";
	static final String NOTIFY_NATIVEMANAGER_AVAILABLE                         = "0";
	static final String BHPRINT                                                = "0";
	static final String APP_VARIANT_CAFE                                       = "2";
	static final String MOJO_IMAGE_FILTERING_ENABLED                           = "1";
	static final String OPENGL_GLES20_ENABLED                                  = "1";
	static final String MOJO_HICOLOR_TEXTURES                                  = "1";
	static final String SOUND_FILES                                            = "*.mp3;*.mp3";
	static final String ADMOB_ANDROID_TEST_DEVICE4                             = "";
	static final String ADMOB_ANDROID_TEST_DEVICE2                             = "ABCDABCDABCDABCDABCDABCDABCDABCD";
	static final String ANDROID_MANIFEST_MAIN                                  = "\n";
	static final String SINGLE_SAVE_FILE                                       = "0";
	static final String SPINE_ATLAS_ROTATE                                     = "0";
	static final String LOG_READABLE                                           = "0";
	/**
	 * Unlike the 0/1 switches, RENDER_MODE holds "2", so a test for "1" would not match it.
	 */
	static final String RENDER_MODE                                            = "2";
	static final String THREADED_RENDERING                                     = "0";
	static final String OPENGL_DEPTH_BUFFER_ENABLED                            = "1";
	static final String DIDDY_FRAMEWORK                                        = "1";
	static final String MOJO_DRIVER_IMPLEMENTED                                = "1";
	static final String BRL_HTTPREQUEST_IMPLEMENTED                            = "1";
	static final String ADMOB_ANDROID_TEST_DEVICE3                             = "";
	static final String LOG_INSTANTIATABLE_USAGE                               = "0";
	static final String SAFEMODE                                               = "0";
	static final String REFLECTION_FILTER                                      = "diddy.exception";

}
