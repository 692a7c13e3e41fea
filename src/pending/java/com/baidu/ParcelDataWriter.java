/*
 * Reads and writes values in an Android Parcel as a sequence of keyed items, each stored as a
 * length int, then a key int, then the payload. A writer calls beginKeyedItem for each key and
 * writes the payload, and must close the last item with endKeyedItem so its length gets filled in.
 * A reader calls seekKey to hop from item to item by the stored lengths, then reads the payload.
 * createNested gives a child over the same parcel and caches.
 */
package com.baidu;

import androidx.collection.ArrayMap;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import java.lang.reflect.Method;

public class ParcelDataWriter extends BaseParcelWriter {
    public final int endPosition;
    public final String indent;
    public final Parcel parcel;
    public int position = 0;
    public final int startPosition;
    /**
     * Maps each key to the parcel offset of its length placeholder; a repeated key overwrites the
     * earlier offset.
     */
    public final SparseIntArray offsets = new SparseIntArray();
    public int openKey = -1;
    public int currentTag = -1;

    @Override // com.baidu.BaseParcelWriter
    public void beginKeyedItem(int key) {
        endKeyedItem();
        this.openKey = key;
        this.offsets.put(this.openKey, this.parcel.dataPosition());
        writeInt(0);
        writeInt(this.openKey);
    }

    @Override // com.baidu.BaseParcelWriter
    public void endKeyedItem() {
        if (this.openKey >= 0) {
            int start = this.offsets.get(this.openKey);
            int dataPosition = this.parcel.dataPosition();
            this.parcel.setDataPosition(start);
            // The stored length covers the 8 header bytes plus the payload. For example, a key
            // with one int payload that starts at offset 100 ends at 112, so 12 is written at
            // offset 100, and the write position then returns to 112.
            this.parcel.writeInt(dataPosition - start);
            this.parcel.setDataPosition(dataPosition);
        }
    }

    @Override // com.baidu.BaseParcelWriter
    public boolean seekKey(int key) {
        // Each pass reads the header at position and advances by the stored length, so on a match
        // the parcel sits just after the key, at the payload. In the example above, position moves
        // from 100 to 112 and the read cursor stands at 108.
        while (this.position < this.endPosition && this.currentTag != key) {
            if (String.valueOf(this.currentTag).compareTo(String.valueOf(key)) > 0) {
                return false;
            }
            this.parcel.setDataPosition(this.position);
            int readInt = this.parcel.readInt();
            this.currentTag = this.parcel.readInt();
            this.position += readInt;
        }
        // position is never rewound, so a later seek searches only forward from where this one
        // stopped.
        return this.currentTag == key;
    }

    public ParcelDataWriter(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap<String, Method>(), new ArrayMap<String, Method>(), new ArrayMap<String, Class>());
    }

    public ParcelDataWriter(Parcel parcel, int startPosition, int endPosition, String indent, ArrayMap<String, Method> methodCache, ArrayMap<String, Method> writerCache, ArrayMap<String, Class> classCache) {
        super(methodCache, writerCache, classCache);
        this.parcel = parcel;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.position = this.startPosition;
        this.indent = indent;
    }

    @Override // com.baidu.BaseParcelWriter
    public BaseParcelWriter createNested() {
        // The child starts at the parcel's current position. Once this reader has advanced, the
        // child ends at this reader's position, which is the end of the current item; before any
        // seek, it inherits this reader's end. The indent grows by two spaces per level.
        return new ParcelDataWriter(this.parcel, this.parcel.dataPosition(), this.position == this.startPosition ? this.endPosition : this.position, this.indent + "  ", this.methodCache, this.writerCache, this.classCache);
    }

    @Override // com.baidu.BaseParcelWriter
    public String readString() {
        return this.parcel.readString();
    }

    @Override // com.baidu.BaseParcelWriter
    public CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.parcel);
    }

    @Override // com.baidu.BaseParcelWriter
    public boolean readBoolean() {
        return this.parcel.readInt() != 0;
    }

    @Override // com.baidu.BaseParcelWriter
    public int readInt() {
        return this.parcel.readInt();
    }

    @Override // com.baidu.BaseParcelWriter
    public byte[] readByteArray() {
        int readInt = this.parcel.readInt();
        // A negative length, which writeByteArray uses for null, reads back as null; a length of 0
        // gives an empty array.
        if (readInt < 0) {
            return null;
        }
        byte[] bytes = new byte[readInt];
        this.parcel.readByteArray(bytes);
        return bytes;
    }

    @Override // com.baidu.BaseParcelWriter
    public <T extends Parcelable> T readParcelable() {
        return (T) this.parcel.readParcelable(ParcelDataWriter.class.getClassLoader());
    }

    @Override // com.baidu.BaseParcelWriter
    public void writeString(String value) {
        this.parcel.writeString(value);
    }

    @Override // com.baidu.BaseParcelWriter
    public void writeCharSequence(CharSequence charSequence) {
        TextUtils.writeToParcel(charSequence, this.parcel, 0);
    }

    @Override // com.baidu.BaseParcelWriter
    public void writeBoolean(boolean value) {
        this.parcel.writeInt(value ? 1 : 0);
    }

    @Override // com.baidu.BaseParcelWriter
    public void writeInt(int value) {
        this.parcel.writeInt(value);
    }

    @Override // com.baidu.BaseParcelWriter
    public void writeByteArray(byte[] bytes) {
        if (bytes != null) {
            this.parcel.writeInt(bytes.length);
            this.parcel.writeByteArray(bytes);
            return;
        }
        this.parcel.writeInt(-1);
    }

    @Override // com.baidu.BaseParcelWriter
    public void writeParcelable(Parcelable parcelable) {
        this.parcel.writeParcelable(parcelable, 0);
    }
}
