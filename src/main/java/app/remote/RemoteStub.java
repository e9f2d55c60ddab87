/*
 * Service side of a Binder interface registered under a descriptor. Subclasses answer calls by
 * overriding handleTransaction, which by default reports every code as unhandled.
 */
package app.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteStub extends Binder implements IInterface {

    protected RemoteStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel requestParcel, Parcel responseParcel, int flags) throws RemoteException {
        // Codes up to 0xFFFFFF are the range for user calls and must carry this descriptor's
        // token, or enforceInterface throws. Higher codes are offered to Binder's built-in
        // handling first and reach handleTransaction only if it declines them.
        if (code <= 0xFFFFFF) {
            requestParcel.enforceInterface(getInterfaceDescriptor());
        } else if (super.onTransact(code, requestParcel, responseParcel, flags)) {
            return true;
        }
        return handleTransaction(code, requestParcel, responseParcel, flags);
    }

    protected boolean handleTransaction(int code, Parcel requestParcel, Parcel responseParcel, int flags) throws RemoteException {
        return false;
    }
}
