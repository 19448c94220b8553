package com.ixvovel.ixvovel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable.Creator for P. newArray returns an array of the given size whose slots are all null.
 */
final class StickerInfoCreator implements Parcelable.Creator<com.ixvovel.ixvovel.P> {
    @Override
    public com.ixvovel.ixvovel.P createFromParcel(Parcel in) {
        return new com.ixvovel.ixvovel.P(in);
    }

    @Override
    public com.ixvovel.ixvovel.P[] newArray(int size) {
        return new com.ixvovel.ixvovel.P[size];
    }
}
