/*
 * Holds the package name, pid and uid of a remote media client and defines equality and hashing on
 * them.
 */
package media.session;

import android.text.TextUtils;

import androidx.core.util.ObjectsCompat;

class RemoteUserInfoBase implements RemoteUserInfoImpl {
    private String packageName;
    private int pid;
    private int uid;

    RemoteUserInfoBase(String packageName, int pid, int uid) {
        this.packageName = packageName;
        this.pid = pid;
        this.uid = uid;
    }

    /**
     * TextUtils.equals treats two null package names as equal. For example, (pkg, -1, 100) equals
     * (pkg, 42, 100), while (pkg, 41, 100) and (pkg, 42, 100) differ.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemoteUserInfoBase)) {
            return false;
        }
        RemoteUserInfoBase that = (RemoteUserInfoBase) obj;
        // A negative pid means it is unknown, so only package and uid are compared.
        if (this.pid < 0 || that.pid < 0) {
            return TextUtils.equals(this.packageName, that.packageName)
                    && this.uid == that.uid;
        }
        return TextUtils.equals(this.packageName, that.packageName)
                && this.pid == that.pid
                && this.uid == that.uid;
    }

    /**
     * Leaves out pid so that objects equal under the unknown-pid rule still get the same hash
     * code.
     */
    @Override
    public int hashCode() {
        return ObjectsCompat.hash(packageName, uid);
    }
}
