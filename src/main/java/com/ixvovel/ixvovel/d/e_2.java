package com.ixvovel.ixvovel.d;

import com.ixvovel.ixvovel.StickerPack;

import java.util.List;

/**
 * One category of the sticker catalogue: its name and its packs.
 */
public class e_2 {
    public String name;
    public List<StickerPack> packs;
}
