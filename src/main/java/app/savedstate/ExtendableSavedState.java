/*
 * Saved view state that carries a map of string keys to Bundles on top of the parent's super
 * state. writeToParcel writes the super state, then the entry count, then the keys and the Bundles
 * as two arrays that line up by index, and the parcel constructor reads them back in the same
 * order. CREATOR rebuilds instances, passing along the class loader when one is given.
 */
package app.savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

public class ExtendableSavedState extends AbsSavedState {
    public final SimpleArrayMap<String, Bundle> states;

    /**
     * As a ClassLoaderCreator, it can be handed the loader used to read the super state; the plain
     * overload passes null.
     */
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
        @Override
        public ExtendableSavedState createFromParcel(Parcel in, ClassLoader loader) {
            return new ExtendableSavedState(in, loader);
        }

        @Override
        public ExtendableSavedState createFromParcel(Parcel in) {
            return new ExtendableSavedState(in, null);
        }

        @Override
        public ExtendableSavedState[] newArray(int size) {
            return new ExtendableSavedState[size];
        }
    };

    public ExtendableSavedState(Parcelable superState){
        super(superState);
        // A new state starts with an empty map.
        states = new SimpleArrayMap<>();
    }

    @Override
    public String toString() {
        return "ExtendableSavedState{"
                + Integer.toHexString(System.identityHashCode(this))
                + " states="
                + states
                + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The super state goes first, because the parcel constructor's super call reads it first.
        dest.writeParcelable(getSuperState(), flags);
        final int creatorCount = this.states.size();
        dest.writeInt(creatorCount);
        // Keys and Bundles are copied into parallel arrays, so that index i of each holds one
        // entry.
        String[] keys = new String[creatorCount];
        Bundle[] creators = new Bundle[creatorCount];
        for (int i = 0; i < creatorCount; i++) {
            keys[i] = states.keyAt(i);
            creators[i] = states.valueAt(i);
        }
        dest.writeStringArray(keys);
        dest.writeTypedArray(creators, 0);
    }

    public ExtendableSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        // The count comes first, because both arrays must be sized to it before they can be read.
        int count = source.readInt();
        String[] keys = new String[count];
        source.readStringArray(keys);
        Bundle[] creators = new Bundle[count];
        source.readTypedArray(creators, Bundle.CREATOR);
        // The map is presized to the count, and the entries are put back pairing keys and Bundles
        // by index.
        states = new SimpleArrayMap<>(count);
        for (int i = 0; i < count; i++) {
            states.put(keys[i], creators[i]);
        }
    }
}
