/*
 * Builds the pack list from the static catalogue once, in onCreate, so categories must be loaded
 * before the activity opens; packs loaded later appear only in a new instance. A row tap starts
 * StickerActivity with the pack, its category name and the row index.
 */
package com.ixvovel.ixvovel;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ixvovel.ixvovel.d.Category;

import java.util.ArrayList;
import java.util.List;

/**
 * The pack list: every pack of the loaded catalogue; a tap opens its pack screen.
 */
public class MainActivity extends ListActivity {
    /** The catalogue's categories, set by CategoriesCallback once loaded. */
    static List<Category> categories = new ArrayList<>();
    /**
     * Parallel to packCategories and the adapter's names: index i of each describes row i, so all
     * three lists must grow together.
     */
    private final List<StickerPack> packs = new ArrayList<>();
    private final List<String> packCategories = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> names = new ArrayList<>();
        for (Category category : categories) {
            for (StickerPack pack : category.packs) {
                packs.add(pack);
                packCategories.add(category.name);
                names.add(pack.getName());
            }
        }
        setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    @Override
    protected void onListItemClick(ListView list, View view, int position, long id) {
        startActivity(new Intent(this, StickerActivity.class).putExtra("stickerPack", packs.get(position))
                .putExtra("category", packCategories.get(position)).putExtra("position", position));
    }
}
