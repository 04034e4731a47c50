package com.sollalix.zhuishushenqi.huawei.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The user of an active-user ranking entry.
 */
public class ActiveInnerUser implements Parcelable {
    private String _id;
    private String nickname;
    private String avatar;
    private int lv;

    protected ActiveInnerUser(Parcel in) {
        this._id = in.readString();
        this.nickname = in.readString();
        this.avatar = in.readString();
        this.lv = in.readInt();
    }

    public String get_id() {
        return this._id;
    }

    public String getNickname() {
        return this.nickname;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public int getLv() {
        return this.lv;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this._id);
        dest.writeString(this.nickname);
        dest.writeString(this.avatar);
        dest.writeInt(this.lv);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ActiveInnerUser> CREATOR = new Creator<ActiveInnerUser>() {
        @Override
        public ActiveInnerUser createFromParcel(Parcel in) {
            return new ActiveInnerUser(in);
        }

        @Override
        public ActiveInnerUser[] newArray(int size) {
            return new ActiveInnerUser[size];
        }
    };
}
