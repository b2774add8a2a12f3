/*
 * Base for a Binder client of the install referrer interface. A subclass gets a request from
 * obtainRequest with the interface token already written, adds its arguments, then passes it to
 * transactAndReadReply. That method sends the request, rethrows any exception the remote side
 * reported, and hands the reply to the caller, who must recycle it.
 */
package app.referrer.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ReferrerServiceProxy implements IInterface {

    private final IBinder binder;

    /**
     * Written as the interface token on every request; the remote side checks it against its own
     * descriptor.
     */
    private final String descriptor;

    protected ReferrerServiceProxy(IBinder binder) {
        this.binder = binder;
        this.descriptor = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";
    }

    // Sends the request as transaction 1 and returns the reply; the request parcel is always recycled.
    protected final Parcel transactAndReadReply(Parcel parcel) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // Flags 0 make a synchronous call, so the reply is filled before transact returns.
            this.binder.transact(1, parcel, reply, 0);
            // Throws if the reply's header carries a remote exception; otherwise it moves past
            // that header to the result data.
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            // On failure the reply is recycled here because the caller never receives it.
            reply.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    /**
     * Only the token is written; the caller appends arguments in the order the remote method
     * expects.
     */
    protected final Parcel obtainRequest() {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(this.descriptor);
        return request;
    }
}
