package com.ixvovel.ixvovel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable.Creator for D, used as D.CREATOR. newArray returns an array of the given size whose slots are all null.
 */
final class StickerItemCreator implements Parcelable.Creator<D> {
    @Override
    public D createFromParcel(Parcel in) {
        return new D(in);
    }

    @Override
    public D[] newArray(int size) {
        return new D[size];
    }
}
