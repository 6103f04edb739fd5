/*
 * Forwards user profile data, parental consent and an opt-out flag to the API, checking ranges
 * first and logging a public error instead of sending when a value is out of range. The opt-out
 * flag is also kept in memory and in PersistentStorage, where the constructor reads it back, and
 * getOptOut answers from memory without a request.
 */
package com.peltabex.mediation.analytics;

import com.peltabex.mediation.api.API;
import com.peltabex.mediation.log.FuseLog;
import com.peltabex.mediation.player.Gender;
import com.peltabex.mediation.util.PersistentStorage;

public class UserInfoManager {

    private static final String TAG = "UserInfoManager";
    private final API mApi;
    private final PersistentStorage mPersistentStorage;
    private boolean mOptOutStatus;

    public UserInfoManager(API api, PersistentStorage storage) {
        mApi = api;
        mPersistentStorage = storage;
        // Reads the flag from the same "optInStatus" key that setOptOut writes; a missing value or
        // anything other than "true" parses as false.
        mOptOutStatus = Boolean.parseBoolean(mPersistentStorage.getValue("optInStatus"));
    }

    public void registerParentalConsent(boolean consent) {
        mApi.registerParentalConsent(consent, null);
    }

    public void registerGender(Gender gender) {
        if (gender == null) {
            return;
        }
        mApi.registerUserGender(gender.value(), null);
    }

    public void registerAge(int age) {
        if(age < 0){
            FuseLog.public_e(TAG, "Invalid age: " + age + ". Must be >= 0.");
            return;
        }
        mApi.registerUserAge(age, null);
    }

    public void registerBirthday(int year, int month, int day) {
        if(year < 0){
            FuseLog.public_e(TAG, "Invalid year: " + year + ". Must be >= 0.");
            return;
        }
        if(month < 1 || month > 12){
            FuseLog.public_e(TAG, "Invalid month: " + month + ". Must be between 1 and 12.");
            return;
        }
        if(day < 1 || day > 31){
            FuseLog.public_e(TAG, "Invalid day: " + day + ". Must be between 1 and 31.");
            return;
        }
        // Zero-padded year-month-day text, e.g. year 1990, month 3, day 7 is sent as "1990-03-07".
        String birthday = String.format("%04d-%02d-%02d", year, month, day);
        mApi.registerUserBirthday(birthday, null);
    }

    public void setOptOut(boolean optOut) {
        mOptOutStatus = optOut;
        // The flag is updated in memory and in storage before the API call, so getOptOut reflects
        // the new value whatever happens to the request.
        mPersistentStorage.setValue("optInStatus", mOptOutStatus);
        mApi.registerUserOptOut(mOptOutStatus, null);
    }

    public boolean getOptOut() {
        return mOptOutStatus;
    }
}
