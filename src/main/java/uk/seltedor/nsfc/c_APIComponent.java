/*
 * Base service component whose lifecycle, consent, name and update hooks are empty overridable
 * methods, while final methods keep a list of active service IDs boxed in c_IntBox. The
 * constructor must run first, since it creates that list.
 */
package uk.seltedor.nsfc;

class c_APIComponent {
    c_ArrayList5 m_activeServices = null;

    public final c_APIComponent m_APIComponent_new() {
        this.m_activeServices = new c_ArrayList5().m_ArrayList_new();
        return this;
    }

    public void p_OnConsentDenied(String t_serviceName) {
    }

    public void p_OnConsentGiven(String t_serviceName) {
    }

    public void p_OnEnd() {
    }

    public void p_OnPause() {
    }

    public void p_OnResume() {
    }

    public void p_OnStart() {
    }

    public final void p_Activate(int t_serviceID) {
        // Adds the ID only when Contains4 reports it absent, so repeated activation does not add
        // it again.
        if (!this.m_activeServices.p_Contains4(new c_IntBox().m_IntBox_new(t_serviceID))) {
            this.m_activeServices.p_Add12(new c_IntBox().m_IntBox_new(t_serviceID));
        }
    }

    public String p_GetName2() {
        return "";
    }

    public final boolean p_IsActive(int t_serviceID) {
        // Linear scan comparing unboxed ints, returning on the first match; an empty list gives
        // false.
        c_IDepEnumerator4 t_enumerator=this.m_activeServices.p_ObjectEnumerator();
        while (t_enumerator.p_HasNext()) {
            int t_id=t_enumerator.p_NextObject().p_ToInt();
            if (t_id == t_serviceID) {
                return true;
            }
        }
        return false;
    }

    public final void p_RequestConsent2() {
    }

    public void p_Update2() {
    }
}
