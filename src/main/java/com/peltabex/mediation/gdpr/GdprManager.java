/*
 * Tracks the current GDPR consent state, persists every state it sets under the "gdprState" key,
 * and tells the state-change listener when the value differs from the previous one. The
 * constructor takes the starting state from its argument, else from storage, and passes it through
 * setGdprState. Because the field starts null, that initial state is both persisted and reported
 * as a change. validateAndSetGdprState enforces the allowed transitions before delegating, while
 * setGdprState itself accepts any state.
 */
package com.peltabex.mediation.gdpr;

import com.peltabex.mediation.FuseSDKListener;
import com.peltabex.mediation.util.PersistentStorage;

public class GdprManager {

    public interface GdprStateChangeListener {
        void onGdprStateChanged(GdprState gdprState);
    }

    private final FuseSDKListener mListener;
    private final PersistentStorage mPersistentStorage;
    private GdprStateChangeListener mStateChangeListener;
    private GdprState gdprState;

    public GdprManager(final FuseSDKListener mListener, final PersistentStorage mPersistentStorage,
                       final GdprStateChangeListener mStateChangeListener, final GdprState gdprState) {
        this.mListener = mListener;
        this.mPersistentStorage = mPersistentStorage;
        this.mStateChangeListener = mStateChangeListener;
        this.mSentGDPRRequest = false;

        // Without a given state, fall back to the persisted one, then to Undefined.
        GdprState newState = gdprState;
        // When nothing is saved, the stored int defaults to Undefined's value; the result is
        // null-checked below in case fromValue maps no state.
        GdprState loadedState = GdprState.fromValue(mPersistentStorage.getInt("gdprState", GdprState.Undefined.getValue()));
        if (newState == null) {
            if (loadedState != null)
            {
                newState = loadedState;
            } else {
                newState = GdprState.Undefined;
            }
        }
        setGdprState(newState);
    }

    public Boolean mSentGDPRRequest;

    public void setGdprState(GdprState newGdprState) {

        // The comparison is by reference, so setting the same state again still persists it but
        // skips the listener.
        boolean stateChanged = gdprState != newGdprState;

        gdprState = newGdprState;
        mPersistentStorage.setValue("gdprState", gdprState.getValue());

        // While consent is pending, ask the listener for it
        if (gdprState == GdprState.GDPR_PENDING_CONSENT) {
            // This runs on every call with the pending state, even when the state was already
            // pending, so consent is requested again each time.
            mListener.requestGDPRConsent();
            mSentGDPRRequest = true;
        }

        if (stateChanged){
            mStateChangeListener.onGdprStateChanged(newGdprState);
        }
    }

    public boolean validateAndSetGdprState(GdprState newGdprState){
        // No change
        if (gdprState == newGdprState) {
            return true;
        }
        // Invalid state changes
        if (newGdprState == null || newGdprState == GdprState.Undefined) {
            return false;
        }
        // Handle pending consent state
        if (gdprState == GdprState.GDPR_PENDING_CONSENT) {
            if (newGdprState != GdprState.GDPR_CONSENT_WITHDRAWN &&
                    newGdprState != GdprState.GDPR_CONSENT_GIVEN) {
                return false;
            }
        }
        // Withdrawn consent can only become given
        if (gdprState == GdprState.GDPR_CONSENT_WITHDRAWN) {
            if (newGdprState != GdprState.GDPR_CONSENT_GIVEN) {
                return false;
            }
        }
        // Given consent can only be withdrawn
        if (gdprState == GdprState.GDPR_CONSENT_GIVEN) {
            if (newGdprState != GdprState.GDPR_CONSENT_WITHDRAWN) {
                return false;
            }
        }
        // Example: from Undefined, any non-null state other than Undefined reaches here, such as
        // straight to GDPR_CONSENT_GIVEN, whereas from GDPR_CONSENT_GIVEN only
        // GDPR_CONSENT_WITHDRAWN does.
        setGdprState(newGdprState);
        return true;
    }

    public GdprState getGdprState() {
        return gdprState;
    }
}
