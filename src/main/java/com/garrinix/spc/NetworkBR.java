/*
 * Turns connectivity broadcasts into a connected or disconnected boolean and publishes it twice:
 * to connectedEvents, a SingleLiveEvent, and to connectedLiveData, a MutableLiveData that keeps
 * the latest value. Observers reach both through the getters, and the setters let other code push
 * a value without a broadcast.
 */
package com.garrinix.spc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.lifecycle.MutableLiveData;

import com.garrinix.util.SingleLiveEvent;

/**
 * Description  : Broadcast receiver which checks for network state changes.
 */

public class NetworkBR extends BroadcastReceiver {
    private SingleLiveEvent<Boolean> connectedEvents=new SingleLiveEvent<>();
    private MutableLiveData<Boolean> connectedLiveData=new MutableLiveData<>();

    public MutableLiveData<Boolean> getConnectedLiveData() {
        return connectedLiveData;
    }

    public SingleLiveEvent<Boolean> getConnectedEvents() {
        return connectedEvents;
    }
    public void setConnectedLiveData(boolean connectedLiveData) {
        this.connectedLiveData.setValue(connectedLiveData);
    }
    public void setConnectedEvents(boolean connectedEvents) {
        this.connectedEvents.setValue(connectedEvents);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Reads the currently active network when the connectivity broadcast arrives. Only the
        // CONNECTED state counts as connected.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and having no active network both count as disconnected,
        // and so does any state other than CONNECTED, such as CONNECTING.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        boolean connected = info != null && info.getState() == NetworkInfo.State.CONNECTED;
        // LiveData.setValue must run on the main thread, which is where onReceive runs by default.
        connectedEvents.setValue(connected);
        connectedLiveData.setValue(connected);
    }
}
