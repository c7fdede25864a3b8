/*
 * Shows four card_food_menu rows and reports a tap on the first row to the NavigationListner
 * through onProduct. Taps on the other three rows do nothing. The listener comes from the
 * constructor and must be non-null by the time the first row is tapped.
 */
package com.brareto.cookme.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brareto.cookme.NavigationListner;
import com.brareto.cookme.R;

public class FoodMenuAdapter extends RecyclerView.Adapter<FoodMenuAdapter.HolderView> {
    Context context;
    NavigationListner navigationListner;
    public FoodMenuAdapter(Context context,NavigationListner navigationListner) {
        this.context=context;
        this.navigationListner=navigationListner;
    }

    @NonNull
    @Override
    public HolderView onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view=LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_food_menu,viewGroup,false);
        return new HolderView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HolderView holderView, final int position) {
        holderView.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only row 0 navigates; for example, tapping row 2 runs the listener, but the
                // check skips the call.
                if (position==0){
                    navigationListner.onProduct();
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        // A fixed count of four rows, not derived from any data.
        return 4;
    }

    public class HolderView extends RecyclerView.ViewHolder{
        public HolderView(@NonNull View itemView) {
            super(itemView);

        }
    }
}
