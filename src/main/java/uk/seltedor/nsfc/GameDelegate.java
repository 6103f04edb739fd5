package uk.seltedor.nsfc;

class GameDelegate extends BBGameDelegate {
    gxtkGraphics graphics = null;
    gxtkAudio audio = null;
    InputDevice input = null;
    int mode = 0;

    public final GameDelegate init() {
        return this;
    }

    public final void beginInputUpdate() {
        this.input.beginUpdate();
    }

    public final void endInputUpdate() {
        this.input.endUpdate();
    }

    /**
     * Graphics, audio and input devices are all registered before onCreate runs.
     */
    @Override
    public final void StartGame() {
        this.graphics = new gxtkGraphics();
        Graphics.setGraphicsDevice(this.graphics);
        Graphics.setFont(null,32);
        this.audio = new gxtkAudio();
        Audio.setAudioDevice(this.audio);
        this.input = new InputDevice().init();
        Input.setInputDevice(this.input);
        App.validateDeviceWindow(false);
        App.enumDisplayModes();
        App.app.onCreate();
    }

    @Override
    public final void SuspendGame() {
        // Suspend stops the app before audio. Resume restarts audio before the app, in reverse
        // order.
        App.app.onSuspend();
        this.audio.Suspend();
    }

    @Override
    public final void ResumeGame() {
        this.audio.Resume();
        App.app.onResume();
    }

    @Override
    public final void UpdateGame() {
        App.validateDeviceWindow(true);
        App.app.onUpdate();
    }

    @Override
    public final void RenderGame_Early() {
        App.validateDeviceWindow(true);
        // mode is kept so that RenderGame_Late and RenderGame_End see the same BeginRender result.
        int BeginRender = this.graphics.BeginRender();
        this.mode = BeginRender;
        if(BeginRender != 0) {
            Graphics.beginRender();
        }
        // Mode 2 means the app is still loading
        if(this.mode == 2) {
            App.app.onLoading();
        } else {
            App.app.onRenderEarly();
        }
    }

    @Override
    public final void RenderGame_Late() {
        if(this.mode != 2) {
            App.app.onRenderLate();
        }
    }

    @Override
    public final void RenderGame_End() {
        // endRender is paired only with a beginRender that actually ran (mode nonzero).
        // graphics.EndRender runs every time.
        if(this.mode != 0) {
            Graphics.endRender();
        }
        this.graphics.EndRender();
    }

    @Override
    public final void KeyEvent(int event, int data) {
        // Every key event reaches input first. Only event 1 can trigger close or back.
        this.input.keyEvent(event, data);
        if(event != 1) {
            return;
        }
        // Key 432 requests close, key 416 requests back
        if(data == 432) {
            App.app.onClose();
        } else if(data == 416) {
            App.app.onBack();
        }
    }

    @Override
    public final void MouseEvent(int event,int data,float x,float y) {
        this.input.mouseEvent(event, data, x, y);
    }

    @Override
    public final void TouchEvent(int event,int data,float x,float y) {
        this.input.touchEvent(event, data, x, y);
    }

    @Override
    public final void MotionEvent(int event,int data,float x,float y,float z) {
        this.input.motionEvent(event, data, x, y, z);
    }

    @Override
    public final void DiscardGraphics() {
        this.graphics.DiscardGraphics();
    }
}
