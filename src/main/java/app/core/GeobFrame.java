/*
 * Parcelable frame built with the id "GEOB" that holds a MIME type, file name, description and raw
 * byte payload. The Parcel constructor reads the four values in exactly the order writeToParcel
 * writes them, so both must change together. equals and hashCode use those four values and compare
 * the byte array by content; toString prints everything except the data.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class GeobFrame extends Frame {
    public static final Parcelable.Creator<GeobFrame> CREATOR = new GeobFrameCreator();
    public final String mimeType;
    public final String filename;
    public final String description;
    public final byte[] data;

    @Override
    public final String toString() {
        String id = this.id;
        String mimeType = this.mimeType;
        String filename = this.filename;
        String description = this.description;
        return androidx.activity.f_2.f(androidx.activity.f_2.g(id, ": mimeType=", mimeType, ", filename=", filename),
                ", description=", description);
    }

    public GeobFrame(Parcel parcel) {
        super("GEOB");
        String mimeType = parcel.readString();
        int sdk = Utils.sdkVersion;
        this.mimeType = mimeType;
        this.filename = parcel.readString();
        this.description = parcel.readString();
        // createByteArray pairs with writeByteArray, and a null array written there comes back as
        // null.
        this.data = parcel.createByteArray();
    }

    public GeobFrame(String mimeType, String filename, String description, byte[] data) {
        super("GEOB");
        this.mimeType = mimeType;
        this.filename = filename;
        this.description = description;
        this.data = data;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z2;
        if (this == obj) {
            z2 = true;
            return z2;
        } else if (obj != null) {
            Class cls = obj.getClass();
            // Requires an exact class match and then compares field by field. The id from Frame is
            // not compared, and data is compared by contents through Arrays.equals.
            if (GeobFrame.class == cls) {
                GeobFrame geobFrame = (GeobFrame) obj;
                return Utils.areEqual(this.mimeType, geobFrame.mimeType) && Utils.areEqual(this.filename, geobFrame.filename) && Utils.areEqual(this.description, geobFrame.description) && Arrays.equals(this.data, geobFrame.data);
            }
        }
        z2 = false;
        return z2;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        String str = this.mimeType;
        // 527 is 17 × 31, the usual seed folded in with the first field. With all three strings
        // and data null, the result is ((0 + 527 × 31) × 31 + 0) × 31 + 0 = 15699857.
        int hashCode = (str != null ? str.hashCode() : 0) + 527;
        str = this.filename;
        int hashCode2 = str != null ? str.hashCode() : 0;
        str = this.description;
        if (str != null) {
            i = str.hashCode();
        }
        return ((((hashCode2 + (hashCode * 31)) * 31) + i) * 31) + Arrays.hashCode(this.data);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.mimeType);
        parcel.writeString(this.filename);
        parcel.writeString(this.description);
        parcel.writeByteArray(this.data);
    }
}
