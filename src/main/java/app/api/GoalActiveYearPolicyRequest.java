/*
 * Reads the goal active-year policy and turns its start and end objects into month/day/year
 * strings held by the instance. When onResponse gets a callback it passes the raw reply through
 * unparsed. Otherwise onResponse parses the reply and signals handlerCallback.
 * fetchActiveYearPolicy instead sends its own request and parses the reply on a background
 * executor, posting TRUE or FALSE to a LiveData. Both parsing paths set the shared active-year
 * flag in AppshellConfiguration to match the outcome. logError resets ReviewFlags.loading and
 * shows an alert on the current activity.
 */
package app.api;

import android.os.Handler;
import android.os.Message;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.constants.SabaMobileRequest;
import app.core.ApiCallback;
import app.core.AppExecutors;
import app.handler.RemainingTimeFormatter;
import app.response.ReviewFlags;

import com.garrinix.R;
import com.garrinix.common.service.BaseActivity;
import com.garrinix.util.AppContext;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the goal active-year policy. It stores the start and end dates as month/day/year strings
 * and sets the active-year policy flag only when every date field is present.
 */
public class GoalActiveYearPolicyRequest extends SabaMobileRequest{

    /**
     * Must be set before onResponse runs with a null callback, because the finally block there
     * calls it without a null check.
     */
    Handler.Callback handlerCallback;

    private final String logTag = GoalActiveYearPolicyRequest.class.getName();

    /**
     * The date strings start empty and are replaced only on a full parse. Month and day are not
     * zero-padded, so month 4 and day 1 give "4/1/" followed by the year.
     */
    private String payload,startDate = "",endDate = "";
    private int status = -1;
    private AppExecutors appExecutors;

    /**
     * Only stores the arguments. No request is sent until fetchActiveYearPolicy is called.
     */
    public GoalActiveYearPolicyRequest(String payload, AppExecutors appExecutors){
        this.payload = payload;
        this.appExecutors = appExecutors;
    }

    @Override
    protected void onResponse(String json, RemainingTimeFormatter callback) {
        // With a callback the reply is passed through raw. No parsing happens, and neither the
        // flag nor handlerCallback is touched.
        if (callback != null) {
            callback.render(json);
        }
        else {
            try {
                // getJSONObject throws JSONException when "Map" is absent, so that case also lands
                // in the catch and sets the flag false.
                JSONObject jsonObjectMap = new JSONObject(json).getJSONObject("Map");

                // Handle Start date
                if (jsonObjectMap.has("active_year_start")) {
                    JSONObject start_date = jsonObjectMap.getJSONObject("active_year_start");
                    int year, month, day;
                    // for year
                    if (jsonObjectMap.has("active_year_end")) {
                        JSONObject end_date = jsonObjectMap.getJSONObject("active_year_end");
                        if (start_date.has("year")) {
                            year = start_date.getInt("year");
                            // The end year is not checked with has. getInt throws JSONException
                            // when it is missing, which reaches the same catch as the explicit
                            // throws.
                            int endYear = end_date.getInt("year");
                            // for month
                            if (start_date.has("monthValue") && end_date.has("monthValue")) {
                                month = start_date.getInt("monthValue");
                                int endMonth = end_date.getInt("monthValue");
                                // for day
                                if (start_date.has("dayOfMonth")) {
                                    day = start_date.getInt("dayOfMonth");
                                    // The end dayOfMonth is likewise read without a has check;
                                    // getInt also accepts a numeric string such as "1".
                                    int endDay = end_date.getInt("dayOfMonth");

                                    startDate = month + "/" + day + "/" + year;
                                    endDate = endMonth + "/" + endDay + "/" + endYear;

                                    // The flag becomes true only after both strings are built.
                                    AppshellConfiguration.getInstance().setActiveYearPolicyRead(true);
                                } else {
                                    throw new JSONException(logTag + " ----> Day key shouldn't be null");
                                }
                            } else {
                                throw new JSONException(logTag + " ----> Month key shouldn't be null");
                            }
                        } else {
                            throw new JSONException(logTag + " ----> Year key shouldn't be null");
                        }
                    } else {
                        throw new JSONException(logTag + " ----> Year key shouldn't be null");
                    }
                }
                else{
                    throw new JSONException(logTag + " ----> Year key shouldn't be null");
                }

            } catch (JSONException e) {
                LogUtil.logLong(logTag, e.toString());
                // Any missing or non-numeric field sets the flag false. startDate and endDate keep
                // whatever they held before.
                AppshellConfiguration.getInstance().setActiveYearPolicyRead(false);
            }
            finally {
                // This runs on success and on failure alike, always with arg1 500. The receiver
                // must read the flag (isActiveYearPolicyRead) to learn the outcome.
                Message msg = new Message();
                msg.arg1 = 500;
                handlerCallback.handleMessage(msg);
            }
        }
    }

    public LiveData<Boolean> fetchActiveYearPolicy() {
        // A new LiveData is made for each call, and nothing is posted to it before this method
        // returns. Its value comes later from the ApiCallback below.
        MutableLiveData<Boolean> result = new MutableLiveData<>();

        sendRequest("/Saba/api/performance/goals/goalActiveYearPolicy",
                "GET", null, null,
                null, null, "application/json",
                true, null, null, false, true, new ApiCallback() {
                    @Override
                    public void onSuccess(String json) {
                        // postValue, unlike setValue, may be called from a non-main thread, which
                        // is why parseResponse posts its result that way on the background
                        // executor.
                        appExecutors.backgroundExecutor().execute(() -> parseResponse(json, result));
                    }
                    @Override
                    public void onError(Throwable throwable) {
                        // A network error leaves the flag and both date strings untouched.
                        result.postValue(Boolean.FALSE);
                    }
                });
        return result;
    }


    /**
     * Applies the same checks as the no-callback branch of onResponse, but reports through result
     * instead of handlerCallback.
     */
    private void parseResponse(String json, MutableLiveData<Boolean> result) {
        try {
            JSONObject jsonObjectMap = new JSONObject(json).getJSONObject("Map");

            // Handle Start date
            if (jsonObjectMap.has("active_year_start")) {
                JSONObject start_date = jsonObjectMap.getJSONObject("active_year_start");
                int year, month, day;
                // for year
                if (jsonObjectMap.has("active_year_end")) {
                    JSONObject end_date = jsonObjectMap.getJSONObject("active_year_end");
                    if (start_date.has("year")) {
                        year = start_date.getInt("year");
                        // A missing end year or end day makes getInt throw, which gives the same
                        // FALSE outcome as the explicit throws.
                        int endYear = end_date.getInt("year");
                        // for month
                        if (start_date.has("monthValue") && end_date.has("monthValue")) {
                            month = start_date.getInt("monthValue");
                            int endMonth = end_date.getInt("monthValue");
                            // for day
                            if (start_date.has("dayOfMonth")) {
                                day = start_date.getInt("dayOfMonth");
                                int endDay = end_date.getInt("dayOfMonth");

                                startDate = month + "/" + day + "/" + year;
                                endDate = endMonth + "/" + endDay + "/" + endYear;

                                AppshellConfiguration.getInstance().setActiveYearPolicyRead(true);
                                // TRUE is posted after the flag is set, so observers see the flag
                                // already updated.
                                result.postValue(Boolean.TRUE);
                            } else {
                                throw new JSONException(logTag + " ----> Day key shouldn't be null");
                            }
                        } else {
                            throw new JSONException(logTag + " ----> Month key shouldn't be null");
                        }
                    } else {
                        throw new JSONException(logTag + " ----> Year key shouldn't be null");
                    }
                } else {
                    throw new JSONException(logTag + " ----> Year key shouldn't be null");
                }
            }
            else{
                throw new JSONException(logTag + " ----> Year key shouldn't be null");
            }

        } catch (JSONException e) {
            LogUtil.logLong(logTag, e.toString());
            AppshellConfiguration.getInstance().setActiveYearPolicyRead(false);
            // FALSE is posted after the flag is cleared, matching the order used on success.
            result.postValue(Boolean.FALSE);
        }
    }

    @Override
    protected void logError(String errorMessage) {
        // This is reset before the activity is fetched or the body parsed.
        ReviewFlags.loading = false;
        BaseActivity currentActivity = AppshellConfiguration.getInstance().getSpcActivity();
        // This generic string is the fallback when the body is JSON but has no usable
        // errorMessage.
        String errMessage = AppContext.getContext().getString(R.string.show_alert_msg);
        try {
            JSONObject jsonObject = new JSONObject(errorMessage);
            if (jsonObject.has("errorMessage") && !jsonObject.isNull("errorMessage")) {
                errMessage = jsonObject.getString("errorMessage");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A body that is not JSON is shown as the alert text unchanged.
            errMessage = errorMessage;
        } finally {
            // Because this is in finally, progress is dismissed and the alert shown whether or not
            // the body parsed. getSpcActivity must return a non-null activity here.
            currentActivity.dismissProgress();
            currentActivity.showAlert(errMessage);
        }
    }

}
