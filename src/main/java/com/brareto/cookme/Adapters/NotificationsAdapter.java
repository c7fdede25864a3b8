/*
 * Lists notification messages, one card_view_notification row for each entry in the given list,
 * and sets each row's text to the entry's msg. Each holder looks up its text view once when it is
 * created, and binding reuses that reference. The row count always equals the list size, including
 * null entries.
 */
package com.brareto.cookme.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brareto.cookme.Models.NotificationResponse;
import com.brareto.cookme.R;

import java.util.List;

public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.NotificationViewHolder> {

    private List<NotificationResponse.Notification> notifications;
    private Context mContext;

    public NotificationsAdapter(List<NotificationResponse.Notification> notifications, Context mContext) {
        this.notifications = notifications;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_view_notification, parent, false);
        return new NotificationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationViewHolder holder, int position) {
        // The entry is read by position; positions run from 0 to size minus 1, as getItemCount
        // reports.
        NotificationResponse.Notification notification = notifications.get(position);
        // A null entry skips setText, so a recycled row keeps showing the message from its
        // previous entry.
        if (notification != null) {
            holder.tv_notification.setText(notification.getMsg());
        }
    }

    @Override
    public int getItemCount() {
        // The count tracks the list passed in, so the adapter must be notified after that list
        // changes.
        return notifications.size();
    }

    public class NotificationViewHolder extends RecyclerView.ViewHolder {

        /**
         * Final, because it is set once in the constructor and reused by every bind.
         */
        private final TextView tv_notification;

        public NotificationViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_notification = itemView.findViewById(R.id.tv_notification);
        }
    }
}
