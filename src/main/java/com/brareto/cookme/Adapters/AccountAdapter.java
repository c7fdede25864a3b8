/*
 * Supplies one view_account row for each AccountModel in the given list. Rows are inflated, but
 * nothing from the models is written into them, so the list only sets how many rows appear.
 */
package com.brareto.cookme.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brareto.cookme.Models.AccountModel;
import com.brareto.cookme.R;

import java.util.List;

public class AccountAdapter extends RecyclerView.Adapter<AccountAdapter.AccountViewHolder> {

    private List<AccountModel> accountModels;
    private Context mContext;
    public AccountAdapter(List<AccountModel> accountModels, Context mContext) {
        this.accountModels = accountModels;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public AccountViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
       // attachToRoot is false because RecyclerView adds the row itself; the parent is still
       // passed so that the XML layout params apply.
       View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_account,
               viewGroup,false);
        return new AccountViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AccountViewHolder accountViewHolder, int position) {

    }

    @Override
    public int getItemCount() {
        // The count follows the list passed to the constructor, so changes to that list show only
        // after the adapter is notified.
        return accountModels.size();
    }

    public class AccountViewHolder extends RecyclerView.ViewHolder{
        public AccountViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
