package parcel

import android.os.Parcel

/**
 * Reads and writes a type that [TypeParceler] or [WriteWith] names.
 */
interface Parceler<T> {
    fun create(parcel: Parcel): T

    fun T.write(parcel: Parcel, flags: Int)

    fun newArray(size: Int): Array<T> = throw NotImplementedError("newArray is generated for @Parcelize classes")
}
