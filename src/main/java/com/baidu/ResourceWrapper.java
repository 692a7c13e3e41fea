/*
 * Holds a Gson-mapped record whose "data" object carries emoticon pack info, a global id and a
 * target info of caller-chosen type T, alongside an int "type". Both getters return null when data
 * is null rather than throwing.
 */
package com.baidu;

import com.google.gson.annotations.SerializedName;
import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ResourceWrapper<T>
{
    @SerializedName("data")
    public Payload<T> data;
    @SerializedName("type")
    public int type;

    public static class Payload<T>
    {
        @SerializedName("emoticon_pack_info")
        public EmoticonPackInfo emoticonPackInfo;
        @SerializedName("global_id")
        public String globalId;
        @SerializedName("resource_target_info")
        public T resourceTargetInfo;

        public Payload()
        {
        }

        /**
         * These accessors take a raw Payload, so the target info comes back as Object and is cast
         * to T in getResourceTargetInfo.
         */
        public static EmoticonPackInfo emoticonPackInfoOf(Payload payload)
        {
            return payload.emoticonPackInfo;
        }

        public static Object resourceTargetInfoOf(Payload payload)
        {
            return payload.resourceTargetInfo;
        }
    }

    public ResourceWrapper()
    {
    }

    public EmoticonPackInfo getEmoticonPackInfo()
    {
        AppMethodBeat.i(138838);

        Payload<T> payload = this.data;
        EmoticonPackInfo packInfo;

        if (payload == null)
        {
            packInfo = null;
        }
        else
        {
            packInfo = Payload.emoticonPackInfoOf(payload);
        }

        AppMethodBeat.o(138838);
        return packInfo;
    }

    public T getResourceTargetInfo()
    {
        AppMethodBeat.i(138836);

        Payload<T> payload = this.data;
        Object targetInfo;

        if (payload == null)
        {
            targetInfo = null;
        }
        else
        {
            targetInfo = Payload.resourceTargetInfoOf(payload);
        }

        AppMethodBeat.o(138836);
        // The cast is unchecked because T is erased; if the parsed value is not really a T, the
        // ClassCastException surfaces where the caller uses the result, not here.
        return (T) targetInfo;
    }
}
