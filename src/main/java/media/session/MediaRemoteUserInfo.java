/*
 * Pairs the package, pid and uid held in the base class with a platform
 * MediaSessionManager.RemoteUserInfo carrying the same values. One constructor copies the values
 * out of an existing platform object and keeps that object. The other builds a new platform object
 * from the given values.
 */
package media.session;

import android.media.session.MediaSessionManager;

final class MediaRemoteUserInfo extends RemoteUserInfoBase {
    final MediaSessionManager.RemoteUserInfo remoteUserInfo;

    static String packageNameOf(MediaSessionManager.RemoteUserInfo remoteUserInfo) {
        return remoteUserInfo.getPackageName();
    }

    MediaRemoteUserInfo(MediaSessionManager.RemoteUserInfo remoteUserInfo) {
        super(remoteUserInfo.getPackageName(), remoteUserInfo.getPid(), remoteUserInfo.getUid());
        this.remoteUserInfo = remoteUserInfo;
    }

    MediaRemoteUserInfo(String packageName, int pid, int uid) {
        super(packageName, pid, uid);
        this.remoteUserInfo = new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }
}
