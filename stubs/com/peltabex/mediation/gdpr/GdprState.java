// Stand-in for the ad-mediation SDK's consent state (com.peltabex.mediation.gdpr.GdprState). The
// values follow the game's own consent codes: 0 undecided, 1 given, 2 denied.
package com.peltabex.mediation.gdpr;

public enum GdprState {
    Undefined(0),
    GDPR_CONSENT_GIVEN(1),
    GDPR_CONSENT_WITHDRAWN(2);

    private final int value;

    GdprState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
