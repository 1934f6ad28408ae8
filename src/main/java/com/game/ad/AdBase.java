/*
 * Shared base for the ad wrappers: subclasses supply isReady and load, and they call onOpen,
 * onClose, onClick and the load result hooks from their ad callbacks. onOpen and onClose stamp the
 * start and end of a display. Both also refresh AdSDK.lastShowTime, which AdSDK uses as the
 * cooldown clock between full-screen ads.
 */
package com.game.ad;

import android.os.Handler;
import android.util.Log;

import com.cocos.game.AppActivity;

import java.util.Calendar;

public abstract class AdBase {

    private static final String TAG = "===AdBase: ";

    protected AppActivity appActivity;

    public String name;

    public abstract boolean isReady();

    public abstract void load();


    protected long startTime = -1;
    protected long endTime = -1;
    public String startTimeStr;
    public String endTimeStr;

    public  int isClicked = 0;

    /**
     * Builds local time without zero padding, so 9:07:02 comes out as 9:7:2.
     */
    String getTimeString(){
        Calendar calendar = Calendar.getInstance();
        //设置具体日期
        int year = calendar.get(Calendar.YEAR);
        int month =  calendar.get(Calendar.MONTH)+1;//Calendar.MONTH从0开始，加1得到实际月份
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);//该月中的某一天
        //设置具体时间
        int hourOfDay =  calendar.get(Calendar.HOUR_OF_DAY);//24小时制
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        //格式化时间
        return String.format("%d-%d-%d %d:%d:%d", year, month,dayOfMonth, hourOfDay, minute,second);
    }

    public void onLoadSuccess() {
        Log.d(TAG, "onLoadSuccess: "+name);
    }

    public void onLoadFailed(String message) {
        Log.d(TAG, "onLoadFailed: "+name+message);
    }


    /**
     * True between onOpen and onClose; AdSDK reads this flag on the interstitial to skip a new
     * show while one is up.
     */
    boolean isShowing;

    public void onOpen() {
        isShowing = true;
        AdSDK.lastShowTime = Calendar.getInstance().getTimeInMillis();
        startTime = System.currentTimeMillis();
        startTimeStr = getTimeString();
        // The click flag is reset for each display, so it reflects only the current one.
        isClicked = 0;
    }

    public void onClose() {
        Log.d(TAG, "onClose: ");
        isShowing = false;
        AdSDK.lastShowTime = Calendar.getInstance().getTimeInMillis();

        endTime = System.currentTimeMillis();
        endTimeStr = getTimeString();
    }

    public void onClick() {
        isClicked = 1;
    }

    public void reloadWithDelay(float delay) {
        // Posting to the UI thread first gives new Handler() that thread's looper. The delay is in
        // seconds, so 1.5 becomes 1500 ms.
        AdSDK.instance.appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        load();
                    }
                }, (long) (delay * 1000));
            }
        });
    }

    int location;

    public void show(int location){
        this.location = location;
    }
}
