/*
 * Shows exactly two card_comments rows whose content comes only from the layout, since binding
 * writes nothing and the count is fixed rather than taken from data.
 */
package com.brareto.cookme.Adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brareto.cookme.R;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.HolderView> {
    @NonNull
    @Override
    public HolderView onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view=LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_comments,viewGroup,false);
        return new HolderView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HolderView holderView, int i) {

    }

    @Override
    public int getItemCount() {
        // A fixed count: the adapter holds no data source to measure.
        return 2;
    }

    public class HolderView extends RecyclerView.ViewHolder{
        public HolderView(@NonNull View itemView) {
            super(itemView);
        }
    }
}
