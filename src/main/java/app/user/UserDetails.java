/*
 * Value object for a user's login flag, name and icon strings, with field-by-field equality,
 * hashing and a readable string form.
 */
package app.user;

import ads.util.AdStrings;

import app.funcref.Intrinsics;

import common.ErrorCodes;

public final class UserDetails {

    public String isLogin;

    public String name;
    public String icon;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserDetails)) {
            return false;
        }
        UserDetails userDetails = (UserDetails) obj;
        // Compares all three fields pair by pair; any one mismatch makes the objects unequal.
        if (!Intrinsics.areEqual(this.isLogin, userDetails.isLogin) || !Intrinsics.areEqual(this.name, userDetails.name) || !Intrinsics.areEqual(this.icon, userDetails.icon)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Calls hashCode directly on icon and isLogin, so either being null throws
        // NullPointerException; name goes through ErrorCodes.combineHash, seeded with the isLogin
        // hash times 31.
        return this.icon.hashCode() + ErrorCodes.combineHash(this.name, this.isLogin.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UserDetails(isLogin=");
        sb.append(this.isLogin);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", icon=");
        return AdStrings.build(sb, this.icon, ")");
    }
}
