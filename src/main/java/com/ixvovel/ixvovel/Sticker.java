/*
 * Sticker data that travels inside a pack between screens as a Parcelable, and is also read and
 * written as JSON by Gson under these field names.
 */
package com.ixvovel.ixvovel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One sticker: its image URL, emojis and size in bytes once downloaded.
 */
public class Sticker implements Parcelable {

    public static final Parcelable.Creator<Sticker> CREATOR = new StickerItemCreator();

    String image_file;
    List<String> emojis;
    public long size;

    /**
     * Reads in the same order writeToParcel writes: URL, emoji list, then size; changing one order
     * without the other corrupts the copy.
     */
    Sticker(Parcel in) {
        image_file = in.readString();
        emojis = in.createStringArrayList();
        size = in.readLong();
    }

    public String getstickerImageUrl() {
        return image_file;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(image_file);
        dest.writeStringList(emojis);
        dest.writeLong(size);
    }
}
