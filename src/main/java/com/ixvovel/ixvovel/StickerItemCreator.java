package com.ixvovel.ixvovel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable.Creator for Sticker, used as Sticker.CREATOR. newArray returns an array of the given size whose slots are all null.
 */
final class StickerItemCreator implements Parcelable.Creator<Sticker> {
    @Override
    public Sticker createFromParcel(Parcel in) {
        return new Sticker(in);
    }

    @Override
    public Sticker[] newArray(int size) {
        return new Sticker[size];
    }
}
