/*
 * Shows a list of sites, each with a picture loaded by Glide, a name and an address, and reports
 * the site's id to the OnItemClick callback when a row is tapped. The list and the callback are
 * passed in and held as given.
 */
package com.teldevio.guardone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.teldevio.guardone.R;
import com.teldevio.guardone.model.calender.Datum;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class SiteInfoAdapter extends RecyclerView.Adapter<SiteInfoAdapter.MyHolder> {

    private Context context;
    private ArrayList<Datum> siteList;
    private OnItemClick onItemClick;

    public SiteInfoAdapter(Context context, ArrayList<Datum> siteList, OnItemClick onItemClick) {
        this.context = context;
        this.siteList = siteList;
        this.onItemClick = onItemClick;
    }

    @Override
    public SiteInfoAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_site_info, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SiteInfoAdapter.MyHolder holder, int position) {
        Datum site = siteList.get(position);
        if (site != null) {
            // Glide loads the picture asynchronously into the circular view and ties the request
            // to the context's lifecycle.
            Glide.with(context).load(site.getSitePic()).into(holder.ivSite);
            holder.tvName.setText(site.getSiteName());
            holder.tvAddress.setText(site.getSiteAddress());

            // The listener captures this bind's site, so a recycled row reports the id of the site
            // it currently shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick.onItemClick(site.getSiteId());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return siteList.size();
    }


    public class MyHolder extends RecyclerView.ViewHolder {

        private CircleImageView ivSite;
        private TextView tvName, tvAddress;

        public MyHolder(View view) {
            super(view);
            ivSite = view.findViewById(R.id.iv_site);
            tvName = view.findViewById(R.id.tv_name);
            tvAddress = view.findViewById(R.id.tv_address);
        }
    }


    /**
     * Implemented by the screen hosting the list to react when a site is chosen.
     */
    public interface OnItemClick {

        /**
         * Call on click item in list
         * @param siteId id of the clicked site
         */
        void onItemClick(String siteId);
    }
}
