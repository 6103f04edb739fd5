/*
 * Lazily created single instance for ATT consent queries; here no consent is needed, no request is
 * in progress, the status is fixed at 3, and the request and settings methods do nothing.
 */
package uk.seltedor.nsfc;

class c_Consent
{
 static c_Consent m_instance;
 public static c_Consent m_GetInstance()
 {
  if (m_instance == null)
  {
   m_instance = new c_Consent().m_Consent_new();
  }
  return m_instance;
 }

 public final c_Consent m_Consent_new()
 {
   return this;
 }

 public final boolean p_NeedsATTConsent()
 {
  return false;
 }

 public final boolean p_IsATTRequestInProgress()
 {
  return false;
 }

 public final int p_ATTStatus()
 {
  return 3;
 }

 public final void p_RequestATT()
 {
 }

 public final void p_OpenAppATTSettings()
 {
 }

 public final void p_OpenGlobalATTSettings()
 {
 }

}
