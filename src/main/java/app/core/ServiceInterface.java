/*
 * Binder interface that reports a service version number and a token string.
 */
package app.core;

import android.os.IInterface;

public interface ServiceInterface extends IInterface {
    int getVersion();

    String getToken();
}
