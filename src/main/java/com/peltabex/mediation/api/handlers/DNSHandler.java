/*
 * Overrides the request builder's endpoint URLs with any DNS entries a server response supplies,
 * matching each entry to an Endpoint by that endpoint's name.
 */
package com.peltabex.mediation.api.handlers;

import com.peltabex.mediation.api.Endpoint;
import com.peltabex.mediation.api.RequestBuilder;
import com.peltabex.mediation.api.Response;
import com.peltabex.mediation.api.ResponseHandler;

import java.util.HashMap;

public class DNSHandler implements ResponseHandler {

    private final RequestBuilder mRequestBuilder;

    public DNSHandler(RequestBuilder requestBuilder) {
        mRequestBuilder = requestBuilder;
    }

    /**
     * Only Endpoint values are looked up, so map keys that match no endpoint name are ignored. An
     * endpoint with no entry keeps its current URL. A non-null map returns true even if it is
     * empty or no key matched.
     */
    public boolean handleResponse(Response response) {
        HashMap<String, String> dnsEntries = response.dnsEntries;
        if (dnsEntries != null) {
            for (Endpoint endpoint : Endpoint.values()) {
                String existingEndpointUrl = response.dnsEntries.get(endpoint.name);
                if (existingEndpointUrl != null) {
                    mRequestBuilder.setEndpointUrl(endpoint, existingEndpointUrl);
                }
            }
            return true;
        } else {
            return false;
        }
    }

    public void onPostHandle(Response response) {

    }
}
