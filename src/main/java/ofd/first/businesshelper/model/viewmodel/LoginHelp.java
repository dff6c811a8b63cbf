/*
 * Holds the details a user can give to recover a login, namely login, tax number, phone and KPP,
 * and makes them Parcelable. writeToParcel writes the four strings in a fixed order, and the
 * Parcel constructor reads them back in that same order. CREATOR calls that constructor when the
 * platform rebuilds the object.
 */
package ofd.first.businesshelper.model.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginHelp implements Parcelable {
    public static final Parcelable.Creator<LoginHelp> CREATOR = new Parcelable.Creator<LoginHelp>() {
        public LoginHelp createFromParcel(Parcel source) {return new LoginHelp(source);}
        public LoginHelp[] newArray(int size) {return new LoginHelp[size];}
    };
    private String login;
    private String inn;
    private String phone;
    private String kpp;

    /**
     * Creates an empty object whose four fields stay null until the setters fill them.
     */
    public LoginHelp() {}

    public String getInn() { return inn; }
    public String getKpp() { return kpp; }
    public String getLogin() { return login; }
    public String getPhone() { return phone; }

    public void setInn(String inn) { this.inn = inn; }
    public void setKpp(String kpp) { this.kpp = kpp; }
    public void setLogin(String login) { this.login = login; }
    public void setPhone(String phone) { this.phone = phone; }

    @Override public int describeContents() { return 0; }
    /**
     * Writes login, inn, phone and kpp in that order, and the Parcel constructor must read them in
     * the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.login);
        dest.writeString(this.inn);
        dest.writeString(this.phone);
        dest.writeString(this.kpp);
    }

    /**
     * Reads the strings positionally. Swapping two reads would swap those fields' values silently,
     * because all four are Strings.
     */
    public LoginHelp(Parcel in) {
        this.login = in.readString();
        this.inn = in.readString();
        this.phone = in.readString();
        this.kpp = in.readString();
    }
}
