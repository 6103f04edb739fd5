// Stand-in for the ad-mediation SDK's RewardedInfo (com.peltabex.mediation.RewardedInfo), a rewarded-ad reward. The stand-in
// SDK never hands one out; the bridge names the type in its listener.
package com.peltabex.mediation;

public class RewardedInfo {
}
