package com.ixvovel.ixvovel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable.Creator for T. newArray returns an array of the given size whose slots are all null.
 */
final class StickerItemCreator implements Parcelable.Creator<com.ixvovel.ixvovel.T> {
    @Override
    public com.ixvovel.ixvovel.T createFromParcel(Parcel in) {
        return new com.ixvovel.ixvovel.T(in);
    }

    @Override
    public com.ixvovel.ixvovel.T[] newArray(int size) {
        return new com.ixvovel.ixvovel.T[size];
    }
}
