package app.telemetry;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelableBase;
import util.MonthCountFormatter;

public final class ClientEvent extends ParcelableBase {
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
        int beginObjectHeader = MonthCountFormatter.beginObjectHeader(parcel, 20293);
        long j = this.timestamp;
        MonthCountFormatter.writeFieldHeader(parcel, 1, 8);
        parcel.writeLong(j);
        j = this.sequence;
        MonthCountFormatter.writeFieldHeader(parcel, 2, 8);
        parcel.writeLong(j);
        boolean z = this.enabled;
        MonthCountFormatter.writeFieldHeader(parcel, 3, 4);
        parcel.writeInt(z ? 1 : 0);
        MonthCountFormatter.writeString(parcel, 4, this.name, false);
        MonthCountFormatter.writeString(parcel, 5, this.origin, false);
        MonthCountFormatter.writeString(parcel, 6, this.source, false);
        MonthCountFormatter.writeBundle(parcel, 7, this.extras, false);
        MonthCountFormatter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
