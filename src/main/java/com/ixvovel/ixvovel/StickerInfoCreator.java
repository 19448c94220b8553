package com.ixvovel.ixvovel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable.Creator for StickerPack. newArray returns an array of the given size whose slots are all null.
 */
final class StickerInfoCreator implements Parcelable.Creator<StickerPack> {
    @Override
    public StickerPack createFromParcel(Parcel in) {
        return new StickerPack(in);
    }

    @Override
    public StickerPack[] newArray(int size) {
        return new StickerPack[size];
    }
}
