/*
 * Supplies a RecyclerView with one delegate order card for each entry in a list of current-item
 * models. The list only sets how many rows appear. Binding copies no fields from the models, so
 * every row shows the layout's own content, and each bind sets a new click listener on the row.
 */
package com.brareto.cookme.Adapters.delegate;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brareto.cookme.Models.CurrentItemModel;
import com.brareto.cookme.R;

import java.util.List;

public class OrderCurrentAdapter extends RecyclerView.Adapter<OrderCurrentAdapter.CurrentViewHolder>{
    private List<CurrentItemModel> currentItemModels;
    private Context mContext;

    public OrderCurrentAdapter(List<CurrentItemModel> currentItemModels, Context mContext) {
        this.currentItemModels = currentItemModels;
        this.mContext = mContext;
    }

    @Override
    public CurrentViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the card its layout params
        // from the RecyclerView, while the RecyclerView itself attaches the view.
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view  = layoutInflater.inflate(R.layout.card_view_delegate_order_item,parent,false);
        CurrentViewHolder orderViewHolder = new CurrentViewHolder(view);
        return orderViewHolder;
    }

    @Override
    public void onBindViewHolder( CurrentViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


    }

    @Override
    public int getItemCount() {
        // The list must not be null, since its size is read on every layout pass.
        return currentItemModels.size();
    }

    public class CurrentViewHolder extends RecyclerView.ViewHolder {
        public CurrentViewHolder(View itemView) {
            super(itemView);
        }
    }

}
