/*
 * Carries the app-open ad orientation across a Parcel: the constructor stores the value, and
 * writeToParcel emits it as field 2 inside a safe-parcel header, with id 1 reserved and unused.
 * CREATOR rebuilds instances on the receiving side.
 */
package app.ads.core;

import android.os.Parcel;
import android.os.Parcelable;

import app.lib.mobile.sdk.common.internal.parcel.ParcelableBase;

import com.google.android.gms.ads.appopen.AppOpenAd$AppOpenAdOrientation;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import support.parcel.safe.io.writer.ParcelWriter;

@SafeParcelable.Class(creator = "AppOpenAdOptionsParcelCreator")
@SafeParcelable.Reserved({1})
public final class AppOpenAdOptionsParcel extends ParcelableBase {
   public static final Parcelable.Creator<AppOpenAdOptionsParcel> CREATOR = new AppOpenAdOptionsParcelCreator();
   @SafeParcelable.Field(
      id = 2
   )
   @AppOpenAd$AppOpenAdOrientation
   public final int orientation;

   @SafeParcelable.Constructor
   public AppOpenAdOptionsParcel(@SafeParcelable.Param(id = 2) @AppOpenAd$AppOpenAdOrientation int orientation) {
      this.orientation = orientation;
   }

   @Override
   public final void writeToParcel(Parcel dest, int flags) {
      // Fields must be written between beginHeader and finishHeader, which takes the position
      // returned here.
      int header = ParcelWriter.beginHeader(dest);
      ParcelWriter.writeInt(dest, 2, this.orientation);
      ParcelWriter.finishHeader(dest, header);
   }
}
