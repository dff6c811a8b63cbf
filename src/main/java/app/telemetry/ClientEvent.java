/*
 * Immutable event value that Android can pass between processes as a SafeParcelable. Its seven
 * public final fields are set once in the constructor and written into a parcel, each under a
 * numbered field id. Reading a parcel back is left to the object assigned to CREATOR, which must
 * use the same ids as writeToParcel.
 */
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

    public ClientEvent(long timestamp, long sequence, boolean enabled, String name, String origin, String source, Bundle extras) {
        this.timestamp = timestamp;
        this.sequence = sequence;
        this.enabled = enabled;
        this.name = name;
        this.origin = origin;
        this.source = source;
        this.extras = extras;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Opens a size-prefixed object header; the returned position lets finishObjectHeader fill
        // in the total size afterwards.
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        // Ids 1 to 7 are the keys readers match on, so renumbering or reusing one breaks parcels
        // written with the old ids.
        SafeParcelWriter.writeLong(parcel, 1, this.timestamp);
        SafeParcelWriter.writeLong(parcel, 2, this.sequence);
        SafeParcelWriter.writeBoolean(parcel, 3, this.enabled);
        // The false argument means a null string or bundle is left out of the parcel rather than
        // written as an explicit null.
        SafeParcelWriter.writeString(parcel, 4, this.name, false);
        SafeParcelWriter.writeString(parcel, 5, this.origin, false);
        SafeParcelWriter.writeString(parcel, 6, this.source, false);
        SafeParcelWriter.writeBundle(parcel, 7, this.extras, false);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
