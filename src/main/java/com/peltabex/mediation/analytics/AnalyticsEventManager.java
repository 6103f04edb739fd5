/*
 * Turns app-level analytics calls into API requests: in-app purchases, virtual goods purchases and
 * custom events. The event overloads validate their arguments first and return FuseError.BAD_DATA
 * without contacting the API when a required value is null or empty, otherwise NONE. The in-app
 * purchase path passes a listener that forwards the server's verification result to the
 * FuseSDKListener. Two helpers turn maps into JSON, one as a JSONObject sent with events and one
 * as a JSON string.
 */
package com.peltabex.mediation.analytics;

import com.peltabex.mediation.FuseError;
import com.peltabex.mediation.FuseSDKListener;
import com.peltabex.mediation.api.API;
import com.peltabex.mediation.api.Action;
import com.peltabex.mediation.api.Response;
import com.peltabex.mediation.data.VerifiedPurchase;
import com.peltabex.mediation.log.FuseLog;
import com.peltabex.mediation.util.StringUtil;

import java.util.HashMap;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsEventManager {

    private static final String TAG = "AnalyticsEventManager";
    private final API mApi;
    private final FuseSDKListener mListener;

    public AnalyticsEventManager(API api, FuseSDKListener listener) {
        mApi = api;
        mListener = listener;
    }

    public void registerInAppPurchase(VerifiedPurchase verifiedPurchase, float price, String currencyCode, int quantity) {
        // The listener reports -1 with null transaction ids both when the request fails and when a
        // successful response carries no verification data.
        mApi.registerInAppPurchase(verifiedPurchase.productId, verifiedPurchase.orderId, verifiedPurchase.developerPayload, verifiedPurchase.purchaseState, verifiedPurchase.purchaseTime, verifiedPurchase.purchaseToken, price, currencyCode, quantity, new Action.ActionListener<AnalyticsEventManager>(this) {
            @Override
            public void onActionRequestCompleted(AnalyticsEventManager ref, Response response) {
                VerifiedPurchase.VerificationResponse verificationResponse = response.purchaseVerification;
                if (verificationResponse != null) {
                    mListener.purchaseVerification(verificationResponse.verified, verificationResponse.transactionId, verificationResponse.originalTransactionId);
                } else {
                    mListener.purchaseVerification(-1, null, null);
                }
            }

            @Override
            public void onActionRequestFailed(AnalyticsEventManager ref, FuseError error) {
                mListener.purchaseVerification(-1, null, null);
            }
        });
    }

    public void registerVirtualGoodsPurchase(int type, int id, int cost) {
        mApi.registerVirtualGoodsPurchase(type, id, cost, null);
    }

    public FuseError registerEvent(String event) {
        if(!StringUtil.isNullOrEmpty(event)){
            mApi.registerEvent(event, null);
        }else{
            return FuseError.BAD_DATA;
        }
        return FuseError.NONE;
    }

    public FuseError registerEvent(String event, HashMap<String, String> dataMap) {
        if (StringUtil.isNullOrEmpty(event) || dataMap == null || dataMap.size() == 0)
            return FuseError.BAD_DATA;
        // Each entry becomes its own event with the key as category and the value as name, e.g.
        // {"level": "5"} sends registerEvent(event, "level", "5", null). The inner result is
        // discarded, so an entry with an empty key or value is skipped while NONE is still
        // returned.
        for (String key : dataMap.keySet()) {
            registerEvent(event, key, dataMap.get(key), null);
        }
        return FuseError.NONE;
    }

    public FuseError registerEvent(String event, String category, String name, HashMap<String, Number> fields) {
        // A null fields map is accepted and sent as null, but an empty non-null map is rejected.
        if (StringUtil.isNullOrEmpty(event) || StringUtil.isNullOrEmpty(category) || StringUtil.isNullOrEmpty(name) || (fields != null && fields.size() == 0))
            return FuseError.BAD_DATA;
        mApi.registerEvent(event, category, name, mapToJsonObject(fields), null);
        return FuseError.NONE;
    }

    private JSONObject mapToJsonObject(HashMap<String, Number> map) {
        if (map == null) return null;
        JSONObject json = new JSONObject();
        try {
            for (String key : map.keySet()) {
                Number num = map.get(key);
                // Values are stored as strings, e.g. 2.5 becomes "2.5", and a null number becomes
                // an empty string.
                json.put(key, num != null ? num.toString() : "");
            }
        } catch (JSONException e) {
            // If put throws, the entries added so far are still returned.
            FuseLog.e(TAG, "mapToJson JSONException", e);
        }
        return json;
    }

    public FuseError registerEvent(String event, String category, String name, String type, Number value) {
        if (StringUtil.isNullOrEmpty(event) || StringUtil.isNullOrEmpty(category) || StringUtil.isNullOrEmpty(name) || StringUtil.isNullOrEmpty(type) || value == null)
            return FuseError.BAD_DATA;
        // The number is sent in its string form, e.g. an Integer 3 becomes "3".
        mApi.registerEvent(event, category, name, type, String.valueOf(value), null);
        return FuseError.NONE;
    }

    public String mapToJsonString(HashMap<String,?> map){
        if(map == null)
            return null;

        StringBuilder jsonStringBuilder = new StringBuilder();
        jsonStringBuilder.append("{");

        Set<String> keys = map.keySet();
        for(String key: keys){
            Object value = map.get(key);
            // Keys and values are escaped by JSONObject.quote and every value is written as a JSON
            // string, so {a=1} yields {"a":"1"}; entry order follows HashMap iteration.
            jsonStringBuilder.append(JSONObject.quote(key)).append(":")
                    .append(JSONObject.quote(value != null ? value.toString() : "")).append(",");
        }
        // Drops the comma after the last entry; for an empty map the last character is the opening
        // brace, so the result is {}.
        char lastChar = jsonStringBuilder.charAt(jsonStringBuilder.length()-1);
        if(lastChar == ',')
            jsonStringBuilder.deleteCharAt(jsonStringBuilder.length()-1);

        jsonStringBuilder.append("}");

        return jsonStringBuilder.toString();
    }

}
