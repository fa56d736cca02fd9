/*
 * Tracks one download: its URL, target path, byte counts and state, plus a Runnable task and an
 * xUtils cancel handle.
 */
package com.torsanix.bean;

import org.xutils.common.Callback;

public class DownloadInfo {
    /**
     * Handle of the running xUtils request, used to cancel that download. It is null until
     * setCancelable is called.
     */
    private Callback.Cancelable cancelable;

    public String packageName;

    public int id; //游戏ID  aid
    public String downloadUrl;
    public long size;
    public String savePath;
    public int state; //0等待 1下载中 2完成 3安装完成 10 暂停 改变状态 更新按钮
    public long progress;
    public Runnable task;

    public Callback.Cancelable getCancelable() {
        return cancelable;
    }

    public void setCancelable(Callback.Cancelable cancelable) {
        this.cancelable = cancelable;
    }

}
