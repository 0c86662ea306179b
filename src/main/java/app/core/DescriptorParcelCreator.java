/*
 * Rebuilds a DescriptorHolder from a parcel by walking its field headers up to the end position
 * from readHeader. Only field id 2 is read, as a ParcelFileDescriptor; every other id is skipped.
 * If id 2 is absent, the holder gets null.
 */
package app.core;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

public final class DescriptorParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel p) {
        int end = n5.ParcelReader.readHeader(p);
        ParcelFileDescriptor pfd = null;
        while (p.dataPosition() < end) {
            int f = p.readInt();
            // Casting the header to char keeps its low 16 bits, which is where the field id sits.
            char id = (char) f;
            if (id != 2) {
                n5.ParcelReader.skipField(p, f);
            } else {
                pfd = n5.ParcelReader.readParcelable(p, f, ParcelFileDescriptor.CREATOR);
            }
        }
        n5.ParcelReader.ensureAtEnd(p, end);
        return new DescriptorHolder(pfd);
    }

    @Override
    public final Object[] newArray(int size) {
        return new DescriptorHolder[size];
    }
}
