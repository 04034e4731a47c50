/*
 * Gathers device and network facts into one object when it is constructed, then turns that object
 * into a JSON string through initDaKangParam. The constructor takes the user agent and screen
 * orientation from the caller. It reads most other values from UserSession, Build and the
 * application instance, and stores all of them as strings. Setters can override any field after
 * construction, and serialization reads the fields as they stand when it is called.
 */
package com.sollalix.zhuishushenqi.huawei.model;

import android.app.Activity;
import android.os.Build;

import com.arcsoft.hpay100.b.c;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sollalix.zhuishushenqi.huawei.MyApplication;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

@NBSInstrumented
public class DaKangParams {
    private String cip; // 移动终端IP
    private String cua; // 移动终端User-Agent
    private String vos; // 操作系统版本
    private String c_os; // 操作系统类型
    private String muidtype; // 移动终端标示类型
    private String muid; // 移动终端标示
    private String conn; // 网络连接类型
    private String carrier; // 运营商类型
    private String cw; // 屏幕宽度
    private String ch; // 屏幕高度
    private String vendor; // 终端生产商
    private String model; // 终端型号
    private String tdevice; // 终端设备类型0：手机，1：平板
    private String cori; // 屏幕方向
    private String cmac; // 移动终端MAC地址
    private String aid; // 安卓ID

    /**
     * The Activity is used only for the c.f lookup and the screen size. The IP fallback, IMEI,
     * network, carrier and phone checks use MyApplication.getInstance(), so the application must
     * be initialised before this runs.
     */
    public DaKangParams(Activity context, String cua, String cori) {
        // A null or empty result falls back to the IP from UserSession.
        String cip = c.f(context, "dakang_ad_cip", "");
        this.cip = cip == null || cip.isEmpty() ? UserSession.getIpAddress(MyApplication.getInstance()) : cip;
        this.cua = cua;

        this.vos = UserSession.getOsVersion();
        this.c_os = "0";
        // This value stays "imei" even when muid below falls back to the device id.
        this.muidtype = "imei";
        // getImei is called twice. The comparison uses equals, so only the exact string "0"
        // switches to getDeviceId(). Any other value, an empty string included, is kept as is.
        this.muid = UserSession.getImei(MyApplication.getInstance()).equals("0") ? UserSession.getDeviceId() : UserSession.getImei(MyApplication.getInstance());
        // Appending "" turns whatever c.s returns into its string form, so the JSON carries conn
        // as a quoted string rather than a number. The carrier line below works the same way.
        this.conn = c.s(MyApplication.getInstance()) + "";
        this.carrier = c.n(MyApplication.getInstance()) + "";
        this.cw = UserSession.getScreenWidth(context);
        this.ch = UserSession.getScreenHeight(context);
        // Read from the platform's Build constants, so no context is needed for vendor and model.
        this.vendor = Build.BRAND;
        this.model = Build.MODEL;
        this.tdevice = UserSession.isPhone(MyApplication.getInstance()) ? "0" : "1";
        this.cori = cori;
        this.cmac = UserSession.getMacAddress();
        this.aid = UserSession.getAndroidId();

    }

    public String getCua() {
        return cua;
    }

    public void setCua(String cua) {
        this.cua = cua;
    }

    public String getVos() {
        return vos;
    }

    public void setVos(String vos) {
        this.vos = vos;
    }

    public String getC_os() {
        return c_os;
    }

    public void setC_os(String c_os) {
        this.c_os = c_os;
    }

    public String getMuidtype() {
        return muidtype;
    }

    public void setMuidtype(String muidtype) {
        this.muidtype = muidtype;
    }

    public String getMuid() {
        return muid;
    }

    public void setMuid(String muid) {
        this.muid = muid;
    }

    public String getConn() {
        return conn;
    }

    public void setConn(String conn) {
        this.conn = conn;
    }

    public String getCarrier() {
        return carrier;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public String getCip() {
        return cip;
    }

    public void setCip(String cip) {
        this.cip = cip;
    }

    public String getCw() {
        return cw;
    }

    public void setCw(String cw) {
        this.cw = cw;
    }

    public String getCh() {
        return ch;
    }

    public void setCh(String ch) {
        this.ch = ch;
    }

    public String getVendor() {
        return vendor;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getTdevice() {
        return tdevice;
    }

    public void setTdevice(String tdevice) {
        this.tdevice = tdevice;
    }

    public String getCori() {
        return cori;
    }

    public void setCori(String cori) {
        this.cori = cori;
    }

    public String getCmac() {
        return cmac;
    }

    public void setCmac(String cmac) {
        this.cmac = cmac;
    }

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public static String initDaKangParam(DaKangParams daKangParam) {
        Gson gson = new Gson();
        // Serializes with a new Gson through NBSGsonInstrumentation.toJson, and the instanceof
        // test is true for the Gson just created, so that branch is the one taken. JSON keys are
        // the field names as written, such as cip, c_os and muidtype, so renaming a field changes
        // the payload.
        return gson instanceof Gson ? NBSGsonInstrumentation.toJson(gson, daKangParam) : gson.toJson(daKangParam);
    }
}
