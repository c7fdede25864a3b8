/*
 * Shows six card_notification rows with no data behind them. The context is stored, but binding
 * writes nothing, so each row displays its layout exactly as inflated.
 */
package com.brareto.cookme.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brareto.cookme.R;

public class NotifcationAdapter extends RecyclerView.Adapter<NotifcationAdapter.ViewHolder> {
    Context context;
    public NotifcationAdapter(Context context) {
        this.context=context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_notification,
                viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A fixed count of six rows; no list is held to measure.
        return 6;
    }

    /**
     * Binding is empty, so a recycled row needs no reset because nothing in it ever changes.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {

    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
