// Stand-in for the ad-mediation SDK's IAPOfferInfo (com.peltabex.mediation.IAPOfferInfo), an in-app purchase offer. The stand-in
// SDK never hands one out; the bridge names the type in its listener.
package com.peltabex.mediation;

public class IAPOfferInfo {
}
