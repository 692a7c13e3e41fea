/*
 * Builds a protobuf FileDescriptor when the class loads and prepares reflection tables for the
 * messages it describes. The static block passes serialized descriptor data and the CommonProto
 * and AnimationProto2 descriptors to the builder. An assigner callback stores the built
 * descriptor, and only after that do the lookups pick ten message types by position and pair each
 * one with its field names. The scene type gives two further Key/Value types, one for each of its
 * two fields.
 */
package com.baidu;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

public final class SceneProto {

    /**
     * Not final because the assigner callback sets it while the static block runs; every lookup in
     * the block reads it through getFileDescriptor.
     */
    public static Descriptors.FileDescriptor fileDescriptor;

    public static Descriptors.FileDescriptor getFileDescriptor() {
        return fileDescriptor;
    }

    public static final Descriptors.Descriptor itemsDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable itemsAccessor;
    public static final Descriptors.Descriptor angleDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable angleAccessor;
    public static final Descriptors.Descriptor autoPlayDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable autoPlayAccessor;
    public static final Descriptors.Descriptor triggerDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable triggerAccessor;
    public static final Descriptors.Descriptor rollPitchDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable rollPitchAccessor;
    public static final Descriptors.Descriptor anchorDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable anchorAccessor;
    public static final Descriptors.Descriptor imageItemDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable imageItemAccessor;
    public static final Descriptors.Descriptor resourceDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable resourceAccessor;
    public static final Descriptors.Descriptor objectsDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable objectsAccessor;
    public static final Descriptors.Descriptor sceneDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable sceneAccessor;
    public static final Descriptors.Descriptor sceneMapEntryDescriptor;
    public static final Descriptors.Descriptor transformMapEntryDescriptor;

    static {
        // Serialized descriptor data, passed unchanged to the builder below.
        String[] strArr = {""};
        // Stores the descriptor it receives, so it must have run before the position lookups that
        // follow can read it.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public FileDescriptorCallback assignDescriptors(Descriptors.FileDescriptor descriptor) {
                SceneProto.fileDescriptor = descriptor;
                return null;
            }
        };
        // The dependency array names the CommonProto and AnimationProto2 descriptors, so both
        // classes are loaded and their descriptors built before this file's descriptor.
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(strArr, new Descriptors.FileDescriptor[]{CommonProto.getFileDescriptor(), AnimationProto2.getFileDescriptor()}, assigner);
        // Message types are taken by position, from 0 to 9, so each index must follow the order of
        // the types in the serialized data; a shifted index would pair a type with the wrong field
        // names.
        itemsDescriptor = (Descriptors.Descriptor) getFileDescriptor().l().get(0);
        // Each name array gives one name per field of its type, in field order; for example, the
        // type at position 2 gets AutoPlay, TriggerRange and Type.
        itemsAccessor = new GeneratedMessageV3.FieldAccessorTable(itemsDescriptor, new String[]{"Items"});
        angleDescriptor = (Descriptors.Descriptor) getFileDescriptor().l().get(1);
        angleAccessor = new GeneratedMessageV3.FieldAccessorTable(angleDescriptor, new String[]{"Angle", "TagValue"});
        autoPlayDescriptor = (Descriptors.Descriptor) getFileDescriptor().l().get(2);
        autoPlayAccessor = new GeneratedMessageV3.FieldAccessorTable(autoPlayDescriptor, new String[]{"AutoPlay", "TriggerRange", "Type"});
        triggerDescriptor = (Descriptors.Descriptor) getFileDescriptor().l().get(3);
        triggerAccessor = new GeneratedMessageV3.FieldAccessorTable(triggerDescriptor, new String[]{"TriggerRange", "TargetRange", "Key", "List", "Curve"});
        rollPitchDescriptor = (Descriptors.Descriptor) getFileDescriptor().l().get(4);
        rollPitchAccessor = new GeneratedMessageV3.FieldAccessorTable(rollPitchDescriptor, new String[]{"Roll2X", "Pitch2Y"});
        anchorDescriptor = (Descriptors.Descriptor) getFileDescriptor().l().get(5);
        anchorAccessor = new GeneratedMessageV3.FieldAccessorTable(anchorDescriptor, new String[]{"AnchorPoint", "Roll2Angle", "Pitch2Angle", "AngleTrigger"});
        imageItemDescriptor = (Descriptors.Descriptor) getFileDescriptor().l().get(6);
        imageItemAccessor = new GeneratedMessageV3.FieldAccessorTable(imageItemDescriptor, new String[]{"ImageItem"});
        resourceDescriptor = (Descriptors.Descriptor) getFileDescriptor().l().get(7);
        // The type at position 7 has eight fields, the most in this file, so its array holds eight
        // names.
        resourceAccessor = new GeneratedMessageV3.FieldAccessorTable(resourceDescriptor, new String[]{"Resource", "ImageResource", "Padding", "Seek", "Rotation", "Translation", "PlaceHolderResource", "Content"});
        objectsDescriptor = (Descriptors.Descriptor) getFileDescriptor().l().get(8);
        objectsAccessor = new GeneratedMessageV3.FieldAccessorTable(objectsDescriptor, new String[]{"Objects"});
        sceneDescriptor = (Descriptors.Descriptor) getFileDescriptor().l().get(9);
        // SceneMap and TransformMap are the two fields whose Key/Value types are picked just
        // below.
        sceneAccessor = new GeneratedMessageV3.FieldAccessorTable(sceneDescriptor, new String[]{"SceneMap", "TransformMap"});
        // Positions 0 and 1 of the list returned from sceneDescriptor give these two Key/Value
        // types; each gets an accessor table naming Key and Value.
        sceneMapEntryDescriptor = (Descriptors.Descriptor) sceneDescriptor.m().get(0);
        new GeneratedMessageV3.FieldAccessorTable(sceneMapEntryDescriptor, new String[]{"Key", "Value"});
        transformMapEntryDescriptor = (Descriptors.Descriptor) sceneDescriptor.m().get(1);
        new GeneratedMessageV3.FieldAccessorTable(transformMapEntryDescriptor, new String[]{"Key", "Value"});
        CommonProto.getFileDescriptor();
        AnimationProto2.getFileDescriptor();
    }
}
