/*
 * Gathers the values for one error-log entry in process-wide static fields and turns them into a
 * JSON string. initErrorLogSystemParam fills the timestamp and device fields, the static setters
 * fill the request-specific fields, and initPostParam copies all of them into an ErrorLogModel and
 * serializes it with Gson. The init call must come before initPostParam, or the device fields are
 * still null and Gson leaves them out of the output. The fields are static and never reset, so a
 * value set for one error stays in every later payload until it is overwritten.
 */
package com.sollalix.zhuishushenqi.huawei.errorlog;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.google.gson.Gson;
import com.sollalix.zhuishushenqi.huawei.util.device.DeviceInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ErrorLogParam {
    /**
     * Set only when initErrorLogSystemParam runs, so the logged time is the moment of
     * initialization, not the moment initPostParam builds the payload.
     */
    private static String currentDateTime;
    private static  String phoneIp;
    private static  String netType;
    private static  String phoneVersion;
    private static  String phoneSystemVersion;
    private static  String phoneSystemDisplay;
    private static  String deviceID;

     private static  String  userID;
    private static  String bookId;
    private static  String partId;
    private static  String errorType;
    private static  String pageId;
    private static  String Errorreason;
    private static  String url;
    private static  String bookName;
    public static void initErrorLogSystemParam(Context context, Activity activity){//初始化设备参数
        DeviceInfo.getInstance();
        // The pattern yields a 19-character string running from a four-digit year down to seconds,
        // formatted in the device's default time zone.
        SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());
        currentDateTime = formatter.format(curDate);

        // A null address becomes the string "-1", the same placeholder that every setter in this
        // class uses for null.
        phoneIp =DeviceInfo.getInstance().getLocalIpAddress()==null?"-1":DeviceInfo.getInstance().getLocalIpAddress();
        DeviceInfo.getInstance().getNetworkType(context);
        // Unlike the neighbouring fields, the network type is stored exactly as returned, with no
        // "-1" substitution.
        netType =DeviceInfo.getInstance().getNetworkType(context);
        DeviceInfo.getInstance();
        phoneVersion =Build.MODEL ==null?"-1": Build.MODEL;
        DeviceInfo.getInstance();
        phoneSystemVersion =Build.VERSION.RELEASE ==null?"-1": Build.VERSION.RELEASE;
        // Screen size is read through the Activity rather than the Context.
        phoneSystemDisplay =DeviceInfo.getInstance().getScreenSize(activity)==null?"-1":DeviceInfo.getInstance().getScreenSize(activity);
        deviceID = DeviceInfo.getInstance().getDeviceId2(context) == null ? "-1" : DeviceInfo.getInstance().getDeviceId2(context);
    }


    /**
     * Each setter maps null to "-1", so after a setter runs its field is never null; for example,
     * setBookId(null) makes book_id serialize as "-1".
     */
    public static void setUserID(String userI) {
       userID=userI==null?"-1":userI;
    }

    public static void  setBookId(String bookI){
        bookId=bookI==null?"-1":bookI;
    }

    public static void setPartId(String partI)
    {
        partId=partI==null?"-1":partI;
    }
    public static void setErrorType(String errorTyp){
        errorType=errorTyp==null?"-1":errorTyp;
    }

    public static void setPageId(String pageI)
    {
        pageId=pageI==null?"-1":pageI;
    }

    public static void setErrorreason(String Error_reason)
    {
        Errorreason=Error_reason==null?"-1":Error_reason;
    }

    public static void setUrl(String url1)
    {
        url=url1==null?"-1":url1;
    }

    public static void setBookName(String bookName1)
    {
        bookName=bookName1==null?"-1":bookName1;
    }

    /**
     * Builds a new Gson on each call and reads the current static values without clearing them, so
     * two calls with no setter in between produce identical JSON.
     */
    public static String initPostParam(){
        Gson gson = new Gson();
        // The screen size fills the resolution slot and the phone model fills device_model; this
        // argument order must stay in step with the ErrorLogModel constructor's parameter order.
        ErrorLogModel errorLogModel = new ErrorLogModel(currentDateTime,phoneIp,Errorreason,deviceID,userID,phoneVersion,netType,phoneSystemVersion,bookId,partId,pageId,url,errorType,phoneSystemDisplay,bookName);
        return gson.toJson(errorLogModel);
    }
}
