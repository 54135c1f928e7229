/*
 * Binder base that also implements IInterface, but both of its overrides throw NoSuchMethodError,
 * so any call to asBinder or onTransact fails. Its static zzc field holds one TransactionDelegate
 * shared by all instances.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import support.services.common.internal.ipc.binder.TransactionDelegate;

public class zzb extends Binder implements IInterface {
    public static TransactionDelegate zzc;

    @Override
    public IBinder asBinder() {
        throw new NoSuchMethodError();
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        throw new NoSuchMethodError();
    }
}
