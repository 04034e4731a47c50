/*
 * Builds the JSON body of an ad request for a banner slot. The constructor sets fixed values and
 * UserSession lookups. It then creates one app, one device and a one-element adslots list, and
 * each of these fills itself in its own constructor. initTouTiaoParam serializes the finished
 * object with Gson, which uses the field names as JSON keys, so the snake_case names are the wire
 * format and renaming one changes the request. The toString methods only build readable text, and
 * Gson never calls them.
 */
package com.sollalix.zhuishushenqi.huawei.model;

import android.app.Activity;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.sollalix.zhuishushenqi.huawei.MyApplication;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.util.ArrayList;

public class TouTiaoBannerParam {
    private String request_id;
    private String api_version;
    private String uid;
    private String source_type;
    private String ua;
    private String ip;
    private app app;
    private device device;
    private ArrayList<adslots> adslots;

    @Override
    public String toString() {
        return "TouTiaoParam{" +
                "request_id='" + request_id + '\'' +
                ", api_version='" + api_version + '\'' +
                ", uid='" + uid + '\'' +
                ", source_type='" + source_type + '\'' +
                ", ua='" + ua + '\'' +
                ", ip='" + ip + '\'' +
                ", app=" + app +
                ", device=" + device +
                ", adslots=" + adslots +
                '}';
    }



    /**
     * Only the device part uses the Activity, to read screen size. WebView is created here, and
     * Android requires WebView to be created on the main thread, so this constructor must run
     * there.
     */
    public TouTiaoBannerParam(Activity activity){
        this.request_id = UserSession.createRequestId();
        this.api_version = "1.8";
        this.uid = "524";
        this.source_type = "app";
        this.ua = new WebView(MyApplication.getInstance()).getSettings().getUserAgentString();


        String cip = com.arcsoft.hpay100.b.c.f(MyApplication.getInstance(), "dakang_ad_cip", "");
        // A null or empty result triggers the separate IP lookup.
        if (cip == null || cip.isEmpty()){//Ip为空时另行获取
            cip = UserSession.getIpAddress(MyApplication.getInstance());
        }
        // ip holds the value returned for key "dakang_ad_cip", or UserSession's address when that
        // value is null or empty. If both are null, the default Gson leaves the ip key out of the
        // JSON.
        this.ip = cip;
        this.app = new app();
        this.device = new device(activity);
        this.adslots = new ArrayList<>();
        this.adslots.add(new adslots());

    }

    /**
     * Static, so the object to serialize is passed in. A plain new Gson() drops null fields and
     * applies no naming policy, e.g. screen_width becomes the key "screen_width".
     */
    public static String initTouTiaoParam(TouTiaoBannerParam ttp){

        Gson gson = new Gson();
        return gson.toJson(ttp);

    }

    /**
     * Fixed identity of the requesting app; the constructor sets all three fields, so every
     * request carries the same app object.
     */
    public static class app {
        private String appid;
        private String name;
        private String package_name;

        @Override
        public String toString() {
            return "app{" +
                    "appid='" + appid + '\'' +
                    ", name='" + name + '\'' +
                    ", package_name='" + package_name + '\'' +
                    '}';
        }

        public app() {
            this.appid = "5000901";
            this.name = "追书神器";
            this.package_name = "com.sollalix.zhuishushenqi";
        }
    }

    /**
     * type and os are always 1. did is an empty string, which Gson still writes because it is not
     * null.
     */
    public static class device {
        private String did;
        private String imei;
        private int type;
        private int os;
        private String mac;
        private String os_version;
        private int screen_width;
        private int screen_height;

        @Override
        public String toString() {
            return "device{" +
                    "did='" + did + '\'' +
                    ", imei='" + imei + '\'' +
                    ", type=" + type +
                    ", os=" + os +
                    ", mac='" + mac + '\'' +
                    ", os_version='" + os_version + '\'' +
                    ", screen_width=" + screen_width +
                    ", screen_height=" + screen_height +
                    '}';
        }

        public device(Activity activity) {
            // Any Exception from these lookups is caught and printed, so none leaves this
            // constructor. Fields set before the throw keep their values and later ones stay null
            // or 0, e.g. a non-numeric width string leaves both screen sizes at 0.
            try {
                this.did = "";
                // The IMEI is used as returned, unlike TouTiaoParam's device, which replaces "0".
                String iemi = UserSession.getImei(MyApplication.getInstance());
                this.imei = iemi;
                this.type = 1;
                this.os = 1;
                // getMacAddress is called twice, once for the test and once for the value. An
                // empty result is replaced by the fixed address string, and a null result throws
                // at isEmpty and lands in the catch below.
                this.mac = !UserSession.getMacAddress().isEmpty() ? UserSession.getMacAddress() : "d8:55:a3:ce:e4:40";
                this.os_version = UserSession.getOsVersion();
                this.screen_width = Integer.parseInt(UserSession.getScreenWidth(activity));
                this.screen_height = Integer.parseInt(UserSession.getScreenHeight(activity));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * One ad slot with adtype 3, pos 5 and one accepted size. The list form makes the JSON carry
     * an array even with a single entry.
     */
    public static class adslots {
        private String id;
        private int adtype;
        private int pos;
        private ArrayList<adslots.accepted_size> accepted_size;

        @Override
        public String toString() {
            return "adslots{" +
                    "id='" + id + '\'' +
                    ", adtype=" + adtype +
                    ", pos=" + pos +
                    ", accepted_sizes=" + accepted_size +
                    '}';
        }

        public adslots() {
            this.id = "900901049";
            this.adtype = 3;
            this.pos = 5;
            this.accepted_size = new ArrayList<>();
            //应用广告尺寸均为400*400
            this.accepted_size.add(new accepted_size());
        }


        /**
         * A non-static inner class, so it can only be created through an adslots instance, as
         * adslots' constructor does.
         */
        class accepted_size {
            private int width;
            private int height;

            @Override
            public String toString() {
                return "accepted_size{" +
                        "width=" + width +
                        ", height=" + height +
                        '}';
            }

            /**
             * Private, yet adslots can call it, because Java lets an enclosing class reach its
             * nested members.
             */
            private accepted_size(){
                this.width = 400;
                this.height = 400;
            }
        }//accepted_size
    }//adslots










}//TouTiaoBannerParam
