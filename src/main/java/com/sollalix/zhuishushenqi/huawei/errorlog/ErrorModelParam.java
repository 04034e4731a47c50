/*
 * Mutable holder for a project number, a system number, a machineid string and a data string, each
 * with its own getter and setter.
 */
package com.sollalix.zhuishushenqi.huawei.errorlog;

public class ErrorModelParam {
    private int project;
    private int system;
    private String machineid;
    private String data;

    /**
     * Leaves both ints at 0 and both strings null until the setters run.
     */
    public ErrorModelParam() {
        super();
    }

    public ErrorModelParam(int project, int system, String machineid,String data) {
        this.project = project;
        this.system = system;
        this.machineid = machineid;
        this.data=data;
    }

    /**
     * Like every other field here, data can be replaced after construction.
     */
    public void setData(String data) {
        this.data = data;
    }

    public int getProject() {
        return project;
    }

    public int getSystem() {
        return system;
    }

    public String getMachineid() {
        return machineid;
    }

    public String getData() {
        return data;
    }

    public void setProject(int project) {
        this.project = project;
    }

    public void setSystem(int system) {
        this.system = system;
    }

    public void setMachineid(String machineid) {
        this.machineid = machineid;
    }
}
