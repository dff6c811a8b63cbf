package app.telemetry;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ClientEvent extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ClientEvent> CREATOR = new StatisticsType();
    public final long timestamp;
    public final long sequence;
    public final boolean enabled;
    public final String name;
    public final String origin;
    public final String source;
    public final Bundle extras;

    public ClientEvent(long j, long j2, boolean z, String str, String str2, String str3, Bundle bundle) {
        this.timestamp = j;
        this.sequence = j2;
        this.enabled = z;
        this.name = str;
        this.origin = str2;
        this.source = str3;
        this.extras = bundle;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        long j = this.timestamp;
        SafeParcelWriter.writeLong(parcel, 1, j);
        j = this.sequence;
        SafeParcelWriter.writeLong(parcel, 2, j);
        boolean z = this.enabled;
        SafeParcelWriter.writeBoolean(parcel, 3, z);
        SafeParcelWriter.writeString(parcel, 4, this.name, false);
        SafeParcelWriter.writeString(parcel, 5, this.origin, false);
        SafeParcelWriter.writeString(parcel, 6, this.source, false);
        SafeParcelWriter.writeBundle(parcel, 7, this.extras, false);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
