/*
 * Client side of a Binder interface. obtainInterfaceParcel starts a request carrying the
 * descriptor token that the receiving stub checks, and transact sends the request synchronously
 * and rethrows any exception the remote side wrote into the reply.
 */
package app.remote;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface {

    private final IBinder binder;

    private final String descriptor;

    protected RemoteProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    protected final Parcel obtainInterfaceParcel() {
        Parcel requestParcel = Parcel.obtain();
        requestParcel.writeInterfaceToken(descriptor);
        return requestParcel;
    }

    /**
     * The request parcel is always recycled here, so callers must not reuse it. The reply is
     * recycled only on failure; otherwise the caller owns it and must read and recycle it.
     */
    protected final Parcel transact(int code, Parcel requestParcel) throws RemoteException {
        Parcel responseParcel = Parcel.obtain();

        try {
            binder.transact(code, requestParcel, responseParcel, 0);
            responseParcel.readException();
        } catch (RuntimeException | RemoteException e) {
            responseParcel.recycle();
            throw e;
        } finally {
            requestParcel.recycle();
        }

        return responseParcel;
    }
}
