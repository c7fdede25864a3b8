/*
 * Shows reviews: for each Comment, Picasso loads the reviewer image into a circular view, and the
 * name, comment text and star rating are set from the same object. The count equals the list size.
 * A null entry leaves a recycled row showing its previous review.
 */
package com.brareto.cookme.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.brareto.cookme.Models.Comment;
import com.brareto.cookme.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RatingAdapter extends RecyclerView.Adapter<RatingAdapter.RatingViewHolder> {

    private List<Comment> commentList;
    private Context mContext;

    public RatingAdapter(List<Comment> commentList, Context mContext) {
        this.commentList = commentList;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public RatingViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new RatingViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_rating_item
                , viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RatingViewHolder ratingViewHolder, int i) {
        Comment comment = commentList.get(i);
        if (comment != null){
            // Logs the image value at error level on every bind.
            Log.e("IMG", "onBindViewHolder: "+comment.getImg());
            // String.valueOf makes a null image the text "null", which fails to load and shows
            // ic_load. There is no rounding transform here, because the target view is already
            // circular.
            Picasso.with(mContext).load(String.valueOf(comment.getImg())).error(R.drawable.ic_load).fit().into(ratingViewHolder.riv_image);
            ratingViewHolder.tv_name.setText(comment.getName());
            ratingViewHolder.tv_comment.setText(comment.getComment());
            // The rate goes straight to the bar, so the bar's own star count and step size decide
            // how it is drawn.
            ratingViewHolder.rb_rate.setRating(comment.getRate());
        }
    }

    @Override
    public int getItemCount() {
        return commentList.size();
    }

    /**
     * Caches the image, text and rating views once per inflated row.
     */
    public class RatingViewHolder extends RecyclerView.ViewHolder{
        CircleImageView riv_image;
        TextView tv_name,tv_comment;
        RatingBar rb_rate;

        public RatingViewHolder(@NonNull View itemView) {
            super(itemView);
            riv_image=itemView.findViewById(R.id.riv_image);
            tv_name=itemView.findViewById(R.id.tv_name);
            rb_rate=itemView.findViewById(R.id.rb_rate);
            tv_comment=itemView.findViewById(R.id.tv_comment);
        }
    }
}
