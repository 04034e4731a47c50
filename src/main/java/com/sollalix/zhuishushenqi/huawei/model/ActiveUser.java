/*
 * Holds an ActiveInnerUser and an int active value, and can be passed through Android Parcels.
 */
package com.sollalix.zhuishushenqi.huawei.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ActiveUser implements Parcelable {

    private ActiveInnerUser user;
    private int active;



    public ActiveInnerUser getUser() {
        return user;
    }

    public void setUser(ActiveInnerUser user) {
        this.user = user;
    }

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }




    /**
     * Reads in the same order writeToParcel writes, the int first and then the user; changing one
     * order without the other corrupts unparcelling.
     */
    protected ActiveUser(Parcel in) {
        active = in.readInt();
        user = in.readParcelable(ActiveInnerUser.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(active);
        dest.writeParcelable(user, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcelable factory; it calls the only constructor, which takes a Parcel and is
     * protected.
     */
    public static final Creator<ActiveUser> CREATOR = new Creator<ActiveUser>() {
        @Override
        public ActiveUser createFromParcel(Parcel in) {
            return new ActiveUser(in);
        }

        @Override
        public ActiveUser[] newArray(int size) {
            return new ActiveUser[size];
        }
    };


}
