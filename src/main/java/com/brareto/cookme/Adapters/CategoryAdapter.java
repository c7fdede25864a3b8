/*
 * Lists categories as cards with a name and a rounded image. Tapping a card saves the category's
 * id through GlobalPreferences and then opens ActivityMain. The start call receives only the
 * context, so the chosen id is passed solely by the stored preference written just before it.
 */
package com.brareto.cookme.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brareto.cookme.Activities.client.ActivityMain;
import com.brareto.cookme.Models.Category;
import com.brareto.cookme.R;
import com.brareto.cookme.Utils.GlobalPreferences;
import com.squareup.picasso.Picasso;

import java.util.List;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    private List<Category> categories;
    private Context mContext;

    public CategoryAdapter(List<Category> categories, Context mContext) {
        this.categories = categories;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_view_category, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        // Declared final so that the click listener can capture it.
        final Category category = categories.get(position);
        if (category != null) {
            holder.tv_name.setText(category.getName());
            // ic_load shows when loading fails, also for a category without an image.
            Picasso.with(mContext).load(String.valueOf(category.getImg())).error(R.drawable.ic_load).fit().transform(new RoundedCornersTransformation(16, 0)).into(holder.iv_image);
        }
        // The listener is set again on every bind, so a recycled row stores the id of the category
        // now at its position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null entry has no category to store.
                if (category == null) {
                    return;
                }
                // Written before ActivityMain is started, so the stored id is already in place
                // when the new screen is launched.
                new GlobalPreferences(mContext).storeCategoryId(category.getId());
                ActivityMain.starActivity(mContext);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the given list, and null entries still count as rows: they show no
        // name or image and ignore taps.
        return categories.size();
    }

    /**
     * Holds the image and name views, looked up once per inflated card.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_image;
        TextView tv_name;

        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_image);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }
}
