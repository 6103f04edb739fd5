// Stand-in for Google's ad consent SDK status (com.google.ads.consent.ConsentStatus). The stand-in
// never reports a status, so none is declared.
package com.google.ads.consent;

public enum ConsentStatus {
}
