/*
 * Binds a mixed list of Section and UnifiedNativeAd objects to one card layout, and tells the two
 * apart by the type of the object at each position. Sections get a MyAdapter.MyViewHolder wired to
 * the listener, which shows their name and a Glide-loaded image. Ads get a bare holder with no
 * click handling and show only their headline. Because the two are separate view types,
 * RecyclerView never reuses an ad card for a section or a section card for an ad.
 */
package com.mivorio.dev759850.app974335;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.List;

/**
 * Section cards with native ads mixed in; a tap on an ad reports nothing.
 */
public class MyAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int SECTION_VIEW_TYPE = 0;
    private static final int AD_VIEW_TYPE = 1;
    List<Object> list;
    Context context;

    public interface ListenerRecycler2{void onClickElement(int position);}

    private ListenerRecycler2 listenerRecycler2;

    public MyAdapter2(Context context, List<Object> list, ListenerRecycler2 listenerRecycler2, ProgressBar progressBar) {
        this.context = context;
        this.list = list;
        this.listenerRecycler2 = listenerRecycler2;
        // The adapter is made once the list is complete, so loading is over.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public int getItemViewType(int position) {
        return list.get(position) instanceof UnifiedNativeAd ? AD_VIEW_TYPE : SECTION_VIEW_TYPE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null parent, so layout parameters declared on the card_view root are
        // dropped and the RecyclerView supplies default ones.
        View view = LayoutInflater.from(context).inflate(R.layout.card_view, null);
        if (viewType == AD_VIEW_TYPE) {
            // An anonymous holder with no listener, so a tap on an ad card starts nothing.
            return new RecyclerView.ViewHolder(view) {};
        }
        // The method reference adapts the activity's ListenerRecycler2 to the listener type that
        // MyAdapter.MyViewHolder takes.
        return new MyAdapter.MyViewHolder(view, listenerRecycler2::onClickElement);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView textView = holder.itemView.findViewById(R.id.card_texview);
        Object item = list.get(position);
        if (item instanceof UnifiedNativeAd) {
            textView.setText(((UnifiedNativeAd) item).getHeadline());
        } else {
            // Every item that is not an ad is cast to Section, so any other type in the list
            // throws ClassCastException here.
            Section section = (Section) item;
            textView.setText(section.getName());
            ImageView imageView = holder.itemView.findViewById(R.id.card_imageview);
            Glide.with(context).load(section.getUrl()).into(imageView);
        }
    }
}
