/*
 * Holds the result of a login: account id, fuse id, account type, error code, and an alias that
 * starts empty and is set afterwards. equals and hashCode use the same fields, matching the type
 * by its numeric value and the error code by identity, so equal accounts also hash equally;
 * toString prints the same fields.
 */
package com.peltabex.mediation.login;

import com.peltabex.mediation.FuseError;

public class Account {
    public String alias;
    public String accountId;
    public String fuseId;
    public AccountType accountType;
    public FuseError errorCode;

    public Account(String accountId, String fuseId, AccountType type, FuseError errorCode) {
        this.accountId = accountId;
        this.fuseId = fuseId;
        this.accountType = type;
        this.errorCode = errorCode;
        // The alias starts empty rather than null because equals, hashCode and toString
        // dereference it before setAlias may have been called.
        this.alias = "";
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Account account = (Account) o;

        if (!accountId.equals(account.accountId)) return false;
        if (!alias.equals(account.alias)) return false;
        if (!fuseId.equals(account.fuseId)) return false;
        //noinspection SimplifiableIfStatement
        if (accountType.value() != account.accountType.value()) return false;
        return errorCode == account.errorCode;

    }

    @Override
    public int hashCode() {
        // Combines the fields that equals checks with the usual multiplier of 31, in the same
        // order.
        int result = accountId.hashCode();
        result = 31 * result + alias.hashCode();
        result = 31 * result + fuseId.hashCode();
        result = 31 * result + accountType.value();
        result = 31 * result + errorCode.value;
        return result;
    }

    @Override
    public String toString() {
        return "Account{" +
                "accountId='" + accountId + '\'' +
                ", alias='" + alias + '\'' +
                ", fuseId='" + fuseId + '\'' +
                ", accountType=" + accountType.value() +
                ", errorCode=" + errorCode.value +
                '}';
    }
}
