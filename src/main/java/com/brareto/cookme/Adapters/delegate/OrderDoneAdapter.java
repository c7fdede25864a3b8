/*
 * Supplies a RecyclerView with one delegate order card for each done-item model, and a tap on any
 * card opens the done-order screen through ActivityOrderDone.starActivity with the adapter's
 * context. The constructor reads the user type from GlobalPreferences once, so the value reflects
 * the preferences at construction time. Binding copies no fields from the models, so the list only
 * sets the row count.
 */
package com.brareto.cookme.Adapters.delegate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brareto.cookme.Activities.delegate.ActivityOrderDone;
import com.brareto.cookme.Models.DoneItemModel;
import com.brareto.cookme.R;
import com.brareto.cookme.Utils.GlobalPreferences;

import java.util.List;

public class OrderDoneAdapter extends RecyclerView.Adapter<OrderDoneAdapter.DoneViewHolder>{
    private List<DoneItemModel> doneItemModels;
    private Context mContext;
    private String userType;

    public OrderDoneAdapter(List<DoneItemModel> doneItemModels, Context mContext) {

        this.doneItemModels = doneItemModels;
        this.mContext = mContext;
        userType = new GlobalPreferences(mContext).getUserType();
    }

    @Override
    public DoneViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view  = layoutInflater.inflate(R.layout.card_view_delegate_order_item,parent,false);
        DoneViewHolder orderViewHolder = new DoneViewHolder(view);
        return orderViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull DoneViewHolder holder, int position) {
        // Every card leads to the same screen whatever its position, and no item data is passed to
        // the started activity.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityOrderDone.starActivity(mContext);
            }
        });


    }

    @Override
    public int getItemCount() {
        // The row count follows the list handed to the constructor, read again on each layout
        // pass.
        return doneItemModels.size();
    }
    public class DoneViewHolder extends RecyclerView.ViewHolder {
        public DoneViewHolder(View itemView) {
            super(itemView);
        }
    }


}
