/*
 * Declares the backend's HTTP endpoints as Retrofit methods, each returning a Call that the caller
 * runs synchronously or enqueues. Paths are relative, so they resolve against the base URL of
 * whichever Retrofit instance builds this interface. Plain requests send a model object or a Gson
 * JsonObject as the body, serialized by the converter set on that Retrofit instance. @Multipart
 * methods send each text field as its own named RequestBody part and send files as arrays of
 * MultipartBody.Part. One interface covers the login, duty, profile, report, job duty, feedback,
 * history, visitor and supervisor calls.
 */
package com.teldevio.guardone.apis;

import com.google.gson.JsonObject;
import com.teldevio.guardone.model.addvisitor.AddVisitorPost;
import com.teldevio.guardone.model.addvisitor.VisitorRes;
import com.teldevio.guardone.model.calender.ResponseForCandelender;
import com.teldevio.guardone.model.calender.SiteData;
import com.teldevio.guardone.model.customfields.CustField;
import com.teldevio.guardone.model.customfields.CustFieldPost;
import com.teldevio.guardone.model.customreport.CustomPost;
import com.teldevio.guardone.model.customreport.CustomReport;
import com.teldevio.guardone.model.dutyaccept.DutyAccept;
import com.teldevio.guardone.model.dutyaccept.DutyAcceptPost;
import com.teldevio.guardone.model.dutyend.DutyEndPost;
import com.teldevio.guardone.model.dutyend.DutyEndRes;
import com.teldevio.guardone.model.dutylist.DutyModel;
import com.teldevio.guardone.model.dutystart.DutyStartPost;
import com.teldevio.guardone.model.dutystart.DutyStartRes;
import com.teldevio.guardone.model.feedback.FeedRes;
import com.teldevio.guardone.model.feedback.FeedbackPost;
import com.teldevio.guardone.model.forgetpass.ForgetPassRes;
import com.teldevio.guardone.model.forgetpass.ForgetPost;
import com.teldevio.guardone.model.jobduty.JobDuty;
import com.teldevio.guardone.model.jobduty.JobDutyPost;
import com.teldevio.guardone.model.jobdutydetails.JobDutySend;
import com.teldevio.guardone.model.location.LocationPost;
import com.teldevio.guardone.model.location.LocationUpdate;
import com.teldevio.guardone.model.login.LoginPost;
import com.teldevio.guardone.model.login.LoginResponse;
import com.teldevio.guardone.model.notification.NotiPost;
import com.teldevio.guardone.model.notification.NotificationModel;
import com.teldevio.guardone.model.profile.ProfileData;
import com.teldevio.guardone.model.profileupdate.ProfilePicModel;
import com.teldevio.guardone.model.profileupdates.ProfileUpdatePost;
import com.teldevio.guardone.model.profileupdates.ProfileUpdateRes;
import com.teldevio.guardone.model.reportslog.ReportLog;
import com.teldevio.guardone.model.reportslog.ReportLogPost;
import com.teldevio.guardone.model.sitedetails.SiteDetails;
import com.teldevio.guardone.model.timesheet.TimeSheet;
import com.teldevio.guardone.model.updatepass.UpdatePassPost;
import com.teldevio.guardone.model.updatepass.UpdatePassRes;
import com.teldevio.guardone.model.visitormodel.VisitorAllData;
import com.teldevio.guardone.model.visitormodel.VisitorPost;
import com.teldevio.guardone.model.weather.WeatherData;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiInterface {

    @POST( "guard/login" )
    Call<LoginResponse> loginGuard(@Body LoginPost user);

    /**
     * No arguments are sent, so anything the server needs to know whose duties to list must come
     * from headers added outside this interface.
     */
    @GET("duty/duty_list")
    Call<DutyModel> dutyList();

    @POST( "guard/forgot_passowrd" )
    Call<ForgetPassRes> forgetPass(@Body ForgetPost user);

    @POST( "duty/duty_accept" )
    Call<DutyAccept> dutyAccept(@Body DutyAcceptPost user);

    /**
     * Retrofit appends lat and lon after the query already written in the path, so a call with
     * 12.5 and 77.25 requests data/2.5/weather?appid=…&lat=12.5&lon=77.25.
     */
    @POST( "data/2.5/weather?appid=YOUR_WEATHER_APP_ID" )
    Call<WeatherData> weatherDetails(@Query("lat")double lat,
                                     @Query("lon")double lon);

    @GET( "duty/site_details/{siteId}/{shiftId}" )
    Call<SiteDetails> allSiteDetails(@Path("siteId") String id,
                                     @Path("shiftId") String id2);

    @POST( "duty/duty_start" )
    Call<DutyStartRes> startDuty(@Body DutyStartPost user);

    @POST( "duty/duty_end" )
    Call<DutyEndRes> endDuty(@Body DutyEndPost user);

    @POST( "guard/location" )
    Call<LocationUpdate> locationupdates(@Body LocationPost user);

    @GET( "guard/profile_new" )
    Call<ProfileData> profileData();

    @POST( "guard/profile_update" )
    Call<ProfileUpdateRes> profileUpdates(@Body ProfileUpdatePost user);

    @POST( "guard/changepassowrd" )
    Call<UpdatePassRes> updatePass(@Body UpdatePassPost user);

    // supervisor site list
    @GET( "supervisor/site_list" )
    Call<SiteData> siteList();

    /**
     * A raw JsonObject body lets the caller choose the keys; nothing here fixes which fields the
     * server expects.
     */
    @POST( "supervisor/active_duty" )
    Call<DutyModel> getSuperVisorShiftList(@Body JsonObject param );

    @Multipart
    @POST( "supervisor/report_save" )
    Call<JsonObject> saveSuperVisorReport(
            @Part( "description" ) RequestBody description,
            @Part( "site_id" ) RequestBody site_id,
            @Part( "shift_id" ) RequestBody shift_id,
            @Part MultipartBody.Part[] image
    );

    /**
     * Location is sent as three separate text parts, so the caller must turn latitude, longitude
     * and address into RequestBody values before the call.
     */
    @Multipart
    @POST( "salesman/save" )
    Call<JsonObject> saveSalesReport(
            @Part( "description" ) RequestBody description,
            @Part( "latitude" ) RequestBody latitude,
            @Part( "longitude" ) RequestBody longitude,
            @Part( "address" ) RequestBody address,
            @Part MultipartBody.Part[] image
    );

    /**
     * Four image arrays and one audio array travel in the same request; because unnamed
     * MultipartBody.Part values carry their own form names, the server can only tell them apart by
     * the names the caller set on each part.
     */
    @Multipart
    @POST( "custom/save" )
    Call<JsonObject> saveCustomWriteReport(
            @Part( "report_id" ) RequestBody report_id,
            @Part MultipartBody.Part[] image,
            @Part MultipartBody.Part[] image1,
            @Part MultipartBody.Part[] image2,
            @Part MultipartBody.Part[] image3,
            @Part( "site_id" ) RequestBody site_id,
            @Part( "duty_id" ) RequestBody duty_id,
            @Part( "shift_id" ) RequestBody shift_id,
            @Part MultipartBody.Part[] audio
    );

    @POST( "report/report_fields" )
    Call<CustField> customReportFields(@Body CustFieldPost user);

    @POST( "report/custom_report_site" )
    Call<CustomReport> customReport(@Body CustomPost user);


    /**
     * The response comes back as a raw JsonObject, so the caller reads its fields by key.
     */
    @GET( "privacy" )
    Call<JsonObject> getPrivacyData();

    @POST( "notification" )
    Call<NotificationModel> notificationList(@Body NotiPost user);

    @POST( "report/guard_report_new" )
    Call<ReportLog> reportLogApis(@Body ReportLogPost user);

    @POST( "job_duty/job_duty_counter" )
    Call<JobDuty> allJobDuties(@Body JobDutyPost user);

    /**
     * The job duty id and description are plain text parts and the images follow as caller-built
     * file parts.
     */
    @Multipart
    @POST( "job_duty/job_duty_save" )
    Call<JobDutySend> jobDutySendApis(
            @Part( "job_duty_id" ) RequestBody job_duty_id,
            @Part( "description" ) RequestBody description,
            @Part MultipartBody.Part[] image
    );

    @POST( "feedback/save_feedback" )
    Call<FeedRes> feedbackPost(@Body FeedbackPost user);

    @POST( "feedback/leave" )
    Call<JsonObject> requestForLeave(@Body JsonObject param);

    /**
     * The body is a free-form JsonObject; the typed TimeSheet response is what the caller reads
     * back.
     */
    @POST( "site/guard_timesheet" )
    Call<TimeSheet> timeSheet(@Body JsonObject param);

    @POST( "history/get_calendar" )
    Call<ResponseForCandelender> manageCalendar(@Body JsonObject param);

    @POST( "history/get_shift_site" )
    Call<SiteData> manageShiftSite(@Body JsonObject param);

    /**
     * The guard_id part names the profile to update, and the image array carries the picture.
     */
    @Multipart
    @POST( "guard/picupdate" )
    Call<ProfilePicModel> profilePicUpdate(
            @Part( "guard_id" ) RequestBody guard_id,
            @Part MultipartBody.Part[] image);

    @POST( "duty/add_visitor" )
    Call<VisitorRes> addVisitor(@Body AddVisitorPost user);

    @POST( "duty/visitor_list" )
    Call<VisitorAllData> allvisitor(@Body VisitorPost user);

    /**
     * This call takes and returns raw JSON, so the visitor fields are set and read by key.
     */
    @POST( "duty/out_visitor" )
    Call<JsonObject> outVisitor(@Body JsonObject param);

}
