/*
 * Converts emoticon and sticker packs to stored RecordEntity rows and back, through the single
 * INSTANCE. toEntity flattens a pack and its items into a row, using toStickModel or
 * toEmoticonModel per item; toPackInfo picks the pack kind from the row's status and rebuilds
 * items with toStickEntity or toEmoticonEntity. Item fields travel through record slots in fixed
 * pairs, so each to*Model and its matching to*Entity must change together for a round trip to
 * hold.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class PackConverter {
    public static final PackConverter INSTANCE;

    static {
        AppMethodBeat.i(137444);
        INSTANCE = new PackConverter();
        AppMethodBeat.o(137444);
    }

    /**
     * Copies the common fields for any pack subtype. Only EmoticonPack and PageInfo also get a
     * list; any other subtype gets an entity with neither list set. The status (TYPE) is the
     * pack's, which toPackInfo reads back to choose the subtype.
     */
    public final RecordEntity toEntity(EmoticonPack2<?> packInfo) {
        AppMethodBeat.i(137435);
        Preconditions4.checkParameterNotNull(packInfo, "packInfo");
        RecordEntity recordEntity = new RecordEntity();
        // The row keeps the pack's id in TITLE, its title in URL, its icon in LABEL and its
        // version in CREATED_AT: the slots that the conversion back to a pack reads.
        recordEntity.setTitle(packInfo.getId());
        recordEntity.setUrl(packInfo.getTitle());
        recordEntity.setLabel(packInfo.getIconUrl());
        recordEntity.setCreatedAt(packInfo.getVersion());
        recordEntity.setStatus(packInfo.getStatus());
        if (packInfo instanceof EmoticonPack) {
            Iterable iterable = ((EmoticonPack) packInfo).getData();
            Preconditions4.checkValueNotNull(iterable, "packInfo.data");
            Collection arrayList = new ArrayList();
            for (Object it : iterable) {
                // toStickModel gives null for a null image, and such items are dropped, so the
                // stored list can be shorter than the pack's data.
                ReportRecord stickModel = INSTANCE.toStickModel((ImageItem) it);
                if (stickModel != null) {
                    arrayList.add(stickModel);
                }
            }
            recordEntity.setPointList((List) arrayList);
        } else if (packInfo instanceof PageInfo) {
            Iterable iterable = ((PageInfo) packInfo).getData();
            Preconditions4.checkValueNotNull(iterable, "packInfo.data");
            Collection arrayList = new ArrayList();
            for (Object obj : iterable) {
                // Null clips are dropped the same way.
                TimedRangeRecord emoticonModel = INSTANCE.toEmoticonModel((EmojiItem) obj);
                if (emoticonModel != null) {
                    arrayList.add(emoticonModel);
                }
            }
            recordEntity.setNoteList((List) arrayList);
        }
        AppMethodBeat.o(137435);
        return recordEntity;
    }

    /**
     * Status 0 or 2 gives an EmoticonPack, 1 or 3 a PageInfo, and any other status null; the
     * higher value of each pair (2 or 3) sets the pack's boolean flag.
     */
    public final EmoticonPack2<?> toPackInfo(RecordEntity entity) {
        AppMethodBeat.i(137438);
        Preconditions4.checkParameterNotNull(entity, "entity");
        if (entity.getStatus() == 0 || entity.getStatus() == 2) {
            // The same flag goes to every item as disableWatermark, so a row with status 2 yields
            // items with display mode 1 and status 0 yields display mode 3.
            boolean z = entity.getStatus() == 2;
            EmoticonPack packInfo = new EmoticonPack(entity.getTitle(), entity.getUrl(), entity.getLabel(), entity.getCreatedAt(), z);
            Iterable<ReportRecord> iterable = entity.getPointList();
            Preconditions4.checkValueNotNull(iterable, "entity.stickList");
            Collection arrayList = new ArrayList(CollectionsKt2.sizeOrDefault(iterable, 10));
            for (ReportRecord it : iterable) {
                // Unlike toEntity, nulls are not filtered here: a null record becomes a null item
                // in the pack.
                arrayList.add(INSTANCE.toStickEntity(it, z));
            }
            packInfo.setData((List) arrayList);
            AppMethodBeat.o(137438);
            return packInfo;
        } else if (entity.getStatus() != 1) {
            if (entity.getStatus() != 3) {
                AppMethodBeat.o(137438);
                return null;
            }
        }
        // Here the flag is true only for status 3.
        PageInfo packInfo2 = new PageInfo(entity.getTitle(), entity.getUrl(), entity.getLabel(), entity.getCreatedAt(), entity.getStatus() == 3);
        Iterable<TimedRangeRecord> iterable2 = entity.getNoteList();
        Preconditions4.checkValueNotNull(iterable2, "entity.emoticonList");
        Collection arrayList2 = new ArrayList(CollectionsKt2.sizeOrDefault(iterable2, 10));
        for (TimedRangeRecord it2 : iterable2) {
            arrayList2.add(INSTANCE.toEmoticonEntity(it2));
        }
        packInfo2.setData((List) arrayList2);
        AppMethodBeat.o(137438);
        return packInfo2;
    }

    /**
     * The clip id is stored as the label and the content as the value. A null clip gives
     * null.
     */
    public final TimedRangeRecord toEmoticonModel(EmojiItem clip) {
        AppMethodBeat.i(137440);
        if (clip == null) {
            AppMethodBeat.o(137440);
            return null;
        }
        TimedRangeRecord emoticonEntity = new TimedRangeRecord();
        // The clip's id goes to LABEL, the slot that toEmoticonEntity reads it back from.
        emoticonEntity.setLabel(clip.id);
        emoticonEntity.setValue(clip.content);
        AppMethodBeat.o(137440);
        return emoticonEntity;
    }

    /**
     * Inverse of toEmoticonModel: the label becomes the clip id and the value its content; a null
     * model gives null.
     */
    public final EmojiItem toEmoticonEntity(TimedRangeRecord model) {
        AppMethodBeat.i(137441);
        if (model == null) {
            AppMethodBeat.o(137441);
            return null;
        }
        EmojiItem clip = new EmojiItem(model.getLabel(), model.getValue());
        AppMethodBeat.o(137441);
        return clip;
    }

    /**
     * Copies eleven image fields, each into a fixed record slot that toStickEntity reads back; a
     * null image gives null.
     */
    public final ReportRecord toStickModel(ImageItem image) {
        AppMethodBeat.i(137442);
        if (image == null) {
            AppMethodBeat.o(137442);
            return null;
        }
        ReportRecord stickEntity = new ReportRecord();
        // The image's id goes to APP_VERSION, the slot that toStickEntity reads it back from.
        stickEntity.setAppVersion(image.getId());
        stickEntity.setDeviceModel(image.getEventId());
        stickEntity.setOsVersion(image.getQuery());
        stickEntity.setChannel(image.getOriginUrl());
        stickEntity.setErrorCode(image.getOriginWidth());
        stickEntity.setRetryCount(image.getOriginHeight());
        stickEntity.setMessage(image.getThumbnail());
        stickEntity.setPriority(image.getWidth());
        stickEntity.setFlags(image.getHeight());
        stickEntity.setStackTrace(image.getKeyword());
        stickEntity.setExtra(image.getTitle());
        AppMethodBeat.o(137442);
        return stickEntity;
    }

    /**
     * Rebuilds an image from the slots toStickModel wrote; toStickModel writes no display mode, so
     * it comes only from disableWatermark.
     */
    public final ImageItem toStickEntity(ReportRecord stickModel, boolean disableWatermark) {
        AppMethodBeat.i(137443);
        if (stickModel == null) {
            AppMethodBeat.o(137443);
            return null;
        }
        ImageItem stickEntity = new ImageItem();
        stickEntity.setId(stickModel.getAppVersion());
        stickEntity.setEventId(stickModel.getDeviceModel());
        stickEntity.setQuery(stickModel.getOsVersion());
        stickEntity.setOriginUrl(stickModel.getChannel());
        stickEntity.setOriginWidth(stickModel.getErrorCode());
        stickEntity.setOriginHeight(stickModel.getRetryCount());
        stickEntity.setThumbnail(stickModel.getMessage());
        stickEntity.setWidth(stickModel.getPriority());
        stickEntity.setHeight(stickModel.getFlags());
        stickEntity.setKeyword(stickModel.getStackTrace());
        stickEntity.setTitle(stickModel.getExtra());
        stickEntity.setDisplayMode(disableWatermark ? 1 : 3);
        // Must follow setDisplayMode, since the source type is derived from the mode just set; for
        // example disableWatermark true gives mode 1, then toLegacyCode(1).
        stickEntity.setSourceType(ImageItem.toLegacyCode(stickEntity.getDisplayMode()));
        AppMethodBeat.o(137443);
        return stickEntity;
    }
}
