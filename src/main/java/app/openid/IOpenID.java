/*
 * Asks a remote Binder service for an open ID string, given a package name, app ID and signature.
 * asInterface returns the in-process implementation when one is registered under the descriptor,
 * otherwise it wraps the binder in Proxy, which sends the three strings and reads back a result.
 */
package app.openid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOpenID extends IInterface {

    String getOpenId(String packageName, String appId, String signature) throws RemoteException;

    abstract class Stub extends Binder implements IOpenID {

        public static IOpenID asInterface(IBinder binder) {
            if (binder == null)
                return null;
            // Non-null only when the binder lives in this process, so calls then skip parceling.
            IInterface inter = binder.queryLocalInterface("com.heytap.openid.IOpenID");
            if ((inter != null) && (inter instanceof IOpenID))
                return (IOpenID) inter;
            else return new Proxy(binder);
        }

        private static class Proxy implements IOpenID {

            public Proxy(IBinder binder) {
                remote = binder;
            }

            public IBinder remote;

            @Override
            public IBinder asBinder() {
                return remote;
            }

            public String getOpenId(String packageName, String appId, String signature) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The service checks this token before reading the arguments, which must
                    // follow in this order.
                    data.writeInterfaceToken("com.heytap.openid.IOpenID");
                    data.writeString(packageName);
                    data.writeString(appId);
                    data.writeString(signature);
                    // The first call code selects getOpenId, and flag 0 blocks until the reply arrives.
                    remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
                    // Rethrows any exception the service wrote, before the result string is read.
                    reply.readException();
                    return reply.readString();
                } finally {
                    // Runs even when transact or readException throws, so both parcels go back to
                    // the pool.
                    reply.recycle();
                    data.recycle();
                }
            }
        }


    }
}
