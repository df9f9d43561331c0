/*
 * Shows visitor log entries with their name, address and in-date, and offers a mark-out icon whose
 * visibility depends on the page the adapter serves. Confirming a mark-out posts the visitor id to
 * the server while a progress overlay is shown. On success the row is removed when the page is 1;
 * otherwise only its icon is hidden. The server's message, or the failure's message, is shown as a
 * toast.
 */
package com.teldevio.guardone.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.teldevio.guardone.R;
import com.teldevio.guardone.apis.ApiClient;
import com.teldevio.guardone.apis.ApiInterface;
import com.teldevio.guardone.custom.ProgressBarHandler;
import com.teldevio.guardone.model.visitormodel.Datum;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VisitorLogAdapter extends RecyclerView.Adapter<VisitorLogAdapter.MyHolder> {

    private Context context;
    private List<Datum> datumList;
    /**
     * Selects the icon rule: 0 shows it only for visitors with an empty out time, 1 always shows
     * it, 2 always hides it, and any other value leaves the view's current visibility.
     */
    private int page;

    public VisitorLogAdapter(Context context, List<Datum> visitorDataList,int page) {
        this.context = context;
        this.datumList = visitorDataList;
        this.page=page;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.visitor_log_cell, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyHolder holder, final int position) {
        final Datum visitor = datumList.get(position);
        holder.tvVisitorName.setText(visitor.getName());
        holder.tvVisitorAddress.setText(visitor.getAddress());
        final String inTime = visitor.getInTime();
        // Only the date part is parsed; parse(String) stops once the pattern is matched, so
        // trailing time text in the in time is ignored.
        SimpleDateFormat readformatte = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = readformatte.parse(inTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The output shows only the day and the short month name.
        SimpleDateFormat format = new SimpleDateFormat("dd MMM");
        String finalInDate = format.format(date);
        holder.tvVisitorInTime.setText(finalInDate);
        switch (page){
            case 0:
                // An empty out time marks a visitor who is still in; the out time must be non-null
                // here.
                if(visitor.getOutTime().equals("")){
                    holder.iv_invisitor.setVisibility(View.VISIBLE);
                }
                else{
                    holder.iv_invisitor.setVisibility(View.GONE);
                }
                break;
            case 1:
                holder.iv_invisitor.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.iv_invisitor.setVisibility(View.GONE);
                break;
        }

        // The listener captures this bind's visitor, holder and position, and it is replaced on
        // each bind.
        holder.iv_invisitor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage("Are you sure to marked the visitor out")
                        .setCancelable(false)
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                                // The dialog is dismissed before the request starts, so the
                                // progress overlay is shown on its own.
                                postOutVisitor(visitor.getVisitorId(), holder, position);
                            }
                        });

                AlertDialog alert = builder.create();
                alert.show();
            }
        });
    }

    /**
     * Sends a body of the form {"visitor_id": id} through the header-carrying client; enqueue runs
     * the call asynchronously and delivers its callbacks on the main thread.
     */
    private void postOutVisitor(String visitorId, final MyHolder holder, final int position) {
        JsonObject body = new JsonObject();
        body.addProperty("visitor_id", visitorId);
        final ProgressBarHandler progressBarHandler = new ProgressBarHandler(context);
        progressBarHandler.show();
        ApiInterface apiInterface = ApiClient.getRetrofitClientForHeader(context).create(ApiInterface.class);
        apiInterface.outVisitor(body).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // The overlay is hidden first in both callbacks, so it goes away whichever way the
                // call ends.
                progressBarHandler.hide();
                if (response.body() != null) {
                    // The body must contain "message" and "status"; if either key is absent, get
                    // returns null and the getAs call throws.
                    Toast.makeText(context, response.body().get("message").getAsString(), Toast.LENGTH_SHORT).show();
                    if (response.body().get("status").getAsBoolean()) {
                        // On page 1 the entry leaves the backing list; on any other page the row
                        // stays and only loses its icon.
                        if(page==1){
                            datumList.remove(position);
                            notifyItemRemoved(position);
                            // Rebinds the rows from this position onward so that their captured
                            // positions match the shortened list.
                            notifyItemRangeChanged(position, datumList.size());
                        }
                        else {
                            holder.iv_invisitor.setVisibility(View.GONE);
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progressBarHandler.hide();
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
    }

    @Override
    public int getItemCount() {
        return datumList.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        private TextView tvVisitorName;
        private TextView tvVisitorAddress;
        private TextView tvVisitorInTime;
        private ImageView iv_invisitor;
        /**
         * Public, unlike the other views, so code outside the adapter can reach these layers.
         */
        public RelativeLayout view_background;
        public CardView view_foreground;

        public MyHolder(View view) {
            super(view);
            tvVisitorName = view.findViewById(R.id.tvVisitorName);
            tvVisitorAddress = view.findViewById(R.id.tvVisitorAddress);
            tvVisitorInTime = view.findViewById(R.id.tvVisitorInTime);
            view_background=view.findViewById(R.id.view_background);
            view_foreground=view.findViewById(R.id.view_foreground);
            iv_invisitor=view.findViewById(R.id.iv_invisitor);
        }


    }

}
