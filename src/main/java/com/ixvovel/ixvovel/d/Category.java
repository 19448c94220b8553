/*
 * Gson-filled catalogue entry: a category name and its sticker packs.
 */
package com.ixvovel.ixvovel.d;

import com.ixvovel.ixvovel.StickerPack;

import java.util.List;

public class Category {
    public String name;
    public List<StickerPack> packs;
}
