/*
 * Builds a sales table from a BillDelegateResponse: a header row, one row per bill, then a footer
 * with the overall total. getItemCount adds two to the bill count, and getItemViewType maps
 * position 0 to the header, the last position to the footer and everything between to bills, so
 * bill i sits at position i+1. onCreateViewHolder inflates the layout for each type.
 * onBindViewHolder fills bill rows with a running number, the commission and the added value,
 * alternates row colours, and writes the response total into the footer. The bill list is read
 * once, in the constructor.
 */
package com.brareto.cookme.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brareto.cookme.Models.BillDelegateResponse;
import com.brareto.cookme.R;

import java.util.List;

public class SalesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * View type codes returned by getItemViewType and matched in both onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int VIEW_HEADER = 0;
    private static final int VIEW_ITEM = 1;
    private static final int VIEW_FOOTER = 2;

    private Context mContext;
    private List<BillDelegateResponse.Bill> bills;
    /**
     * Kept for the footer, which shows the response's total rather than a sum computed here.
     */
    private BillDelegateResponse billDelegateResponse;

    public SalesAdapter(Context mContext, BillDelegateResponse billDelegateResponse) {
        this.mContext = mContext;
        this.billDelegateResponse = billDelegateResponse;
        this.bills = billDelegateResponse.getBills();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // viewType comes from getItemViewType, so only the three constants reach this switch.
        switch (viewType) {
            case VIEW_HEADER:
                // The header binds nothing; its content comes only from header_view.
                return new HeadViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.header_view, viewGroup, false));
            case VIEW_ITEM:
                return new ItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_view, viewGroup, false));
            case VIEW_FOOTER:
                return new FooterViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.footer_view, viewGroup, false));
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Switches on the holder's own type, so each cast below matches the class created for that
        // type.
        switch (holder.getItemViewType()) {
            case VIEW_HEADER:
                break;
            case VIEW_ITEM:
                // Position 0 is the header, so bills start at position 1
                BillDelegateResponse.Bill bill = bills.get(position - 1);
                if (bill != null) {
                    ItemViewHolder itemHolder = (ItemViewHolder) holder;
                    // The row number is the adapter position, so the first bill shows 1, not 0.
                    itemHolder.tv_number.setText(String.valueOf(position));
                    // "%s%s" joins the commission and the currency string with no space; for
                    // example, a commission of 12.5 is shown as 12.5 followed directly by txt_sar.
                    itemHolder.tv_commission.setText(String.format("%s%s", String.valueOf(bill.getCommission()), mContext.getString(R.string.txt_sar)));
                    // "%%" prints a literal percent sign, so an added value of 15 shows as 15%.
                    itemHolder.tv_added_value.setText(String.format("%s%%", bill.getAdded_value()));
                    // Odd positions get gallery and even ones get seashell: the first bill at
                    // position 1 is gallery, the second seashell, and so on.
                    if (position % 2 == 1)
                        itemHolder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.gallery));
                    else
                        itemHolder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.seashell));
                }
                break;
            case VIEW_FOOTER:
                FooterViewHolder footerHolder = (FooterViewHolder) holder;
                // Joins the total label, the total and the currency string with single spaces.
                footerHolder.tv_total.setText(String.format("%s %s %s", mContext.getString(R.string.txt_total), billDelegateResponse.getTotal(), mContext.getString(R.string.txt_sar)));
                break;
        }
    }


    @Override
    public int getItemCount() {
        // Even with no bills there are two rows, the header at 0 and the footer at 1.
        return bills.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // The header test runs first, so with an empty list position 0 is the header and position
        // 1, the last, is the footer.
        if (position == 0)
            return VIEW_HEADER;
        else if (position == getItemCount() - 1)
            return VIEW_FOOTER;
        else return VIEW_ITEM;
    }

    public class HeadViewHolder extends RecyclerView.ViewHolder {

        public HeadViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private final TextView tv_number;
        private final TextView tv_commission;
        private final TextView tv_added_value;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_number = itemView.findViewById(R.id.tv_number);
            tv_commission = itemView.findViewById(R.id.tv_commission);
            tv_added_value = itemView.findViewById(R.id.tv_added_value);

        }
    }

    /**
     * Holds the single total view that the footer fills.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {

        private final TextView tv_total;

        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_total = itemView.findViewById(R.id.tv_total);
        }
    }

}
