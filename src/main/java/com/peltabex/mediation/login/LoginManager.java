/*
 * Logs a user in through one of several account kinds and remembers the resulting Account. Each
 * public loginWith method reports null arguments as BAD_DATA to the listener. Otherwise it calls
 * login with Gender.UNKNOWN and empty strings for whatever that account kind does not supply.
 * login sends the request through the API, stores the account and reports success when the
 * response carries FuseError.NONE, and sends every other outcome to accountLoginError. The getters
 * return null until an account is stored.
 */
package com.peltabex.mediation.login;

import com.peltabex.mediation.FuseError;
import com.peltabex.mediation.FuseSDKListener;
import com.peltabex.mediation.api.API;
import com.peltabex.mediation.api.Action;
import com.peltabex.mediation.api.Response;
import com.peltabex.mediation.player.Gender;

public class LoginManager {

    private final API mApi;
    private final FuseSDKListener mListener;
    private Account mLoggedInAccount = null;

    public LoginManager(final API api, final FuseSDKListener listener) {
        this.mApi = api;
        this.mListener = listener;
    }

    public String getLoggedInFuseID() {
        if (mLoggedInAccount != null) {
            return mLoggedInAccount.fuseId;
        }
        return null;
    }

    public String getOriginalAccountID() {
        if (mLoggedInAccount != null) {
            return mLoggedInAccount.accountId;
        }
        return null;
    }

    public AccountType getOriginalAccountType() {
        if (mLoggedInAccount != null) {
            return mLoggedInAccount.accountType;
        }
        return null;
    }

    public String getOriginalAccountAlias() {
        if (mLoggedInAccount != null) {
            return mLoggedInAccount.alias;
        }
        return null;
    }

    public void loginWithFacebook(String accountId, String alias, String token) {
        if (accountId == null || alias == null || token == null) {
            mListener.accountLoginError(null, FuseError.BAD_DATA);
            return;
        }

        login(accountId, alias, Gender.UNKNOWN, token, AccountType.FUSE_FACEBOOK);
    }

    public void loginWithTwitter(String accountId, String alias) {
        if (accountId == null || alias == null) {
            mListener.accountLoginError(null, FuseError.BAD_DATA);
            return;
        }

        login(accountId, alias, Gender.UNKNOWN, "", AccountType.FUSE_TWITTER);
    }

    public void loginWithFuse(String accountId, String alias) {
        if (accountId == null || alias == null) {
            mListener.accountLoginError(null, FuseError.BAD_DATA);
            return;
        }
        login(accountId, alias, Gender.UNKNOWN, "", AccountType.FUSE_USER);
    }

    public void loginWithEmail(String accountId, String alias) {
        if (accountId == null || alias == null) {
            mListener.accountLoginError(null, FuseError.BAD_DATA);
            return;
        }
        login(accountId, alias, Gender.UNKNOWN, "", AccountType.FUSE_EMAIL);
    }

    public void loginWithDevice(String alias) {
        if (alias == null) {
            mListener.accountLoginError(null, FuseError.BAD_DATA);
            return;
        }
        // Sends an empty account id and an empty token, so only the alias comes from the caller.
        login("", alias, Gender.UNKNOWN, "", AccountType.FUSE_DEVICE_ID);
    }

    public void loginWithGooglePlay(String authToken, String alias) {
        if (authToken == null || alias == null) {
            mListener.accountLoginError(null, FuseError.BAD_DATA);
            return;
        }

        // The Google Play auth token goes in the token slot while the account id stays empty,
        // unlike the Facebook path, which sends both.
        login("", alias, Gender.UNKNOWN, authToken, AccountType.FUSE_GOOGLE_PLAY);
    }

    void login(String idString, final String alias, Gender genderVal, String token, AccountType accountType) {
        // The action listener is constructed with this manager and receives it back as
        // loginManager in each callback, which is how the success branch stores the account.
        mApi.registerLoginID(idString, accountType.value(), alias, genderVal.value(), token, new Action.ActionListener<LoginManager>(this) {
            @Override public void onActionRequestCompleted(LoginManager loginManager, Response response) {
                Account account = response.userAccount;
                // A response without an account carries no error code of its own, so it is
                // reported as SERVER_ERROR.
                if (account == null) {
                    mListener.accountLoginError(null, FuseError.SERVER_ERROR);
                } else if (account.errorCode == FuseError.NONE) {
                    // The alias sent with the request replaces whatever alias the returned account
                    // carried, so the stored account holds the alias given at login.
                    account.setAlias(alias);
                    loginManager.setLoggedInAccount(account);
                    // Success reports the account id, while getLoggedInFuseID later reads the fuse
                    // id from the stored account.
                    mListener.accountLoginComplete(account.accountType.value(), account.accountId);
                } else {
                    // On a server-side error, the returned account id is passed along with its
                    // code, and the stored account is left unchanged.
                    mListener.accountLoginError(account.accountId, account.errorCode);
                }
            }

            @Override public void onActionRequestFailed(LoginManager loginManager, FuseError error) {
                mListener.accountLoginError(null, error);
            }
        });
    }

    public void setLoggedInAccount(final Account loggedInAccount) {
        this.mLoggedInAccount = loggedInAccount;
    }

    public Account getAccount() {
        return mLoggedInAccount;
    }

}
