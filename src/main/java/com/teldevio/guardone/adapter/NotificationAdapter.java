/*
 * Lists notifications, binding each Datum's title, message and add date as plain text into a
 * notification_cell row; rows have no click handling. The caller's list is used directly, so its
 * current size and order are what is shown.
 */
package com.teldevio.guardone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teldevio.guardone.R;
import com.teldevio.guardone.model.notification.Datum;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.MyHolder> {
    private Context context;
    private List<Datum> notifications;

    public NotificationAdapter(Context context, List<Datum> notifications) {
        this.context = context;
        this.notifications = notifications;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.notification_cell, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        Datum notification = notifications.get(position);
        holder.tvTitle.setText(notification.getTitle());
        holder.tvMessage.setText(notification.getMessage());
        // The date string is shown as received, with no parsing or formatting.
        holder.tvDate.setText(notification.getAddDate());
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle, tvMessage, tvDate;

        /**
         * Views are looked up once per holder, so binding a recycled row needs no further
         * findViewById.
         */
        public MyHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvMessage = itemView.findViewById(R.id.tvMessage);
            tvDate = itemView.findViewById(R.id.tvDate);
        }
    }
}
