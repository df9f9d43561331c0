/*
 * Shows one image per string in the list, each loaded by Glide into its own ImageView row, in list
 * order.
 */
package com.teldevio.guardone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.teldevio.guardone.R;

import java.util.List;

/**
 * One row a photo of a report, loaded from its URL.
 */
public class ReportFieldImageAdapter extends RecyclerView.Adapter<ReportFieldImageAdapter.MyHolder> {
    private Context context;
    private List<String> images;

    public ReportFieldImageAdapter(Context context, List<String> images) {
        this.context = context;
        this.images = images;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The cell layout's root must itself be an ImageView; the cast throws ClassCastException
        // otherwise, and the holder keeps that root as its only view.
        return new MyHolder((ImageView) LayoutInflater.from(context).inflate(R.layout.report_image_cell, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // Glide cancels any earlier load into the same ImageView, so a recycled row does not show
        // the image of its previous position once the new load starts.
        Glide.with(context).load(images.get(position)).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        private ImageView image;

        public MyHolder(@NonNull ImageView image) {
            super(image);
            this.image = image;
        }
    }
}
