/*
 * Connects the platform's game callbacks to the app object. StartGame installs the graphics, audio
 * and input devices before the app's create hook runs, and later callbacks pass on update, render,
 * suspend and input events. The three render calls of one frame share the mode returned by
 * BeginRender, so RenderGame_Early must run first.
 */
package uk.seltedor.nsfc;

class GameDelegate extends BBGameDelegate {
    gxtkGraphics graphics = null;
    gxtkAudio audio = null;
    c_InputDevice input = null;
    int mode = 0;

    public final GameDelegate init() {
        return this;
    }

    public final void beginInputUpdate() {
        this.input.p_BeginUpdate();
    }

    public final void endInputUpdate() {
        this.input.p_EndUpdate();
    }

    @Override
    public final void StartGame() {
        // Each device is made current before p_OnCreate is called at the end, so the create hook
        // runs with all three in place.
        this.graphics = new gxtkGraphics();
        bb_graphics.g_SetGraphicsDevice(this.graphics);
        bb_graphics.g_SetFont(null,32);
        this.audio = new gxtkAudio();
        bb_audio.g_SetAudioDevice(this.audio);
        this.input = new c_InputDevice().m_InputDevice_new();
        bb_input.g_SetInputDevice(this.input);
        bb_app.g_ValidateDeviceWindow(false);
        bb_app.g_EnumDisplayModes();
        bb_app.g__app.p_OnCreate();
    }

    @Override
    public final void SuspendGame() {
        bb_app.g__app.p_OnSuspend();
        // The app is told first and audio is suspended after; ResumeGame reverses this order.
        this.audio.Suspend();
    }

    @Override
    public final void ResumeGame() {
        this.audio.Resume();
        bb_app.g__app.p_OnResume();
    }

    @Override
    public final void UpdateGame() {
        bb_app.g_ValidateDeviceWindow(true);
        bb_app.g__app.p_OnUpdate();
    }

    @Override
    public final void RenderGame_Early() {
        bb_app.g_ValidateDeviceWindow(true);
        int BeginRender = this.graphics.BeginRender();
        // Kept in a field because RenderGame_Late and RenderGame_End read it later in the same
        // frame; zero means the begin-render step was skipped.
        this.mode = BeginRender;
        if(BeginRender != 0) {
            bb_graphics.g_BeginRender();
        }
        // Mode 2 means the app is still loading
        if(this.mode == 2) {
            bb_app.g__app.p_OnLoading();
        } else {
            bb_app.g__app.p_OnRender_Early();
        }
    }

    @Override
    public final void RenderGame_Late() {
        if(this.mode != 2) {
            bb_app.g__app.p_OnRender_Late();
        }
    }

    @Override
    public final void RenderGame_End() {
        // Ends the render only when BeginRender returned nonzero, matching the conditional begin;
        // the device's EndRender runs regardless.
        if(this.mode != 0) {
            bb_graphics.g_EndRender();
        }
        this.graphics.EndRender();
    }

    @Override
    public final void KeyEvent(int event, int data) {
        // Every key event reaches the input device; only event 1 goes on to the close and back
        // checks.
        this.input.p_KeyEvent(event, data);
        if(event != 1) {
            return;
        }
        // Key 432 requests close, key 416 requests back
        if(data == 432) {
            bb_app.g__app.p_OnClose();
        } else if(data == 416) {
            bb_app.g__app.p_OnBack();
        }
    }

    @Override
    public final void MouseEvent(int event,int data,float x,float y) {
        this.input.p_MouseEvent(event, data, x, y);
    }

    @Override
    public final void TouchEvent(int event,int data,float x,float y) {
        this.input.p_TouchEvent(event, data, x, y);
    }

    @Override
    public final void MotionEvent(int event,int data,float x,float y,float z) {
        this.input.p_MotionEvent(event, data, x, y, z);
    }

    @Override
    public final void DiscardGraphics() {
        this.graphics.DiscardGraphics();
    }
}
