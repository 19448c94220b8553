package com.ixvovel.ixvovel;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * Grid adapter showing one preview image per Sticker. ArrayAdapter wraps this same list, and items are
 * read by position from stickerList.
 */
public class StickerListAdapter extends ArrayAdapter {

    private Activity context;
    private List<Sticker> stickerList;

    public StickerListAdapter(Activity context, List<Sticker> stickerList) {
        super(context, R.layout.sticker_prewiew,stickerList);
        this.context = context;
        this.stickerList = stickerList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // With a null root, the layout_* attributes on the row's root view are not applied.
        View listViewItem = context.getLayoutInflater().inflate(R.layout.sticker_prewiew,null, true);
        ImageView ivImage = listViewItem.findViewById(R.id.sticker_preview);

        Sticker sticker = stickerList.get(position);

       Glide.with(context).load(sticker.getstickerImageUrl()).apply(new RequestOptions()
                        .placeholder(R.drawable.image_before_stickerload)
                        .error(R.drawable.stickerload_error).b())
               .into(ivImage);
        return listViewItem;
    }
}
