/*
 * Builds the JSON body of an ad request with the same layout as the banner request, but with
 * another slot id, a 1080 by 1920 accepted size and a device part that replaces an IMEI of "0".
 * The constructor sets fixed values and UserSession lookups, then creates one app, one device and
 * a one-slot list. initTouTiaoParam serializes the result with Gson, whose keys are the field
 * names. Device setup has no exception handling, so a failed lookup stops the whole construction.
 */
package com.sollalix.zhuishushenqi.huawei.model;

import android.app.Activity;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.sollalix.zhuishushenqi.huawei.MyApplication;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.util.ArrayList;

public class TouTiaoParam {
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
     * Needs an Activity for screen size, and it must run on the main thread because Android only
     * allows WebView to be created there.
     */
    public TouTiaoParam(Activity activity){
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
        // is null or empty. If both are null, the default Gson omits the ip key.
        this.ip = cip;
        this.app = new app();
        this.device = new device(activity);
        this.adslots = new ArrayList<>();
        this.adslots.add(new adslots());

    }

    /**
     * Uses a default Gson, so null fields are omitted and field names become keys unchanged, e.g.
     * os_version becomes "os_version".
     */
    public static String initTouTiaoParam(TouTiaoParam ttp){

        Gson gson = new Gson();
        return gson.toJson(ttp);

    }

    /**
     * Same fixed app values as the banner request; the constructor sets all three.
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

        /**
         * Runs without try/catch, so any lookup that throws aborts both this constructor and
         * TouTiaoParam's.
         */
        public device(Activity activity) {
            this.did = "";
            String iemi = UserSession.getImei(MyApplication.getInstance());
            // An IMEI of "0" is replaced by UserSession's fallback id. equals is called directly
            // on the result, so the lookup must not return null.
            if (iemi.equals("0")) {
                iemi = UserSession.getFallbackDeviceId();
            }
            this.imei = iemi;
            this.type = 1;
            this.os = 1;
            // getMacAddress is called twice, and an empty result is replaced by the fixed address
            // string.
            this.mac = !UserSession.getMacAddress().isEmpty() ? UserSession.getMacAddress() : "d8:55:a3:ce:e4:40";
            this.os_version = UserSession.getOsVersion();
            // A non-numeric width or height string throws NumberFormatException out of this
            // constructor.
            this.screen_width = Integer.parseInt(UserSession.getScreenWidth(activity));
            this.screen_height = Integer.parseInt(UserSession.getScreenHeight(activity));
        }


    }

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

        /**
         * The slot id differs from the banner request's, while adtype 3 and pos 5 match. One
         * accepted size is added, so the JSON holds a one-element array.
         */
        public adslots() {
            this.id = "800901836";
            this.adtype = 3;
            this.pos = 5;
            this.accepted_size = new ArrayList<>();
            this.accepted_size.add(new accepted_size());
        }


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
             * A portrait size, height over width 1920/1080 ≈ 1.78, unlike the banner's square
             * size; Java lets the enclosing adslots call this private constructor.
             */
            private accepted_size(){
                this.width = 1080;
                this.height = 1920;
            }
        }//accepted_size
    }//adslots



}//TouTiaoParam
