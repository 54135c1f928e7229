/*
 * Client-side proxy over an IBinder for the IAdvertisingIdService interface, whose descriptor
 * string is handed to zza. Each method builds a request that starts with the interface token and
 * sends it under a fixed transaction code (1, 2 or 6). It then reads one value from the reply and
 * recycles the reply parcel.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import support.services.common.internal.ipc.binder.ParcelHelper;

public final class zzg extends zza implements zze {
    public zzg(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    @Override
    public final String getId() throws RemoteException {
        Parcel transactAndReadException = transactAndReadException(1, obtainAndWriteInterfaceToken());
        String readString = transactAndReadException.readString();
        // The string is read before recycle(), since a recycled Parcel must not be read again.
        transactAndReadException.recycle();
        return readString;
    }

    @Override
    public final boolean zzb(boolean z) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
        // Transaction 2 is the only one whose request carries a value after the token, written by
        // ParcelHelper.writeFlag.
        ParcelHelper.writeFlag(obtainAndWriteInterfaceToken);
        Parcel transactAndReadException = transactAndReadException(2, obtainAndWriteInterfaceToken);
        boolean e = ParcelHelper.readBoolean(transactAndReadException);
        transactAndReadException.recycle();
        return e;
    }

    @Override
    public final boolean zzc() throws RemoteException {
        Parcel transactAndReadException = transactAndReadException(6, obtainAndWriteInterfaceToken());
        boolean e = ParcelHelper.readBoolean(transactAndReadException);
        transactAndReadException.recycle();
        return e;
    }
}
