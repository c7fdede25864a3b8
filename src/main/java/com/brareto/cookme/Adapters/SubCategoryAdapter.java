/*
 * Lists sub-categories as cards with an image, name, distance, time, cost and rating, and opens a
 * sub-category profile when one is tapped. Each bind reads the entry at its position and fills the
 * six child views that the holder looked up once. A tap finishes the ActivityMain instance held in
 * its static field, then starts ActivitySubCategoryProfile with the entry's id as a string. That
 * static field must be set whenever this list is shown.
 */
package com.brareto.cookme.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.brareto.cookme.Activities.client.ActivityMain;
import com.brareto.cookme.Activities.client.ActivitySubCategoryProfile;
import com.brareto.cookme.Models.SubCategoriesResponse;
import com.brareto.cookme.R;
import com.squareup.picasso.Picasso;

import java.util.List;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

public class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.RestaurantViewHolder> {

    private List<SubCategoriesResponse.SubCategory> subCategories;
    private Context mContext;

    public SubCategoryAdapter(List<SubCategoriesResponse.SubCategory> subCategories, Context mContext) {
        this.subCategories = subCategories;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public RestaurantViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_view_sub_category, parent, false);
        return new RestaurantViewHolder(view);    }

    @Override
    public void onBindViewHolder(@NonNull RestaurantViewHolder holder, int position) {
        // Declared final so that the click listener can capture it.
        final SubCategoriesResponse.SubCategory subCategory = subCategories.get(position);
        if (subCategory != null) {
            // The image path is passed as returned, without String.valueOf; load errors show
            // ic_load, and corners are rounded with radius 16 and margin 0.
            Picasso.with(mContext).load(subCategory.getImg()).error(R.drawable.ic_load).fit().transform(new RoundedCornersTransformation(16, 0)).into(holder.iv_image);
            holder.tv_name.setText(subCategory.getName());
            // The distance is concatenated with the km string before valueOf, so a distance of 3.5
            // shows as 3.5 followed directly by txt_km.
            holder.tv_distance.setText(String.valueOf(subCategory.getDistance() + mContext.getString(R.string.txt_km)));
            holder.tv_time.setText(String.valueOf(subCategory.getTime()));
            // The cost and the currency string are separated by one space.
            holder.tv_cost.setText(String.format("%s %s", String.valueOf(subCategory.getCost()), mContext.getString(R.string.sar)));
            // Cast because setRating takes a float.
            holder.rb_rate.setRating((float) subCategory.getRate());
        }
        // The listener is set on every bind, so a recycled card opens the entry now at its
        // position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The main screen is finished before the profile starts, so leaving the profile
                // does not return to it.
                ActivityMain.activity.finish();
                ActivitySubCategoryProfile.starActivity(mContext, String.valueOf(subCategory.getId()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return subCategories.size();
    }

    /**
     * Caches the six child views once per inflated card.
     */
    public class RestaurantViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_image;
        TextView tv_name, tv_distance, tv_time, tv_cost;
        RatingBar rb_rate;

        public RestaurantViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_image);
            tv_name = itemView.findViewById(R.id.tv_name);
            rb_rate = itemView.findViewById(R.id.rb_rate);
            tv_distance = itemView.findViewById(R.id.tv_distance);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_cost = itemView.findViewById(R.id.tv_cost);
        }
    }
}
