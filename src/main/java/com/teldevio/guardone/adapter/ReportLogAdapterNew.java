/*
 * Binds a list of report, log and duty entries to cards. Each card shows a capitalized title with
 * an optional message, a description built from the shared duty's start and end times, a
 * reformatted date, and a thumbnail loaded from the signed-in user's first and last name. The
 * login data is read once from preferences in the constructor and reused for every row and detail
 * sheet. Tapping a row opens a bottom sheet with the same title, the site name, the date, a list
 * of either the entry's fields or its images, and dial and SMS buttons built from the entry's code
 * and number; incomplete duties ignore taps.
 */
package com.teldevio.guardone.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.hbb20.GThumb;
import com.teldevio.guardone.R;
import com.teldevio.guardone.model.ReportLogDutyModel;
import com.teldevio.guardone.model.login.LoginResponseData;
import com.teldevio.guardone.utils.DutyDetailsSingleton;
import com.teldevio.guardone.utils.Preferences;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ReportLogAdapterNew extends RecyclerView.Adapter<ReportLogAdapterNew.MyHolder> {
    private Context context;
    private List<ReportLogDutyModel> allList;
    private DutyDetailsSingleton dutyDetailsSingleton;
    /**
     * Read once at construction and shared by all rows and sheets; it stays null if reading fails,
     * and then thumbnails are skipped.
     */
    private LoginResponseData loginResponseData;

    public ReportLogAdapterNew(Context context, List<ReportLogDutyModel> allList, DutyDetailsSingleton dutyDetailsSingleton) {
        this.context=context;
        this.allList=allList;
        this.dutyDetailsSingleton=dutyDetailsSingleton;
        // Both exceptions are only printed, so the adapter is still built without login data.
        try {
            loginResponseData= Preferences.readObject(context,"login_data");
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.report_log_cell,parent,false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        setModelData(holder,allList.get(position));
    }

    /**
     * Fills one row from one entry and installs the tap handler that builds the detail sheet, so
     * all per-entry logic for both the row and the sheet lives here.
     */
    private void setModelData(MyHolder holder, ReportLogDutyModel reportLogDutyModel) {
        // Splits on the space between date and time; index 1 is the time piece used in log and
        // duty titles, so a value of the form "yyyy-MM-dd 09:30" yields "09:30".
        String dateAndTime[] = reportLogDutyModel.getDateTime().split(" ");
        // The report name must be non-empty, since substring(0, 1) throws on an empty string;
        // "patrol" becomes "Patrol".
        String header = reportLogDutyModel.getReportName().substring(0, 1).toUpperCase() + reportLogDutyModel.getReportName().substring(1);
        // A null message leaves the title as the name alone; "Patrol" with message "done" gives
        // "Patrol done".
        if (reportLogDutyModel.getMessage() != null)
            header=header+" "+reportLogDutyModel.getMessage();
        SimpleDateFormat readformatter;
        Date date = null;
        readformatter = new SimpleDateFormat("yyyy-MM-dd hh:mm");
        try {
            // On a parse failure date stays null, and the row shows the date-time as it came.
            date = readformatter.parse(reportLogDutyModel.getDateTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Unknown report types keep the input format
        SimpleDateFormat writeFormat = readformatter;
        // Example: type "duty", status "Incomplete", name "patrol", no message and time piece
        // "09:30" give "Patrol at 09:30 late". A null type makes the switch throw
        // NullPointerException.
        switch (reportLogDutyModel.getReportType()) {
            case "report":
                // Report entries only change the output pattern; no time is added to their title.
                writeFormat = new SimpleDateFormat("dd MMM HH:mm");
                break;
            case "log":
                writeFormat = new SimpleDateFormat("dd MMM HH:mm");
                header = header + " at " + dateAndTime[1];
                break;
            case "duty":
                writeFormat = new SimpleDateFormat("dd MMM HH:mm");
                header = header + " at " + dateAndTime[1];
                // The status is compared case-insensitively and must be non-null for duty entries.
                if (reportLogDutyModel.getStatus().equalsIgnoreCase("incomplete")) {
                    header = header + " late";
                }
                break;

        }
        Spannable text = new SpannableString(header);
        // Colors only the first reportName-length characters black, which covers the capitalized
        // name; the message and any suffix keep the view's own color.
        text.setSpan(new ForegroundColorSpan(Color.BLACK), 0, reportLogDutyModel.getReportName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvTitle.setText(text);
        // Taken from the shared duty object rather than the entry, so every row shows the same
        // description; the tap handler reuses this string in the sheet.
        String desc = "Description " + dutyDetailsSingleton.getStartTime() + " : "+ dutyDetailsSingleton.getEndTime();
        holder.tvDesc.setText(desc);
        String finalDateTime = date == null ? reportLogDutyModel.getDateTime() : writeFormat.format(date);
        holder.tvDate.setText(finalDateTime);
        if(loginResponseData!=null) {
            holder.gthumb.loadThumbForName(null,loginResponseData.getFirstName(), loginResponseData.getLastName());
        }
        // A new listener is set on each bind, replacing the one left from the holder's previous
        // entry, so the captured model always matches the shown row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status is only read for duty entries, because the type check short-circuits
                // first.
                if(reportLogDutyModel.getReportType().equalsIgnoreCase("duty") && reportLogDutyModel.getStatus().equalsIgnoreCase("incomplete")){
                    // Incomplete duties have no details to show
                }else {
                    // The sheet and its views are built fresh on every tap; nothing is kept
                    // between taps.
                    BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
                    bottomSheetDialog.setContentView(R.layout.report_log_detail_bottom_cell);
                    bottomSheetDialog.setCanceledOnTouchOutside(true);
                    TextView tv_site_name = bottomSheetDialog.findViewById(R.id.tv_site_name);
                    TextView tvTitle = bottomSheetDialog.findViewById(R.id.tvTitle);
                    TextView tvDesc = bottomSheetDialog.findViewById(R.id.tvDesc);
                    TextView tvDate = bottomSheetDialog.findViewById(R.id.tvDate);
                    GThumb gthumb = bottomSheetDialog.findViewById(R.id.gthumb);
                    ImageView iv_call = bottomSheetDialog.findViewById(R.id.iv_call);
                    ImageView iv_message = bottomSheetDialog.findViewById(R.id.iv_message);
                    iv_call.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Code and number must both be non-null and non-empty; they are joined
                            // with no separator, so code "44" and number "123" give "tel:44123".
                            if (reportLogDutyModel.getCode() != null && !reportLogDutyModel.getCode().equalsIgnoreCase("") && reportLogDutyModel.getNumber() != null && !reportLogDutyModel.getNumber().equalsIgnoreCase("")) {
                                bottomSheetDialog.dismiss();
                                // ACTION_DIAL opens the dialer with the number filled in and does
                                // not place the call itself.
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + reportLogDutyModel.getCode() + reportLogDutyModel.getNumber()));
                                context.startActivity(intent);
                            } else {
                                Toast.makeText(context, "No number available", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    iv_message.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (reportLogDutyModel.getCode() != null && !reportLogDutyModel.getCode().equalsIgnoreCase("") && reportLogDutyModel.getNumber() != null && !reportLogDutyModel.getNumber().equalsIgnoreCase("")) {
                                bottomSheetDialog.dismiss();
                                Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                                // Same concatenation as the dial button, under the "sms:" scheme,
                                // so the messaging app opens addressed to that number.
                                sendIntent.setData(Uri.parse("sms:" + reportLogDutyModel.getCode() + reportLogDutyModel.getNumber()));
                                context.startActivity(sendIntent);
                            } else {
                                Toast.makeText(context, "No number available", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    RecyclerView rvReports = bottomSheetDialog.findViewById(R.id.rvReports);
                    tv_site_name.setText(dutyDetailsSingleton.getSiteName());
                    // The sheet title keeps the report name's original case and adds a trailing
                    // space, so a message follows after two spaces; no time or "late" suffix is
                    // added here.
                    String header = reportLogDutyModel.getReportName() + " ";
                    if (reportLogDutyModel.getMessage() != null)
                        header =header +" "+ reportLogDutyModel.getMessage();
                    Spannable text = new SpannableString(header);
                    text.setSpan(new ForegroundColorSpan(Color.BLACK), 0, reportLogDutyModel.getReportName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvTitle.setText(text);
                    // Reuses the description captured from the row binding.
                    tvDesc.setText(desc);
                    SimpleDateFormat readformatter;
                    Date date = null;
                    readformatter = new SimpleDateFormat("yyyy-MM-dd hh:mm");
                    try {
                        date = readformatter.parse(reportLogDutyModel.getDateTime());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Unlike the row, the sheet uses this one pattern for every report type.
                    SimpleDateFormat writeFormat = new SimpleDateFormat("dd MMM hh:mm");
                    String finalDateTime = date == null ? reportLogDutyModel.getDateTime() : writeFormat.format(date);
                    tvDate.setText(finalDateTime);
                    if (loginResponseData != null) {
                        gthumb.loadThumbForName(null, loginResponseData.getFirstName(), loginResponseData.getLastName());
                    }
                    // Fields take precedence; images are shown only when fields are null and the
                    // status is "complete" in any case, otherwise the list is left empty.
                    if(reportLogDutyModel.getFields()!=null){
                        rvReports.setLayoutManager(new LinearLayoutManager(context));
                        rvReports.setAdapter(new ReportFieldDataAdapter(context,reportLogDutyModel.getFields()));
                    }
                    else if(reportLogDutyModel.getStatus().equalsIgnoreCase("complete")){
                        rvReports.setLayoutManager(new LinearLayoutManager(context));
                        rvReports.setAdapter(new ReportFieldImageAdapter(context,reportLogDutyModel.getImages()));
                    }
                    bottomSheetDialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            bottomSheetDialog.dismiss();
                        }
                    });

                    bottomSheetDialog.show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return allList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Defers to the base class, so all rows share one view type and one layout.
        return super.getItemViewType(position);
    }

    /**
     * Looks up the row's views once when the holder is created so that binding does not search the
     * layout again.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        private GThumb gthumb;
        private TextView tvTitle;
        private TextView tvDesc;
        private TextView tvDate;
        private CardView cv;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            gthumb=itemView.findViewById(R.id.gthumb);
            tvTitle=itemView.findViewById(R.id.tvTitle);
            tvDesc=itemView.findViewById(R.id.tvDesc);
            tvDate=itemView.findViewById(R.id.tvDate);
            cv=itemView.findViewById(R.id.cv);
        }
    }
}
