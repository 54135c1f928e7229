/*
 * Checks the three outcomes of IOpenID.Stub.asInterface: null for a null binder, the very local
 * object when the binder carries one under the descriptor, and otherwise a proxy that marshals
 * getOpenId into a transaction. The fake remote Binder records what arrives and replies the way a
 * generated stub does.
 */
package app.openid;

import static org.junit.Assert.*;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IOpenIDTest {

    @Test
    public void asInterfaceGivesNullTheLocalOneOrAProxy() throws Exception {
        assertNull(IOpenID.Stub.asInterface(null));

        IOpenID local = new IOpenID() {
            public String getOpenId(String packageName, String appId, String signature) {
                return "local";
            }

            public IBinder asBinder() {
                return null;
            }
        };
        Binder withLocal = new Binder();
        // Attaching under the same descriptor is what lets asInterface find and return the local
        // object.
        withLocal.attachInterface(local, "com.heytap.openid.IOpenID");
        assertSame(local, IOpenID.Stub.asInterface(withLocal));

        final StringBuilder seen = new StringBuilder();
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // enforceInterface throws unless the proxy wrote this descriptor token first.
                data.enforceInterface("com.heytap.openid.IOpenID");
                seen.append(code).append(' ').append(data.readString()).append(' ').append(data.readString())
                        .append(' ').append(data.readString());
                // The proxy reads the exception header before the string, so the reply must follow
                // that order.
                reply.writeNoException();
                reply.writeString("OUID-1");
                return true;
            }
        };
        IOpenID proxy = IOpenID.Stub.asInterface(remote);
        assertSame(remote, proxy.asBinder());
        assertEquals("OUID-1", proxy.getOpenId("com.fanfanapps.AlmightyTuner", "app", "sig"));
        // Code 1 is the first transaction code; the three arguments must arrive in call order.
        assertEquals("1 com.fanfanapps.AlmightyTuner app sig", seen.toString());
    }
}
