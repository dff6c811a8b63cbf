/*
 * Copies an agent's id, tax number and name from a response object into a Parcelable so it can
 * travel between Android components. The public constructor copies from the response. CREATOR uses
 * the private Parcel constructor to rebuild it.
 */
package ofd.first.businesshelper.model.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import ofd.first.businesshelper.model.response.KkmAgent;

public class KkmAgentInfo implements Parcelable {
    public static final Creator<KkmAgentInfo> CREATOR = new Creator<KkmAgentInfo>() {
        @Override
        public KkmAgentInfo createFromParcel(Parcel source) {
            return new KkmAgentInfo(source);
        }

        @Override
        public KkmAgentInfo[] newArray(int size) {
            return new KkmAgentInfo[size];
        }
    };
    /**
     * The three fields are public as well as having getters and setters, so code can change them
     * either way.
     */
    public Long id;
    public String inn;
    public String name;

    public Long getId() {
        return id;
    }

    public String getInn() {
        return inn;
    }

    public String getName() {
        return name;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInn(String inn) {
        this.inn = inn;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order here is id, inn, name, and the private constructor reads them in that same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeLong takes a primitive, so the boxed id is unboxed here.
        dest.writeLong(this.id);
        dest.writeString(this.inn);
        dest.writeString(this.name);
    }

    /**
     * Copies the three values across once; later changes to the KkmAgent are not seen here.
     */
    public KkmAgentInfo(KkmAgent kkmAgent) {
        this.id = kkmAgent.getId();
        this.inn = kkmAgent.getInn();
        this.name = kkmAgent.getName();
    }

    /**
     * Called only through CREATOR, and it reads fields positionally to match writeToParcel.
     */
    private KkmAgentInfo(Parcel in) {
        this.id = in.readLong();
        this.inn = in.readString();
        this.name = in.readString();
    }
}
