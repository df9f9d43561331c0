/*
 * Drives the guard's duty list, where each row's buttons follow two server flags: not started and
 * not accepted shows Accept and Decline, accepted but not started shows Start with a countdown to
 * the start time, and started and accepted shows End with a countdown to the end time plus a
 * directions shortcut. Accept and Decline post to the same dutyAccept endpoint with status 1 or 0
 * and update the row from the reply, while Start and End are handed to the DutyStart and DutyEnd
 * callbacks the host supplies. The siteId and shiftId fields are shared by all rows and
 * overwritten by every click, and a started duty's details are copied into DutyDetailsSingleton
 * during binding.
 */
package com.teldevio.guardone.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.teldevio.guardone.R;
import com.teldevio.guardone.activity.MyHomeActivity;
import com.teldevio.guardone.apis.ApiClient;
import com.teldevio.guardone.apis.ApiInterface;
import com.teldevio.guardone.custom.ProgressBarHandler;
import com.teldevio.guardone.model.dutyaccept.DutyAccept;
import com.teldevio.guardone.model.dutyaccept.DutyAcceptPost;
import com.teldevio.guardone.model.dutylist.DutyModelData;
import com.teldevio.guardone.utils.DutyDetailsSingleton;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DutyAdapter extends RecyclerView.Adapter<DutyAdapter.MyHolder> {
    private Context context;
    private List<DutyModelData> dutyModelData;
    private DutyStart dutyStart;
    private DutyEnd dutyEnd;
    /**
     * Scratch copies of the ids of the row clicked most recently; any row's click replaces them,
     * so they hold no per-row state.
     */
    private String siteId, shiftId;

    public DutyAdapter(Context context, List<DutyModelData> dutyModelData, DutyStart dutyStart, DutyEnd dutyEnd) {
        this.context = context;
        this.dutyModelData = dutyModelData;
        this.dutyStart = dutyStart;
        this.dutyEnd = dutyEnd;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.duty_list_cell, parent, false);
        return new MyHolder(view);
    }

    /**
     * Swaps in a new list and rebinds every row; the old list is no longer read after this.
     */
    public void updateList(List<DutyModelData> dutyModelData) {
        this.dutyModelData = dutyModelData;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // Captured by the listeners set below; each bind replaces those listeners, so a tap always
        // acts on the duty the row currently shows.
        final DutyModelData dutyModel = dutyModelData.get(position);
        // Produces text of the form start time (day month) - end time (day month), with both dates
        // converted by getDateInDateMonthFormat.
        holder.tvTime.setText(dutyModel.getStartTime() + "(" + getDateInDateMonthFormat(dutyModel.getStartDate()) +
                ") - " + dutyModel.getEndTime() + "(" + getDateInDateMonthFormat(dutyModel.getEndDate()) + ")");
        holder.tvAddress.setText(dutyModel.getSiteAddress());
        // A recycled row starts with no buttons and no countdown of the duty it showed before.
        holder.btnAccept.setVisibility(View.GONE);
        holder.btnDecline.setVisibility(View.GONE);
        holder.btnStartDuty.setVisibility(View.GONE);
        holder.btnEndDuty.setVisibility(View.GONE);
        holder.time_remaining.setVisibility(View.GONE);
        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();
        }

        // getDutyStart and getAcceptGuard return Boolean objects that are unboxed here, so a null
        // flag throws NullPointerException. The catch below absorbs it and leaves every button
        // hidden, and parsing errors thrown by the countdown helpers end up there too.
        try {
            // If yet not accepted to go any duty.
            if (!dutyModel.getDutyStart() && !dutyModel.getAcceptGuard()) {
                holder.btnAccept.setVisibility(View.VISIBLE);
                holder.btnDecline.setVisibility(View.VISIBLE);
            }
            // If accepted to go any duty.
            if (!dutyModel.getDutyStart() && dutyModel.getAcceptGuard()) {
                holder.btnStartDuty.setVisibility(View.VISIBLE);
                // Counts down to the shift start and shows nothing if the start has already
                // passed.
                startDutyTimeRemaining(dutyModel, holder);
            }
            // If already started go any duty.
            if (dutyModel.getDutyStart() && dutyModel.getAcceptGuard()) {

                holder.btnEndDuty.setVisibility(View.VISIBLE);

                // Records the started duty in the shared singleton on every bind; if more than one
                // started duty is bound, the singleton holds the one bound last.
                DutyDetailsSingleton dutyDetailsSingleton = DutyDetailsSingleton.getInstance();
                dutyDetailsSingleton.setSiteId(dutyModel.getSiteId());
                dutyDetailsSingleton.setShiftId(dutyModel.getShiftId());
                dutyDetailsSingleton.setDutyId(dutyModel.getDutyId());
                dutyDetailsSingleton.setStartTime(dutyModel.getStartTime());
                dutyDetailsSingleton.setEndTime(dutyModel.getEndTime());
                dutyDetailsSingleton.setSiteName(dutyModel.getSiteName());
                dutyDetailsSingleton.setGuardName(dutyModel.getAssignGuard());
                dutyDetailsSingleton.setSiteAddress(dutyModel.getSiteAddress());

                // Counts down to the shift end instead of the start, reusing the same
                // time_remaining label and holder timer.
                endDutyTimeRemaining(dutyModel, holder);

                // The directions tap opens a geo query built from the site's latitude and
                // longitude, aimed directly at the Google Maps activity by package and class name.
                holder.ivDirections.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String url = "http://maps.google.com/maps?q=loc:" + dutyModel.getSiteLatitude() + "," + dutyModel.getSiteLongitude() + " (Label which you want)";
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                        context.startActivity(intent);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Accept goes through a confirmation dialog first; only the dialog's YES calls the server.
        holder.btnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dutyAcceptDialog(dutyModel, holder);

            }
        });

        holder.btnStartDuty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the ids into the shared fields and passes them to the host along with the
                // row's Start, End and directions views; nothing happens if no DutyStart was
                // supplied.
                siteId = dutyModel.getSiteId();
                shiftId = dutyModel.getShiftId();
                if (dutyStart != null)
                    dutyStart.dutyStartMethod(siteId, shiftId, holder.btnStartDuty, holder.btnEndDuty, holder.ivDirections);
            }
        });

        holder.btnEndDuty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The remaining-time label is hidden before the confirmation appears. The running
                // timer only rewrites its text, so the label stays hidden even if the user answers
                // NO, until the row is bound again.
                holder.time_remaining.setVisibility(View.GONE);
                dutyEndDialog(position, dutyModel, holder);
            }
        });

        holder.btnDecline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Decline posts at once, with no confirmation dialog, unlike Accept and End.
                siteId = dutyModel.getSiteId();
                shiftId = dutyModel.getShiftId();
                declineApisCallMethod(siteId, shiftId, holder.btnAccept, holder.btnDecline, holder.btnStartDuty);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a started and accepted duty opens MyHomeActivity; taps on other rows do
                // nothing.
                if (dutyModel.getDutyStart().equals(true) && dutyModel.getAcceptGuard().equals(true)) {
                    Intent intent = new Intent(context, MyHomeActivity.class);
                    context.startActivity(intent);
                }
            }
        });


    }

    /**
     * Asks for confirmation in a non-cancelable dialog, so the user must pick LATER or YES; YES
     * records the ids and runs acceptApisCallMethod for this row's holder.
     */
    private void dutyAcceptDialog(DutyModelData dutyModelData, MyHolder holder) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogTheme);
        builder.setTitle("Accept Shift");
        builder.setMessage("Are you sure you to accept this shift?")
                .setCancelable(false)
                .setNegativeButton("LATER", (dialog, id) -> {
                            //  Action for 'LATER' Button
                            dialog.cancel();
                        }
                ).setPositiveButton("YES", (dialog, which) -> {
                    //  Action for 'Yes' Button
                    dialog.cancel();
                    siteId = dutyModelData.getSiteId();
                    shiftId = dutyModelData.getShiftId();
                    acceptApisCallMethod(dutyModelData, holder);
                }
        );
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Uses the same confirmation pattern as accepting; YES forwards the adapter position, duty id
     * and shift id to the DutyEnd callback through endDutyApisCall.
     */
    private void dutyEndDialog(int position, DutyModelData dutyModelData, MyHolder holder) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogTheme);
        builder.setTitle("End Shift");
        builder.setMessage("Are you sure to end this shift?")
                .setCancelable(false)
                .setNegativeButton("NO", (dialog, id) -> {
                            //  Action for 'NO' Button
                            dialog.cancel();
                        }
                ).setPositiveButton("YES", (dialog, which) -> {
                    //  Action for 'Yes' Button
                    dialog.cancel();
                    siteId = dutyModelData.getSiteId();
                    shiftId = dutyModelData.getShiftId();
                    endDutyApisCall(position, dutyModelData.getDutyId(), shiftId, holder.btnEndDuty);
                }
        );
        AlertDialog alert = builder.create();
        alert.show();
    }


    @Override
    public int getItemCount() {
        return dutyModelData.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        private TextView tvTime, tvAddress, time_remaining;
        private Button btnDecline, btnAccept, btnStartDuty, btnEndDuty;
        private ImageView ivDirections;
        /**
         * Timer of the countdown this row currently shows; onBindViewHolder cancels it before
         * rebinding so a recycled row does not keep ticking for its previous duty.
         */
        private CountDownTimer countDownTimer;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tvTime);
            tvAddress = itemView.findViewById(R.id.tvAddress);
            time_remaining = itemView.findViewById(R.id.time_remaining);
            btnDecline = itemView.findViewById(R.id.btnDecline);
            btnAccept = itemView.findViewById(R.id.btnAccept);
            btnStartDuty = itemView.findViewById(R.id.btnStartDuty);
            btnEndDuty = itemView.findViewById(R.id.btnEndDuty);
            ivDirections = itemView.findViewById(R.id.ivDirections);
        }

    }

    /**
     * Turns a year-month-day string into a day plus short month name, using the default locale.
     */
    private String getDateInDateMonthFormat(String passTime) {
        Date monthDate = null;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            monthDate = simpleDateFormat.parse(passTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat newDateFormat = new SimpleDateFormat("dd MMM");
        return newDateFormat.format(monthDate);
    }

    /**
     * Only forwards to the host, since this class makes no end request of its own; with no DutyEnd
     * supplied the tap does nothing.
     */
    private void endDutyApisCall(int position, String dutyId, String shiftId, Button btnEndDuty) {
        if (dutyEnd != null)
            dutyEnd.dutyEndMethod(position, dutyId, shiftId, btnEndDuty);
    }

    /**
     * Reads the duty's start date (year-month-day) and time (hour:minute) in the
     * America/Los_Angeles zone and compares them with the current instant; seconds and
     * milliseconds keep the current clock's values. For example, if the start lies 2 h 30 m ahead,
     * remainingTime is about 9,000,000 ms and the label updates once per second.
     */
    private void startDutyTimeRemaining(DutyModelData dutyModelData, MyHolder holder) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("America/Los_Angeles"));
        // Current instant; setting the calendar's zone does not change this value, only how the
        // fields set below are interpreted.
        long timeInMilli = calendar.getTime().getTime();
        calendar.set(Calendar.AM_PM, Calendar.PM);
        String startDate = dutyModelData.getStartDate();
        String[] splitStartDate = startDate.split("-");
        String startTime = dutyModelData.getStartTime();
        String[] timeSplit = startTime.split(":");
        // The month is 1-based in the string but Calendar counts from 0, hence the minus one.
        calendar.set(Integer.parseInt(splitStartDate[0]), Integer.parseInt(splitStartDate[1]) - 1,
                Integer.parseInt(splitStartDate[2]), Integer.parseInt(timeSplit[0]), Integer.parseInt(timeSplit[1]));
        long startInMilli = calendar.getTime().getTime();
        long remainingTime = startInMilli - timeInMilli;
        // A start that is now or already past shows no countdown and creates no timer.
        if (remainingTime <= 0)
            return;
        holder.time_remaining.setVisibility(View.VISIBLE);
        holder.countDownTimer = new CountDownTimer(remainingTime, 1000) {
            @Override
            public void onTick(long l) {
                holder.time_remaining.setText("REMAINING TIME:" + getMilliInHMS(l));

            }

            @Override
            public void onFinish() {
                holder.time_remaining.setVisibility(View.GONE);
            }
        };
        holder.countDownTimer.start();
    }

    /**
     * Splits milliseconds into whole hours, minutes and seconds and leaves out zero parts. For
     * example, 3,725,000 ms gives "1hr 2min 5sec", 3,605,000 gives "1hr 5sec", 120,000 gives "2mn"
     * and anything under one second gives "0sec". Hours are not capped at 24.
     */
    private String getMilliInHMS(long miliseconds) {
        int seconds = (int) (miliseconds / 1000) % 60;
        int minutes = (int) ((miliseconds / (1000 * 60)) % 60);
        int hours = (int) (miliseconds / (1000 * 60 * 60));
        if (hours == 0) {
            if (minutes == 0) {
                return seconds + "sec";
            } else {
                if (seconds == 0)
                    return minutes + "mn";
                else
                    return minutes + "min " + seconds + "sec";
            }
        }

        if (minutes == 0) {
            if (seconds == 0)
                return hours + "hr";
            else
                return hours + "hr " + seconds + "sec";
        }

        if (seconds == 0) {
            return hours + "hr " + minutes + "min";
        } else {
            return hours + "hr " + minutes + "min " + seconds + "sec";
        }
    }

    /**
     * Mirrors startDutyTimeRemaining but targets the end date and end time, so a started duty
     * counts down to when it finishes; an end that has already passed shows no countdown.
     */
    private void endDutyTimeRemaining(DutyModelData dutyModelData, MyHolder holder) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("America/Los_Angeles"));
        long timeInMilli = calendar.getTime().getTime();
        calendar.set(Calendar.AM_PM, Calendar.PM);
        String endDate = dutyModelData.getEndDate();
        String[] splitEndDate = endDate.split("-");
        String endTime = dutyModelData.getEndTime();
        String[] timeSplit = endTime.split(":");
        calendar.set(Integer.parseInt(splitEndDate[0]), Integer.parseInt(splitEndDate[1]) - 1,
                Integer.parseInt(splitEndDate[2]), Integer.parseInt(timeSplit[0]), Integer.parseInt(timeSplit[1]));
        long endInMilli = calendar.getTime().getTime();
        long remainingTime = endInMilli - timeInMilli;
        if (remainingTime <= 0)
            return;
        holder.time_remaining.setVisibility(View.VISIBLE);
        holder.countDownTimer = new CountDownTimer(remainingTime, 1000) {
            @Override
            public void onTick(long l) {
                holder.time_remaining.setText("REMAINING TIME:" + getMilliInHMS(l));

            }

            @Override
            public void onFinish() {
                holder.time_remaining.setVisibility(View.GONE);
            }
        };
        holder.countDownTimer.start();
    }

    /**
     * Sends status "1" for this duty's site and shift through the client from
     * ApiClient.getRetrofitClientForHeader, with a progress overlay shown until the reply or
     * failure arrives.
     */
    private void acceptApisCallMethod(DutyModelData dutyModel, MyHolder holder) {
        DutyAcceptPost dutyAcceptPost = new DutyAcceptPost();
        dutyAcceptPost.setSiteId(dutyModel.getSiteId());
        dutyAcceptPost.setShiftId(dutyModel.getShiftId());
        dutyAcceptPost.setStatus("1");
        ProgressBarHandler progressBarHandler = new ProgressBarHandler(context);
        progressBarHandler.show();
        ApiInterface apiInterface = ApiClient.getRetrofitClientForHeader(context).create(ApiInterface.class);
        Call<DutyAccept> call = apiInterface.dutyAccept(dutyAcceptPost);
        call.enqueue(new Callback<DutyAccept>() {
            @Override
            public void onResponse(Call<DutyAccept> call, Response<DutyAccept> response) {
                progressBarHandler.hide();
                // A reply without a body only hides the progress overlay. With a body, the
                // server's message is toasted whether or not status is true, and only a true
                // status switches the row to the Start state and starts its countdown.
                if (response.body() != null) {
                    if (response.body().getStatus()) {
                        holder.btnAccept.setVisibility(View.GONE);
                        holder.btnDecline.setVisibility(View.GONE);
                        holder.btnStartDuty.setVisibility(View.VISIBLE);
                        startDutyTimeRemaining(dutyModel, holder);
                    }
                    Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<DutyAccept> call, Throwable t) {
                progressBarHandler.hide();
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends the same request as accepting but with status "0"; on a true status the row hides
     * Accept, Decline and Start, leaving it with no action buttons.
     */
    private void declineApisCallMethod(String siteId, String shiftId, Button btnAccept, Button btnDecline, Button btnStartDuty) {
        DutyAcceptPost dutyAcceptPost = new DutyAcceptPost();
        dutyAcceptPost.setSiteId(siteId);
        dutyAcceptPost.setShiftId(shiftId);
        dutyAcceptPost.setStatus("0");
        ProgressBarHandler progressBarHandler = new ProgressBarHandler(context);
        progressBarHandler.show();
        ApiInterface apiInterface = ApiClient.getRetrofitClientForHeader(context).create(ApiInterface.class);
        Call<DutyAccept> call = apiInterface.dutyAccept(dutyAcceptPost);
        call.enqueue(new Callback<DutyAccept>() {
            @Override
            public void onResponse(Call<DutyAccept> call, Response<DutyAccept> response) {
                progressBarHandler.hide();
                if (response.body() != null) {
                    if (response.body().getStatus()) {
                        btnAccept.setVisibility(View.GONE);
                        btnDecline.setVisibility(View.GONE);
                        btnStartDuty.setVisibility(View.GONE);
                    }
                    Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<DutyAccept> call, Throwable t) {
                progressBarHandler.hide();
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Host hook for starting a duty; it receives the ids together with the row's Start, End and
     * directions views.
     */
    public interface DutyStart {
        void dutyStartMethod(String siteId, String shiftID, Button btnStartDuty, Button btnEndDuty, ImageView ivDirections);
    }

    /**
     * Host hook for ending a duty, given the adapter position, duty id, shift id and the row's End
     * button.
     */
    public interface DutyEnd {
        void dutyEndMethod(int position, String dutyId, String shiftID, Button btnEndDuty);
    }
}
