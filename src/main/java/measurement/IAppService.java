/*
 * Binder-style remote interface: it extends IInterface, and every method declares RemoteException
 * because a call may cross a process boundary. Methods pass the zzaw, zzq, zzlc and zzac types
 * along with plain strings, longs and Bundles. The methods that return lists use raw List, so
 * callers must cast the elements.
 */
package measurement;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzac;
import com.google.android.gms.measurement.internal.zzaw;
import com.google.android.gms.measurement.internal.zzlc;
import com.google.android.gms.measurement.internal.zzq;

import java.util.List;

public interface IAppService extends IInterface
{
    void logEvent(zzaw paramZzaw, zzq paramZzq) throws RemoteException;

    void setUserProperty(zzlc paramZzlc, zzq paramZzq) throws RemoteException;

    List getUserProperties(String paramString1, String paramString2, boolean paramBoolean, zzq paramZzq) throws RemoteException;

    /**
     * This is the only method that returns a byte array rather than a List, a String or nothing.
     */
    byte[] getAuditBytes(zzaw paramZzaw, String paramString) throws RemoteException;

    void recordActivity(long paramLong, String paramString1, String paramString2, String paramString3) throws RemoteException;

    String getAppName(zzq paramZzq) throws RemoteException;

    void clearConditionalProperty(zzac paramZzac) throws RemoteException;

    void setDefaultParameters(Bundle bundle, zzq paramZzq) throws RemoteException;

    void setConsent(zzq paramZzq) throws RemoteException;

    void endSession(zzq paramZzq) throws RemoteException;

    void setConditionalProperty(zzac paramZzac, zzq paramZzq) throws RemoteException;

    void clearSession(zzq paramZzq) throws RemoteException;

    List getConditionalUserProperties(String paramString1, String paramString2, zzq paramZzq) throws RemoteException;

    List getAppInstanceIds(String paramString1, String paramString2, String paramString3, boolean paramBoolean) throws RemoteException;

    List getEventCounts(String paramString1, String paramString2, String paramString3) throws RemoteException;

    List getSessionData(zzq paramZzq, boolean paramBoolean) throws RemoteException;

    void logEventWithOrigin(zzaw paramZzaw, String paramString1, String paramString2) throws RemoteException;

    void resetData(zzq paramZzq) throws RemoteException;
}
