/*
 * Fills each row of a RecyclerView from a List of calendar Datum entries. onCreateViewHolder
 * inflates the accepted_list row layout, WatchHolder looks up its child views once, and
 * onBindViewHolder writes one entry's site name, address, reformatted add date and an Accepted or
 * Pending label into them. The adapter reads the list it was given on every bind and count, so
 * changes to that list show only after the RecyclerView is told to rebind.
 */
package com.teldevio.guardone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teldevio.guardone.R;
import com.teldevio.guardone.model.calender.Datum;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AcceptedShifAdapter extends RecyclerView.Adapter<AcceptedShifAdapter.WatchHolder> {
    /**
     * Read by position in every bind, and getItemCount returns its size, so it must not be null.
     */
    List<Datum> list;
    Context context;

    public AcceptedShifAdapter(List<Datum> list, Context context) {
        this.list = list;
        this.context = context;

    }

    @Override
    public AcceptedShifAdapter.WatchHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.accepted_list, parent, false);
        return new AcceptedShifAdapter.WatchHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AcceptedShifAdapter.WatchHolder holder, final int i) {


        holder.textViewtitle.setText(list.get(i).getSiteName());
        holder.txt_address.setText(list.get(i).getSiteAddress());
        Date addDate = null;
        // The stored add date is expected as year-month-day digits; a value that does not match
        // leaves addDate null and only prints the stack trace.
        SimpleDateFormat readFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            addDate = readFormat.parse(list.get(i).getAddDate());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The output pattern gives a two-digit day, short month name and four-digit year, with the
        // month name taken from the device's default locale.
        SimpleDateFormat writeFormat = new SimpleDateFormat("dd MMM yyyy");
        // A date that cannot be read is shown as it came.
        String date = addDate == null ? list.get(i).getAddDate() : writeFormat.format(addDate);
        holder.timestamp.setText(date);
        if (list.get(i).getAccept()) {

            holder.txt_secondary.setText("Accepted");
        } else {
            holder.txt_secondary.setText("Pending");
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class WatchHolder extends RecyclerView.ViewHolder {
        TextView textViewtitle, txt_secondary, icon_text, txt_address, timestamp;
        ImageView circleimg;
        LinearLayout rL_clicked;

        public WatchHolder(View itemView) {
            super(itemView);

            textViewtitle = itemView.findViewById(R.id.title);
            txt_secondary = itemView.findViewById(R.id.txt_secondary);
            icon_text = itemView.findViewById(R.id.icon_text);
            txt_address = itemView.findViewById(R.id.txt_address);
            timestamp = itemView.findViewById(R.id.timestamp);
            circleimg = itemView.findViewById(R.id.roundedimag);
            rL_clicked = itemView.findViewById(R.id.message_container);

        }
    }


}
