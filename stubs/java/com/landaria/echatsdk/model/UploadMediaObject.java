/*
 * Stand-in for the EChat customer-chat SDK's media upload job (the SDK is a chat service that no
 * registry serves): the upload token, the local file, and its send status and progress.
 */
package com.landaria.echatsdk.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UploadMediaObject implements Parcelable {

    public String tokenString;
    public String localFile;
    /**
     * 1 uploading, 2 finished, 3 failed.
     */
    public int sendStatus;
    public int progress;

    public UploadMediaObject() {
    }

    protected UploadMediaObject(Parcel in) {
        tokenString = in.readString();
        localFile = in.readString();
        sendStatus = in.readInt();
        progress = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tokenString);
        dest.writeString(localFile);
        dest.writeInt(sendStatus);
        dest.writeInt(progress);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UploadMediaObject> CREATOR = new Creator<UploadMediaObject>() {
        @Override
        public UploadMediaObject createFromParcel(Parcel in) {
            return new UploadMediaObject(in);
        }

        @Override
        public UploadMediaObject[] newArray(int size) {
            return new UploadMediaObject[size];
        }
    };
}
