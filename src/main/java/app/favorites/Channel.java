/*
 * Carries one channel's four strings between activities by writing them to a Parcel in a fixed
 * order and rebuilding them through CREATOR.
 */
package app.favorites;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One channel of the API's list: logo is a path under apiUrl, url the stream base that the
 * player appends the stream path to. Passed between activities in the "channelsList" extra.
 */
public class Channel implements Parcelable {
    public String id, name, logo, url;

    /**
     * Used by code that fills the public fields itself, as the tests' channel builder does.
     */
    public Channel() {
    }

    /**
     * Reads in exactly the order writeToParcel writes, so adding or reordering a field means
     * changing both, or values land in the wrong fields.
     */
    public Channel(Parcel in) {
        id = in.readString();
        name = in.readString();
        logo = in.readString();
        url = in.readString();
    }

    public static final Creator<Channel> CREATOR = new Creator<Channel>() {
        @Override
        public Channel createFromParcel(Parcel in) {
            return new Channel(in);
        }

        @Override
        public Channel[] newArray(int size) {
            return new Channel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(logo);
        dest.writeString(url);
    }
}
