/*
 * Builds a Serializable record of a user id, device IMEI, log time, a list of app id and name
 * pairs and eight extra string params, then turns it into JSON. initAppEventActionParam is the
 * entry point: it constructs the bean and returns the JSON string. product_line and platform keep
 * their initializer values, since no constructor or setter changes them.
 */
package com.sollalix.zhuishushenqi.huawei.model;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.Serializable;
import java.util.List;

@NBSInstrumented
public class PhoneAppInstallBean implements Serializable{

    private String user_id;
    private String device_imei;
    private String log_time;
    private String product_line = "1";
    private String platform = "2";
    private List<App_Packages> app_packages;
    private String param1;
    private String param2;
    private String param3;
    private String param4;
    private String param5;
    private String param6;
    private String param7;
    private String param8;

    public PhoneAppInstallBean(){
    }

    /**
     * A null paramN leaves the matching field at its default null.
     */
    public PhoneAppInstallBean(List<App_Packages> app_packages, String user_id, String device_imei, String log_time,
                               String param1, String param2, String param3,String param4, String param5, String param6,
                               String param7, String param8){
        this.user_id = user_id;
        this.device_imei = device_imei;
        this.log_time = log_time;
        this.app_packages = app_packages;
        if(param1!=null){
            this.param1 = param1;
        }
        if(param2!=null){
            this.param2 = param2;
        }
        if(param3!=null){
            this.param3 = param3;
        }
        if(param4!=null){
            this.param4 = param4;
        }
        if(param5!=null){
            this.param5 = param5;
        }
        if(param6!=null){
            this.param6 = param6;
        }
        if(param7!=null){
            this.param7 = param7;
        }
        if(param8!=null){
            this.param8 = param8;
        }
    }

    public static String initAppEventActionParam(List<App_Packages> app_packages, String user_id, String device_imei, String log_time,
                                                 String param1, String param2, String param3,String param4, String param5, String param6,
                                                 String param7, String param8){
        Gson gson = new Gson();
        PhoneAppInstallBean bean = new PhoneAppInstallBean(app_packages,  user_id,  device_imei,  log_time,
                 param1,  param2,  param3, param4,  param5,  param6, param7,  param8);
        // gson is a freshly made Gson, so the instanceof test is always true and the bean is
        // always serialized through NBSGsonInstrumentation.toJson.
        return !(gson instanceof Gson) ? gson.toJson(bean) : NBSGsonInstrumentation.toJson(gson, bean);
    }

    /**
     * Static nested holder for one app's id and name; it has no getters, so its two fields are set
     * only by the two-argument constructor and read by reflection-based serializers such as Gson.
     */
    public static class App_Packages implements Serializable{
        private String app_id;
        private String app_name;

        public App_Packages(){
        }

        public App_Packages(String app_id,String app_name){
            this.app_id = app_id;
            this.app_name = app_name;
        }
    }
}
