// Stand-in for the ad-mediation SDK's VGOfferInfo (com.peltabex.mediation.VGOfferInfo), a virtual-goods offer. The stand-in
// SDK never hands one out; the bridge names the type in its listener.
package com.peltabex.mediation;

public class VGOfferInfo {
}
