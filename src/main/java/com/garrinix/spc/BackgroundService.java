/*
 * Runs one of two jobs for each start request, chosen by the integer "type" extra. Type 0 logs the
 * course item's content info as a download start. Type 1 builds a LessonLauncher on the activity
 * held by AppshellConfiguration and syncs content. Binding is not supported.
 */
package com.garrinix.spc;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import app.content.LessonLauncher;

import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.LogUtil;
public class BackgroundService extends Service  {


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, which the system can deliver when it restarts the service, skips both
        // jobs.
        if(intent!=null){
            Bundle b = intent.getExtras();
            int type = (Integer) b.get("type");
            if(type == 0){
                LogUtil.logLong("Download","Download Started"+AppshellConfiguration.getInstance().getCourseItem().getContentInfo());
            }else if(type==1){

                LessonLauncher launcher = new LessonLauncher(AppshellConfiguration.getInstance().getSpcActivity());
                launcher.syncContent(true);
            }
        }

        return super.onStartCommand(intent, flags, startId);
    }

}
