/*
 * Builds protobuf descriptors when the class loads, for messages whose fields include frame rates,
 * loop counts and colors, and depends on CommonProto's descriptor. The static block has protobuf
 * build the file descriptor, which the assigner callback stores through setFileDescriptor; only
 * then can the block read message types by index and pair each with a field accessor table. The
 * JVM runs this block once, under its class-initialization lock.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

public final class AnimationProto {
    /**
     * Not final because it is set from inside the assigner callback, not directly in the static
     * block; it stays null until that callback runs.
     */
    public static Descriptors.FileDescriptor fileDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable colorAccessor;
    public static final Descriptors.Descriptor colorDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable configAccessor;
    public static final Descriptors.Descriptor configDescriptor;
    public static final Descriptors.Descriptor configEntryDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable idleAccessor;
    public static final Descriptors.Descriptor idleDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable itemsAccessor;
    public static final Descriptors.Descriptor itemsDescriptor;
    public static final Descriptors.Descriptor mapEntryDescriptor;
    public static final Descriptors.Descriptor multiColorEntryDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable frameAccessor;
    public static final Descriptors.Descriptor frameDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable animationAccessor;
    public static final Descriptors.Descriptor animationDescriptor;

    // Builds the file descriptor, then the descriptors and field accessor tables of its messages.
    static {
        AppMethodBeat.i(52471);
        // Serialized descriptor data for this file, parsed together with the dependency
        // descriptors passed below.
        String[] strArr = {""};
        // Protobuf calls assignDescriptors inside internalBuildGeneratedFileFrom before that call
        // returns, so fileDescriptor is set before the next lines read it.
        Descriptors.FileDescriptor.InternalDescriptorAssigner aVar = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public FileDescriptorCallback assignDescriptors(Descriptors.FileDescriptor fileDescriptor) {
                AppMethodBeat.i(32066);
                AnimationProto.setFileDescriptor(fileDescriptor);
                AppMethodBeat.o(32066);
                return null;
            }
        };
        // The dependency array must hold CommonProto's descriptor so that types imported from it
        // resolve; calling its getFileDescriptor here also makes CommonProto initialize first.
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(strArr, new Descriptors.FileDescriptor[]{CommonProto.getFileDescriptor()}, aVar);
        // Message types are indexed in their order of declaration in the .proto file, so indexes 0
        // to 5 must follow that order, whatever the field names here suggest.
        colorDescriptor = getFileDescriptor().getMessageTypes().get(0);
        // The camel-case names must follow the message's field order; protobuf turns them into
        // lookups of generated accessors such as getColor when the table is first initialized for
        // a message class.
        colorAccessor = new GeneratedMessageV3.FieldAccessorTable(colorDescriptor, new String[]{"Color"});
        itemsDescriptor = getFileDescriptor().getMessageTypes().get(1);
        itemsAccessor = new GeneratedMessageV3.FieldAccessorTable(itemsDescriptor, new String[]{"Items", "MultiColorItems"});
        // Nested types are indexed by declaration as well; both entries under index 1 have Key and
        // Value fields, the shape protobuf gives the entries of map fields.
        mapEntryDescriptor = itemsDescriptor.getNestedTypes().get(0);
        new GeneratedMessageV3.FieldAccessorTable(mapEntryDescriptor, new String[]{"Key", "Value"});
        multiColorEntryDescriptor = itemsDescriptor.getNestedTypes().get(1);
        new GeneratedMessageV3.FieldAccessorTable(multiColorEntryDescriptor, new String[]{"Key", "Value"});
        animationDescriptor = getFileDescriptor().getMessageTypes().get(2);
        animationAccessor = new GeneratedMessageV3.FieldAccessorTable(animationDescriptor, new String[]{"LoopCount", "FrameRate", "FrameCount", "StartFrameIndex", "Frames", "Level", "Condition", "FillMode", "FillColors"});
        frameDescriptor = getFileDescriptor().getMessageTypes().get(3);
        frameAccessor = new GeneratedMessageV3.FieldAccessorTable(frameDescriptor, new String[]{"FrameRate", "Color", "StartSlope", "EndSlope", "FirstLapTime", "DeltaTime", "FillMode", "FillColors"});
        idleDescriptor = getFileDescriptor().getMessageTypes().get(4);
        idleAccessor = new GeneratedMessageV3.FieldAccessorTable(idleDescriptor, new String[]{"IdleAnimations", "InteractAnimations", "PluginAnimation", "PressKeyShowLight"});
        configDescriptor = getFileDescriptor().getMessageTypes().get(5);
        configAccessor = new GeneratedMessageV3.FieldAccessorTable(configDescriptor, new String[]{"Config", "Name"});
        configEntryDescriptor = configDescriptor.getNestedTypes().get(0);
        new GeneratedMessageV3.FieldAccessorTable(configEntryDescriptor, new String[]{"Key", "Value"});
        CommonProto.getFileDescriptor();
        AppMethodBeat.o(52471);
    }

    public static Descriptors.FileDescriptor setFileDescriptor(Descriptors.FileDescriptor fileDescriptor2) {
        fileDescriptor = fileDescriptor2;
        return fileDescriptor2;
    }

    public static Descriptors.FileDescriptor getFileDescriptor() {
        return fileDescriptor;
    }
}
