/*
 * Value holder for a network type and mobile subtype that extends the data transport library's
 * connection info type. Equality accepts any instance of that base type and compares through its
 * getters, with null matching only null. Hashing mixes both fields using the 1000003 multiplier.
 */
package io.super_.cart;

import com.google.android.datatransport.cct.internal.NetworkConnectionInfo.MobileSubtype;
import com.google.android.datatransport.cct.internal.NetworkConnectionInfo.NetworkType;

public final class NetworkConnectionInfo extends com.google.android.datatransport.cct.internal.NetworkConnectionInfo {
    public final NetworkType networkType;
    public final MobileSubtype mobileSubtype;

    public final String toString() {
        StringBuilder builder = StringBuilderFactory.create("NetworkConnectionInfo{networkType=");
        builder.append(this.networkType);
        builder.append(", mobileSubtype=");
        builder.append(this.mobileSubtype);
        builder.append("}");
        return builder.toString();
    }

    public NetworkConnectionInfo(NetworkType networkType, MobileSubtype mobileSubtype) {
        this.networkType = networkType;
        this.mobileSubtype = mobileSubtype;
    }

    /**
     * The getters override the base type's accessors, which equals uses on the other object.
     */
    public MobileSubtype getMobileSubtype() {
        return this.mobileSubtype;
    }

    public NetworkType getNetworkType() {
        return this.networkType;
    }

    public boolean equals(@org.jetbrains.annotations.Nullable Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof com.google.android.datatransport.cct.internal.NetworkConnectionInfo)) {
            return false;
        } else {
            com.google.android.datatransport.cct.internal.NetworkConnectionInfo other = (com.google.android.datatransport.cct.internal.NetworkConnectionInfo)o;
            if (this.networkType == null) {
                if (other.getNetworkType() != null) {
                    return false;
                }
            } else if (!this.networkType.equals(other.getNetworkType())) {
                return false;
            }

            // Reached only after the network types matched; a null subtype on both sides counts as
            // equal.
            return this.mobileSubtype == null ? other.getMobileSubtype() == null : this.mobileSubtype.equals(other.getMobileSubtype());
        }
    }

    public int hashCode() {
        // A null field contributes 0. For example, with both fields null the hash is (0 ^ 1000003)
        // * 1000003 ^ 0, the same for every such instance.
        int hash = (this.networkType == null ? 0 : this.networkType.hashCode()) ^ 1000003;
        hash *= 1000003;
        return hash ^ (this.mobileSubtype == null ? 0 : this.mobileSubtype.hashCode());
    }
}
