/*
 * Stand-in for the measurement library's Parcelable.Creator of the parameters parcel that
 * ClientEvent copies (the library is not served). Reads back what ClientEvent.writeToParcel writes,
 * field by field through play-services-basement's SafeParcelReader; unknown fields are skipped.
 */
package app.telemetry;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StatisticsType implements Parcelable.Creator<ClientEvent> {
    @Override
    public ClientEvent createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        long timestamp = 0;
        long sequence = 0;
        boolean enabled = false;
        String name = null;
        String origin = null;
        String source = null;
        Bundle extras = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    timestamp = SafeParcelReader.readLong(parcel, header);
                    break;
                case 2:
                    sequence = SafeParcelReader.readLong(parcel, header);
                    break;
                case 3:
                    enabled = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    name = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    origin = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    source = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    extras = SafeParcelReader.createBundle(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ClientEvent(timestamp, sequence, enabled, name, origin, source, extras);
    }

    @Override
    public ClientEvent[] newArray(int size) {
        return new ClientEvent[size];
    }
}
