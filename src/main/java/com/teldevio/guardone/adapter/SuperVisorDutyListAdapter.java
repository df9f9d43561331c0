/*
 * Lists duty shifts for a supervisor, each row showing the start-to-end time range and the site
 * address. A directions icon opens a map query for the site's coordinates, and tapping the row
 * passes the shift id to the OnItemClick callback given at construction. Both listeners are
 * replaced on every bind, so each one captures the entry currently shown.
 */
package com.teldevio.guardone.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teldevio.guardone.R;
import com.teldevio.guardone.model.dutylist.DutyModelData;

import java.util.ArrayList;

public class SuperVisorDutyListAdapter extends RecyclerView.Adapter<SuperVisorDutyListAdapter.MyHolder> {

    private ArrayList<DutyModelData> dutyShiftList;
    private OnItemClick onItemClick;
    private Context context;

    public SuperVisorDutyListAdapter(Context context, ArrayList<DutyModelData> dutyShiftList, OnItemClick onItemClick) {
        this.dutyShiftList = dutyShiftList;
        this.onItemClick = onItemClick;
        this.context = context;
    }

    @Override
    public SuperVisorDutyListAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_shift_duty_supervisor, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SuperVisorDutyListAdapter.MyHolder holder, int position) {
        final DutyModelData dutyModel = dutyShiftList.get(position);
        // Start "08:00" and end "16:00" show as "08:00 - 16:00".
        String time = dutyModel.getStartTime() + " - " + dutyModel.getEndTime();
        holder.tvTime.setText(time);
        holder.tvAddress.setText(dutyModel.getSiteAddress());
        holder.ivDirections.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the query from latitude and longitude joined by a comma, e.g. 12.5 and
                // 77.1 give "q=loc:12.5,77.1" followed by the fixed label text.
                String url = "http://maps.google.com/maps?q=loc:" + dutyModel.getSiteLatitude() + "," + dutyModel.getSiteLongitude() + " (Label which you want)";
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // Pins the intent to the maps app's activity by package and class name, so
                // startActivity throws ActivityNotFoundException when that app is not installed.
                intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                context.startActivity(intent);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the shift id is passed; the host looks up anything else it needs.
                onItemClick.onItemClick(dutyModel.getShiftId());
            }
        });

    }

    @Override
    public int getItemCount() {
        return dutyShiftList.size();
    }


    public class MyHolder extends RecyclerView.ViewHolder {
        private TextView tvAddress;
        private TextView tvTime;
        private ImageView ivDirections;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            tvAddress = itemView.findViewById(R.id.tvAddress);
            tvTime = itemView.findViewById(R.id.tvTime);
            ivDirections = itemView.findViewById(R.id.ivDirections);
        }
    }

    /**
     * Implemented by the hosting screen to open the chosen shift.
     */
    public interface OnItemClick {
        /**
         * Call when item clicked
         * @param shiftId id of the clicked shift
         */
        void onItemClick(String shiftId);
    }
}
