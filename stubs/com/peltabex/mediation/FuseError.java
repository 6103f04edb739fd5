// Stand-in for the ad-mediation SDK's FuseError (com.peltabex.mediation.FuseError), an SDK error code. The stand-in
// SDK never hands one out; the bridge names the type in its listener.
package com.peltabex.mediation;

public class FuseError {
}
