/*
 * Adapter for the home grid: each Section in the list becomes a card showing its name and an image
 * that Glide fetches from its URL. Each holder reports taps to the ListenerRecycler as its current
 * adapter position, so the receiver has to map positions back onto the same list order.
 */
package com.mivorio.dev759850.app974335;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {

    List<Section> list;
    Context context;

    public interface ListenerRecycler{void onClickElement(int position);}

private ListenerRecycler listenerRecycler;

    public MyAdapter(Context context, List<Section> list, ListenerRecycler listenerRecycler) {
        this.context = context;
        // Keeps the caller's list itself, so item order and count always follow that list.
        this.list = list;
        this.listenerRecycler=listenerRecycler;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.card_view,null);
        // Each holder gets the listener at creation, so clicks need no lookup through the adapter.
        return new MyViewHolder(view,listenerRecycler);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.textView.setText(list.get(position).getName());
        // Glide loads the image asynchronously into the card and is tied to the given context.
        Glide.with(context).load(list.get(position).getUrl()).into(holder.imageView);

    }

    public static class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private TextView textView;
        private ImageView imageView;
        ListenerRecycler listenerRecycler;

        public MyViewHolder( View itemView,ListenerRecycler listenerRecycler) {
            super(itemView);
            textView=itemView.findViewById(R.id.card_texview);
            imageView=itemView.findViewById(R.id.card_imageview);
            this.listenerRecycler=listenerRecycler;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the layout is
            // being updated; the listener receives it as is.
            listenerRecycler.onClickElement(getAdapterPosition());
        }
    }


}
